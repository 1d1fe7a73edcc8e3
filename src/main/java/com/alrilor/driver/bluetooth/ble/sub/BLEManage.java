/*
 * Keeps one GATT link per process as a singleton. openChannel starts connectGatt and blocks on the
 * ready latch, which the callback counts down after service discovery, or after the notification
 * descriptor write when a notifying characteristic has one. sendData sends 20-byte chunks and
 * waits on the written semaphore for each write callback before the next chunk. Notification bytes
 * are copied into the bounded buffer, which receiveData, available and clear read. closeChannel
 * tears the link down, and release also drops the singleton.
 */
package com.alrilor.driver.bluetooth.ble.sub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.alrilor.driver.utils.BoundedBuffer;
import com.alrilor.driver.utils.ErrorCode;
import com.alrilor.utils.LogUtil;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 低功耗蓝牙通道: connects over GATT, writes to the first writable characteristic (20-byte packets)
 * and buffers what the first notifying characteristic sends.
 */
public class BLEManage extends ErrorCode {

    private static final String TAG = "BLEManage";
    /**
     * Standard Client Characteristic Configuration descriptor. Writing ENABLE_NOTIFICATION_VALUE
     * to it makes the peripheral send notifications; setCharacteristicNotification only turns on
     * local delivery.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Payload of one write at the default ATT MTU of 23 (3 bytes are header). For example, 45
     * bytes go out as 20, 20 and 5.
     */
    private static final int PACKET = 20;
    private static BLEManage instance;

    private final Context context;
    /**
     * Filled on the callback thread by onCharacteristicChanged and drained by receiveData.
     * openChannel clears it so an earlier link's bytes are not read as this link's.
     */
    private final BoundedBuffer buffer = new BoundedBuffer(4 * 1024);
    /**
     * Starts with no permits. Each onCharacteristicWrite releases one, and sendData takes one per
     * chunk.
     */
    private final Semaphore written = new Semaphore(0);
    /**
     * Volatile because openChannel sets it on the caller's thread and the GATT callbacks read it
     * on another. Each attempt gets a fresh latch with count 1.
     */
    private volatile CountDownLatch ready;
    private BluetoothGatt gatt;
    /**
     * The first characteristic found with either write property. It is cleared on disconnect and
     * in closeChannel, which makes sendData return false.
     */
    private BluetoothGattCharacteristic writeChar;

    private BLEManage(Context context) {
        // The application context keeps the singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored until release clears the
     * instance.
     */
    public static synchronized BLEManage getInstance(Context context) {
        if (instance == null) instance = new BLEManage(context);
        return instance;
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Discovery starts only once connected, and readiness depends on it finishing.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                writeChar = null;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Walks services and characteristics in discovery order; the first writable and the
            // first notifying ones win. A single characteristic can fill both roles.
            BluetoothGattCharacteristic notifyChar = null;
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if (writeChar == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) writeChar = c;
                    if (notifyChar == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) notifyChar = c;
                }
            }
            if (notifyChar != null) {
                g.setCharacteristicNotification(notifyChar, true);
                BluetoothGattDescriptor d = notifyChar.getDescriptor(CCCD);
                if (d != null) {
                    d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // An accepted descriptor write means readiness is signalled later in
                    // onDescriptorWrite. Otherwise control falls through and signals here.
                    if (g.writeDescriptor(d)) return;
                }
            }
            // Without a writable characteristic the latch is never counted down, so openChannel
            // ends with OPEN_ERROR_TIMEOUT.
            if (writeChar != null && ready != null) ready.countDown();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // Releases a permit whatever the status, so sendData counts a failed write as
            // answered.
            written.release();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (writeChar != null && ready != null) ready.countDown();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            if (value == null) return;
            try {
                // Queues a copy, not the characteristic's own value array, and gives buffer.put a
                // one-second limit.
                buffer.put(Arrays.copyOf(value, value.length), 1000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
        }
    };

    /** 0 when connected, else an OPEN_ERROR_* code. */
    public int openChannel(String address, long timeoutMs) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return OPEN_ERROR_BLUETOOTH_OFF;
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return OPEN_ERROR_INVALID_ADDRESS;
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null) return OPEN_ERROR_GET_REMOTE_DEVICE;
        // Any earlier link is closed before the buffer is cleared and a new connection begins.
        closeChannel();
        buffer.clear();
        // The latch is created before connectGatt so that the callbacks find it.
        ready = new CountDownLatch(1);
        try {
            gatt = device.connectGatt(context, false, callback);
            if (gatt == null) return OPEN_ERROR_FAILED;
            // Waits at most timeoutMs. A value of 0 or less checks the latch once and returns
            // OPEN_ERROR_TIMEOUT unless it was already counted down.
            if (!ready.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                LogUtil.i(TAG, "connect time out");
                closeChannel();
                return OPEN_ERROR_TIMEOUT;
            }
        } catch (InterruptedException | SecurityException e) {
            closeChannel();
            return OPEN_ERROR_FAILED;
        }
        return OPEN_ERROR_SUCCESS;
    }

    public boolean sendData(byte[] data) {
        // Reads the fields once into locals so a concurrent closeChannel cannot null them during
        // the loop.
        BluetoothGatt g = gatt;
        BluetoothGattCharacteristic c = writeChar;
        if (g == null || c == null || data == null) return false;
        try {
            // Offsets 0, 20, 40 for 45 bytes. An empty array sends nothing and returns true.
            for (int off = 0; off < data.length; off += PACKET) {
                c.setValue(Arrays.copyOfRange(data, off, Math.min(off + PACKET, data.length)));
                // Drops leftover permits so that an older callback cannot stand in for this
                // chunk's acknowledgement.
                written.drainPermits();
                // Stops at a refused write or at 1 s without a callback; chunks already sent are
                // not taken back.
                if (!g.writeCharacteristic(c) || !written.tryAcquire(1000, TimeUnit.MILLISECONDS)) return false;
            }
            return true;
        } catch (InterruptedException | SecurityException e) {
            return false;
        }
    }

    /** length bytes, or null when they do not come within timeoutMs. */
    public byte[] receiveData(int length, int timeoutMs) {
        // A negative length throws NegativeArraySizeException here.
        byte[] data = new byte[length];
        try {
            return buffer.get(length, data, timeoutMs, TimeUnit.MILLISECONDS) ? data : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /**
     * Nulls the fields before disconnecting so sendData stops at once. It always returns true.
     */
    public synchronized boolean closeChannel() {
        BluetoothGatt g = gatt;
        gatt = null;
        writeChar = null;
        if (g != null) {
            try {
                g.disconnect();
                g.close();
            } catch (SecurityException e) {
                LogUtil.i(TAG, "close: " + e.getMessage());
            }
        }
        return true;
    }

    public void release() {
        closeChannel();
        // Locks the same monitor as the static synchronized getInstance, so the next getInstance
        // builds a new object.
        synchronized (BLEManage.class) {
            instance = null;
        }
    }

    public int available() {
        return buffer.available();
    }

    public void clear() {
        buffer.clear();
    }
}
