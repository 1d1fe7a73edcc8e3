/*
 * Calls createBond, setPin and cancelPairingUserInput on a device by looking up each public method
 * by name on btClass and unboxing its Boolean result. Lookup and invocation exceptions reach the
 * caller through throws Exception.
 */
package com.alrilor.driver.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 蓝牙配对: calls the BluetoothDevice pairing methods by reflection on the device's class.
 */
public class ClsUtils {

    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        return (Boolean) createBond.invoke(btDevice);
    }

    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice, String pin) throws Exception {
        Method setPin = btClass.getMethod("setPin", byte[].class);
        // Casting to Object passes the byte array as one argument instead of spreading it as
        // varargs. getBytes uses the platform default charset.
        return (Boolean) setPin.invoke(btDevice, (Object) pin.getBytes());
    }

    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method cancel = btClass.getMethod("cancelPairingUserInput");
        return (Boolean) cancel.invoke(btDevice);
    }
}
