/*
 * Keeps one network ESC printer link alive through a single background executor. init loads
 * network printers from the database and calls connect, which checks the network, closes any old
 * port, opens an EthernetPort and retries on failure. write sends raw byte chunks when the link is
 * up, and otherwise passes them to connect so they are sent once the link comes up. The volatile
 * flags isConnected, isConnecting and isClosing are shared between executor tasks and the
 * library's callback listener, and listener events are posted to the main thread. close sets
 * isClosing so that disconnect events caused by a deliberate close are not reported.
 */
package com.braberia.ipos.food.device.printer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.gprinter.bean.PrinterDevices
import com.gprinter.io.EthernetPort
import com.gprinter.io.PortManager
import com.gprinter.utils.CallbackListener
import com.gprinter.utils.Command
import com.gprinter.utils.ConnMethod
import com.braberia.ipos.baseLib.utils.getApp
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.printer.PrinterModel
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object GPrinter0 : IPrinter() {
    /**
     * Replaced on each connect attempt and set to null by close; opening, closing, status reads
     * and writes on it go through portLock.
     */
    private var portManager: PortManager? = null
    private var currentPrinterModel: PrinterModel? = null

    @Volatile
    private var isConnected = false

    @Volatile
    private var isConnecting = false

    @Volatile
    private var isClosing = false

    /**
     * A retryCount of 0 is the first attempt, so up to four open attempts are made in total.
     */
    private const val MAX_RETRY_COUNT = 3 // 最大重试次数

    private const val RETRY_INTERVAL_MS = 5000L // 重试间隔（毫秒）
    /**
     * connectLock spans a whole connect task, while portLock guards each single use of
     * portManager.
     */
    private val connectLock = ReentrantLock()
    private val portLock = ReentrantLock()

    /**
     * Single thread, so connect, write, checkConnection and close tasks run one at a time in
     * submission order, and a sleep in one task delays every queued task.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun init(): GPrinter0 {
        // Each network printer row triggers a connect, and every connect closes the current port
        // first, so with several rows the one connected last keeps the port.
        executor.execute {
            getAppDatabase().printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET)?.forEach { entity: PrinterEntity ->
                val model = PrinterModel.etmPrinter(entity)
                currentPrinterModel = model
                connect(model!!)
            }
        }
        return this
    }

    override fun isConnected(printerModel: PrinterModel?): Boolean {
        return isConnectedFunc()
    }

    override fun write(printerModel: PrinterModel?, data: ByteArray, sendSuccess: (() -> Unit)?, sendFailed: (() -> Unit)?) {

    }

    override fun close(printerModel: PrinterModel?, closed: (() -> Unit)?) {
        executor.execute {
            isClosing = true
            closePort()
            portManager = null
            currentPrinterModel = null
            // isClosing stays true for 800 ms so that late onFailure or onDisconnect events from
            // the closed port do not fire onDisconnected.
            mainHandler.postDelayed({ isClosing = false }, 800)
            // Runs on the executor thread, not on the main thread.
            closed?.invoke()
        }
    }


    /**
     * Wi-Fi, cellular or Ethernet transports count.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * 连接打印机
     * @param model 打印机模型
     * @param data 初始打印数据
     * @param retryCount 重试次数
     */
    private fun connect(model: PrinterModel, data: List<ByteArray>? = null, retryCount: Int = 0) {
        // A retry calls connect again, which queues a fresh task; that task runs only after this
        // one returns and releases connectLock.
        executor.execute {
            LogUtils.d("Connect thread: ${Thread.currentThread().name}")
            connectLock.lock()
            try {
                // isConnecting is set by the listener's onConnecting, so the skip applies only
                // once this model has begun connecting and the port still reports a live link.
                if (isConnecting && isConnectedFunc() && currentPrinterModel == model) {
                    return@execute // 已连接，忽略重复请求
                }
                currentPrinterModel = model

                // While there is no network the same retryCount is passed on, so these delayed
                // attempts are not limited by MAX_RETRY_COUNT.
                if (!isNetworkAvailable(getApp())) {
                    LogUtils.e("当前网络不可用，延时重连")
                    mainHandler.postDelayed({ connect(model, data, retryCount) }, RETRY_INTERVAL_MS)
                    return@execute
                }

                try {
                    closePort()
                    // Example: each attempt sleeps 3000 ms here, and each failed attempt before
                    // the last waits 5000 ms more, so four failed attempts hold the executor for
                    // about 27 seconds.
                    Thread.sleep(3000) // 等待端口关闭
                    val wifiDevice = getWifiDevice(model) ?: return@execute
                    if (wifiDevice.connMethod == ConnMethod.WIFI) {
                        portManager = EthernetPort(wifiDevice)
                        // openPort returns false when portManager is not an EthernetPort.
                        isConnected = openPort()
                        if (isConnected) {
                            mainHandler.post { onConnected?.invoke() }
                        } else if (retryCount < MAX_RETRY_COUNT) {
                            LogUtils.e("连接失败，重试第${retryCount + 1}次")
                            Thread.sleep(RETRY_INTERVAL_MS)
                            connect(model, data, retryCount + 1)
                            return@execute
                        }
                    }
                    // Runs after success, after retries run out, and for non-Wi-Fi devices. The
                    // data is written only if the link is up, and is dropped otherwise.
                    if (isConnectedFunc()) data?.let { if (it.isNotEmpty()) write(model, it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Exceptions use the same retry budget as failed opens; after the last retry
                    // the error is only printed.
                    if (retryCount < MAX_RETRY_COUNT) {
                        Thread.sleep(RETRY_INTERVAL_MS)
                        connect(model, data, retryCount + 1)
                    }
                }
            } finally {
                connectLock.unlock()
            }
        }
    }

    private fun openPort(): Boolean {
        portLock.withLock {
            return (portManager as? EthernetPort)?.openPort() ?: false
        }
    }

    private fun closePort() {
        portLock.withLock {
            portManager?.closePort()
        }
    }

    /**
     * 获取 WiFi 设备配置
     */
    private fun getWifiDevice(model: PrinterModel): PrinterDevices? {
        return PrinterDevices.Build()
            .setContext(getApp())
            .setConnMethod(ConnMethod.WIFI)
            .setIp(model.ipAddr)
            .setPort(9100).setCommand(Command.ESC)
            .setCallbackListener(object : CallbackListener {
                override fun onConnecting() {
                    LogUtils.d("onConnecting")
                    isConnecting = true
                }

                override fun onCheckCommand() {
                    LogUtils.d("onCheckCommand")
                }

                override fun onSuccess(printerDevices: PrinterDevices) {
                    LogUtils.d("onSuccess: ${Gson().toJson(printerDevices)}")
                }

                override fun onReceive(data: ByteArray?) {
                    LogUtils.d("onReceive: ${data?.contentToString()}")
                }

                // onFailure and onDisconnect both clear the flags and post onDisconnected, unless
                // a close is in progress.
                override fun onFailure() {
                    LogUtils.d("onFailure")
                    if (!isClosing) {
                        isConnected = false
                        isConnecting = false
                        mainHandler.post { onDisconnected?.invoke() }
                    }
                }

                override fun onDisconnect() {
                    LogUtils.d("onDisconnect")
                    if (!isClosing) {
                        isConnected = false
                        isConnecting = false
                        mainHandler.post { onDisconnected?.invoke() }
                    }
                }
            })
            .build()
    }

    /**
     * 异步写入打印数据
     * @param model 打印机模型
     * @param data 打印数据
     */
    fun write(model: PrinterModel, data: List<ByteArray>) {
        executor.execute {
            if (!isConnectedFunc()) {
                connect(model, data)
                return@execute
            }
            // Holding portLock keeps close and status checks out while the chunks are sent; a
            // chunk that throws IOException is skipped and the remaining chunks are still sent.
            portLock.withLock {
                data.forEach {
                    try {
                        portManager?.writeDataImmediately(it)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The flag kept by connect, checkConnection and the listener must agree with the port's own
     * connectStatus, so neither one alone counts as connected.
     */
    private fun isConnectedFunc(): Boolean {
        portLock.withLock {
            return isConnected && portManager?.connectStatus == true
        }
    }

    /**
     * 检查连接状态
     */
    fun checkConnection(model: PrinterModel, callback: ((Boolean) -> Unit)? = null) {
        executor.execute {
            if (!isConnectedFunc()) {
                isConnected = false
                mainHandler.post { callback?.invoke(false) }
                return@execute
            }
            portLock.withLock {
                try {
                    // Sends a fixed three-byte command and takes the result of the write as the
                    // new connection state, then reports it on the main thread.
                    isConnected = portManager?.writeDataImmediately(byteArrayOf(0x1D, 0x49, 0x43)) ?: false
                    mainHandler.post { callback?.invoke(isConnected) }
                } catch (e: IOException) {
                    e.printStackTrace()
                    isConnected = false
                    mainHandler.post { callback?.invoke(false) }
                }
            }
        }
    }

    /**
     * 关闭打印机连接
     */
    fun close() {
        // Same steps as close(printerModel, closed), but without a completion callback.
        executor.execute {
            isClosing = true
            closePort()
            portManager = null
            currentPrinterModel = null
            mainHandler.postDelayed({ isClosing = false }, 800)
        }
    }

    /**
     * 销毁资源
     */
    fun destroy() {
        // shutdown lets queued tasks finish but rejects new ones, so any later call that submits
        // to the executor throws RejectedExecutionException.
        executor.shutdown()
    }
}
