/*
 * Drives a weighing scale through the zqebsdk library and publishes its readings. init opens the
 * connection and, only when that succeeds, starts a background thread that polls the scale about
 * every 80 ms. Each good reading updates the shared status and weight fields and posts both to the
 * registered callbacks on the main thread. getWeight and getStatus return the latest stored
 * values, and close stops polling and disconnects. The isConnected flag is written by init and
 * close and read by the polling thread.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zqebsdk.zqebsdk;

import java.math.BigDecimal;

public class ZhiQScale implements Scale {

    private zqebsdk zqeb;
    /**
     * Set only after EB_Connect returns zero and cleared by close; the polling thread checks it
     * before each read.
     */
    private boolean isConnected = false;
    private ReadThread readThread;
    /**
     * status and weight hold the last good reading; they are written on the polling thread and
     * read by callers on other threads.
     */
    private String status;
    private String weight;
    private OnWeightChanged scaleCallback;
    private OnStatusChanged statusCallback;

    @Override
    public void init(Context context) {
        zqeb = new zqebsdk();

        // A zero return means connected; any other value leaves isConnected false and starts no
        // thread, so no reading is ever reported.
        int iRet = zqeb.EB_Connect("ttyS4:9600", context);
        if (iRet == 0) {
            isConnected = true;
            readThread = new ReadThread();
            readThread.start();
        }
    }

    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();

            // The thread is never marked daemon, so isDaemon stays false and the loop ends only
            // through the interrupt caught below.
            while (!isDaemon()) {
                if (isConnected) {
                    ReadData();
                }

                try {
                    // Also throws at once when the interrupt arrived during ReadData, because the
                    // interrupt flag stays set.
                    sleep(80);
                } catch (InterruptedException e) {
                    // interrupted by close(): stop polling
                    return;
                }
            }
        }
    }

    @Override
    public void zero() {
        if (zqeb != null) {
            zqeb.EB_SetZero(0);
        }
    }

    @Override
    public void tare() {
        if (zqeb != null) {
            zqeb.EB_GetWeightTare();
        }
    }

    @Override
    public void close() {
        // Clearing the flag first keeps the polling thread from reading through the SDK after
        // EB_Disconnect.
        isConnected = false;
        if (zqeb != null) {
            zqeb.EB_Disconnect();
        }
        if (readThread != null && readThread.isAlive()) {
            // Wakes the thread out of sleep so that run returns.
            readThread.interrupt();
            readThread = null;
        }
    }

    @Override
    public void onStatusChanged(OnStatusChanged onStatusChanged) {
        this.statusCallback = onStatusChanged;
    }

    @Override
    public void onWeightChanged(OnWeightChanged onWeightChanged) {
        this.scaleCallback = onWeightChanged;
    }

    /**
     * Turns the last kilogram reading into an int scaled by 1000 and drops the rest: "1.2345"
     * gives 1234. Before the first good reading (for example when the connect failed) it is 0.
     */
    @Override
    public int getWeight() {
        if (weight == null) {
            return 0;
        }
        BigDecimal decimal1 = new BigDecimal(weight);
        BigDecimal decimal2 = new BigDecimal(1000);
        BigDecimal multiply = decimal1.multiply(decimal2);
        return multiply.intValue();
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    private void ReadData() {
        // readData[0] holds the status code; for codes 0 to 2, index 1 holds the gross weight and
        // index 2 the net weight.
        String[] readData = zqeb.EB_GetWeightTare();
        if (readData == null) {
            return;
        }
        int iRet = Integer.parseInt(readData[0]);
        String strGross = "";
        String strNet = "";
        String strStatus = "";
        /*
        Current weight Status
                0: Stable;
                1：UnStable;
                2：Flow;
                -1：Port Error;
                -2：Read Data Error;
                -3：Data wrong
                */
        switch (iRet) {
            case 0: {
                strGross = readData[1];
                strNet = readData[2];
                strStatus = "Stable";
            }
            break;

            case 1: {
                strGross = readData[1];
                strNet = readData[2];
                strStatus = "UnStable";

            }
            break;

            case 2: {
                strGross = readData[1];
                strNet = readData[2];
                strStatus = "Flow";
            }
            break;

            case -1: {
                strStatus = "Port Error";
                strGross = "";
                strNet = "";
            }
            break;

            case -2: {
                strStatus = "Read Data Error";
                strGross = "";
                strNet = "";
            }
            break;

            case -3: {
                strStatus = "Data wrong";
                strGross = "";
                strNet = "";
            }
            break;

            default:
                strStatus = "";
                strGross = "";
                strNet = "";
                break;
        }

        // Only stable, unstable and flow readings update the fields and fire callbacks, so after
        // an error code getStatus and getWeight keep returning the previous reading.
        if (iRet == 0 || iRet == 1 || iRet == 2) {

            status = strStatus;
            // Gross weight, not net, is stored: "1.250kg" becomes "1.250".
            weight = strGross.replace("kg","").trim();


            Handler handler = new Handler(Looper.getMainLooper());
            // The posted task reads the fields when it runs on the main thread, so it may deliver
            // a newer reading than the one stored just above.
            handler.post(() -> {
                if (statusCallback != null) {
                    statusCallback.statusChanged(status);
                }
                if (scaleCallback != null) {
                    scaleCallback.weightChanged(weight);
                }
            });

        }
    }

}
