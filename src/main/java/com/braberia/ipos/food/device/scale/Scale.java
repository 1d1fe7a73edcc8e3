/*
 * Common contract for the scale drivers. init starts the device and getWeight returns an integer
 * reading. Listeners set through onStatusChanged and onWeightChanged receive status and weight as
 * strings.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;

public interface Scale {

    void init(Context context);

    //归零
    void zero();

    //去皮
    void tare();

    void close();

    int getWeight();

    boolean isConnected();


    String getStatus();

    public void onStatusChanged(OnStatusChanged callback);

    public void onWeightChanged(OnWeightChanged callback);

    public interface OnWeightChanged {
        public void weightChanged(String weight);

    }

    public interface OnStatusChanged {
        public void statusChanged(String status);

    }

    public interface OnDeviceCallback {

        void onConnected();

        void onNotFound();
    }
}
