// Stand-in for the Sunmi scale library (com.sunmi.scalelibrary.ScaleManager): the link to the Sunmi
// scale service. No such service runs here, so connectService never connects and the calls that need
// the service throw RemoteException.
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;

public class ScaleManager {

    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    private static ScaleManager instance;

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) instance = new ScaleManager();
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
    }

    public void getData(ScaleResult result) throws RemoteException {
        throw new RemoteException("scale service not connected");
    }

    public void zero() throws RemoteException {
        throw new RemoteException("scale service not connected");
    }

    public void tare() throws RemoteException {
        throw new RemoteException("scale service not connected");
    }

    public void cancelGetData() throws RemoteException {
    }

    public void disconnectService() throws RemoteException {
    }
}
