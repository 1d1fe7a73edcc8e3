/*
 * Owns one opened USB interface and moves data in fixed-size blocks, using control transfers, the
 * interrupt endpoints or the bulk endpoints as the in and out types select. begin checks
 * permission, picks an interface, opens and claims it and records its endpoints. The type and
 * block-length setters must be called before usbSend or usbReceive, since type none makes them
 * return -1 and a zero block length leaves usbSend dividing by zero. Incoming blocks pass through
 * a 4096-byte LocalByteBuffer, so bytes left over from one read serve the next.
 */
package com.alrilor.driver.usb.sub;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.alrilor.driver.utils.HexDump;
import com.alrilor.driver.utils.LocalByteBuffer;
import com.alrilor.utils.LogUtil;

import java.util.Arrays;

public class UsbPort {
    private UsbManager usbManager;
    private UsbDevice usbDevice;
    private UsbInterface usbInterface;
    private UsbDeviceConnection usbDeviceConnection;
    /**
     * Interrupt endpoints found by assignEndpoint; bulkEpOut and bulkEpIn hold the bulk ones. Any
     * of them stays null when the interface has no endpoint of that kind.
     */
    private UsbEndpoint epIn;
    private UsbEndpoint epOut;

    private UsbEndpoint bulkEpOut;
    private UsbEndpoint bulkEpIn;


    public enum UsbEndPointType {
        bulk, interrupt, control, none
    }

    /**
     * Both types start as none and both block lengths as 0 until Drive.compareVidPid sets them.
     */
    private UsbEndPointType usbInEndPointType = UsbEndPointType.none;
    private int readBlockLen;
    private UsbEndPointType usbOutEndPointType = UsbEndPointType.none;
    private int writeBlockLen;

    /**
     * Holds received bytes not yet handed to a caller; available and clear act on it.
     */
    private LocalByteBuffer byteBufCache;

    public UsbPort(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
        this.byteBufCache = new LocalByteBuffer(4096);
    }

    public int available() {
        return this.byteBufCache.readableBytes();
    }

    public void clear() {
        this.byteBufCache.clear();
    }

    /**
     * Splits source into writeBlockLen chunks: 150 bytes at 64 gives packCount 2, hasLeft 22 and
     * lastPackCount 3. Returns the sum of the byte counts the transfers report, or -1 on the first
     * failed transfer or for type none.
     */
    public int usbSend(byte[] source, int timeout) {

        int needWriteLen = source.length;

        int packCount = needWriteLen / this.writeBlockLen;
        int hasLeft = needWriteLen % this.writeBlockLen;
        int lastPackCount = hasLeft == 0 ? packCount : packCount + 1;

        int totalLen = -1;

        if (usbOutEndPointType == UsbEndPointType.control) {
            totalLen = 0;
            for (int index = 0; index < lastPackCount; index++) {
                // Control and interrupt sends always transfer a full writeBlockLen block, so the
                // 22-byte tail in the example is zero-padded to 64 and the returned sum (192) can
                // exceed source.length.
                byte[] tmpTransBuff = new byte[this.writeBlockLen];

                System.arraycopy(source, index * writeBlockLen, tmpTransBuff, 0,
                        (index + 1) * writeBlockLen > needWriteLen ? hasLeft : writeBlockLen);

                LogUtil.d("usbSend control : len = " + writeBlockLen + " -> " + HexDump.toHexString(tmpTransBuff));
                int ret = usbDeviceConnection.controlTransfer(0x21, 0x9, 0x300, 0x0, tmpTransBuff,
                        tmpTransBuff.length, timeout);
                // Stopping on the first failure means bytes already sent are not reported; the
                // caller sees only -1.
                if (ret < 0) {
                    totalLen = -1;
                    break;
                }
                totalLen += ret;

            }
        } else if (usbOutEndPointType == UsbEndPointType.interrupt) {
            totalLen = 0;
            for (int index = 0; index < lastPackCount; index++) {
                byte[] tmpTransBuff = new byte[this.writeBlockLen];

                System.arraycopy(source, index * writeBlockLen, tmpTransBuff, 0,
                        (index + 1) * writeBlockLen > needWriteLen ? hasLeft : writeBlockLen);

                LogUtil.d("usbSend interrupt : len = " + writeBlockLen + " -> " + HexDump.toHexString(tmpTransBuff));
                // epOut is the interrupt OUT endpoint assigned in assignEndpoint.
                int ret = usbDeviceConnection.bulkTransfer(epOut, tmpTransBuff, tmpTransBuff.length, timeout);
                if (ret < 0) {
                    totalLen = -1;
                    break;
                }
                totalLen += ret;

            }
        } else if (usbOutEndPointType == UsbEndPointType.bulk) {
            // Bulk sends full blocks first and then the remainder at its own length, so 150 bytes
            // at 64 go as 64, 64 and a 22-byte transfer. underpack counts only the full blocks.
            int underpack = hasLeft != 0 ? (lastPackCount - 1) : lastPackCount;
            totalLen = 0;
            for (int index = 0; index < underpack; index++) {
                byte[] tmpTransBuff = new byte[this.writeBlockLen];

                System.arraycopy(source, index * writeBlockLen, tmpTransBuff, 0, writeBlockLen);

                LogUtil.d("usbSend interrupt : len = " + writeBlockLen + " -> " + HexDump.toHexString(tmpTransBuff));
                int ret = usbDeviceConnection.bulkTransfer(bulkEpOut, tmpTransBuff, tmpTransBuff.length, timeout);
                if (ret < 0) {
                    return -1;
                }
                totalLen += ret;
            }
            if (hasLeft > 0) {
                // The remainder's start and size come from totalLen, so a full block sent short
                // shifts where the remainder begins.
                byte[] tmpTransBuff = new byte[needWriteLen - totalLen];
                System.arraycopy(source, totalLen, tmpTransBuff, 0, needWriteLen - totalLen);
                LogUtil.d("usbSend interrupt : len = " + writeBlockLen + " -> " + HexDump.toHexString(tmpTransBuff));
                int ret = usbDeviceConnection.bulkTransfer(bulkEpOut, tmpTransBuff, tmpTransBuff.length, timeout);
                if (ret < 0) {
                    return -1;
                }
                totalLen += ret;
            }

        } else {
            LogUtil.d("usbSend : usbOutEndPointType error");
        }

        return totalLen;
    }

