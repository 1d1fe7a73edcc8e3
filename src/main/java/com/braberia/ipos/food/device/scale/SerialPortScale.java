/*
 * Reads a scale over a native serial port. init takes the port path from MMKV key SCALE_ADDRESS,
 * opens it at 9600 baud with 8 data bits, 1 stop bit and parity 0, and then starts ReadThread.
 * ReadThread parses each chunk according to MMKV key SCALE_TYPE, writes the shared weight and
 * status fields, and calls the listeners on its own thread. close interrupts the thread and closes
 * the port. The weight field holds integer thousandths, since the listener output divides it by
 * 1000.
 */
package com.braberia.ipos.food.device.scale;

import android.content.Context;
import android.serialport.SerialPort;
import android.serialport.SerialPortFinder;

import com.blankj.utilcode.util.LogUtils;
import com.braberia.ipos.food.utils.ComnUtil;
import com.braberia.ipos.food.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SerialPortScale implements Scale {

    private OnWeightChanged scaleCallback;
    private String status;
    private OnStatusChanged statusCallback;
    private ReadThread mReadThread;
    private boolean isConnected = false;
    private int weight = 0;

    protected SerialPort mSerialPort;
    private InputStream mInputStream;


    @Override
    public void init(Context context) {
        //获取到所有串口
        List<String> devicePath = StringUtils.getDeivcePath(new SerialPortFinder().getAllDevicesPath());
        // The default address is the last path in the list, so get(size - 1) needs at least one
        // device path. This call sits outside the try below.
        String address = MMKV.defaultMMKV().decodeString("SCALE_ADDRESS", devicePath.get(devicePath.size() - 1));
        LogUtils.d("address:" + address);

        try {
            mSerialPort = SerialPort.newBuilder(address, 9600).parity(0).dataBits(8).stopBits(1).build();
            mInputStream = mSerialPort.getInputStream();
            mReadThread = new ReadThread();
            mReadThread.start();
            // Set only after the port opened and the thread started. Any failure is printed and
            // leaves isConnected false.
            isConnected = true;
            LogUtils.d("串口秤加载成功");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void zero() {

    }

    @Override
    public void tare() {

    }

    @Override
    public void close() {
        if (mReadThread != null) {
            // The read loop checks the interrupt flag only at the top of each pass, between reads.
            mReadThread.interrupt();
        }
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
        isConnected = false;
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
    public String getStatus() {
        return status;
    }

    @Override
    public void onStatusChanged(OnStatusChanged callback) {
        statusCallback = callback;
    }

    @Override
    public void onWeightChanged(OnWeightChanged callback) {
        scaleCallback = callback;
    }


    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                int size;
                try {
                    // Each pass reads at most 64 bytes, so a reading that arrives split across
                    // reads is parsed in pieces.
                    byte[] buffer = new byte[64];
                    if (mInputStream == null) return;
                    size = mInputStream.read(buffer);
                    if (size > 0) {
                        // SCALE_TYPE is read again for every chunk, so a changed setting applies
                        // from the next read. Its default value selects this first branch.
                        String type = MMKV.defaultMMKV().decodeString("SCALE_TYPE", "大华");
                        if ("大华".equals(type)) {
                            // The whole untrimmed chunk must equal FULL to mean Flow with weight
                            // 0. Any other text is reported as Stable.
                            if ("FULL".equals(new String(buffer, 0, size))) {
                                weight = 0;
                                status = "Flow";
                            } else {
                                status = "Stable";
                                String weightStr = new String(buffer, 0, size).trim();
                                if (ComnUtil.INSTANCE.numberValid(weightStr)) {
                                    // Parsed as a plain integer with no scaling, so "1250" stores
                                    // 1250 and the listener gets "1.250". Text that fails
                                    // numberValid keeps the previous weight but is still reported
                                    // Stable.
                                    weight = new BigDecimal(weightStr).intValue();
                                }
                            }
                            if (statusCallback != null) statusCallback.statusChanged(status);
                            if (scaleCallback != null) {
                                scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        } else if ("顶尖".equals(type)) {
                            String content = new String(buffer, 0, size);
                            // The checks run F, then U, then S, so a chunk containing F is Flow
                            // whatever else it holds, and the weight stays unchanged. A chunk with
                            // none of the three letters sends no callbacks.
                            if (content.contains("F")) {
                                status = "Flow";
                                if (statusCallback != null) statusCallback.statusChanged(status);
                                if (scaleCallback != null) {
                                    scaleCallback.weightChanged(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                                }
                            } else if (content.contains("U")) {
                                status = "Unstable";
                                // Extracts an optionally negative number with two integer digits
                                // and three decimals, so "U 01.250kg" gives "01.250", which is
                                // stored as 1250 and sent as "1.250".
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
                    }
                } catch (Exception e) {
                    // Exceptions are printed and the loop goes on to the next read.
                    e.printStackTrace();
                }
            }
        }
    }

}
