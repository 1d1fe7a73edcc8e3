/*
 * Routes every port operation to either a BLE or a classic Bluetooth implementation, chosen once
 * by the type given to the constructor. Type 1 creates only the BLE delegate and type 0 only the
 * classic one, so the other field stays null. Any other type creates neither delegate: init and
 * write then return -1, read returns null, close, release and available return 0, and clear does
 * nothing.
 */
package com.alrilor.driver.bluetooth;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.bluetooth.ble.BlePortManage;
import com.alrilor.driver.bluetooth.classic.ClassicPortManage;

public class BluetoothPortManage implements IPortManage {
    private BlePortManage blePortManage = null;
    private ClassicPortManage classicPortManage = null;

    /**
     * Set only in the constructor, and it picks which delegate field each method calls, so it must
     * keep matching the one delegate that was created.
     */
    private int btType = 0;

    //构造函数
    public BluetoothPortManage(int type) {
        btType = type;
        if (type == 1) {
            blePortManage = new BlePortManage();
        } else if (type == 0) {
            classicPortManage = new ClassicPortManage();
        }
    }

    @Override
    public int init(Object context, String path) {

        if (btType == 1) {
            return blePortManage.init(context, path);
        } else if (btType == 0) {
            return classicPortManage.init(context, path);
        } else {
            return -1;
        }

    }

    @Override
    public int write(byte[] data, int dataLen) {

        if (btType == 1) {
            return blePortManage.write(data, dataLen);
        } else if (btType == 0) {
            return classicPortManage.write(data, dataLen);
        } else {
            return -1;
        }
    }

    /**
     * Stays null when the type matched no delegate, and also when the delegate itself returns
     * null.
     */
    @Override
    public byte[] read(int length, int timeOut) {
        byte[] data = null;

        if (btType == 1) {
            data = blePortManage.read(length, timeOut);
        } else if (btType == 0) {
            data = classicPortManage.read(length, timeOut);
        }

        return data;
    }

    @Override
    public int close() {
        if (btType == 1) {
            return blePortManage.close();
        } else if (btType == 0) {
            return classicPortManage.close();
        } else {
            return 0;
        }
    }

    @Override
    public int release() {
        if (btType == 1) {
            return blePortManage.release();
        } else if (btType == 0) {
            return classicPortManage.release();
        } else {
            return 0;
        }
    }

    @Override
    public int available() {
        if (btType == 1) {
            return blePortManage.available();
        } else if (btType == 0) {
            return classicPortManage.available();
        } else {
            return 0;
        }
    }

    @Override
    public void clear() {
        if (btType == 1) {
            blePortManage.clear();
        } else if (btType == 0) {
            classicPortManage.clear();
        }
    }
}
