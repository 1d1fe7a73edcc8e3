// Stand-in for the zqebsdk scale driver (com.zqebsdk.zqebsdk): the ZhiQ scale on a serial port. No
// such scale is attached here, so connecting fails (a non-zero code) and there is no reading.
package com.zqebsdk;

import android.content.Context;

public class zqebsdk {

    public int EB_Connect(String port, Context context) {
        return -1;
    }

    public int EB_SetZero(int mode) {
        return -1;
    }

    public String[] EB_GetWeightTare() {
        return null;
    }

    public int EB_Disconnect() {
        return 0;
    }
}
