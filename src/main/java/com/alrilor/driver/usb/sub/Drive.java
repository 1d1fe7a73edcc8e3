/*
 * Finds attached USB devices from a fixed table of vendor and product ids, asks for access to
 * each, then opens the one matching a six-field "vid:pid:in:out:inLen:outLen" descriptor and
 * forwards reads and writes to a UsbPort. getUsbPermission must run first, because it fills
 * usbManager and usbDeviceList, which initUsb reads. initUsb builds the UsbPort, lets
 * compareVidPid set its endpoint types and block lengths, then calls begin to open it. The
 * permission receiver lives in static fields, so all Drive instances share one registration until
 * closeUsbPort unregisters it.
 */
package com.alrilor.driver.usb.sub;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.alrilor.driver.PortOper;
import com.alrilor.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Drive {

    private UsbManager usbManager;
    private UsbDevice usbDevice;
    private UsbPort usbPort;
    private List<UsbDevice> usbDeviceList;

    /**
     * True while mUsbReceiver is registered; only closeUsbPort resets it, so repeated
     * getUsbPermission calls from any instance reuse the receiver already registered.
     */
    private static boolean isarryOut = false;  //是否进行注销
    /**
     * Static and shared by all instances; it is unregistered through the context of whichever
     * Drive calls closeUsbPort.
     */
    private static BroadcastReceiver mUsbReceiver;

    private Context context;

    private final String TAG = "UsbDrive";

    public Drive() {

    }

    /**
     * Returns 0 when at least one listed device is attached and -1 when none is. The 0 does not
     * mean access is granted: requests go out only for devices still lacking permission, and each
     * answer arrives later through UsbBroadcastReceiver.
     */
    public int getUsbPermission(Context context) {
        this.context = context;
        if (usbManager != null) {
            usbManager = null;
        }
        if (usbDevice != null) {
            usbDevice = null;
        }
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);


        PendingIntent mPermissionIntent = null;
        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_MUTABLE is
        // passed there, letting the system add the device and grant extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb").setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.alrilor.usb"), 0);
        }
        // One filter carries both the permission action sent through mPermissionIntent and device
        // detach; onReceive acts only on the permission action.
        IntentFilter permissionFilter = new IntentFilter("com.alrilor.usb");
        permissionFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);    //拔出


        if (!isarryOut){
            mUsbReceiver = new UsbBroadcastReceiver();
            LogUtil.d("--------------------->this.context.registerReceiver");
            this.context.registerReceiver(mUsbReceiver, permissionFilter);
            isarryOut = true;
        }


        usbDeviceList = getUsbDevice();

        // A device that already has permission gets no request and so no broadcast, which means
        // dc_permissions_confirm is not called for it.
        if (usbManager != null && usbDeviceList.size() > 0 && mPermissionIntent != null) {
            for (UsbDevice tempDev : usbDeviceList) {
                if (!usbManager.hasPermission(tempDev)) {
                    usbManager.requestPermission(tempDev, mPermissionIntent);
                }
            }
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Only the first two hex fields are read here; with "1a2b:3c4d:interrupt:interrupt:64:64" the
     * target is vendor 0x1a2b and product 0x3c4d. Returns 0 once opened, -100000 when
     * getUsbPermission found no listed device, -2 when the descriptor check or begin fails, -3
     * without permission and -4 when no attached device matches.
     */
    public int initUsb(Context context, String vid_pid) {
        String[] arr = vid_pid.split(":");
        int pra_vid = Integer.parseInt(arr[0], 16);
        int pra_pid = Integer.parseInt(arr[1], 16);
        LogUtil.d(TAG, "compareVidPid :  table vid =" + Integer.toHexString(pra_vid) + " pid= " + Integer.toHexString(pra_pid));


        if (usbDeviceList == null || usbDeviceList.size() == 0) {//未找到任何设备
            return -100000;
        }

        // If several attached devices share the vid and pid, the last one in the list is kept.
        for (UsbDevice tempDev : usbDeviceList) {
            LogUtil.d(TAG, "compareVidPid :  device vid =" + Integer.toHexString(tempDev.getVendorId()) + " pid= " + Integer.toHexString(tempDev.getProductId()));
            if (pra_vid == tempDev.getVendorId() && pra_pid == tempDev.getProductId()) {   //固定vid pid
                usbDevice = tempDev;
            }
        }


        // compareVidPid must follow the UsbPort constructor because it writes into usbPort; &&
        // ensures begin runs only after the descriptor matched and the port was configured.
        if (usbManager != null && usbDevice != null) {
            this.usbPort = new UsbPort(usbManager, usbDevice);
            if (compareVidPid(vid_pid) && usbPort.begin()) {
                return 0;
            } else {
                return -2;
            }
        }

        // Reached only when usbManager was null but a device was selected: the manager is fetched
        // again and permission is checked before the port is built.
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbDevice != null) {
            if (usbManager.hasPermission(usbDevice)) {
                this.usbPort = new UsbPort(this.usbManager, usbDevice);
                if (compareVidPid(vid_pid) && usbPort.begin()) {
                    return 0;
                } else {
                    return -2;
                }
            }
            return -3;
        }
        return -4;
    }


    /**
     * -70 means initUsb never created a port; otherwise the UsbPort result is returned, a byte
     * count or -1.
     */
    public int sendData(byte[] data, final int timeout) {
        if (this.usbPort != null) {
            return this.usbPort.usbSend(data, timeout);
        }
        return -70;
    }

    public int receive(int maxLength, byte[] bytesRxd, final int timeout) {
        if (this.usbPort != null) {
            return this.usbPort.usbReceive(maxLength, bytesRxd, timeout);
        }
        return -70;
    }

    /**
     * UsbPort.end always returns false, so the result is false whenever a port existed and true
     * otherwise. Clearing isarryOut lets the next getUsbPermission register a fresh receiver.
     */
    public boolean closeUsbPort() {
        boolean bClose = true;

        if (this.usbPort != null) {
            bClose = this.usbPort.end();
        }

        if (this.context != null && mUsbReceiver != null){
            LogUtil.d("--------------------->this.context.unregisterReceiver");
            LogUtil.d("--------------------->this.context.unregisterReceiver   this.context = "+this.context+"   mUsbReceiver = "+mUsbReceiver );
            this.context.unregisterReceiver(mUsbReceiver);
            mUsbReceiver = null;
            isarryOut = false;
        }

        this.usbManager = null;
        this.usbDevice = null;
        this.usbPort = null;

        return bClose;
    }

    //usb广播接收
    private class UsbBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.alrilor.usb".equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                boolean hasperssion = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (hasperssion && usbDevice != null) {
                    PortOper.dc_permissions_confirm();
                }
            }
        }
    }

    /**
     * Keeps only attached devices whose vendor and product pair is in the fixed table, in the
     * order the manager's map yields them; usbManager must already be set.
     */
    private List<UsbDevice> getUsbDevice() {
        List<UsbDevice> deviceList = new ArrayList<>();
        LogUtil.d("--------------------->usb count =" + usbManager.getDeviceList().size());
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            LogUtil.d("--------------------->  vid:" + String.format("%04X", device.getVendorId()) + " Pid:" + String.format("%04X", device.getProductId()));
            if ((device.getVendorId() == 9595 && device.getProductId() == 40981) || (device.getVendorId() == 9595 && device.getProductId() == 12305) || (device.getVendorId() == 9595 && device.getProductId() == 12306)
                    || (device.getVendorId() == 9595 && device.getProductId() == 12304) || (device.getVendorId() == 9595 && device.getProductId() == 40961) || (device.getVendorId() == 9595 && device.getProductId() == 40963)
                    || (device.getVendorId() == 0x0471 && device.getProductId() == 0x7002) || (device.getVendorId() == 0x0471 && device.getProductId() == 0x7003) || (device.getVendorId() == 0x0471 && device.getProductId() == 0xa112)
                    || (device.getVendorId() == 0x0471 && device.getProductId() == 0xa153) || (device.getVendorId() == 0x0471 && device.getProductId() == 0xa133) || (device.getVendorId() == 9595 && device.getProductId() == 12337)
                    || (device.getVendorId() == 0x0471 && device.getProductId() == 0xa125) || (device.getVendorId() == 9595 && device.getProductId() == 12320)) {

                deviceList.add(device);
            }
        }

        return deviceList;
    }


    /**
     * usbReceive returns either maxLen or a negative code, so null here means no port or a failed
     * read.
     */
    public byte[] receiveData(int size, final int timeout) {
        if (this.usbPort == null) {
            return null;
        }
        byte[] buffer = new byte[size];
        int receive = this.usbPort.usbReceive(size, buffer, timeout);
        if (receive < 0 || receive < size) {
            return null;
        }
        return buffer;
    }

    public int available() {
        if (usbPort == null) {
            return 0;
        }
        return this.usbPort.available();
    }

    public void clear() {
        if (usbPort == null) {
            return;
        }
        this.usbPort.clear();
    }

    public int release() {
        if (this.usbPort != null) {
            usbPort.release();
        }

        return 0;
    }

    //格式 vid:pid:in_rpt_endpoint_type:out_rpt_endpoint_type:in_rpt_len:out_rpt_len
    private boolean compareVidPid(String str) {
        boolean bCompare = false;
        if (str == null || str.length() == 0) {
            return bCompare;
        }
        LogUtil.d(TAG, "compareVidPid :  strFormat = " + str);
        // Once vid and pid match and usbPort is set, six fields are required: hex vid and pid, two
        // type words, then decimal block lengths. "1a2b:3c4d:interrupt:control:64:65" selects
        // interrupt reads, control writes, 64-byte reads and 65-byte writes. usbDevice must be
        // non-null, which initUsb ensures.
        String[] arr = str.split(":");
        int pra_vid = Integer.parseInt(arr[0], 16);
        int pra_pid = Integer.parseInt(arr[1], 16);
        LogUtil.d(TAG, "compareVidPid :  table vid =" + Integer.toHexString(pra_vid) + " pid= " + Integer.toHexString(pra_pid));
        LogUtil.d(TAG, "compareVidPid :  device vid =" + Integer.toHexString(usbDevice.getVendorId()) + " pid= " + Integer.toHexString(usbDevice.getProductId()));
        if (pra_vid == usbDevice.getVendorId() && pra_pid == usbDevice.getProductId()) {
            LogUtil.d(TAG, "compareVidPid : OK  vid =" + Integer.toHexString(pra_vid) + " pid= " + Integer.toHexString(pra_pid));
            if (usbPort != null) {
                String strIn = arr[2];// in_rpt_endpoint_type:out_rpt_endpoint_type:in_rpt_len:out_rpt_len
                String strOut = arr[3];
                // Case is ignored; any other word, including an empty field, gives none, after
                // which usbSend returns -1 and any usbReceive that needs new data returns -1.
                if (strIn.equalsIgnoreCase(UsbPort.UsbEndPointType.control.name())) {
                    this.usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.control);
                } else if (strIn.equalsIgnoreCase(UsbPort.UsbEndPointType.interrupt.name())) {
                    this.usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.interrupt);
                } else if (strIn.equalsIgnoreCase(UsbPort.UsbEndPointType.bulk.name())) {
                    this.usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.bulk);
                } else {
                    this.usbPort.setUsbInEndPointType(UsbPort.UsbEndPointType.none);
                }

                if (strOut.equalsIgnoreCase(UsbPort.UsbEndPointType.control.name())) {
                    this.usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.control);
                } else if (strOut.equalsIgnoreCase(UsbPort.UsbEndPointType.interrupt.name())) {
                    this.usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.interrupt);
                } else if (strOut.equalsIgnoreCase(UsbPort.UsbEndPointType.bulk.name())) {
                    this.usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.bulk);
                } else {
                    this.usbPort.setUsbOutEndPointType(UsbPort.UsbEndPointType.none);
                }

                String strInRptLen = arr[4];
                String strOutRptLen = arr[5];
                int inRptLen = Integer.parseInt(strInRptLen);
                int outRptLen = Integer.parseInt(strOutRptLen);

                this.usbPort.setReadBlockLen(inRptLen);
                this.usbPort.setWriteBlockLen(outRptLen);
            }
            bCompare = true;
        } else {
            LogUtil.d(TAG, "compareVidPid : failed  vid =" + Integer.toHexString(usbDevice.getVendorId()) + " pid= " + Integer.toHexString(usbDevice.getProductId()));
        }


        return bCompare;
    }
}
