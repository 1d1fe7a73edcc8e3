/*
 * Keeps one PrinterConnection per printerId in a concurrent map, and each connection drives a
 * SimpleEthernetPort to a network printer on port 9100. init loads the stored network printer
 * profiles and connects each one. write appends byte chunks to that printer's send queue, which is
 * drained on the shared cached thread pool. Connect attempts are serialized by connectLock and
 * port I/O by portLock, and results and delayed retries are posted to the main looper. destroy
 * shuts the pool down, after which every connection operation returns early until init creates a
 * new pool.
 */
package com.braberia.ipos.food.device.printer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.braberia.ipos.baseLib.utils.getApp
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.device.printer.core.PortCallback
import com.braberia.ipos.food.device.printer.core.PrinterDevice
import com.braberia.ipos.food.device.printer.core.SimpleEthernetPort
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.wrapper.AliyunWrapper
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

//网络

object GPrinter : IPrinter() {
    /**
     * Entries are created lazily by getOrPut in init and write, and by checkConnection. They are
     * removed only by close(printerModel), close() or destroy, and a connection that is no longer
     * the stored value for its id stops connecting and rescheduling.
     */
    internal val connections = ConcurrentHashMap<String, PrinterConnection>()
    /**
     * A var because destroy shuts the pool down and init replaces it; connections read this field
     * at each call, so they pick up the new pool.
     */
    private var executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Used for user-facing callbacks and for the delayed connect and drain retries.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * After destroy the pool is rebuilt here, so init is the way to bring printers back.
     */
    override fun init():IPrinter {
        if (executor.isShutdown) {
            LogUtils.d("打印机线程池已关闭，重新创建线程池")
            executor = Executors.newCachedThreadPool()
        }

        if (!executor.isShutdown) {
            executor.execute {
                try {
                    // The database query and the connect calls run on a pool thread; init itself
                    // returns at once.
                    val printers = getAppDatabase().printerDao()
                        .queryByTypes(PrintConst.PRINT_DEVICE_NET)

                    printers?.forEach { printerProfile ->
                        val model = PrinterModel.etmPrinter(printerProfile)
                        // An existing connection is reused, so calling init again creates no
                        // duplicates; connect returns early if that connection is connecting or
                        // already connected.
                        connections.getOrPut(model.printerId) {
                            PrinterConnection(model)
                        }.connect()
                    }
                } catch (e: Exception) {
                    // A failure is only logged; init still returns this.
                    LogUtils.e("打印机初始化失败", e)
                }
            }
        } else {
            LogUtils.e("打印机线程池已关闭，无法初始化")
        }
        return this
    }

    /**
     * A null model is ignored; the single array becomes one queue item holding one chunk.
     */
    override fun write(
        printerModel: PrinterModel?,
        data: ByteArray,
        sendSuccess: (() -> Unit)?,
        sendFailed: (() -> Unit)?
    ) {
        printerModel?: kotlin.run {
            return
        }
        connections.getOrPut(printerModel.printerId) {
            PrinterConnection(printerModel)
        }.let { connection ->
            connection.write(listOf(data))
        }
    }

    /**
     * orderModel is attached only when a new connection is created; an existing connection keeps
     * the orderModel it was built with, and that model is what appears in its log messages.
     */
    fun write(
        printerModel: PrinterModel,
        data: List<ByteArray>,
        orderModel: Any? = null
    ) {
        connections.getOrPut(printerModel.printerId) {
            PrinterConnection(printerModel, orderModel)
        }.let { connection ->
            connection.write(data)
        }
    }

    /**
     * Reports false for a printer with no stored connection and starts no connection.
     */
    override fun isConnected(printerModel: PrinterModel?): Boolean {
        printerModel?: kotlin.run {
            return false
        }
        return connections[printerModel.printerId]?.isConnectedFunc() ?: false
    }
    /**
     * The map entry is removed in the completion callback, after the port has been closed on a
     * pool thread.
     */
    override fun close(printerModel: PrinterModel?, closed: (() -> Unit)?) {
        printerModel?: kotlin.run {
            return
        }
        connections[printerModel.printerId]?.close {
            connections.remove(printerModel.printerId)
            closed?.invoke()
        }
    }
    /**
     * Unlike destroy, this closes every port synchronously on the calling thread and keeps the
     * pool alive for later use.
     */
    fun close() {
        if (executor.isShutdown) {
            LogUtils.w("打印机线程池已关闭，无法执行关闭操作")
            return
        }

        try {
            // A snapshot list is iterated so that closing does not walk the live map.
            connections.values.toList().forEach { it.closeDirectly() }
            connections.clear()
        } catch (e: Exception) {
            LogUtils.e("关闭打印机连接失败", e)
        }
    }

