/*
 * Reads a USB-serial scale through the usb-serial-for-android library. init opens the first port
 * of the first driver found at 9600 baud, 8 data bits, 1 stop bit and no parity. It then starts a
 * SerialInputOutputManager whose listener parses each data chunk according to MMKV key SCALE_TYPE.
 * That listener updates the shared weight and status fields and calls the listeners on the I/O
 * manager's thread. It parses like SerialPortScale, except that the default type trims first and
 * skips short chunks. isConnected becomes true only after the manager starts, so any earlier
 * return leaves it false.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.blankj.utilcode.util.LogUtils;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.braberia.ipos.food.utils.ComnUtil;
import com.braberia.ipos.food.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class UsbScale implements Scale {

    private String status = "";

    //默认值为0
    private int weight = 0;

    private OnWeightChanged scaleCallback;
    private OnStatusChanged statusCallback;
    boolean isConnected = false;
    UsbSerialPort port;
    SerialInputOutputManager usbIoManager;

    @Override
    public void init(Context context) {
        // Find the first available driver.
        UsbManager manager = ((UsbManager) context.getSystemService(Context.USB_SERVICE));
        // An empty list means no supported USB serial device was found, and init ends with the
        // scale disconnected.
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(manager);
        if (availableDrivers.isEmpty()) {
            return;
        }
        // Open a connection to the first available driver.
        UsbSerialDriver driver = availableDrivers.get(0);
        UsbDeviceConnection connection = manager.openDevice(driver.getDevice());

        // A null connection means the device could not be opened, which also ends init.
        if (connection == null) {
            return;
        }
        // Only port 0 is used, even when a driver exposes several ports.
        port = driver.getPorts().get(0);
        try {
            port.open(connection);
            // Uses 9600 baud, 8 data bits, 1 stop bit and no parity. A failure to set them is only
            // logged, and setup continues; a port that did not open ends init here.
            port.setParameters(9600, 8, 1, UsbSerialPort.PARITY_NONE);
        } catch (IOException e) {
            e.printStackTrace();
            if (!port.isOpen()) return;
        }
        usbIoManager = new SerialInputOutputManager(port, new SerialInputOutputManager.Listener() {
            @Override
            public void onRunError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onNewData(final byte[] data) {
                try {
                    // Read for every chunk, so a changed setting applies to the next data. The
                    // default value selects this first branch.
                    String type = MMKV.defaultMMKV().decodeString("SCALE_TYPE", "大华");
                    if ("大华".equals(type)) {
                        String content = new String(data).trim();
                        LogUtils.d("content1:" + content);
                        // Chunks of two characters or fewer after trimming are ignored without any
                        // callback; for example, a bare "\r\n" trims to empty.
                        if (content.length() > 2) {
                            LogUtils.d("content2:" + content);
                            // Only the exact trimmed text FULL means Flow with weight 0. Any other
                            // text is reported as Stable.
                            if ("FULL".equals(content)) {
                                weight = 0;
                                status = "Flow";
                            } else {
                                status = "Stable";
                                String weightStr = new String(data).trim();
                                if (ComnUtil.INSTANCE.numberValid(weightStr)) {
                                    // Parsed without scaling, so "1250" stores 1250 and the
                                    // listener gets "1.250". Text that fails numberValid keeps the
                                    // previous weight but is still reported Stable.
                                    weight = new BigDecimal(weightStr).intValue();
                                }
                            }
                            if (statusCallback != null) statusCallback.statusChanged(status);
                            if (scaleCallback != null) {
                                scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        }

                    } else if ("顶尖".equals(type)) {
                        String content = new String(data);
                        // Unlike the first branch, the content is not trimmed. The checks run F,
                        // then U, then S, so a chunk containing F is Flow and keeps the old
                        // weight. A chunk with none of the three letters sends nothing.
                        if (content.contains("F")) {
                            status = "Flow";
                            if (statusCallback != null) statusCallback.statusChanged(status);
                            if (scaleCallback != null) {
                                scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        } else if (content.contains("U")) {
                            status = "Unstable";
                            // Extracts an optionally negative number with two integer digits and
                            // three decimals, so "S 02.500" gives "02.500", which is stored as
                            // 2500 and sent as "2.500".
                            String weightStr = StringUtils.matchOne("\\-?[0-9]{2}\\.[0-9]{3}", content);
                            if (ComnUtil.INSTANCE.numberValid(weightStr)) {
                                weight = new BigDecimal(weightStr).multiply(new BigDecimal(1000)).intValue();
                            }
                            if (statusCallback != null) statusCallback.statusChanged(status);
                            if (scaleCallback != null) {
                                scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        } else if (content.contains("S")) {
                            status = "Stable";
                            String weightStr = StringUtils.matchOne("\\-?[0-9]{2}\\.[0-9]{3}", content);
                            if (ComnUtil.INSTANCE.numberValid(weightStr)) {
                                weight = new BigDecimal(weightStr).multiply(new BigDecimal(1000)).intValue();
                            }
                            if (statusCallback != null) statusCallback.statusChanged(status);
                            if (scaleCallback != null) {
                                scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        }
                    }

                } catch (Exception e) {
                    // Parse and listener exceptions are printed here and do not propagate into the
                    // I/O manager.
                    e.printStackTrace();
                }
            }
        });

        // The manager reads on its own thread, so the listener above runs off the caller's thread.
        usbIoManager.start();
        isConnected = true;
        LogUtils.d("usb秤加载成功");
    }

    @Override
    public void zero() {

    }

    @Override
    public void tare() {

    }

    @Override
    public void close() {
        // The port is closed before the manager is stopped, and the manager is stopped only if it
        // is still RUNNING.
        if (port != null && port.isOpen()) {
            try {
                port.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (usbIoManager != null && usbIoManager.getState() == SerialInputOutputManager.State.RUNNING) {
            usbIoManager.stop();
        }
        isConnected = false;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public void onStatusChanged(OnStatusChanged callback) {
        statusCallback = callback;
    }

    @Override
    public void onWeightChanged(OnWeightChanged callback) {
        scaleCallback = callback;
    }
}
