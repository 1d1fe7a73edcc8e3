// Stand-in for the hcReader SDK (com.hcReader.Reader): an IC-card reader. Codes below 0 are errors.
package com.hcReader;

import android.hardware.usb.UsbDevice;

public abstract class Reader {

    public abstract UsbDevice GetUsbReader();

    public abstract short OpenReader(UsbDevice device);

    public abstract short hc_exit();

    public abstract short rf_request(byte mode);

    public abstract short rf_anticoll(byte[] snr);

    public abstract short rf_halt();

    public abstract short dv_beep(short msec);

    public String GetErrMessage(short type, short code) {
        return "reader error " + code;
    }

    public String byteArrayToHexString(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length && i < data.length; i++) {
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        return sb.toString();
    }
}
