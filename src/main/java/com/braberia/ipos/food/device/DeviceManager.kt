/*
 * Chooses and drives the till's attached hardware from the model string read once at startup: the
 * cash drawer, the printers, one scale and the T1 customer display. initScale builds the scale
 * that matches the model and sends its readings through notifyWeight and notifyStatus, which post
 * to the main thread and pass each reading to every registered listener. removeScaleListener,
 * closeScales and closeSunmiDevices undo this. Printer setup and teardown use the same model
 * checks, so SunmiPrinter is called only on t1host, D2S and S2 models, while USB and network
 * printers are always handled. The shared state is the scales list and the two listener lists.
 */
package com.braberia.ipos.food.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.utils.app
import com.braberia.ipos.food.device.cashbox.cashboxManager
import com.braberia.ipos.food.device.printer.ESCPrintData
import com.braberia.ipos.food.device.printer.IPrinter
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.SunmiPrinter
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.device.scale.MtScale
import com.braberia.ipos.food.device.scale.OpoScale
import com.braberia.ipos.food.device.scale.Scale
import com.braberia.ipos.food.device.scale.StandardScale
import com.braberia.ipos.food.device.scale.SunmiScale
import com.braberia.ipos.food.device.scale.ZhiQScale
import com.braberia.ipos.food.device.dualscreen.SunmiDualScreen
import com.braberia.ipos.food.utils.DeviceUtil
import sunmi.ds.DSKernel
import sunmi.ds.callback.IConnectionCallback
import sunmi.ds.callback.IReceiveCallback
import sunmi.ds.data.DSData
import sunmi.ds.data.DSFile
import sunmi.ds.data.DSFiles
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the device lists for the app. One scale is open at a time: a later initScale call (the
 * weighed-item dialog) adds its listeners to the open scale, and removeScaleListener takes them
 * off again.
 */
object DeviceManager {
    /**
     * As filled here, this list holds at most one scale, because initScale returns early when it
     * is not empty; closeScales or closeSunmiDevices must empty it before another scale can be
     * opened.
     */
    val scales: MutableList<Scale> = mutableListOf()
    /**
     * A copy-on-write list lets a listener be added or removed while a posted notify loop is
     * iterating, without a ConcurrentModificationException.
     */
    private val weightListeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val statusListeners = CopyOnWriteArrayList<(String) -> Unit>()
    val printers = mutableListOf<IPrinter>()
    /**
     * This is read once when the object is first used, and every model check below compares
     * against this exact string.
     */
    val deviceModel: String = DeviceUtils.getModel()

    fun initCashBox() {
        cashboxManager.initCashBox()
    }

    fun openCashBox() {
        cashboxManager.openCashBox()
        // The drawer-open is sent through the cash-box driver and then through the ESC print data
        // path, one after the other.
        ESCPrintData.openDrawer()
    }

    /**
     * The model is upper-cased first, so "d2s_lite" becomes "D2S_LITE" and matches.
     */
    fun isSunmiD2s(): Boolean =
        deviceModel.uppercase().startsWith("D2S")

    /**
     * This is an exact, case-sensitive match, so "T2s" or "t2" returns false.
     */
    fun isSunmiT2s(): Boolean =
        deviceModel == "T2"

    fun isSunmiS2s(): Boolean =
        deviceModel == "S2" || deviceModel == "S2_CC" || deviceModel == "S2_CC_2nd"

    fun initPrinters() {
        if (DeviceUtil.getChannelId("CHANNEL_NAME") == "chuangshi") {
        }
        // This condition must stay the same as the one in closePrinters, so that every printer
        // initialised here is also closed there.
        if (deviceModel == "t1host" || isSunmiD2s() || isSunmiS2s()) {
            SunmiPrinter.init()
        }
        UsbPrinter.init()
        NetPrinter.init()
    }

    fun initScale(weightChanged: (String) -> Unit, statusChanged: ((String) -> Unit)? = null) {
        LogUtils.d(deviceModel)
        // Listeners are registered before the early return, so a second caller receives readings
        // from the scale that is already open.
        weightListeners.add(weightChanged)
        statusChanged?.let { statusListeners.add(it) }
        // The open scale already reports to the listeners just added; a second scale would open the
        // same port again.
        if (scales.isNotEmpty()) return

        // The first matching branch wins. For example, "S2" goes to SunmiScale, and any model not
        // listed, including t1host, falls through to StandardScale.
        when {
            "C-P8A" == deviceModel -> {
                val scale = OpoScale()
                scale.init(app)
                scale.onWeightChanged { notifyWeight(it) }
                scale.onStatusChanged { notifyStatus(it) }
                scales.add(scale)
            }

            deviceModel.startsWith("UAN") || isSunmiS2s() -> {
                val scale = SunmiScale()
                scale.init(app)
                scale.onWeightChanged { notifyWeight(it) }
                scale.onStatusChanged { notifyStatus(it) }
                scales.add(scale)
            }

            deviceModel == "FreshBase Plus" -> {
                val scale = MtScale()
                scale.init(app)
                scale.onWeightChanged { notifyWeight(it) }
                scale.onStatusChanged { notifyStatus(it) }
                scales.add(scale)
            }

            deviceModel.startsWith("ZhiQ") -> {
                val scale = ZhiQScale()
                scale.init(app)
                scale.onWeightChanged { notifyWeight(it) }
                scale.onStatusChanged { notifyStatus(it) }
                scales.add(scale)
            }

            else -> {
                val scale = StandardScale()
                scale.init(app)
                scale.onWeightChanged { notifyWeight(it) }
                scale.onStatusChanged { notifyStatus(it) }
                scales.add(scale)
            }
        }
    }

