/*
 * Adapts ScalesSDK to Scale. init gets the SDK instance with a listener that stores each reading's
 * status and gross weight string and forwards both unchanged to the listeners. It then opens the
 * fixed serial device /dev/ttyS0. isConnected becomes true only when Open succeeds, and close sets
 * it back to false.
 */
package com.braberia.ipos.food.device.scale;

import OnePlusOneAndroidSDK.ScalesOS.ScalesSDK;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class OpoScale implements Scale {
    private OnWeightChanged scaleCallback;
    private OnStatusChanged statusCallback;
    private boolean isConnected = false;
    private ScalesSDK scalesSDK;
    private String status;
    private String weight;


    @Override
    public void init(Context context) {
        scalesSDK = ScalesSDK.getInstance(context, weightInfo -> {
            status = weightInfo.getStatus();
            // Kept as the SDK's string; getWeight converts it to an integer only when asked.
            weight = weightInfo.getGrossWeight();
            if (statusCallback != null) {
                statusCallback.statusChanged(status);
            }
            if (scaleCallback != null) {
                // Unlike the other scales, the gross weight string is passed on as received,
                // without rounding to three places.
                scaleCallback.weightChanged(weightInfo.getGrossWeight());
            }
        });
        boolean isOpen = scalesSDK.Open(new File("/dev/ttyS0"));
        if (isOpen) {
            isConnected = true;
        }
    }

    @Override
    public void zero() {
        if (scalesSDK != null) {
            scalesSDK.Zero();
        }
    }

    @Override
    public void tare() {
        if (scalesSDK != null) {
            scalesSDK.Tare();
        }
    }

    @Override
    public void close() {
        isConnected = false;
        if (scalesSDK != null) {
            scalesSDK.Close();
        }
    }

    @Override
    public int getWeight() {
        if (weight == null) {
            return 0;
        }
        // Scales the gross weight string by 1000 and truncates, so "0.3505" gives 350. Before the
        // first reading the field is null and 0 is returned.
        return new BigDecimal(weight).multiply(new BigDecimal(1000)).intValue();
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public void onStatusChanged(OnStatusChanged callback) {
        // 状态已在callback中
        this.statusCallback = callback;
    }

    @Override
    public void onWeightChanged(OnWeightChanged callback) {
        this.scaleCallback = callback;
    }
}
