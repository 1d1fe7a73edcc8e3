/*
 * JNI bindings to the native library readcard, which is loaded when the class is initialized.
 * nativeCreate returns a handle, and every other call takes that handle as obj until
 * nativeDestroy.
 */
package com.alrilor.driver.com;

public class ComAdapter {

    static {
        System.loadLibrary("readcard");
    }

    public static native long nativeCreate();
    public static native void nativeDestroy(long obj);

    public static native int Open(long obj, String cmPort, int cmBps);

    public static native int Read(long obj, byte[] data, int timeout, int dataLen);

    public static native int Write(long obj, byte[] data, int timeout, int dataLen);

    public static native void Close(long obj);

    public static native void Clear(long obj);

}
