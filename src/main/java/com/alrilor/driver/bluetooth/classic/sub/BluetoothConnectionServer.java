/*
 * Manages one RFCOMM socket opened with the SPP UUID. connect stops any current link and reports
 * CONNECTING. Then, on a new thread, it creates and connects the socket, publishes its output
 * stream, reports CONNECTED and reads until the stream ends or fails, handing each chunk to the
 * listener. write uses the published stream from the caller's thread. stop closes the socket and
 * reports DISCONNECTED, and it shares a monitor with the thread's exit so each socket is stopped
 * once.
 */
package com.alrilor.driver.bluetooth.classic.sub;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.alrilor.driver.utils.ErrorCode;
import com.alrilor.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * 经典蓝牙连接: one RFCOMM (SPP) socket to a device. Connecting and reading run on their own thread;
 * state changes (ErrorCode.CONN_STATE_*) and received bytes go to the listener.
 */
public class BluetoothConnectionServer extends ErrorCode {

    public interface IBluetoothServerListener {
        void dataReceive(byte[] data);

        void connectionStateChange(int connectionState);
    }

    private static final String TAG = "BluetoothConnectionServer";
    /**
     * The well-known Serial Port Profile service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private IBluetoothServerListener listener;
    /**
     * Volatile because the connect thread sets these and write and stop read them from other
     * threads.
     */
    private volatile BluetoothSocket socket;
    private volatile OutputStream out;

    public void setBluetoothServerListener(IBluetoothServerListener listener) {
        this.listener = listener;
    }

    public void connect(BluetoothDevice device) {
        // An earlier connect thread whose socket is replaced here sees socket != s on exit and
        // does not report again.
        stop();
        notifyState(CONN_STATE_CONNECTING);
        new Thread(() -> {
            BluetoothSocket s = null;
            try {
                s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // Published before the blocking connect so that stop can close it, which makes
                // connect throw.
                socket = s;
                s.connect();
                out = s.getOutputStream();
                notifyState(CONN_STATE_CONNECTED);
                readLoop(s.getInputStream());
            } catch (IOException | SecurityException e) {
                LogUtil.i(TAG, "connect failed: " + e.getMessage());
            }
            synchronized (this) {
                // A null s means socket creation failed and nothing was published, so stop would
                // stay silent and the state is reported here.
                if (s == null) {
                    notifyState(CONN_STATE_DISCONNECTED);
                } else if (socket == s) {
                    stop();
                }
            }
        }, TAG).start();
    }

    private void readLoop(InputStream in) throws IOException {
        // Each read delivers a fresh array of exactly n bytes, so 3 bytes read become a 3-byte
        // array. The listener runs on the connect thread.
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            if (n > 0 && listener != null) listener.dataReceive(Arrays.copyOf(buffer, n));
        }
    }

    public boolean write(byte[] data) {
        OutputStream o = out;
        // Before connecting finishes, or after stop, there is no stream and the result is false.
        if (o == null) return false;
        try {
            o.write(data);
            o.flush();
            return true;
        } catch (IOException e) {
            LogUtil.i(TAG, "write failed: " + e.getMessage());
            return false;
        }
    }

    public synchronized void stop() {
        BluetoothSocket s = socket;
        socket = null;
        out = null;
        // With nothing open it returns without notifying, so repeated stops report DISCONNECTED
        // once.
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
        notifyState(CONN_STATE_DISCONNECTED);
    }

    private void notifyState(int state) {
        if (listener != null) listener.connectionStateChange(state);
    }
}
