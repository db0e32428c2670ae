// Stand-in for the ad SDKs' UI lifecycle listener (stubs/): only the member this app calls.
package lifecycle;

public interface UiLifeCycleListener {
    void onUIReady();
}