    /**
     * Reads blocks until the cache can cover maxLen. With maxLen 100, 30 cached and
     * readBlockLen 64, two full blocks (128 bytes) are read; short blocks take more reads.
     * Returns maxLen, not the bytes transferred.
     */
    public int usbReceive(int maxLen, byte[] readBuff, int timeout) {
        if (maxLen > available()) {
            byte[] tmpTransBuff = new byte[this.readBlockLen];
            // Each pass adds one readBlockLen block to the cache; it ends once the cache holds at
            // least maxLen bytes or a transfer fails. On failure the negative code is returned and
            // bytes cached so far stay for the next call.
            while (maxLen > available()) {
                // 清空临时缓冲区
                Arrays.fill(tmpTransBuff, (byte) 0);
                int len = -1;
                if (usbInEndPointType == UsbEndPointType.control) {
                    len = usbDeviceConnection.controlTransfer(0xA1, 0x1, 0x300, 0x0, tmpTransBuff, readBlockLen,
                            timeout);
                    LogUtil.d("usbReceive control : len = " + len + " -> " + HexDump.toHexString(tmpTransBuff));

                } else if (usbInEndPointType == UsbEndPointType.interrupt) {
                    len = usbDeviceConnection.bulkTransfer(epIn, tmpTransBuff, readBlockLen, timeout);
                    LogUtil.d("usbReceive interrupt : len =  " + len + " -> " + HexDump.toHexString(tmpTransBuff));

                } else if (usbInEndPointType == UsbEndPointType.bulk) {
                    len = usbDeviceConnection.bulkTransfer(bulkEpIn, tmpTransBuff, readBlockLen, timeout);
                    LogUtil.d("usbReceive interrupt : len =  " + len + " -> " + HexDump.toHexString(tmpTransBuff));

                } else {
                    LogUtil.d("usbReceive : usbOutEndPointType error ");
                    return -1;
                }
                if (len < 0) {
                    return len;
                } else {
                    // Only the len bytes received are cached; the zero fill keeps the unused tail
                    // clear of the previous block's bytes.
                    this.byteBufCache.writeBytes(Arrays.copyOf(tmpTransBuff, len));
                }
            }
        }

        // The caller's whole array is passed to the cache, so its length, not maxLen, is what the
        // cache is asked for.
        this.byteBufCache.readBytes(readBuff);

        return maxLen;
    }

    /**
     * true leaves a claimed connection with its endpoints assigned; false means no manager, no
     * device, no permission, or no interface could be found, opened and claimed.
     */
    public boolean begin() {
        if (usbManager == null) {
            LogUtil.d("usbManager == null");
            return false;
        }
        if (usbDevice == null) {
            LogUtil.d("usbDevice == null");
            return false;
        }
        if (!usbManager.hasPermission(usbDevice)) {
            LogUtil.d("!usbManager.hasPermission(usbDevice)");
            return false;
        }

        if (!getUsbInterfaces()) {
            LogUtil.d("!getUsbInterfaces()");
            return false;
        }
        return true;
    }

    /**
     * usbDevice and usbInterface are cleared before setUSBInterface runs, so that call skips
     * releaseInterface, closes any open connection and then returns false; end therefore always
     * returns false.
     */
    public boolean end() {
        epOut = null;
        epIn = null;
        bulkEpOut = null;
        bulkEpIn = null;
        usbDevice = null;
        usbInterface = null;
        return setUSBInterface();
    }

