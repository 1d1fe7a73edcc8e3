// Stand-in for usb-serial-for-android (com.hoho.android.usbserial.driver.UsbSerialPort): a CDC ACM
// port over the Android USB host API (claim the data interface, SET_LINE_CODING, bulk transfers).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

/**
 * Opens a CDC port by claiming the data interface and taking its bulk IN and OUT endpoints;
 * setParameters, read, write and close all need that open connection.
 */
public class UsbSerialPort {

    public static final int PARITY_NONE = 0;

    private final UsbDevice device;
    private final UsbInterface dataInterface;
    private UsbDeviceConnection connection;
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;

    UsbSerialPort(UsbDevice device, UsbInterface dataInterface) {
        this.device = device;
        this.dataInterface = dataInterface;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        if (this.connection != null) throw new IOException("Already open");
        if (connection == null) throw new IOException("No connection");
        if (!connection.claimInterface(dataInterface, true)) throw new IOException("Could not claim data interface");
        for (int i = 0; i < dataInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = dataInterface.getEndpoint(i);
            if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
            if (ep.getDirection() == UsbConstants.USB_DIR_IN) readEndpoint = ep;
            else writeEndpoint = ep;
        }
        if (readEndpoint == null || writeEndpoint == null) {
            connection.releaseInterface(dataInterface);
            throw new IOException("No bulk endpoints on " + device.getDeviceName());
        }
        this.connection = connection;
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (connection == null) throw new IOException("Not open");
        // Any stopBits other than 2 becomes code 0 (one stop bit), and no argument is checked. The
        // library instead maps 1.5 stop bits to code 1 and rejects unknown values.
        byte stop = (byte) (stopBits == 2 ? 2 : 0);
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                stop, (byte) parity, (byte) dataBits};
        // CDC SET_LINE_CODING (class request 0x20 to the interface)
        if (connection.controlTransfer(0x21, 0x20, 0, 0, coding, coding.length, 5000) < 0) {
            throw new IOException("SET_LINE_CODING failed");
        }
    }

    /** Reads what the device sent: bytes read, 0 when nothing came within the timeout. */
    public int read(byte[] dest, int timeout) throws IOException {
        UsbDeviceConnection c = connection;
        if (c == null) throw new IOException("Not open");
        int n = c.bulkTransfer(readEndpoint, dest, dest.length, timeout);
        return Math.max(n, 0);
    }

    public void write(byte[] src, int timeout) throws IOException {
        UsbDeviceConnection c = connection;
        if (c == null) throw new IOException("Not open");
        if (c.bulkTransfer(writeEndpoint, src, src.length, timeout) < 0) throw new IOException("Write failed");
    }

    public boolean isOpen() {
        return connection != null;
    }

    public void close() throws IOException {
        UsbDeviceConnection c = connection;
        if (c == null) throw new IOException("Already closed");
        connection = null;
        c.releaseInterface(dataInterface);
        c.close();
    }
}