    /**
     * For a known printer this delegates to the connection's status probe; otherwise it creates
     * and stores a connection, connects, and reports the flag one second later.
     */
    fun checkConnection(printerModel: PrinterModel, callback: ((Boolean) -> Unit)? = null) {
        // 安全空值检查
        val printerId = printerModel.printerId ?: run {
            callback?.invoke(false)
            return
        }

        if (executor.isShutdown) {
            LogUtils.w("打印机线程池已关闭，无法执行检查连接操作")
            callback?.invoke(false)
            return
        }

        // getOrElse is inline, so the return inside the lambda leaves checkConnection and the
        // trailing checkConnection call runs only for an existing entry.
        connections.getOrElse(printerId) {
            LogUtils.d("打印机 [${printerModel.printerId}] 连接不存在，尝试重新连接")
            val connection = PrinterConnection(printerModel)

            // 存储新连接
            connections[printerModel.printerId ?: ""] = connection

            // 使用线程池执行连接操作
            executor.execute {
                // 尝试连接
                connection.connect()
                // connect only queues a task, so this sleep gives it time to run; an open that
                // takes longer than one second is reported as false.
                Thread.sleep(1000)  // 等待1秒

                // 在主线程回调结果
                mainHandler.post {
                    callback?.invoke(connection.isConnected)
                }
            }
            return
        }.checkConnection(callback)
    }
    /**
     * After shutdown, connect, processQueue and checkConnection all return early until init
     * recreates the pool.
     */
    fun destroy() {
        if (executor.isShutdown) {
            LogUtils.w("打印机线程池已关闭，无法执行销毁操作")
            return
        }

        try {
            connections.values.toList().forEach { it.closeDirectly() }
            connections.clear()
            executor.shutdown()
        } catch (e: Exception) {
            LogUtils.e("销毁打印机资源失败", e)
            // 确保线程池被关闭
            if (!executor.isShutdown) {
                executor.shutdown()
            }
        }
    }



