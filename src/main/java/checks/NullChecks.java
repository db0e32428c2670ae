/*
 * Lets Java code raise the same exceptions as Kotlin's own null checks by passing each call on to
 * kotlin.jvm.internal.Intrinsics. Each check returns normally when its value is not null.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's own null checks, called from Java. Each one throws what the Kotlin compiler's check
 * would throw.
 */
public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        // Throws on every call and names the property in the message.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    private NullChecks() {
    }
}
