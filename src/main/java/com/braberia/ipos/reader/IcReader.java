/*
 * Drives a USB HID contactless card reader through the vendor Reader API and reports results to
 * two listeners. Callers construct it with a connection listener, then call init to register the
 * USB broadcast receiver and try a first connection. After that they set a reader listener and
 * call requestCard to poll for a card; destroy disconnects and unregisters the receiver. The
 * receiver reacts to attach, detach and permission-result broadcasts by connecting, disconnecting
 * or asking for permission. Card polling runs on new background threads and results are posted
 * through a Handler created in init, so init must run before any read.
 */
package com.braberia.ipos.reader;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.hcReader.AndroidUSB;
import com.hcReader.Reader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class IcReader {
    /*****
     * 定义安卓设别
     */
    public static Reader reader;

    /**
     * 绑定usb设备
     */
    private final String Device_USB = "com.android.example.USB";
    /**
     * Set by requestCard and cleared after a successful read or by setBegin(false); while it is
     * true, a failed request or a thrown error makes readCard start another attempt, so it is the
     * only thing that stops polling.
     */
    boolean isBegin = false; // waiting for a card to be read
    /**
     * 连接状态
     */
    public boolean isConnected = false;

    /**
     * 定义发送线程
     */
    private Handler mHandler = null;
    /**
     * 用于存储序列号
     */
    private final byte[] snr = new byte[7];

    /**
     * Saved by init so that destroy can unregister the receiver; it stays null if init was never
     * called, and destroy then skips unregistering.
     */
    private Context context;

    private final IcReaderConnectListener listener;

    private IcReaderListener readerListener;

    /**
     * Permission request used when a device attaches without permission; its result comes back as
     * the Device_USB action handled by the receiver below.
     */
    private PendingIntent mPermissionIntent;

    /**
     * 搜索连接监听
     */
    private final BroadcastReceiver mUsbBroadcast = new BroadcastReceiver() {
        // Handles three actions: the Device_USB permission result connects or reports a refusal,
        // detach marks the reader disconnected and closes it, and attach connects directly or asks
        // for permission. Only devices with device class 0 (class defined per interface) and an
        // HID interface are acted on. The check runs once per interface, so a device with several
        // HID interfaces triggers the action once for each.
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {
                String action = intent.getAction();
                try {
                    Log.d("reader", "读卡器触发广播");
                    UsbDevice dev = null;

                    // The device extra may be absent; dev then stays null and the intent is
                    // ignored.
                    if (intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) != null) {
                        dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    }
                    if (dev != null) {
                        for (int i = 0; i < dev.getInterfaceCount(); i++) {
                            if (Device_USB.equals(action)) {
                                if (dev.getDeviceClass() == 0
                                        && dev.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                                    // EXTRA_PERMISSION_GRANTED defaults to false here, so a
                                    // missing extra counts as a refusal.
                                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                        //用户同意，并且连接读卡器
                                        connectReader(context);
                                    } else {
                                        listener.connectFailure("USB设备请求被拒绝");
                                    }
                                }
                            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                                if (dev.getDeviceClass() == 0
                                        && dev.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                                    // The flag is cleared before closing, so it reads false even
                                    // if hc_exit then fails.
                                    isConnected = false;
                                    //提示用户已断开解码器
                                    disconnectReader();
                                }
                            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                                if (dev.getDeviceClass() == 0
                                        && dev.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                                    UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                                    //用户已允许访问 Android 设备上的 USB 配件
                                    if (usbManager.hasPermission(dev)) {
                                        //权限已打开，直接连接
                                        connectReader(context);
                                    } else {
                                        //申请权限
                                        usbManager.requestPermission(dev, mPermissionIntent);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the broadcast is reported as a connection
                    // failure instead of leaving the receiver.
                    if (listener != null) {
                        listener.connectFailure(e.getMessage());
                    }
                }
            }
        }
    };
    public IcReader(IcReaderConnectListener listener) {
        this.listener = listener;
    }
    /***
     * 初始化操作
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        Log.d("reader", "读卡器初始化");
        // The intent's action is Device_USB, which the filter below includes, so the permission
        // result is delivered to mUsbBroadcast.
        mPermissionIntent = PendingIntent.getBroadcast(context, 1233451, new Intent(Device_USB), 0);
        //实例化一个发送线程
        mHandler = new Handler();
        IntentFilter filter = new IntentFilter(Device_USB);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // Registering before the first connect attempt lets the permission result requested by
        // connectReader reach this object.
        context.registerReceiver(mUsbBroadcast, filter);
        connectReader(context);
    }

    /**
     * 注销广播
     */
    public void destroy() {
        Log.d("reader", "读卡器销毁");
        disconnectReader();
        if (context != null) {
            context.unregisterReceiver(mUsbBroadcast);
        }

    }

    /**
     * 连接绑定usb
     */
    public void connectReader(Context context) {
        Log.d("reader", "读卡器进行连接");
        try {
            UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (mUsbManager == null) {
                if (listener != null) {
                    listener.connectFailure("usb扫描器不能为空");
                }
                return;
            }
            // A new AndroidUSB replaces the shared static reader on every attempt, so all
            // instances and later calls use the most recent one.
            reader = new AndroidUSB(context, mUsbManager);
            //初始化连接USB
            //获取所有设备
            UsbDevice device = reader.GetUsbReader();
            //检测设备
            if (device == null) {
                if (listener != null) {
                    listener.connectFailure("找不到扫码设备");
                }
                return;
            }
            //检测权限
            if (!mUsbManager.hasPermission(device)) {
                // Without permission the method asks for it and returns; when the user grants it,
                // the Device_USB broadcast calls connectReader again to finish opening.
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 456789125, new Intent(Device_USB), PendingIntent.FLAG_UPDATE_CURRENT);
                //发送请求给USB设备，跳出确认窗口
                mUsbManager.requestPermission(device, mPermissionIntent);
                return;
            }
            // A non-negative OpenReader code means success; a negative code is turned into text by
            // GetErrMessage and passed to connectFailure.
            short resultCode = reader.OpenReader(device);
            if (resultCode >= 0) {
                Log.d("reader", "读卡器连接成功");
                if (listener != null) {
                    listener.connect();
                }
                isConnected = true;
            } else {
                Log.d("reader", "读卡器连接失败");
                if (listener != null) {
                    listener.connectFailure(reader.GetErrMessage((short) 0, resultCode));

                }
            }

        } catch (Exception e) {
            if (listener != null) {
                listener.connectFailure(e.getMessage());
            }
        }
    }

    /**
     * 断开连接
     */
    public void disconnectReader() {
        Log.d("reader", "读卡器断开");
        try {
            // A return of 0 counts as success; any other code leaves isConnected unchanged and
            // reports the error text. If no reader has been created yet, the exception that
            // follows goes to connectFailure through the catch below.
            short resultCode = reader.hc_exit();
            if (resultCode == 0) {
                Log.d("reader", "读卡器断开成功");
                if (listener != null) {
                    listener.disconnect();
                }
                isConnected = false;
            } else {
                Log.d("reader", "读卡器断开失败");
                if (listener != null) {
                    listener.connectFailure(reader.GetErrMessage((short) 0, resultCode));
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.connectFailure(e.getMessage());
            }
        }
    }

    /**
     * 开始读卡操作
     */
    public void requestCard() {
        Log.d("reader", "开始读卡");
        // Setting the flag before the first attempt keeps readCard retrying after failed requests
        // until a card is read or setBegin(false) is called.
        isBegin = true;
        readCard();
    }

    public void readCard() {
        // Each call builds a new Observable whose body runs on a fresh thread through subscribeOn.
        // A retry calls readCard from inside that body, which starts yet another thread, so
        // polling is a chain of short-lived threads rather than a loop. The subscriber ignores
        // every event; results travel through the Handler instead.
        Observable.create((ObservableEmitter<String> e) -> {
            try {
                Log.d("reader", "请求读卡");
                // A negative rf_request result means no card answered, and that case retries only
                // while isBegin is set.
                short ret1 = reader.rf_request((byte) 0);
                if (ret1 >= 0) {
                    Log.d("reader", "请求成功，判断冲突");
                    // Clears the seven-byte buffer so that bytes from an earlier card do not
                    // remain beyond the length anticollision returns.
                    Arrays.fill(snr, (byte) 0);
                    // On success rf_anticoll returns the serial length, and only the first ret3
                    // bytes of snr are converted to hex.
                    int ret3 = reader.rf_anticoll(snr);
                    if (ret3 >= 0) {
                        Log.d("reader", "请求成功，判断冲突成功，内容为：" + reader.byteArrayToHexString(snr, 0, (short) ret3));
                        // After a read the card is halted and isBegin is cleared so no further
                        // attempt starts; the hex serial is then posted to readerListener.success.
                        reader.dv_beep((short) 30);
                        reader.rf_halt();
                        isBegin = false;
                        putSuccessMessage(reader.byteArrayToHexString(snr, 0, (short) ret3));
                    } else {
                        Log.d("reader", "请求成功，判断冲突失败" + reader.GetErrMessage((short) 0, ret1));
                        // An anticollision failure is reported once and not retried, and isBegin
                        // stays true.
                        putFailureMessage("扫描到多张卡片，请确认周边环境无干扰后再重试");
                    }
                } else {
                    Log.d("reader", "请求失败" + reader.GetErrMessage((short) 0, ret1));
                    if (isBegin) {
                        readCard();
                    }
                }

            } catch (Exception ev) {
                Log.d("reader", "出错：" + ev.getMessage());
                // Errors thrown by the vendor calls also retry while isBegin is set, and the
                // listener is not told about them.
                if (isBegin) {
                    readCard();
                }
            }
            e.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()) //指定事件的观察者的线程
                .subscribeOn(Schedulers.newThread()) //指定事件的被观察者的线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void putFailureMessage(String message) {
        // Posts to the Handler made in init, so init must have run and readerListener must be set
        // before a read finishes.
        mHandler.post(() -> {
            readerListener.failure(message);
        });
    }

    private void putSuccessMessage(String code) {
        mHandler.post(() -> {
            readerListener.success(code);
        });
    }

    public boolean isBegin() {
        return isBegin;
    }

    public void setBegin(boolean begin) {
        isBegin = begin;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setReaderListener(IcReaderListener readerListener) {
        this.readerListener = readerListener;
    }

    /**
     * Connection callbacks: connect and disconnect follow a successful open or exit, and
     * connectFailure receives vendor error text, exception messages or fixed messages.
     */
    public interface IcReaderConnectListener {
        void connect();

        void disconnect();

        void connectFailure(String error);
    }

    /**
     * Card result callbacks, always delivered through the Handler; success receives the card
     * serial as hex text.
     */
    public interface IcReaderListener {
        void success(String code);

        void failure(String error);
    }

}
