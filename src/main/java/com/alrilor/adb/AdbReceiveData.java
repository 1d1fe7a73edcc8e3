package com.alrilor.adb;

/**
 * 接收到的数据: the bytes one read of the adb server thread brought, and how many of them count.
 */
public class AdbReceiveData {
    private int dataLen;
    private byte[] data;

    public AdbReceiveData(int dataLen, byte[] data) {
        this.dataLen = dataLen;
        this.data = data;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
