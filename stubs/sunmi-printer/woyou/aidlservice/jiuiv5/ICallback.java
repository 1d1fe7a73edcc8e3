// Stand-in for the Sunmi printer AIDL (woyou.aidlservice.jiuiv5.ICallback): the result of a print job,
// with the one callback method the project's code implements.
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException;
}
