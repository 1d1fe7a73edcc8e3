// Stand-in for usb-serial-for-android (com.hoho.android.usbserial.driver.UsbSerialDriver): a CDC
// serial device with its one port.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import java.util.Collections;
import java.util.List;

/**
 * Wraps one USB device together with a single CDC port built from its data interface.
 */
public class UsbSerialDriver {

    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    UsbSerialDriver(UsbDevice device, UsbInterface dataInterface) {
        this.device = device;
        this.ports = Collections.singletonList(new UsbSerialPort(device, dataInterface));
    }

    public UsbDevice getDevice() {
        return device;
    }

    public List<UsbSerialPort> getPorts() {
        return ports;
    }
}
