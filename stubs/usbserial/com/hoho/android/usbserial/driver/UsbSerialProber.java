// Stand-in for usb-serial-for-android (com.hoho.android.usbserial.driver.UsbSerialProber): finds the
// attached USB devices that offer a CDC serial line (a bulk IN and a bulk OUT endpoint on a
// communications-data interface) and gives a driver for each.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        if (usbManager == null) return drivers;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    drivers.add(new UsbSerialDriver(device, device.getInterface(i)));
                    break;
                }
            }
        }
        return drivers;
    }
}
