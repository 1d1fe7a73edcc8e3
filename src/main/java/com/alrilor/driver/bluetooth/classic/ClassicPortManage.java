/*
 * Adapts the IPortManage interface to classic Bluetooth by forwarding each call to the shared
 * BluetoothClassicManagerOptimized instance, which init must obtain before any other method is
 * used.
 */
package com.alrilor.driver.bluetooth.classic;

import android.content.Context;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.bluetooth.classic.sub.BluetoothClassicManagerOptimized;

import java.util.concurrent.TimeUnit;

/**
 * @usage 蓝牙经典
 */
public class ClassicPortManage implements IPortManage {
    private BluetoothClassicManagerOptimized mBluetoothClassicManager = null;

    @Override
    public int init(Object obj, String addr) {
        Context context = (Context) obj;
        mBluetoothClassicManager = BluetoothClassicManagerOptimized.getInstance(context);
        // Connects with a fixed 10 * 1000 = 10000 ms timeout and returns the manager's result code
        // unchanged.
        return mBluetoothClassicManager.connect(addr, 10 * 1000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public int write(byte[] data, int timeOutMs) {
        return mBluetoothClassicManager.sendData(data, timeOutMs) ? 0 : -1;
    }

    @Override
    public byte[] read(int length, int timeout_ms) {
        byte[] readData = new byte[length];
        int result = mBluetoothClassicManager.receiveData(length, readData, timeout_ms);
        // Only a complete read is returned: with length 8, a result of 5 or any negative code
        // yields null.
        if (result < 0 || result < length) {
            readData = null;
        }
        return readData;
    }

    @Override
    public int release() {
        mBluetoothClassicManager.release();
        // After this, init must run again before any other method, because each one dereferences
        // this field.
        mBluetoothClassicManager = null;
        return 0;
    }

    @Override
    public int close() {
        mBluetoothClassicManager.close();
        return 0;
    }

    @Override
    public int available() {
        return mBluetoothClassicManager.available();
    }

    @Override
    public void clear() {
        mBluetoothClassicManager.clear();
    }

}
