/*
 * Wraps the MtWeighApi service as a Scale. init connects through the MtWeighApi singleton and
 * registers an IMtWeighView listener. Its onWeightChanged parses each JSON reading into MtWeight,
 * updates the shared weight and status fields, and then notifies the status listener before the
 * weight listener. isConnected follows the service's connect and disconnect callbacks. zero, tare
 * and close act only when weightApi exists and reports a connection, so init must run first. The
 * weight is held as an integer of thousandths of the reported net value.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mt.retail.weighapi.IMtWeighView;
import com.mt.retail.weighapi.MtWeighApi;
import com.braberia.ipos.food.device.scale.mt.MtWeight;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MtScale implements Scale {


    private Context context;
    private boolean isConnected = false;
    private OnWeightChanged scaleCallback;
    private OnStatusChanged statusCallback;
    private String status;
    private int weight = 0;

    @Override
    public void init(Context context) {
        this.context = context;
        weightApi = MtWeighApi.getInstance();
        weightApi.connectToService(context, new IMtWeighView() {
            @Override
            public void onWeightChanged(String s) {
                MtWeight mtWeight = new Gson().fromJson(s, MtWeight.class);
                // Results "0" and "-1001" both count as Stable. The net string is scaled by 1000
                // and truncated by intValue, so "1.2345" becomes 1234 and the weight listener
                // later gets "1.234".
                if (mtWeight.getResult().equals("0") || mtWeight.getResult().equals("-1001")) {
                    weight = new BigDecimal(mtWeight.getNet()).multiply(new BigDecimal(1000)).intValue();
                    status = "Stable";
                } else if (mtWeight.getResult().equals("-1000")) {
                    weight = new BigDecimal(mtWeight.getNet()).multiply(new BigDecimal(1000)).intValue();
                    status = "UnStable";
                } else if (mtWeight.getResult().equals("-1002")) {
                    // On "-1002" and on any unlisted result the weight keeps its last value, and
                    // that older value is still sent to the weight listener below.
                    status = "Flow";
                } else {
                    status = "UnStable";
                }
                if (statusCallback != null) {
                    statusCallback.statusChanged(status);
                }
                if (scaleCallback != null) {
                    // Converts back by dividing by 1000 to three places with HALF_UP, so 1234 is
                    // sent as "1.234".
                    scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                }
            }

            @Override
            public void onMtWeighServiceConnected() {
                isConnected = true;
            }

            @Override
            public void onMtWeighServiceDisconnected() {
                isConnected = false;
            }

            @Override
            public void onBaseInfoChanged(String s) {
                LogUtils.d("收到基础信息变化:" + s);
            }

            @Override
            public void onZeroFinished(int i) {
                LogUtils.d("归零完成:" + i);
            }

            @Override
            public void onSetTareFinished(String s) {
                LogUtils.d("去皮完成:" + s);
            }
        });

    }

    MtWeighApi weightApi;

    @Override
    public void zero() {
        // isNotConnectToService is negated, so these calls reach the service only while it reports
        // a connection.
        if (weightApi != null && !weightApi.isNotConnectToService()) {
            weightApi.setZero();
        }
    }

    @Override
    public void tare() {
        if (weightApi != null && !weightApi.isNotConnectToService()) {
            weightApi.setTare();
        }
    }

    @Override
    public void close() {
        if (weightApi != null && !weightApi.isNotConnectToService()) {
            weightApi.disconnectService(context);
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
    public void onStatusChanged(OnStatusChanged callback) {
        statusCallback = callback;
    }

    @Override
    public void onWeightChanged(OnWeightChanged callback) {
        scaleCallback = callback;
    }


}
