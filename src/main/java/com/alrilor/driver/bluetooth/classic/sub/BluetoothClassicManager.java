/*
 * Manages one classic Bluetooth link through a process-wide singleton. openChannel checks the
 * address, starts bonding via pairdDevice and waits for the bond, then builds a
 * BluetoothConnectionServer via connectDevice and waits until its listener reports state 2.
 * Between init and unInit, a broadcast receiver on its own HandlerThread answers pairing requests,
 * but only for the address being paired. Data from the server's listener feeds two read paths: a
 * single latest reply for receiveData(int), and a 4096-byte bounded buffer for receiveData(int,
 * int), available and clear. Connection state and the reply flag are volatile because the server's
 * callbacks write them while a caller's thread polls them.
 */
package com.alrilor.driver.bluetooth.classic.sub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.alrilor.driver.utils.BoundedBuffer;
import com.alrilor.driver.utils.ClsUtils;
import com.alrilor.driver.utils.ErrorCode;
import com.alrilor.utils.LogUtil;

import java.util.concurrent.TimeUnit;

public class BluetoothClassicManager extends ErrorCode {

    private static final String TAG = "BluetoothClassicManager";
    /**
     * Null when the device has no Bluetooth support, which every adapter method below checks
     * before use.
     */
    private static BluetoothAdapter mBluetoothAdapter = null;
    private final int ERROR = -1;
    private BluetoothReceiver mDCBluetoothReceiver = null;
    private BluetoothConnectionServer server = null;
    /**
     * Holds the last state from the server listener: -1 none, 0 disconnected, 1 connecting, 2
     * connected.
     */
    private volatile int currentConnectState = ERROR;
    private HandlerThread mThread = null;
    private byte[] resultData = null;
    private static BluetoothClassicManager BluetoothClassicManager_2;
    private volatile DataFlag mDataFlag;
    private final String ACTION_PAIRING_REQUEST = "android.bluetooth.device.action.PAIRING_REQUEST";
    private final long SELEEP_TIME = 10;
    //配对码
    private String pairPin = "0000";
    //正在配对的设备地址
    private volatile String pairingAddress = null;

    private Context context = null;

