package com.alrilor.utils;

/**
 * 串口查找: the same lookup as android.serialport.SerialPortFinder (getAllDevicesPath), under the
 * name BasicOper imports.
 */
public class SerialPortFinder extends android.serialport.SerialPortFinder {
}
