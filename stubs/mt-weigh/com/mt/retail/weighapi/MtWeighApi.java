// Stand-in for the Mettler-Toledo weigh API (com.mt.retail.weighapi.MtWeighApi): the link to the
// weigh service of the FreshBase scale. No such service runs here, so it never connects.
package com.mt.retail.weighapi;

import android.content.Context;

public class MtWeighApi {

    private static MtWeighApi instance;

    public static synchronized MtWeighApi getInstance() {
        if (instance == null) instance = new MtWeighApi();
        return instance;
    }

    public void connectToService(Context context, IMtWeighView view) {
    }

    public boolean isNotConnectToService() {
        return true;
    }

    public void setZero() {
    }

    public void setTare() {
    }

    public void disconnectService(Context context) {
    }
}
