/*
 * Writes one byte array to the second connection's stream and flushes it. The stream comes from
 * AdbUtils. AdbUtils queues it on an executor or runs it inline before a close. Write errors are
 * printed and not rethrown.
 */
package com.alrilor.adb;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class SendThreadSecond extends Thread{
    private byte[] info;
    private OutputStream mOutputStream;
    private static final String TAG ="SendThreadSecond_Log";

    public SendThreadSecond(byte[] info,OutputStream mOutputStream){
        this.info = info;
        this.mOutputStream =mOutputStream;
    }

    @Override
    public void run() {
        super.run();
        sendDatas();
    }

    private void sendDatas() {
        try {
            mOutputStream.write(info);
            Log.d(TAG, "SendThreadSecond: "+info.toString());
            mOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
