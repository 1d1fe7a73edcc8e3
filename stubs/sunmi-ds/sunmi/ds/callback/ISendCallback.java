// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.callback.ISendCallback): the outcome of a send.
package sunmi.ds.callback;

public interface ISendCallback {
    void onSendSuccess(long taskId);

    void onSendFail(int errorId, String errorInfo);
}
