// Stand-in for the Mettler-Toledo weigh API (com.mt.retail.weighapi.IMtWeighView): events of the weigh service.
package com.mt.retail.weighapi;

public interface IMtWeighView {
    void onWeightChanged(String weight);

    void onMtWeighServiceConnected();

    void onMtWeighServiceDisconnected();

    void onBaseInfoChanged(String info);

    void onZeroFinished(int result);

    void onSetTareFinished(String result);
}
