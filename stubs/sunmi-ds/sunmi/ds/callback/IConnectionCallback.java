// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.callback.IConnectionCallback): link events
// between the main screen and the customer display.
package sunmi.ds.callback;

public interface IConnectionCallback {

    enum ConnState { AIDL_CONN, VICE_SERVICE_CONN, VICE_APP_CONN }

    void onDisConnect();

    void onConnected(ConnState state);
}
