/*
 * Bridges a USB accessory link and a serial card reader. ReadThread reads length-prefixed chunks
 * from UsbAoa into a shared cache. ReadCacheThread drains that cache and parses an
 * STX/LEN/DATA/BCC/ETX frame from it. The handler writes the frame to the serial port, waits up to
 * 5 seconds for a framed reply and sends it, or an error frame, back over USB. The listener starts
 * both threads when the accessory opens, and Close stops them and frees the serial handle.
 */
package com.alrilor.readcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.alrilor.driver.com.ComAdapter;
import com.alrilor.driver.usb.UsbAoa;
import com.alrilor.driver.utils.HexDump;
import com.alrilor.driver.utils.LocalByteBuffer;

import java.util.Arrays;

/**
 * 通过usb aoa接收数据, 解析后转发给串口读卡器, 再将读卡器的响应通过usb返回
 */

public class SmartCardReader {
    // 串口操作
    private long comPtr;

    // usb数据接收线程
    private ReadThread readThread;

    // 将解析后的数据写入串口, 等待读卡器响应(最多5秒)并通过usb返回, 失败时返回错误命令
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 已停止接收时清空缓存
            if (!isRead && !isReadCache) {
                // Close clears both flags, so messages still queued afterwards only empty the
                // cache and get no reply.
                ClearCacheData();
                return;
            }
            // temp is a frame returned by ProtocolAnalysis; its byte 7 is copied into each error
            // reply built below.
            byte[] temp = (byte[]) msg.obj;
            Log.i("SmartCardReader", "read = " + HexDump.dumpHexString(temp));

            // comPtr is 0 when no serial handle exists, either never created or already released
            // by Close.
            if (comPtr == 0) {
                Send(CreateErrorCommand(temp[7]));
                return;
            }
            // A nonzero return from Write counts as failure, the same convention used for
            // ComAdapter.Read in ProtocolAnalysisCom.
            if (0 != ComAdapter.Write(comPtr, temp, temp.length, 7)) {
                Send(CreateErrorCommand(temp[7]));
                return;
            }
            long startTime = SystemClock.elapsedRealtime();
            byte[] bufCom = null;
            // Polls ProtocolAnalysisCom until a valid reply frame arrives or 5000 ms of elapsed
            // realtime pass; time is checked after each attempt, so at least one read always
            // happens.
            while (true) {
                long endTime = SystemClock.elapsedRealtime() - startTime;
                bufCom = ProtocolAnalysisCom();

                if (null != bufCom) {
                    break;
                }

                if (endTime >= 5000) {
                    break;
                }
            }