    // Scales report on their own threads; the listeners (screens) are called on the main thread.
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun notifyWeight(weight: String) {
        // Each reading posts one runnable, and the loop iterates over the listener list as it is
        // when the runnable runs on the main thread.
        mainHandler.post { weightListeners.forEach { it(weight) } }
    }

    private fun notifyStatus(status: String) {
        mainHandler.post { statusListeners.forEach { it(status) } }
    }

    /**
     * Takes off the listeners an initScale caller gave (the weighed-item dialog when it closes);
     * the scale stays open for the others.
     */
    fun removeScaleListener(weightChanged: (String) -> Unit, statusChanged: ((String) -> Unit)? = null) {
        weightListeners.remove(weightChanged)
        // Lambdas are removed by reference, so the caller must pass the same instances it gave to
        // initScale; a newly written lambda matches nothing and stays registered.
        statusListeners.remove(statusChanged)
    }

    fun scaleSetZero() {
        // Only connected scales are zeroed; a disconnected scale is skipped without error.
        scales.filter { it.isConnected }.forEach {
            it.zero()
        }
    }

    fun scaleSetTare() {
        scales.filter { it.isConnected }.forEach {
            it.tare()
        }
    }

    fun initT1DualScreen(context: Context) {
        // Any model other than t1host returns here, before any DSKernel setup.
        if (DeviceUtils.getModel() != "t1host") {
            return
        }

        val callback = object : IConnectionCallback {
            // 可以显示中组件 表示连接成功
            override fun onConnected(state: IConnectionCallback.ConnState) {
                LogUtils.d("连接 state:${state.name}")
                SunmiDualScreen.isConnected = true
                // 展示客显界面
                SunmiDualScreen.showWelcome()
            }

            // 显示等待连接
            override fun onDisConnect() {
                LogUtils.d("关闭连接")
                SunmiDualScreen.isConnected = false
            }
        }

        val callback2 = object : IReceiveCallback {
            override fun onReceiveData(data: DSData) {
                LogUtils.d("收到数据：${data.data}")
            }

            override fun onReceiveFile(file: DSFile) {
                LogUtils.d("收到文件：${file.path}")
            }

            override fun onReceiveCMD(cmd: DSData) {
            }

            override fun onReceiveFiles(files: DSFiles) {
            }
        }
        // 双屏副屏watchcat 后台一直运行 需要连接 init 只需要初始化一次
        val dsKernel = DSKernel.newInstance()
        // The connection callback keeps SunmiDualScreen.isConnected in step with the link and
        // shows the welcome screen on each connect.
        dsKernel.init(context, callback)
        dsKernel.addReceiveCallback(callback2)
    }

    fun closePrinters() {
        // If one close call throws, the close calls after it are skipped and the exception is only
        // logged.
        try {
            if (DeviceUtil.getChannelId("CHANNEL_NAME") == "chuangshi") {
            }
            if (deviceModel == "t1host" || isSunmiD2s()  || isSunmiS2s()) {
                SunmiPrinter.close()
            }
            UsbPrinter.close()
            NetPrinter.close()
        } catch (e: Exception) {
            LogUtils.e("关闭打印机出现异常", e)
        }
    }

    fun destroyPrinters() {
        try {
            closePrinters()
            // If closing fails, the catch block calls NetPrinter.destroy again, so destroy is
            // still attempted.
            NetPrinter.destroy()
        } catch (e: Exception) {
            LogUtils.e("销毁打印机资源出现异常", e)
            try { NetPrinter.destroy() } catch (ex: Exception) { 
                LogUtils.e("强制销毁打印机资源失败", ex) 
            }
        }
    }


    fun closeScales() {
        // This also clears the listeners, so each screen must call initScale again to receive
        // readings.
        scales.forEach { it.close() }
        scales.clear()
        weightListeners.clear()
        statusListeners.clear()
    }

    fun closeSunmiDevices() {
        // filterIsInstance returns a copy, which is why removing from scales inside this loop is
        // allowed.
        scales.filterIsInstance<SunmiScale>().forEach {
            it.close()
            scales.remove(it)
        }
        // The next initScale opens a scale again, with its caller's listeners only.
        if (scales.isEmpty()) {
            weightListeners.clear()
            statusListeners.clear()
        }
    }
}
