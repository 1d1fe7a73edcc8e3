// Stand-in for usb-serial-for-android (com.hoho.android.usbserial.util.SerialInputOutputManager):
// a thread that reads the port and hands each chunk of data to the listener.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

public class SerialInputOutputManager implements Runnable {

    public enum State { STOPPED, RUNNING, STOPPING }

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile State state = State.STOPPED;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void start() {
        if (state != State.STOPPED) throw new IllegalStateException("already started");
        state = State.RUNNING;
        new Thread(this, "SerialInputOutputManager").start();
    }

    public void stop() {
        if (state == State.RUNNING) state = State.STOPPING;
    }

    public State getState() {
        return state;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        try {
            while (state == State.RUNNING) {
                // This stub always reads with a fixed 200 ms timeout, while the library's manager
                // uses the timeout set through its setReadTimeout method.
                int n = port.read(buffer, 200);
                if (n > 0 && listener != null) listener.onNewData(Arrays.copyOf(buffer, n));
            }
        } catch (Exception e) {
            if (state == State.RUNNING && listener != null) listener.onRunError(e);
        } finally {
            state = State.STOPPED;
        }
    }
}