    /**
     * Its flags are volatile because they are read and written from pool threads, the main thread
     * and the port callbacks.
     */
    internal class PrinterConnection(
        val printerModel: PrinterModel,
        val orderModel: Any? = null
    ) {
        @Volatile var portManager: SimpleEthernetPort? = null
        @Volatile var isConnected = false
        @Volatile var isConnecting = false
        @Volatile var isClosing = false
        /**
         * Each element is one print job made of ordered chunks; a job stays at the head until all
         * of its chunks were written.
         */
        private val sendQueue = ConcurrentLinkedQueue<List<ByteArray>>()
        /**
         * Ensures that only one connect task runs its body at a time; the others wait.
         */
        private val connectLock = ReentrantLock()
        /**
         * Guards opening, closing and writing portManager so that a close cannot interleave with a
         * write.
         */
        private val portLock = ReentrantLock()
        @Volatile private var isProcessingQueue = false
        /**
         * The isConnecting guard drops calls while an attempt is marked in progress. retryCount
         * counts failed opens, and a job passed as data is queued once the port opens.
         */
        fun connect(data: List<ByteArray>? = null, retryCount: Int = 0) {
            if (isConnecting) return
            if (executor.isShutdown) {
                LogUtils.w("打印机线程池已关闭，无法执行连接操作")
                return
            }

            executor.execute {
                LogUtils.d("[打印] 尝试连接打印机 [${printerModel.printerId}]，线程: ${Thread.currentThread().name}, retry=$retryCount")
                AliyunWrapper.sendLog("网络打印机 尝试连接：","printerId=${printerModel.printerId}, retry=$retryCount")

                try {
                    connectLock.lock()
                    // Returning here still runs the finally block, which unlocks and clears
                    // isConnecting.
                    if (isConnectedFunc()) return@execute
                    // A connection taken out of the map (closed or replaced) does not connect again.
                    if (connections[printerModel.printerId] !== this@PrinterConnection) return@execute


                    // 检查网络是否可用
                    if (!isNetworkAvailable(getApp())) {
                        LogUtils.e("[打印] 当前网络不可用，延时重连打印机 [${printerModel.printerId}]")
                        AliyunWrapper.sendLog("网络打印机 网络不可用：","网络不可用，延时重连打印机 [${printerModel.printerId}] orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
                        // 网络不可用时延时重试
                        mainHandler.postDelayed({
                            connect(data, retryCount)
                        }, RETRY_INTERVAL_MS)
                        return@execute
                    }
                    try {
                        // Closes any earlier socket before a new port object replaces it.
                        closePort()
                        val ipAddr = printerModel.ipAddr ?: run {
                            LogUtils.e("打印机 [${printerModel.printerId}] IP为空，无法连接")
                            // A missing IP gives up for good: this return skips both the retries
                            // and the 30 s rescheduling.
                            return@execute
                        }

                        portManager = SimpleEthernetPort(
                            PrinterDevice(ipAddr, 9100),
                            object : PortCallback {
                                override fun onConnecting() {
                                    LogUtils.d("打印机 [${printerModel.printerId}] onConnecting")
                                    isConnecting = true
                                }
                                override fun onSuccess() {
                                    LogUtils.d("打印机 [${printerModel.printerId}] onSuccess")
                                    AliyunWrapper.sendLog("网络打印机打印成功："," orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
                                }

                                override fun onDisconnect() {
                                    LogUtils.d("打印机 [${printerModel.printerId}] onDisconnect")
                                    AliyunWrapper.sendLog("网络打印机 onDisconnect："," orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
                                    // isClosing suppresses the state reset and the onDisconnected
                                    // notice while a deliberate close is under way.
                                    if (!isClosing) {
                                        isConnected = false
                                        isConnecting = false
                                        mainHandler.post { onDisconnected?.invoke() }
                                    }
                                }

                                override fun onFailure(msg: String?) {
                                    LogUtils.d("打印机 [${printerModel.printerId}] onFailure $msg")
                                    AliyunWrapper.sendLog("网络打印机 onFailure："," $msg, orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
                                    if (!isClosing) {
                                        isConnected = false
                                        isConnecting = false
                                        mainHandler.post { onDisconnected?.invoke() }
                                    }
                                }
                            }
                        )

                        // openPort returns false when there is no port object, which here counts
                        // as a failed attempt.
                        isConnected = openPort()
                        if (isConnected) {
                            isConnecting = false // 连接成功需要把这个置为false 避免上锁导致后续都不能连接
                            mainHandler.post { onConnected?.invoke() }
                            // Queued jobs are drained first, and then the data carried through the
                            // retries is queued behind them.
                            processQueue()
                            data?.takeIf { it.isNotEmpty() }?.let { write(it) }
                        } else if (retryCount < MAX_RETRY_COUNT) {
                            LogUtils.e("[打印] 连接打印机 [${printerModel.printerId}]失败，重试第${retryCount + 1}次")
                            AliyunWrapper.sendLog("网络打印机 重试连接：","[${printerModel.printerId}] 第${retryCount + 1}次, orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
                            // The pool thread sleeps while it still holds connectLock, so other
                            // connect tasks for this printer wait. For example, attempt 0 fails, 5
                            // s pass, attempt 1 is queued, and this task's finally then releases
                            // the lock.
                            Thread.sleep(RETRY_INTERVAL_MS)
                            connect(data, retryCount + 1)
                            return@execute
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (retryCount < MAX_RETRY_COUNT) {
                            Thread.sleep(RETRY_INTERVAL_MS)
                            connect(data, retryCount + 1)
                        }
                    }

                    // After MAX_RETRY_COUNT retries (attempts 0 to 3, with 3 × 5 s of sleeps) the
                    // cycle restarts from 0 after 30 s, unless the connection is closing or is no
                    // longer the stored connection for this printer.
                    if (!isConnected && !isClosing && retryCount >= MAX_RETRY_COUNT) {
                        LogUtils.w("[打印] 达到最大重试次数，30s 后重新调度连接 [${printerModel.printerId}]")
                        AliyunWrapper.sendLog("网络打印机 重新调度连接：","printerId=${printerModel.printerId}, delay=${RECONNECT_INTERVAL_MS}")
                        mainHandler.postDelayed({
                            if (connections[printerModel.printerId] === this@PrinterConnection) {
                                connect(data, 0)
                            }
                        }, RECONNECT_INTERVAL_MS)
                    }
                } finally {
                    // Clearing isConnecting here, on every exit, lets the next connect call pass
                    // the early-return guard.
                    connectLock.unlock()
                    isConnecting = false
                }
            }
        }
        /**
         * The job is queued before any check, so it waits in the queue even when it cannot be sent
         * yet.
         */
        fun write(data: List<ByteArray>) {
            sendQueue.offer(data)

            if (executor.isShutdown) {
                LogUtils.w("打印机线程池已关闭，无法处理打印队列")
                // 线程池关闭时，直接尝试处理队列（可能在主线程）
                if (isConnectedFunc() && sendQueue.isNotEmpty()) {
                    try {
                        val data = sendQueue.poll()
                        if (data != null && !internalSend(data)) {
                            LogUtils.e("直接发送打印数据失败")
                        }
                    } catch (e: Exception) {
                        LogUtils.e("直接处理打印队列异常", e)
                    }
                }
                return
            }

            processQueue()
        }

        /**
         * 安全检查连接状态，避免在清理时阻塞
         */
        fun isConnectedFunc(): Boolean {
            return if (portLock.tryLock()) {
                try {
                    isConnected && portManager?.connectStatus() == true
                } finally {
                    portLock.unlock()
                }
            } else {
                // 无法获取锁，假设还在连接
                isConnected
            }
        }
        /**
         * Waits for any write in progress to finish before the port is closed.
         */
        fun closePort() {
            try {
                portLock.lock()
                portManager?.closePort()
            } finally {
                portLock.unlock()
            }
        }
        /**
         * Runs synchronously on the caller's thread. isClosing is true only while the port closes,
         * so disconnect callbacks raised by the close itself change no state.
         */
        fun closeDirectly() {
            isClosing = true
            closePort()
            portManager = null
            isClosing = false
        }

        /**
         * Closes on a pool thread, and closed runs on that thread, not on the main thread.
         * isClosing is cleared 800 ms later on the main thread, so disconnect callbacks that
         * arrive just after the close are still ignored.
         */
        fun close(closed: (() -> Unit)? = null) {
            if (executor.isShutdown) {
                LogUtils.w("打印机线程池已关闭，无法执行关闭操作")
                // Without a pool everything runs synchronously here and isClosing is never set.
                closePort()
                portManager = null
                closed?.invoke()
                return
            }

            executor.execute {
                isClosing = true
                closePort()
                portManager = null
                mainHandler.postDelayed({
                    isClosing = false
                }, 800)
                closed?.invoke()
            }
        }

        /**
         * 检查打印机连接状态
         */
        fun checkConnection(callback: ((Boolean) -> Unit)? = null) {
            // 检查线程池状态
            if (executor.isShutdown) {
                LogUtils.w("打印机线程池已关闭，无法执行检查连接操作")
                mainHandler.post { callback?.invoke(false) }
                return
            }

            executor.execute {
                // If the port reports no connection, the flag is cleared and false is reported
                // without writing anything.
                if (!isConnectedFunc()) {
                    isConnected = false
                    mainHandler.post {
                        callback?.invoke(false)
                    }
                    return@execute
                }

                try {
                    // 尝试发送心跳包或状态查询命令
                    portLock.lock()
                    val result = portManager?.writeDataImmediately(byteArrayOf(0x1D, 0x49, 0x43)) ?: false
                    isConnected = result // 更新连接状态
                    mainHandler.post {
                        callback?.invoke(isConnected)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    isConnected = false // 发送失败表示连接已断开
                    mainHandler.post {
                        callback?.invoke(false)
                    }
                } finally {
                    portLock.unlock()
                }
            }
        }

        /**
         * A null portManager yields false.
         */
        private fun openPort(): Boolean {
            return try {
                portLock.lock()
                portManager?.openPort() == true
            } finally {
                portLock.unlock()
            }
        }

        /**
         * Only Wi-Fi, Ethernet or cellular transport counts, so a network with none of them is
         * treated as unavailable.
         */
        private fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.run {
                // With no active network the whole function returns false at once.
                val network = activeNetwork ?: kotlin.run { return false }
                getNetworkCapabilities(network)
            }?.run {
                return hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
            return false
        }

        private fun processQueue() {
            // The flag is checked and set together before the task is queued, so it blocks calls
            // made while a drain is queued or running.
            if (isProcessingQueue) return  // 避免重复处理
            if (executor.isShutdown) {
                LogUtils.w("打印机线程池已关闭，无法处理打印队列")
                return
            }
            synchronized(this) {
                if (isProcessingQueue) return
                isProcessingQueue = true
            }

            // Drains in order: peek the head, send it, and poll only after success. For a queue
            // [A, B] where A succeeds and B fails, A is removed, B stays at the head, and the
            // drain is retried after 5 s.
            executor.execute {
                isProcessingQueue = true

                try {
                    LogUtils.d("[打印] 开始处理发送队列，当前队列大小=${sendQueue.size} printerId=${printerModel.printerId}")

                    // 检查网络状态
                    if (!NetworkSimulator.isAvailable()) {
                        // The queue is left untouched, and the drain is tried again after 1 s.
                        mainHandler.postDelayed({ processQueue() }, NETWORK_RETRY_INTERVAL_MS) // 稍后再试
                        return@execute
                    }

                    var data: List<ByteArray>? = null
                    while (sendQueue.peek().also { data = it } != null) {
                        // 检查连接状态
                        if (!isConnectedFunc()) {
                            LogUtils.w("[打印] 连接丢失，重新连接 printerId=${printerModel.printerId}")
                            // The queued jobs are kept; a successful connect calls processQueue,
                            // which sends them.
                            connect(null) // 重新连接并自动处理队列
                            return@execute
                        }

                        // 尝试发送数据
                        if (internalSend(data!!)) {
                            sendQueue.poll() // 成功才移除
                        } else {
                            mainHandler.postDelayed({ processQueue() }, RETRY_INTERVAL_MS) // 延迟重试
                            return@execute
                        }
                    }
                } finally {
                    isProcessingQueue = false
                    LogUtils.d("[打印] 发送队列处理结束 printerId=${printerModel.printerId}")
                }
            }
        }



        /**
         * Writes the chunks in order under portLock and stops at the first false result or
         * IOException. On failure the whole job stays queued, so a retry resends it from its first
         * chunk. For example, with three chunks where the second fails, sent is 1 and the result
         * is false.
         */
        private fun internalSend(data: List<ByteArray>): Boolean {
            var error = ""
            var sent = 0
            var hasError = false

            portLock.lock()
            try {
                for (bytes in data) {
                    try {
                        if (portManager?.writeDataImmediately(bytes) == true) {
                            sent++
                        } else {
                            hasError = true
                            error = "writeDataImmediately返回false"
                            break
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        hasError = true
                        error = e.message ?: "打印IO异常"
                        break
                    }
                }
            } finally {
                portLock.unlock()
            }

            // 在锁外处理结果
            if (hasError) {
                LogUtils.e("打印机 [${printerModel.printerId}] 写入失败: $error")
                AliyunWrapper.sendLog("网络打印机写入失败(连接丢失)：","$error, orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
                // Unless a close is in progress, the connection is marked down, so the next drain
                // step sees it as disconnected and calls connect.
                if (!isClosing) {
                    isConnected = false
                    isConnecting = false
                    mainHandler.post { onDisconnected?.invoke() }
                }
                return false
            }

            if (sent == data.size) {
                AliyunWrapper.sendLog("网络打印机打印成功："," orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
            } else {
                AliyunWrapper.sendLog("网络打印机部分打印失败：","Sent $sent/${data.size} packets, orderModel:${Gson().toJson(orderModel)}, printerModel:${Gson().toJson(printerModel)}")
            }

            return true
        }
        /**
         * Three retries mean four open attempts, 5 s apart, before the 30 s reschedule. The 1 s
         * interval applies only to drains that wait for NetworkSimulator.
         */
        companion object {
            private const val MAX_RETRY_COUNT = 3
            private const val RETRY_INTERVAL_MS = 5000L
            private const val NETWORK_RETRY_INTERVAL_MS = 1000L
            private const val RECONNECT_INTERVAL_MS = 30000L
        }
    }
}
