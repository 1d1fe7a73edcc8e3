/*
 * Adapts ScaleManager to Scale. init binds to the scale service asynchronously. Only in
 * onServiceConnected is isConnected set and a ScaleResult registered through getData. Its
 * getResult stores net as the weight, sets status to Stable or noStable, and calls the weight
 * listener before the status listener. zero and tare act only after that connection; close
 * disconnects, cancels data delivery and drops the manager.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;
import android.os.RemoteException;

import com.braberia.ipos.food.utils.ComnUtil;
import com.sunmi.scalelibrary.ScaleManager;
import com.sunmi.scalelibrary.ScaleResult;

public class SunmiScale implements Scale {
    ScaleManager scaleManager;
    private OnStatusChanged statusChanged;
    private OnWeightChanged weightChanged;
    private boolean isConnected = false;
    private String status;
    private int weight = 0;

    @Override
    public void init(Context context) {
        scaleManager = ScaleManager.getInstance(context);
        scaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {
                isConnected = true;
                try {
                    scaleManager.getData(new ScaleResult() {
                        @Override
                        public void getResult(int net, int tare, boolean isStable) {
                            // net is stored as received, with no scaling, while the listener gets
                            // ComnUtil.INSTANCE.roundG2Kg3(net).
                            weight = net;
                            if (isStable) {
                                status = "Stable";
                            } else {
                                // The unstable value is "noStable", unlike the "UnStable" and
                                // "Unstable" strings from the other scales, so callers comparing
                                // status text must expect it.
                                status = "noStable";
                            }
                            if (weightChanged != null) {
                                weightChanged.weightChanged(ComnUtil.INSTANCE.roundG2Kg3(net));
                            }
                            if (statusChanged != null) {
                                statusChanged.statusChanged(status);
                            }
                        }

                        @Override
                        public void getStatus(boolean isLightWeight, boolean overload, boolean clearZeroErr, boolean calibrationErr) {

                        }

                        @Override
                        public void getPrice(int net, int tare, int unit, String unitPrice, String totalPrice, boolean isStable, boolean isLightWeight) {

                        }
                    });
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnect() {
                isConnected = false;
            }
        });
    }

    @Override
    public void zero() {
        // Requires both a manager and a live service connection. A RemoteException is printed and
        // not rethrown.
        if (scaleManager != null && isConnected) {
            try {
                scaleManager.zero();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void tare() {
        if (scaleManager != null && isConnected) {
            try {
                scaleManager.tare();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        try {
            if (scaleManager != null) {
                // isConnected is not reset here; it changes only when the service reports the
                // disconnect.
                scaleManager.disconnectService();
                scaleManager.cancelGetData();
            }
        } catch (RemoteException e) {
            // Unlike in zero and tare, a RemoteException here is rethrown unchecked. finally still
            // nulls scaleManager, so later zero and tare calls do nothing.
            throw new RuntimeException(e);
        } finally {
            scaleManager = null;
        }
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void onStatusChanged(OnStatusChanged statusChanged) {
        this.statusChanged = statusChanged;
    }

    @Override
    public void onWeightChanged(OnWeightChanged weightChanged) {
        this.weightChanged = weightChanged;
    }
}
