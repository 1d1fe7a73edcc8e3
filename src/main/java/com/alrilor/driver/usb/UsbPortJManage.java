/*
 * Exposes Drive through the IPortManage interface by forwarding each call. close drops the Drive,
 * after which read returns null and release, available and close return 0. clear does nothing at
 * that point. A closed instance cannot be reopened; a new UsbPortJManage is needed.
 */
package com.alrilor.driver.usb;

import android.content.Context;

import com.alrilor.driver.IPortManage;
import com.alrilor.driver.usb.sub.Drive;
import com.alrilor.utils.LogUtil;

public class UsbPortJManage implements IPortManage {

    private Drive drive;

    public UsbPortJManage() {
        // drive is always null at this point, so every new instance gets its own Drive.
        if (drive == null) {
            drive = new Drive();
        }
    }

    /**
     * 获取权限
     */
    public int getUsbPermission(Object obj) {
        if (obj == null) {
            return -1;
        }
        // obj must be a Context, or the cast throws.
        return drive.getUsbPermission((Context) obj);
    }

    @Override
    public int init(Object context, String path) {
        LogUtil.d("usb init param : " + path);
        // context must be a Context, or the cast throws.
        int init = drive.initUsb((Context) context,path);
        LogUtil.d("init : " + init);
        return init;
    }

    @Override
    public int write(byte[] data, int len) {
        return drive.sendData(data, len);
    }

    @Override
    public byte[] read(int length, int timeOut) {
        if (drive == null) {
            return null;
        }
        return drive.receiveData(length, timeOut);
    }

    @Override
    public int close() {
        if (drive == null) {
            return 0;
        }
        boolean close = drive.closeUsbPort();
        // Dropping the Drive makes the null-guarded methods below harmless no-ops.
        drive = null;
        // A true result from closeUsbPort maps to -1 and false maps to 0.
        return close ? -1 : 0;
    }

    @Override
    public int release() {
        if (drive == null) {
            return 0;
        }
        return drive.release();
    }

    @Override
    public int available() {
        if (drive == null) {
            return 0;
        }
        return drive.available();
    }

    @Override
    public void clear() {
        if (drive == null) {
            return;
        }
        drive.clear();
    }
}
