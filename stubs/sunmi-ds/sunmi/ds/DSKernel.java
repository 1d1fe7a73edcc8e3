// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.DSKernel): the link to the Sunmi customer
// display daemon. No such daemon runs here, so the link never connects: init reports nothing, and what
// is sent is only logged.
package sunmi.ds;

import android.content.Context;
import android.util.Log;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class DSKernel {

    private static final String TAG = "DSKernel";
    private static final DSKernel INSTANCE = new DSKernel();

    public static DSKernel newInstance() {
        return INSTANCE;
    }

    public static String getDSDPackageName() {
        return SF.DSD_PACKNAME;
    }

    public void init(Context context, IConnectionCallback callback) {
    }

    public void addReceiveCallback(IReceiveCallback callback) {
    }

    public void sendData(DataPacket packet) {
        Log.d(TAG, "sendData to " + packet.receiver + ": " + packet.data);
    }

    public void sendCMD(String receiver, String cmd, long fileId, ISendCallback callback) {
        Log.d(TAG, "sendCMD to " + receiver + ": " + cmd);
    }

    public void TEST(String data) {
        Log.d(TAG, "TEST: " + data);
    }
}
