/*
 * Adapts the shared BLE manager to the port contract, turning its boolean send and close results
 * into 0 for success or -1 for failure.
 */
package com.alrilor.driver.bluetooth.ble;

import android.content.Context;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.bluetooth.ble.sub.BLEManage;

public class BlePortManage implements IPortManage {
    private BLEManage mBLEManage = null;

    //构造函数
    public BlePortManage() {
        mBLEManage = null;
    }

    @Override
    public int init(Object context, String path) {
        // The context must be an Android Context or this cast throws. Every method except release
        // needs init to have set this field first.
        mBLEManage = BLEManage.getInstance((Context) context);
        // The open result is passed back unchanged, with a fixed 10000L as the second argument.
        return mBLEManage.openChannel(path, 10000L);
    }

    @Override
    public int write(byte[] data, int dataLen) {
        return mBLEManage.sendData(data) ? 0 : -1;
    }

    @Override
    public byte[] read(int length, int timeOut) {
        return mBLEManage.receiveData(length, timeOut);
    }

    @Override
    public int close() {
        return mBLEManage.closeChannel() ? 0 : -1;
    }

    @Override
    public int release() {
        if (mBLEManage != null) {
            mBLEManage.release();
        }
        return 0;
    }

    @Override
    public int available() {
        return mBLEManage.available();
    }

    @Override
    public void clear() {
        mBLEManage.clear();
    }
}
