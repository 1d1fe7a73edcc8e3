// Under Robolectric the host stands in for the card reader's native libraries (libdcrf32,
// libwlt2bmp, libreadcard) behind BasicOper: "AUSB" opens when a Decard reader is plugged in
// (a USB device of the reader's vendor with permission), and a card read returns the card
// presented with present(...). Registered for every test in robolectric.properties.
package com.alrilor.NDKMethod;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(BasicOper.class)
public class ShadowBasicOper {

    private static String card;
    private static boolean open;

    /** Puts a card on the reader (its number in hex), or takes it off with null. */
    public static void present(String cardHex) {
        card = cardHex;
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native libraries to load, no log appender to open
    }

    @Implementation
    protected static int dc_open(String deviceName, Context context, String socketAddress, int scmod) {
        open = false;
        UsbManager usbManager = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if ("AUSB".equals(deviceName) && usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                if ((device.getVendorId() == 9595 || device.getVendorId() == 1137) && usbManager.hasPermission(device)) {
                    open = true;
                }
            }
        }
        return open ? 0 : -1;
    }

    @Implementation
    protected static int dc_exit() {
        open = false;
        return 0;
    }

    @Implementation
    protected static void CreateAndroidContext(Context context) {
    }

    @Implementation
    protected static String dc_card_n_hex(int mode) {
        if (!open) return "-1|读卡器未打开";
        return card == null ? "0001|未检测到卡片" : "0000|" + card;
    }

    @Implementation
    protected static String dc_beep(int xms) {
        return open ? "0000|" : "-1|读卡器未打开";
    }

    @Resetter
    public static void reset() {
        card = null;
        open = false;
    }
}
