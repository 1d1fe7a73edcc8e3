// Stand-in for the hcReader SDK (com.hcReader.AndroidUSB): the reader on USB. Its device ids are not
// known here, so no attached device is taken for a reader: GetUsbReader finds none, and every card
// call fails with -1 (no reader open).
package com.hcReader;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class AndroidUSB extends Reader {

    public AndroidUSB(Context context, UsbManager usbManager) {
    }

    @Override
    public UsbDevice GetUsbReader() {
        return null;
    }

    @Override
    public short OpenReader(UsbDevice device) {
        return -1;
    }

    @Override
    public short hc_exit() {
        return -1;
    }

    @Override
    public short rf_request(byte mode) {
        return -1;
    }

    @Override
    public short rf_anticoll(byte[] snr) {
        return -1;
    }

    @Override
    public short rf_halt() {
        return -1;
    }

    @Override
    public short dv_beep(short msec) {
        return -1;
    }
}
