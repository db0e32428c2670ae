/*
 * Joins two strings by plain concatenation to build messages.
 */
package text;

public final class TextFormatter {

    /**
     * Joins a prefix and a text, for example "ByVPN - Error: " and "domain: d, ..." into
     * "ByVPN - Error: domain: d, ...". name tells which parameter the result is for.
     */
    public static String concat(String prefix, String text, String name) {
        // Java concatenation turns a null prefix into "null"; for example, a null prefix and "x"
        // give "nullx".
        return prefix + text;
    }

    private TextFormatter() {
    }
}
