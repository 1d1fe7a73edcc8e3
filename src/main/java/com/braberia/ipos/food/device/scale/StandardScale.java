/*
 * Chooses between SerialPortScale and UsbScale and forwards each Scale call to the chosen one.
 * init reads MMKV key SCALE_ENABLE and, when it is set, SCALE_ADDRESS: the value "usb" selects the
 * USB scale, and any other address selects the serial one. Both inner scales are built when this
 * object is created, but only the chosen one is initialised. Listeners are stored in fields, so
 * any registered before init are handed to the chosen scale once it starts.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;
import android.serialport.SerialPortFinder;

import com.braberia.ipos.food.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class StandardScale implements Scale{
    /**
     * Starts as TYPE_PORT, so before init, or when SCALE_ENABLE is false, calls go to the
     * uninitialised portScale, which reports weight 0 and not connected.
     */
    private int type = 0;
    public static final int TYPE_PORT = 0;
    public static final int TYPE_USB = 1;
    public String status = "";
    public int weight = 0;

    private OnWeightChanged callback;
    private OnStatusChanged statusCallback;

    SerialPortScale portScale = new SerialPortScale();
    UsbScale usbScale = new UsbScale();

    @Override
    public void init(Context context) {
        boolean isUseScale = MMKV.defaultMMKV().decodeBool("SCALE_ENABLE");
        if (isUseScale) {
            List<String> devicePath = StringUtils.getDeivcePath(new SerialPortFinder().getAllDevicesPath());
            // Uses the same default as SerialPortScale: the last device path found, which needs at
            // least one path to exist.
            String address = MMKV.defaultMMKV().decodeString("SCALE_ADDRESS", devicePath.get(devicePath.size() - 1));
            if ("usb".equals(address)) {
                type = TYPE_USB;
                usbScale.init(context);
                if (callback != null) {
                    usbScale.onWeightChanged(callback);
                }
                usbScale.onStatusChanged(statusCallback);
            } else {
                type = TYPE_PORT;
                portScale.init(context);
                if (portScale != null) {
                    portScale.onWeightChanged(callback);
                }
                portScale.onStatusChanged(statusCallback);
            }
        }
    }

    @Override
    public void zero() {
        if (type == TYPE_PORT) {
            portScale.zero();
        } else if (type == TYPE_USB) {
            usbScale.zero();
        }
    }

    @Override
    public void tare() {
        if (type == TYPE_PORT) {
            portScale.tare();
        } else if (type == TYPE_USB) {
            usbScale.tare();
        }
    }

    @Override
    public void close() {
        if (type == TYPE_PORT) {
            portScale.close();
        } else if (type == TYPE_USB) {
            usbScale.close();
        }
    }

    @Override
    public int getWeight() {
        // The getters and the listener setters treat any type other than TYPE_PORT as USB, while
        // zero, tare and close check each type explicitly.
        if (type == TYPE_PORT) {
            return portScale.getWeight();
        } else {
            return usbScale.getWeight();
        }
    }

    @Override
    public boolean isConnected() {
        if (type == TYPE_PORT) {
            return portScale.isConnected();
        } else {
            return usbScale.isConnected();
        }
    }

    @Override
    public String getStatus() {
        if (type == TYPE_PORT) {
            return portScale.getStatus();
        } else {
            return usbScale.getStatus();
        }
    }

    @Override
    public void onStatusChanged(OnStatusChanged callback) {
        // Kept like the weight listener, so the chosen scale reports its Stable/Flow status too.
        this.statusCallback = callback;
        if (type == TYPE_PORT) {
            portScale.onStatusChanged(callback);
        } else {
            usbScale.onStatusChanged(callback);
        }
    }

    @Override
    public void onWeightChanged(com.braberia.ipos.food.device.scale.Scale.OnWeightChanged callback) {
        // Stored so init can forward it, and also set on the scale chosen now. If this is called
        // before init, it goes to portScale.
        this.callback = callback;
        if (type == TYPE_PORT) {
            portScale.onWeightChanged(callback);
        } else {
            usbScale.onWeightChanged(callback);
        }
    }
}
