/*
 * Writes one byte array to the given stream and flushes it. AdbUtils submits it to an executor or
 * calls run directly, so it never starts a thread of its own. Write errors are printed and not
 * passed on.
 */
package com.alrilor.adb;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class SendThread extends Thread{
    private byte[] info;
    private OutputStream mOutputStream;
    private static final String TAG ="SendThread_Log";

    public SendThread(byte[] info,OutputStream mOutputStream){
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
                Log.d("SendData", "sendData: "+info.toString());
                mOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
