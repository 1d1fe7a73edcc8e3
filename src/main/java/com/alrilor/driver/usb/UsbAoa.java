/*
 * Connects to a USB accessory and moves raw bytes over its file descriptor. Open starts a thread
 * that polls the accessory list every 500 ms. It stops after five minutes, when Close is called,
 * or when an accessory appears, and then posts the first accessory, or null, to a Handler. The
 * handler registers a receiver, asks for permission when needed, and opens the streams. The
 * outcome reaches the caller only through AuthOnClickListener callbacks, so setAuthOnClickListener
 * must be called before Open.
 */
package com.alrilor.driver.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import com.alrilor.readcard.AuthOnClickListener;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class UsbAoa {

    private Context context;

    private FileInputStream fileInputStream;
    private FileOutputStream fileOutputStream;
    private ParcelFileDescriptor parcelFileDescriptor;

    private UsbManager usbManager;
    private UsbAccessory usbAccessory;

    private static final String ACTION_USB_PERMISSION = "com.alrilor.ccline.action.USB_PERMISSION";

    /**
     * Written by the polling thread and by the callbacks. It returns to 0 as soon as polling ends,
     * so it reads 0 until the streams are open, when it becomes 1.
     */
    private int isOpenPort = 0;     // 0:端口关闭状态 1:端口开启状态  2:端口开启中

    private AuthOnClickListener authOnClickListener;


    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Unplugging the accessory or losing power is reported as PullOutUsbAccessory.
            if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                Log.i("UsbAoa", action);
                authOnClickListener.PullOutUsbAccessory();
            }else if (ACTION_USB_PERMISSION.equals(action)) {
                // Streams are opened only when permission was granted, because && stops at a false
                // grant.
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && OpenFileStream() == 0) {
                    isOpenPort = 1;
                    authOnClickListener.OpenUsbAccessory();
                } else {
                    authOnClickListener.Error();
                }
            }
        }
    };

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs
     * UsbAoa. That thread must have a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The polling thread sends null when it gives up or is cancelled.
            usbAccessory = (UsbAccessory) msg.obj;
            if (usbAccessory == null){
                authOnClickListener.Error();
                return;
            }
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // Close unregisters this receiver only when usbAccessory is non-null, which is the
            // same condition under which it was registered here.
            context.registerReceiver(mUsbReceiver, filter);

            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
            // Without permission, the result arrives later in mUsbReceiver as
            // ACTION_USB_PERMISSION.
            if (!usbManager.hasPermission(usbAccessory)) {
                usbManager.requestPermission(usbAccessory, permissionIntent);
            } else if (OpenFileStream() == 0) {
                isOpenPort = 1;
                authOnClickListener.OpenUsbAccessory();
            } else {
                authOnClickListener.Error();
            }
        }
    };

    /**
     * Keeps the polling loop alive. Close clears it to stop the wait early.
     */
    private boolean isGetUsbAccessories;

    /**
     * 开启流
     */
    private int OpenFileStream() {
        // Returns -1 with no USB service, -2 with no accessory, -3 if the system could not open
        // it, and 0 on success.
        if (usbManager == null) {
            return -1;
        }
        if (usbAccessory == null) {
            return -2;
        }

        parcelFileDescriptor = usbManager.openAccessory(usbAccessory);
        if (parcelFileDescriptor == null) {
            return -3;
        }
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        // Both streams share the one descriptor held by parcelFileDescriptor, which Close releases
        // last.
        fileInputStream = new FileInputStream(fileDescriptor);
        fileOutputStream = new FileOutputStream(fileDescriptor);
        return 0;
    }


    /**
     * Returns -2 if already open, -3 while polling, and -1 without a USB service. A return of 0
     * only means polling started; success or failure comes later through the listener.
     */
    public int Open(Context context) {
        Log.i("UsbAoa", "Open ---> isOpenPort = " + isOpenPort);
        if (isOpenPort == 1) {
            return -2;
        }
        if (isOpenPort == 2) {
            return -3;
        }
        isGetUsbAccessories = true;
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return -1;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();

                UsbAccessory[] usbAccessories;
                // Wall-clock time, so the wait below really ends after 5 minutes
                long currentThreadTimeMillis = SystemClock.elapsedRealtime();
                isOpenPort = 2;
                do {
                    usbAccessories = usbManager.getAccessoryList();
                    // The thread sleeps only when nothing was found, so a found accessory ends the
                    // loop at once.
                    if (usbAccessories == null) {
                        SystemClock.sleep(500);
                        Log.i("UsbAoa", "usbAccessories == null");
                    }
                    long currentThreadTimeMillis2 = SystemClock.elapsedRealtime();
                    long time = currentThreadTimeMillis2 - currentThreadTimeMillis;
                    // The loop keeps polling only while the list is null, Close has not been
                    // called, and fewer than 300 * 1000 = 300000 ms have passed. The first check
                    // after 300000 ms breaks out with null.
                    if (usbAccessories == null && isGetUsbAccessories && time <= 300 * 1000) {

                    } else {
                        break;
                    }
                } while (true);
                isOpenPort = 0;
                Message msg = handler.obtainMessage();
                if (usbAccessories != null) {
                    // Only the first listed accessory is used.
                    msg.obj = usbAccessories[0];
                } else {
                    msg.obj = null;
                }
                handler.sendMessage(msg);
            }


        }.start();
        return 0;
    }

    /**
     * Blocks until data arrives. Returns the byte count, or -1 both when not open and at end of
     * stream.
     */
    public int Read(byte[] data) {
        if (fileInputStream == null) {
            return -1;
        }
        try {
            Log.i("UsbAoa", "Read ---> IN");
            int read = fileInputStream.read(data);
            Log.i("UsbAoa", "Read ---> result = " + read);
            return read;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("UsbAoa", "Read ---> e = " + e.toString());
            // The exception's text separates a lost or closed link (-2) from any other read error
            // (-3).
            if (e.toString().equals("java.io.IOException: read failed: EIO (I/O error)") || e.toString().equals("java.io.IOException: Stream Closed")) {
                return -2;
            }
            return -3;
        }
    }

    /**
     * Unlike Read(byte[]), this overload returns -2 for every IOException.
     */
    public int Read(byte[] data, int start, int len) {
        if (fileInputStream == null) {
            return -1;
        }
        try {
            Log.i("UsbAoa", "Read ---> IN");
            int read = fileInputStream.read(data, start, len);
            Log.i("UsbAoa", "Read ---> result = " + read);
            return read;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("UsbAoa", "Read ---> e = " + e.toString());
            return -2;
        }
    }

    /**
     * Returns 0 once every byte is written, -1 if not open, and -2 on an I/O error.
     */
    public int Write(byte[] data) {
        if (fileOutputStream == null) {
            return -1;
        }
        try {
            fileOutputStream.write(data);
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -2;
        }
    }


    public int getIsOpenPort() {
        Log.i("UsbAoa", "isOpenPort = " + isOpenPort);
        return isOpenPort;
    }

    public int Close() {
        // Clearing this stops a running poll at its next check, and the thread then posts null.
        isGetUsbAccessories = false;
        isOpenPort = 0;
        try {
            // Streams are closed first and the shared descriptor last.
            if (fileOutputStream != null) {
                Log.i("UsbAoa", "ileOutputStream.close() ---> IN");
                fileOutputStream.close();
                Log.i("UsbAoa", "ileOutputStream.close() ---> OUT");
            }

            if (fileInputStream != null) {
                Log.i("UsbAoa", "fileInputStream.close() ---> IN");
                fileInputStream.close();
                Log.i("UsbAoa", "fileInputStream.close() ---> OUT");
            }
            if (parcelFileDescriptor != null) {
                Log.i("UsbAoa", "parcelFileDescriptor.close() ---> IN");
                parcelFileDescriptor.close();
                Log.i("UsbAoa", "parcelFileDescriptor.close() ---> OUT");
            }
            if (context != null && usbAccessory != null) {
                context.unregisterReceiver(mUsbReceiver);
            }
            usbAccessory = null;
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("UsbAoa", "Close e = " + e.toString());
            if (context != null && usbAccessory != null) {
                context.unregisterReceiver(mUsbReceiver);
            }
            usbAccessory = null;
            return -1;
        }
    }

    public void setAuthOnClickListener(AuthOnClickListener authOnClickListener) {
        this.authOnClickListener = authOnClickListener;
    }
}
