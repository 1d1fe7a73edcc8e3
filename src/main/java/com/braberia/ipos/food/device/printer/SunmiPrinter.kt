/*
 * Drives the built-in printer through a bound AIDL service. init() binds the service, and the
 * connection callback stores the service interface and sets the connected flag. write(data) merges
 * the byte chunks and sends them as raw data, and close() unbinds the service. isConnected()
 * reports only that flag, so a write made before the binding completes finds no service and sends
 * nothing.
 */
package com.braberia.ipos.food.device.printer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.braberia.ipos.baseLib.utils.getApp
import com.braberia.ipos.food.model.printer.PrinterModel
import woyou.aidlservice.jiuiv5.ICallback
import woyou.aidlservice.jiuiv5.IWoyouService

object SunmiPrinter : IPrinter() {
    /**
     * Set by the connection callback and cleared on disconnect or close; while it is null,
     * write(data) sends nothing.
     */
    private var woyouService: IWoyouService? = null
    private var serviceConnect = false
    override fun init(): SunmiPrinter = this.apply {
        // 绑定服务
        val intent = Intent()
        // The package and the action must both match the printing service for the bind to resolve.
        intent.setPackage("woyou.aidlservice.jiuiv5")
        intent.action = "woyou.aidlservice.jiuiv5.IWoyouService"
        // BIND_AUTO_CREATE starts the service if needed; the connected flag is set later,
        // asynchronously, in onServiceConnected.
        getApp().bindService(intent, connService!!, Context.BIND_AUTO_CREATE)
    }

    // 按单台打印机写入未实现,打印请使用 write(data)
    override fun write(printerModel: PrinterModel?, data: ByteArray, sendSuccess: (() -> Unit)?, sendFailed: (() -> Unit)?) {

    }

    /**
     * data must hold at least one chunk, since data[0] is read before any merge.
     */
    fun write(data: List<ByteArray>, sendSuccess: (() -> Unit)? = null, sendFailed: (() -> Unit)? = null) {
        var bt = data[0]
        // Each merge copies the bytes gathered so far, e.g. chunks of 3, 2 and 4 bytes give 5 and
        // then 9 bytes.
        for (i in 1 until data.size) {
            bt = byteMerger(bt, data[i])
        }
        try {
            //调用SDK内置服务,执行将转换后的ESC/POS指令下发给打印机的过程
            woyouService?.sendRAWData(bt, object : ICallback {
                // Only one of the two callbacks runs, chosen by the service's result flag.
                override fun onRunResult(isSuccess: Boolean, code: Int, msg: String) {
                    //isSuccess为true,代表打印成功,请用户根据需求自行处理
                    if (isSuccess) {
                        sendSuccess?.invoke()
                    } else {
                        sendFailed?.invoke()
                    }
                }

                override fun asBinder(): IBinder? {
                    return null
                }
            })
        } catch (e: RemoteException) {
            // A remote failure is rethrown unchecked, so callers get it as a runtime exception.
            throw RuntimeException(e)
        }
    }

    /**
     * The result is bt1 followed by bt2; sizes 2 and 3 give 5 bytes, with bt2 starting at index 2.
     */
    fun byteMerger(bt1: ByteArray, bt2: ByteArray): ByteArray {
        val bt3 = ByteArray(bt1.size + bt2.size)
        System.arraycopy(bt1, 0, bt3, 0, bt1.size)
        System.arraycopy(bt2, 0, bt3, bt1.size, bt2.size)
        return bt3
    }

    /**
     * This object is kept after unbinding, so a later init() binds with the same connection.
     */
    private var connService: ServiceConnection? = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            woyouService = null
            serviceConnect = false
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            woyouService = IWoyouService.Stub.asInterface(service)
            serviceConnect = true
        }
    }

    override fun close(printerModel: PrinterModel?, closed: (() -> Unit)?) {
        //解绑打印服务
        if (woyouService != null && connService != null) {
            getApp().unbindService(connService!!)
            // The connection is kept for the next init(); clearing the service prevents a second
            // unbind on a repeated close.
            woyouService = null
            serviceConnect = false
        }
    }

    /**
     * 获取打印机序列号
     */
    fun getPrinterSerialNo(): String? {
        // The service is null before the connection completes and after a disconnect or close.
        if (woyouService == null) {
            return null
        }
        return woyouService?.printerSerialNo
    }

    /**
     * 获取设备型号
     */
    fun getPrinterModal(): String? {
        if (woyouService == null) {
            return null
        }
        return woyouService?.printerModal
    }

    /**
     * The model argument is ignored, since there is a single built-in printer.
     */
    override fun isConnected(printerModel: PrinterModel?): Boolean {
        return serviceConnect
    }

}