    private BluetoothClassicManager(Context context) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mDataFlag = DataFlag.DATA_NONE;
        this.context = context;
        // The field's "= null" initializer runs before this constructor body even though it is
        // declared further down, so this check always allocates a 4 * 1024 = 4096 byte buffer.
        if (mBoundedBuffer == null) {
            mBoundedBuffer = new BoundedBuffer(4 * 1024);
        }
    }

    public static BluetoothClassicManager getInstance(Context context) {
        if (BluetoothClassicManager_2 == null) {
            // The application context is stored, so the singleton does not keep a shorter-lived
            // context alive.
            BluetoothClassicManager_2 = new BluetoothClassicManager(context.getApplicationContext());
        }
        return BluetoothClassicManager_2;
    }

    public void release() {
    }

    private void registerBluetoothReceiver() {
        // Drops any earlier receiver and quits its thread first, so repeated init calls never
        // leave two registrations or two threads.
        unregisterBluetoothReceiver();
        mDCBluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // Broadcasts are handled on this new thread instead of the main thread;
        // unregisterBluetoothReceiver quits it.
        mThread = new HandlerThread("thread");
        mThread.start();
        Looper looper = mThread.getLooper();
        Handler handler = new Handler(looper);

        context.registerReceiver(mDCBluetoothReceiver, filter, null, handler);
    }

    private void unregisterBluetoothReceiver() {
        try {
            context.unregisterReceiver(mDCBluetoothReceiver);
        } catch (IllegalArgumentException e) {
            LogUtil.i("unregisterBluetoothReceiver", e.getMessage());
        }
        if (mThread != null) {
            mThread.quit();
            mThread = null;
        }
    }

    public boolean init() {
        if (isSupportBluetooth()) {
            registerBluetoothReceiver();
            return true;
        } else
            return false;
    }

    public void unInit() {
        unregisterBluetoothReceiver();
    }

    public void connectDevice(BluetoothDevice device) {
        // Every call stops any earlier server, then builds a new one and replaces the field.
        if (server != null) {
            server.stop();
        }
        server = new BluetoothConnectionServer();
        server.setBluetoothServerListener(listener);
        if (server != null && device != null) {
            // Discovery is cancelled first because an ongoing scan slows down connection setup.
            if (isDiscovering())
                cancelDiscovery();
            server.connect(device);
        } else {
            LogUtil.i("connectDevice", "BluetoothConnectionServer or BluetoothDevice not initialized");
        }
    }

    public void connectDevice(String address) {
        // getRemoteDevice rejects a malformed address, so callers such as openChannel validate it
        // first.
        connectDevice(mBluetoothAdapter.getRemoteDevice(address));
    }


    //配对
    public boolean pairdDevice(BluetoothDevice device, String pinStr) {
        boolean flag = false;
        if (isDiscovering())
            cancelDiscovery();
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            try {
                LogUtil.i("paird", "NOT BOND_BONDED");
                // Recorded before bonding starts so the receiver only answers the pairing request
                // from this device.
                pairingAddress = device.getAddress();
                ClsUtils.setPin(device.getClass(), device, pinStr);
                ClsUtils.createBond(device.getClass(), device);
                // True only when bonding was started without an exception; an already bonded
                // device returns false.
                flag = true;
            } catch (Exception e) {
                LogUtil.i("paird", "setPiN failed!");
                e.printStackTrace();
            }

        } else {
            LogUtil.i("paird", "HAS BOND_BONDED");
        }
        return flag;
    }

    public void disconnectDevice() {
        if (server == null) {
            LogUtil.i(TAG, "BluetoothConnectionServer not initialized");
            return;
        } else {
            // The stopped server stays in the field until the next connectDevice replaces it.
            server.stop();
        }
    }

    public boolean startDiscovery() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }
        if (mBluetoothAdapter.isDiscovering()) {
            // A running scan is cancelled first so the call starts a fresh one.
            mBluetoothAdapter.cancelDiscovery();
        }
        return mBluetoothAdapter.startDiscovery();
    }

    public boolean cancelDiscovery() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothAdapter.cancelDiscovery();
    }

    public boolean isDiscovering() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothAdapter.isDiscovering();
    }

    public boolean isEnabled() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    public boolean isSupportBluetooth() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    public boolean enable() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return mBluetoothAdapter.enable();
    }

    public int getState() {
        if (mBluetoothAdapter == null) {
            LogUtil.i(TAG, "mBluetoothAdapter not initialized");
            return ERROR;
        }
        return mBluetoothAdapter.getState();
    }

    public class BluetoothReceiver extends BroadcastReceiver {
        private static final String TAG = "BluetoothReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                LogUtil.i(TAG, "DISCOVERY_STARTED");
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                LogUtil.i(TAG, "DISCOVERY_FINISHED");
            } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                LogUtil.i(TAG, "DEVICE_FOUND");
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtil.i(Thread.currentThread().getName(), device.getName() == null ? "no_name" : device.getName().toString());
            }
            //需要配对了
            else if (action.equals(ACTION_PAIRING_REQUEST)) {
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtil.i(TAG, "PAIRING_REQUEST");
                // The volatile field is read once so the null check and the comparison see the
                // same value.
                String expectedAddress = pairingAddress;
                if (btDevice == null || expectedAddress == null
                        || !expectedAddress.equalsIgnoreCase(btDevice.getAddress())) {
                    LogUtil.i(TAG, "PAIRING_REQUEST from unexpected device");
                    return;
                }
                try {
                    // Sets the stored pairPin, completes the bond, then dismisses the system's own
                    // pairing prompt.
                    ClsUtils.setPin(btDevice.getClass(), btDevice, pairPin);
                    ClsUtils.createBond(btDevice.getClass(), btDevice);
                    ClsUtils.cancelPairingUserInput(btDevice.getClass(), btDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //配对状态改变
            else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // A missing extra gives -1 and falls to the default branch.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

                switch (bondState) {
                    case BluetoothDevice.BOND_NONE:
                        LogUtil.i(TAG, "BOND_NONE");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        LogUtil.i(TAG, "BOND_BONDING");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        LogUtil.i(TAG, "BOND_BONDED");
                        break;

                    default:
                        break;
                }
            }

        }

        ;
    }

    public int openChannel(String address, long timeoutMs) {
        if (isDiscovering())
            cancelDiscovery();
        if (currentConnectState == 2) {
            disconnectDevice();
        }
        // Reset so that a state of 2 left from an earlier link cannot end the connect wait early.
        currentConnectState = ERROR;

        if (!init()) {
            // Return codes: -5 no Bluetooth, -3 invalid address, -6 no device, -2 pairing or
            // connection timed out, 0 connected.
            return -5;
        }

        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {

            LogUtil.i("checkBluetoothAddress", "address is invalid");
            return -3;
        }


        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return -6;
        }

        // The return value is ignored; the loop below checks the bond state directly, so an
        // already bonded device skips it.
        pairdDevice(device, pairPin);

        // only the time spent sleeping is taken off the timeout
        while (!(device.getBondState() == BluetoothDevice.BOND_BONDED)) {
            long sleepTime = SystemClock.elapsedRealtime();
            try {
                Thread.sleep(SELEEP_TIME);
            } catch (InterruptedException e) {
                // After an interrupt the loop continues, and the time already slept is still
                // deducted.
                e.printStackTrace();
            }

            // Both waits draw on one budget: with 10000 ms and a bond that takes 3000 ms of
            // sleeping, about 7000 ms remain for connecting.
            timeoutMs = timeoutMs - (SystemClock.elapsedRealtime() - sleepTime);
            if (timeoutMs <= 0) {
                LogUtil.i(TAG, "pair time out");
                return -2;
            }
        }


        // The new server's listener sets currentConnectState, which the next loop polls in 10 ms
        // steps.
        connectDevice(device);

        while (!(currentConnectState == 2)) {
            long sleepTime = SystemClock.elapsedRealtime();
            try {
                Thread.sleep(SELEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            timeoutMs = timeoutMs - (SystemClock.elapsedRealtime() - sleepTime);
            if (timeoutMs <= 0) {
                LogUtil.i(TAG, "connect time out");
                return -2;
            }
        }

        return 0;
    }

    public boolean closeChannel() {
        // Stops the link, then unregisters the receiver and quits its thread; the result is always
        // true.
        disconnectDevice();
        unInit();
        return true;
    }

    private boolean writeData(byte[] data) {

        if (server == null) {
            LogUtil.i(TAG, "BluetoothConnectionServer not initialized");
            return false;
        } else {
            if (data != null) {
                // Returns the server's write result; a null data array gives false without calling
                // it.
                return server.write(data);
            } else {
                return false;
            }
        }
    }


    public boolean sendData(byte[] data) {
        // Cleared before writing so that receiveData(int) waits for a reply to this send rather
        // than returning an earlier one.
        mDataFlag = DataFlag.DATA_NONE;
        resultData = null;
        return writeData(data);
    }

    public byte[] receiveData(int timeout) {
        long time_1 = SystemClock.elapsedRealtime();
        long time_2 = SystemClock.elapsedRealtime();
        // The timeout is in seconds (3 becomes 3000 ms); the loop polls without sleeping and
        // returns null if no reply arrived in time.
        while ((time_2 - time_1) < (timeout * 1000) && mDataFlag != DataFlag.DATA_SUCCESS) {
            time_2 = SystemClock.elapsedRealtime();
        }
        return resultData;
    }


    private BoundedBuffer mBoundedBuffer = null;

    public byte[] receiveData(int expectedSize, int timeoutMs) {
        try {
            byte[] ret = new byte[expectedSize];
            // Fills ret from the buffered bytes and returns it; null is returned only when the
            // wait is interrupted.
            mBoundedBuffer.get(expectedSize, ret, timeoutMs, TimeUnit.MILLISECONDS);
            return ret;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
    public int available() {
        // Reports 0 when there is no buffer.
        if (mBoundedBuffer == null) {
            LogUtil.w(TAG, "available error : mBoundedBuffer==null");
            return 0;
        }
        return mBoundedBuffer.available();
    }

    public void clear() {
        if (mBoundedBuffer == null) {
            LogUtil.w(TAG, "available error : mBoundedBuffer==null");
            return;
        }
        // Discards buffered bytes that no reader has taken yet.
        mBoundedBuffer.clear();
    }

    private BluetoothConnectionServer.IBluetoothServerListener listener = new BluetoothConnectionServer.IBluetoothServerListener() {

        @Override
        public void dataReceive(byte[] data) {
            if (data != null) {
                // The reply that receiveData(int) waits for.
                resultData = data;
                mDataFlag = DataFlag.DATA_SUCCESS;
                try {
                    // Each chunk also goes into the bounded buffer, with up to 1000 ms of waiting
                    // when it is full, for receiveData(int, int) and available.
                    mBoundedBuffer.put(data, 1000L, TimeUnit.MILLISECONDS);
                    LogUtil.w("mBoundedBuffer size :" + mBoundedBuffer.available());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void connectionStateChange(int connectionState) {
            // Stored before logging so that openChannel's wait loop and isConnected see the new
            // state.
            currentConnectState = connectionState;
            switch (connectionState) {
                case -1:
                    LogUtil.i("connectionStateChange", "CONN_STATE_NONE");
                    break;
                case 1:
                    LogUtil.i("connectionStateChange", "CONN_STATE_CONNECTING");
                    break;
                case 2:
                    LogUtil.i("connectionStateChange", "CONN_STATE_CONNECTED");
                    break;
                case 0:
                    LogUtil.i("connectionStateChange", "CONN_STATE_DISCONNECTED");
                    break;

                default:
                    break;
            }

        }
    };


    public boolean isConnected() {
        // Only state 2 counts as connected; connecting, disconnected and none all return false.
        if (currentConnectState == 2) {
            return true;
        } else {
            return false;
        }
    }

}
