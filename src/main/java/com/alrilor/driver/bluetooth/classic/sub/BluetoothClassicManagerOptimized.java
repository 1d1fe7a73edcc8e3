/*
 * Adapts the BluetoothClassicManager singleton to the port's call shapes. connect turns a timeout
 * and unit into milliseconds, and receiveData fills the caller's array and returns a count or
 * ORDER_EXCHANGE_TIMEOUT. The other methods pass straight through, and there is one instance per
 * process.
 */
package com.alrilor.driver.bluetooth.classic.sub;

import android.content.Context;

import com.alrilor.driver.utils.ErrorCode;

import java.util.concurrent.TimeUnit;

/**
 * 经典蓝牙通道 for ClassicPortManage: the channel calls in the port's form, carried out by
 * BluetoothClassicManager (pairing, connection, receive buffer).
 */
public class BluetoothClassicManagerOptimized extends ErrorCode {

    private static BluetoothClassicManagerOptimized instance;
    private final BluetoothClassicManager manager;

    private BluetoothClassicManagerOptimized(Context context) {
        manager = BluetoothClassicManager.getInstance(context);
    }

    public static synchronized BluetoothClassicManagerOptimized getInstance(Context context) {
        if (instance == null) instance = new BluetoothClassicManagerOptimized(context);
        return instance;
    }

    /** 0 when connected, else an OPEN_ERROR_* code. */
    public int connect(String address, long timeout, TimeUnit unit) {
        // For example, 3 SECONDS becomes 3000 ms.
        return manager.openChannel(address, unit.toMillis(timeout));
    }

    public boolean sendData(byte[] data, int timeoutMs) {
        return manager.sendData(data);
    }

    /** Reads length bytes into data: length, or ORDER_EXCHANGE_TIMEOUT when they do not come in time. */
    public int receiveData(int length, byte[] data, int timeoutMs) {
        // Polls every 5 ms until enough bytes are available. With timeoutMs 200 and only 6 of 10
        // bytes in, it returns ORDER_EXCHANGE_TIMEOUT after about 200 ms.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (manager.available() < length) {
            if (System.currentTimeMillis() >= deadline) return ORDER_EXCHANGE_TIMEOUT;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return ORDER_EXCHANGE_TIMEOUT;
            }
        }
        // Once enough bytes are counted, the read still gets the whole timeoutMs; a null result is
        // reported as a timeout.
        byte[] read = manager.receiveData(length, timeoutMs);
        if (read == null) return ORDER_EXCHANGE_TIMEOUT;
        // data must hold at least length bytes, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(read, 0, data, 0, length);
        return length;
    }

    public void close() {
        manager.closeChannel();
    }

    public void release() {
        manager.release();
    }

    public int available() {
        return manager.available();
    }

    public void clear() {
        manager.clear();
    }
}