    /**
     * The interface must be chosen before setUSBInterface claims it, and endpoints are assigned
     * only afterwards because assignEndpoint returns early without a connection.
     */
    private boolean getUsbInterfaces() {
        usbInterface = findUSBInterfaceByVIDPID();
        if (usbInterface == null) {
            return false;
        }
        if (setUSBInterface() == false) {
            return false;
        }
        assignEndpoint();
        return true;
    }

    /**
     * Closing an existing connection also clears usbDevice, so a port that already held one
     * returns false here without reopening. On a fresh port it opens the device and claims the
     * interface with force, which detaches any kernel driver bound to it.
     */
    private boolean setUSBInterface() {
        if (usbDeviceConnection != null) {
            if (usbInterface != null) {
                usbDeviceConnection.releaseInterface(usbInterface);
                usbInterface = null;
            }
            usbDeviceConnection.close();
            usbDeviceConnection = null;
            usbDevice = null;
            epOut = null;
            epIn = null;

            bulkEpOut = null;
            bulkEpIn = null;
        }

        if (usbDevice == null || usbInterface == null) {
            usbInterface = null;
            usbDevice = null;
            epOut = null;
            epIn = null;
            bulkEpOut = null;
            bulkEpIn = null;

            return false;
        }

        usbDeviceConnection = usbManager.openDevice(usbDevice);
        if (usbDeviceConnection == null) {
            return false;
        }

        if (usbDeviceConnection.claimInterface(usbInterface, true)) {
            return true;
        } else {
            // A failed claim closes the connection and clears every handle, leaving the port as if
            // it had never been opened.
            usbInterface = null;
            usbDeviceConnection.close();
            usbDeviceConnection = null;
            usbDevice = null;
            epOut = null;
            epIn = null;
            bulkEpOut = null;
            bulkEpIn = null;
        }
        return false;
    }

    /**
     * Two listed product ids take the last CSCID-class interface with subclass and protocol 0.
     * Every other device takes the first HID interface whose subclass and protocol are 0/0, 1/1 or
     * 0/1. null means nothing fits, and begin then fails.
     */
    private UsbInterface findUSBInterfaceByVIDPID() {
        int intfCount = usbDevice.getInterfaceCount();
        LogUtil.d("getInterfaceCount = " + intfCount);
        UsbInterface usbIntf = null;
        for (int di = 0; di < intfCount; ++di) {
            UsbInterface intf = usbDevice.getInterface(di);
            LogUtil.d(
                    " class = " + intf.getInterfaceClass() + " subclass = " + intf.getInterfaceSubclass() + " protocol = "
                            + intf.getInterfaceProtocol());
            if (((usbDevice.getVendorId() == 9595) && (usbDevice.getProductId() == 40961))
                    || ((usbDevice.getVendorId() == 9595) && (usbDevice.getProductId() == 40963))) {
                // 取最后一个匹配的智能卡接口
                if ((intf.getInterfaceClass() == UsbConstants.USB_CLASS_CSCID) && (intf.getInterfaceSubclass() == 0)
                        && (intf.getInterfaceProtocol() == 0)) {
                    usbIntf = intf;
                }
            } else {
                if (((intf.getInterfaceClass() == UsbConstants.USB_CLASS_HID) && (intf.getInterfaceSubclass() == 0)
                        && (intf.getInterfaceProtocol() == 0))
                        || (intf.getInterfaceClass() == UsbConstants.USB_CLASS_HID && intf.getInterfaceSubclass() == 1 && intf.getInterfaceProtocol() == 1)
                        || (intf.getInterfaceClass() == UsbConstants.USB_CLASS_HID && intf.getInterfaceSubclass() == 0 && intf.getInterfaceProtocol() == 1)) {
                    return intf;
                }
            }
        }
        return usbIntf;
    }

    /**
     * Endpoints are sorted by type and direction; when several share a kind, the last one listed
     * wins. Other endpoint types are ignored, since control transfers go over the device's default
     * endpoint zero.
     */
    private void assignEndpoint() {
        if (usbDeviceConnection == null) {
            return;
        }
        if (usbInterface == null) {
            return;
        }
        int nCount = usbInterface.getEndpointCount();
        for (int ei = 0; ei < nCount; ++ei) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(ei);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    epOut = endpoint;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    epIn = endpoint;
                }
            } else if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    bulkEpOut = endpoint;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    bulkEpIn = endpoint;
                }

            }
        }
    }

    /**
     * True only between a successful begin and end, because every failed open clears both fields.
     */
    public boolean isConnected() {
        if (usbDevice != null && usbDeviceConnection != null) {
            return true;
        } else {
            return false;
        }
    }

    public void release() {

    }


    public void setReadBlockLen(int readBlockLen) {
        this.readBlockLen = readBlockLen;
    }

    public void setUsbInEndPointType(UsbEndPointType usbInEndPointType) {
        this.usbInEndPointType = usbInEndPointType;
    }

    public void setUsbOutEndPointType(UsbEndPointType usbOutEndPointType) {
        this.usbOutEndPointType = usbOutEndPointType;
    }

    public void setWriteBlockLen(int writeBlockLen) {
        this.writeBlockLen = writeBlockLen;
    }
}