            if (null != bufCom) {
                // Send returns usbAoa.Write's result; any nonzero value triggers one error frame
                // instead.
                if (0 != Send(bufCom)) {
                    Send(CreateErrorCommand(temp[7]));
                }
            } else {
                Send(CreateErrorCommand(temp[7]));
            }
        }
    };

    // usb连接状态监听
    private AuthOnClickListener authOnClickListener = new AuthOnClickListener() {
        @Override
        public void OpenUsbAccessory() {
            StartReceptionThread();
        }

        @Override
        public void Error() {
            Close();
        }

        @Override
        public void PullOutUsbAccessory() {
            Close();
        }
    };

    private UsbAoa usbAoa;
    /**
     * Volatile because Open and Close write these on the caller's thread while ReadThread and
     * ReadCacheThread loop on them.
     */
    private volatile boolean isRead = false;
    private volatile boolean isReadCache = false;

    // usb接收数据缓存
    private LocalByteBuffer byteBufCache;

    /**
     * The listener is registered here, before Open, so accessory callbacks can start the threads
     * or call Close.
     */
    public SmartCardReader() {

        byteBufCache = new LocalByteBuffer(1024);

        usbAoa = new UsbAoa();

        usbAoa.setAuthOnClickListener(authOnClickListener);
    }

    //生成异常命令串
    private byte[] CreateErrorCommand(byte cmd) {
        // Builds a 10-byte reply: bytes 1..4 give length 3, bytes 5..7 are two fixed bytes plus
        // cmd, byte 8 is the XOR of bytes 0..7 and byte 9 is 0x03, the trailer shape
        // ProtocolAnalysis checks.
        byte[] buffer = new byte[10];

        buffer[0] = (byte) 0x00;
        buffer[1] = (byte) 0x00;
        buffer[2] = (byte) 0x00;
        buffer[3] = (byte) 0x00;
        buffer[4] = (byte) 0x03;
        buffer[5] = (byte) 0x11;
        buffer[6] = (byte) 0x11;

        buffer[7] = (byte) (0xff & cmd); //命令
        buffer[8] = xor8(buffer, 0, buffer.length - 2);
        buffer[9] = 0x03;

        return buffer;
    }

    /**
     * The cache is written by ReadThread, drained by ReadCacheThread and cleared by the handler,
     * so every access goes through these methods synchronized on this instance.
     */
    private synchronized void ClearCacheData() {
        byteBufCache.clear();
    }

    private synchronized void WriteCacheData(byte[] data) {
        byteBufCache.writeBytes(data);
    }

    /**
     * Drains all readable bytes at once; returns null when the cache is empty or readBytes reports
     * a negative result.
     */
    private synchronized byte[] ReadCacheData() {
        final int length = byteBufCache.readableBytes();
        if (length <= 0) {
            return null;
        }
        byte[] buf = new byte[length];
        if (byteBufCache.readBytes(buf) < 0) {
            return null;
        }
        return buf;
    }

    /**
     * Reads one reply frame field by field into a 4096-byte scratch buffer and returns a copy
     * trimmed to 7 + data_len bytes; any read failure, wrong marker, oversized length or checksum
     * mismatch returns null, so the handler's loop tries again.
     */
    private byte[] ProtocolAnalysisCom() {

        int len = 4096;

        byte[] buffer = new byte[len];
        int ret = 0xffff;

        // 1.接收STX
        byte[] STX = new byte[1];
        ret = ComAdapter.Read(comPtr, STX, 1, 7);
        if (0 != ret) {
            return null;
        }

        byte[] bfSTX = new byte[1];
        bfSTX[0] = (byte) 0x02;
        if (!Arrays.equals(STX, bfSTX)) {
            return null;
        }

        System.arraycopy(STX, 0, buffer, 0, 1);

        // 2.接收LEN
        byte[] LEN = new byte[4];
        ret = ComAdapter.Read(comPtr, LEN, 4, 7);
        if (0 != ret) {
            return null;
        }

        // 获数据长度
        int data_len = (LEN[0] & 0xff) << 24 | (LEN[1] & 0xff) << 16 | (LEN[2] & 0xff) << 8 | LEN[3] & 0xff;
        // Caps data_len at 4089 so the 7 framing bytes plus data fit in 4096; a LEN with its top
        // bit set decodes negative and is rejected too.
        if (data_len < 0 || data_len > len - 7) {
            return null;
        }

        System.arraycopy(LEN, 0, buffer, 1, LEN.length);

        // 3.接收DATA
        byte[] DATA = new byte[data_len];
        ret = ComAdapter.Read(comPtr, DATA, data_len, 7);
        if (0 != ret) {
            return null;
        }

        System.arraycopy(DATA, 0, buffer, 5, data_len);

        // 4.接收BCC
        byte[] BCC = new byte[1];
        // The BCC byte must equal the XOR over STX, LEN and DATA, which already sit in
        // buffer[0..4+data_len].
        ret = ComAdapter.Read(comPtr, BCC, 1, 7);
        if (0 != ret) {
            return null;
        }

        // 校验
        if (BCC[0] != xor8(buffer, 0, 5 + data_len)) {
            return null;
        }
        System.arraycopy(BCC, 0, buffer, 5 + data_len, 1);

        // 5.接收ETX
        final byte[] ETX = new byte[1];
        ret = ComAdapter.Read(comPtr, ETX, 1, 7);
        if (0 != ret) {
            return null;
        }

        byte[] btfETX = new byte[1];
        btfETX[0] = (byte) 0x03;
        if (!Arrays.equals(ETX, btfETX)) {
            return null;
        }

        System.arraycopy(ETX, 0, buffer, 6 + data_len, 1);

        byte[] bufCom = new byte[1 + 5 + data_len + 1 + 1];
        System.arraycopy(buffer, 0, bufCom, 0, bufCom.length);
        return bufCom;
    }

    /**
     * Parses the frame at data[0] into dataAfter and returns its length, data_len + 7. It returns
     * -1 for null or short input, a bad start marker or an out-of-range length, -2 for a checksum
     * mismatch and -3 for a wrong end marker. Example: 02 00 00 00 01 AA A9 03 has LEN 1 and
     * returns 8.
     */
    private int ProtocolAnalysis(final byte[] data, byte[] dataAfter) {
        int offset = 0, retLen = 0;
        if (data == null || data.length < 7) {
            return -1;
        }
        byte[] STX = new byte[1];
        System.arraycopy(data, offset, STX, 0, 1);
        offset += 1;

        // 数据起始标记
        byte[] bfSTX = new byte[1];
        bfSTX[0] = (byte) 0x02;
        int STXTemp = Arrays.equals(STX, bfSTX) ? 0 : -1;
        if (0 != STXTemp) {
            return -1;
        }

        System.arraycopy(STX, 0, dataAfter, 0, 1);
        retLen += 1;

        byte[] LEN = new byte[4];
        System.arraycopy(data, offset, LEN, 0, 4);
        offset += 4;

        // 获数据长度
        int data_len = (LEN[0] & 0xff) << 24 | (LEN[1] & 0xff) << 16 | (LEN[2] & 0xff) << 8 | LEN[3] & 0xff;
        // These bounds keep the BCC and ETX reads inside data and the copy inside dataAfter; with
        // ReadCacheThread's 1024-byte dataAfter, data_len is at most 1017.
        if (data_len < 0 || data_len > data.length - 7 || data_len > dataAfter.length - 7) {
            return -1;
        }
        System.arraycopy(LEN, 0, dataAfter, retLen, 4);
        retLen += 4;

        byte[] DATA = new byte[data_len];
        System.arraycopy(data, offset, DATA, 0, data_len);
        offset += data_len;

        System.arraycopy(DATA, 0, dataAfter, retLen, data_len);
        retLen += data_len;

        // The checksum is taken over dataAfter, which holds exactly STX, LEN and DATA (retLen
        // bytes) at this point.
        byte[] BCC = new byte[1];
        System.arraycopy(data, offset, BCC, 0, 1);

        // 校验
        if (BCC[0] != xor8(dataAfter, 0, retLen)) {
            return -2;
        }

        offset += 1;
        System.arraycopy(BCC, 0, dataAfter, retLen, 1);
        retLen += 1;

        byte[] ETX = new byte[1];
        System.arraycopy(data, offset, ETX, 0, 1);
        offset += 1;

        // 数据尾标记
        byte[] btfETX = new byte[1];
        btfETX[0] = (byte) 0x03;
        int ETXTemp = Arrays.equals(ETX, btfETX) ? 0 : -1;
        if (0 != ETXTemp) {
            return -3;
        }
        System.arraycopy(ETX, 0, dataAfter, retLen, 1);
        retLen += 1;
        return retLen;
    }

    /**
     * XORs buf_len bytes from start; a zero length gives 0. For 02 01 AA: 02^01 = 03, then 03^AA =
     * A9.
     */
    private byte xor8(final byte[] buf, int start, final int buf_len) {
        byte flag = 0x00;
        for (int index = 0; index < buf_len; index++) {
            flag ^= buf[start + index];
        }
        return flag;
    }

    /**
     * Reads a 2-byte big-endian length, then that many bytes, and appends them to the cache;
     * prefix 01 02 means 258 bytes. Read errors and an FF FF prefix wait 500 ms and retry. A 00 00
     * prefix calls Close, which clears isRead when the port is open and so ends the loop.
     */
    private class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (isRead) {
                // 读取长度
                final byte[] buffer_len = new byte[2];
                int ret = 0xffff;

                ret = usbAoa.Read(buffer_len, 0, 2);
                if (ret < 0) {
                    SystemClock.sleep(500);
                    continue;
                }

                // 0xFFFF为无数据
                if (((buffer_len[0] & 0xFF) == 0xFF) && (buffer_len[1] & 0xFF) == 0xFF) {
                    SystemClock.sleep(500);
                    continue;
                }

                if (((buffer_len[0] & 0xFF) == 0) && (buffer_len[1] & 0xFF) == 0) {
                    // 长度为0时断开连接
                    Close();
                    continue;
                }

                int len = (buffer_len[0] & 0xff) << 8 | buffer_len[1] & 0xff;

                Log.i("SmartCardReader", "ReadThread ---> len = " + len);

                // 读取data
                byte[] buffer_data = new byte[len];
                ret = usbAoa.Read(buffer_data, 0, len);
                if (ret < 0) {
                    SystemClock.sleep(500);
                    continue;
                }

                Log.i("SmartCardReader", "ReadThread ---> data = " + HexDump.dumpHexString(buffer_data));

                WriteCacheData(buffer_data);
            }

            // Drops any bytes still buffered once reception stops.
            ClearCacheData();
        }
    }

    /**
     * Polls the cache without sleeping and parses each drained chunk as one frame. A result of 0
     * or below drops the chunk, because ReadCacheData has already emptied the cache.
     */
    private class ReadCacheThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (isReadCache) {
                byte[] data = ReadCacheData();
                if (null == data) {
                    continue;
                }

                byte[] dataAfter = new byte[1024];
                int length = ProtocolAnalysis(data, dataAfter);
                if (length <= 0) {
                    continue;
                }

                //protocol analysis
                final Message msg = handler.obtainMessage();
                // The array is sized to the parsed frame, so the handler gets exactly length bytes
                // rather than the 1024-byte scratch.
                msg.obj = new byte[length];
                System.arraycopy(dataAfter, 0, msg.obj, 0, length);
                handler.sendMessage(msg);
            }//while end

            ClearCacheData();
        }
    }

    /**
     * Called from the listener's OpenUsbAccessory; each call starts two new threads, whose loops
     * run only while their flags are set.
     */
    private void StartReceptionThread() {
        readThread = new ReadThread();
        readThread.start();
        new ReadCacheThread().start();
    }

    /**
     * 打开usb通道并初始化串口
     */
    public int Open(Context context) {
        // Returns -1 if the USB channel fails, -2 if no serial handle could be created, -3 if
        // /dev/ttyUSB0 at 115200 baud fails to open, and 0 otherwise.
        int ret = 0xffff;

        // 打开usb通道
        ret = usbAoa.Open(context);
        if (0 > ret) {
            return -1;
        }

        {
            // The flags are set before serial setup, so the worker threads run even when Open
            // later returns -2 or -3.
            isRead = true;
            isReadCache = true;
        }

        comPtr = ComAdapter.nativeCreate();
        if (comPtr <= 0) {
            return -2;
        }

        if (0 != ComAdapter.Open(comPtr, "/dev/ttyUSB0", 115200)) {

            return -3;
        }

        return 0;
    }

    /**
     * 通过usb发送数据
     */
    private int Send(final byte[] HID) {
        return usbAoa.Write(HID);
    }

    public int Close() {
        Log.i("SmartCardReader", "usbAoa.getIsOpenPort() = " + usbAoa.getIsOpenPort());
        // Unless the accessory port reports 1, returns -1 without touching the flags or the serial
        // handle.
        if (1 != usbAoa.getIsOpenPort()) {
            return -1;
        }

        // Clearing the flags first ends both worker loops and makes queued handler messages only
        // empty the cache.
        isRead = false;
        isReadCache = false;

        usbAoa.Close();

        // Releases the serial handle in Clear, Close, nativeDestroy order, then zeroes comPtr so
        // the handler and a later Close treat it as gone.
        if (comPtr != 0) {
            ComAdapter.Clear(comPtr);
            ComAdapter.Close(comPtr);
            ComAdapter.nativeDestroy(comPtr);
            comPtr = 0;
        }
        return 0;
    }
}
