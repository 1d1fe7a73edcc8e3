/*
 * Keeps one TCP connection per network printer in a shared map keyed by printer id, and does all
 * socket, queue and health-check work on a cached thread pool. Each connection queues byte batches
 * as tasks. One queue pass at a time writes them to the socket's output stream, and a task is
 * removed only after every one of its segments has been flushed. Connect attempts, queue passes
 * and failure handling look the printer up in the app database; a deleted printer gets its socket
 * closed, its queue dropped and its reconnect chain stopped. Delayed retries and the connected,
 * disconnected and check callbacks go through a main-thread Handler. After destroy shuts the pool
 * down, only init creates a new one.
 */
package com.braberia.ipos.food.device.printer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.utils.getApp
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.wrapper.AliyunWrapper
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

object NetPrinter : IPrinter() {

    /**
     * A connection's presence in this map is what its delayed reconnects check, with containsValue
     * on the exact instance, so removing or clearing an entry ends that instance's retry chain.
     */
    private val connections = ConcurrentHashMap<String, PrinterConnection>()

    /**
     * This is a var because init replaces it after destroy. Connect attempts, queue passes, closes
     * and checks all run here; a cached pool adds threads as needed, so the blocking 5 s retry
     * sleeps do not hold up other printers.
     */
    private var executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Delayed retries posted here run connect or processQueue on the main thread, and both of
     * those only hand the real work back to the pool.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reconciles the map with the database's net-type printer rows on a pool thread and returns at
     * once. Example: with map {A, B} and database {B, C}, A is closed and removed, B gets a
     * connect that returns early if it is already live, and C is created and connected.
     */
    override fun init(): IPrinter {
        if (executor.isShutdown) {
            LogUtils.d("[NetPrinter] 线程池已关闭，重新创建")
            executor = Executors.newCachedThreadPool()
        }
        if (!executor.isShutdown) {
            executor.execute {
                try {
                    val db = getAppDatabase()
                    val mList = db.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: emptyList()

                    // Stale ids are collected during the pass and removed only after every stale
                    // socket has been closed.
                    val dbPrinterIds = mList.map { it.id }.toSet()
                    val closedIds = mutableListOf<String>()
                    connections.forEach { (id, conn) ->
                        if (!dbPrinterIds.contains(id)) {
                            LogUtils.d("[NetPrinter] 发现已删除的打印机，关闭连接: $id")
                            conn.closeDirectly()
                            closedIds.add(id)
                        }
                    }
                    closedIds.forEach { connections.remove(it) }

                    // 连接数据库中的打印机
                    mList.forEach { printerEntity ->
                        val printerModel = PrinterModel.etmPrinter(printerEntity)
                        // An existing entry is reused, so init never replaces a connection that
                        // already holds queued tasks or a live socket.
                        val conn = connections.getOrPut(printerModel.printerId) {
                            PrinterConnection(printerModel)
                        }
                        conn.connect()
                    }
                } catch (e: Exception) {
                    LogUtils.e("[NetPrinter] 初始化失败", e)
                }
            }
        } else {
            LogUtils.e("[NetPrinter] 线程池已关闭，无法初始化")
        }
        return this
    }

    /**
     * A null model is ignored and neither callback runs. With no entry, a connection is created
     * here; the task is queued, and the queue pass calls connect if the socket is not live.
     */
    override fun write(printerModel: PrinterModel?, data: ByteArray, sendSuccess: (() -> Unit)?, sendFailed: (() -> Unit)?) {
        val model = printerModel ?: return
        val conn = connections.getOrPut(model.printerId) {
            PrinterConnection(model)
        }
        // The single array is sent as a one-segment batch; the callbacks report how its send went.
        conn.write(listOf(data), null, sendSuccess, sendFailed)
    }

    /**
     * The order object is used only to build a log tag for this batch. No callbacks are attached,
     * so the caller learns nothing of the outcome.
     */
    fun write(printerModel: PrinterModel, data: List<ByteArray>, orderModel: Any? = null) {
        val conn = connections.getOrPut(printerModel.printerId) {
            PrinterConnection(printerModel)
        }
        conn.write(data, orderModel)
    }

    /**
     * Reports false for a null model or an unknown id; otherwise it checks the live flag and the
     * socket state.
     */
    override fun isConnected(printerModel: PrinterModel?): Boolean {
        if (printerModel == null) return false
        val conn = connections[printerModel.printerId]
        return conn?.isConnectedFunc() ?: false
    }

    override fun close(printerModel: PrinterModel?, closed: (() -> Unit)?) {
        // No printer given (DeviceManager's NetPrinter.close()): every connection is closed.
        val model = printerModel ?: return closeAll()
        // With no connection there is nothing to close, but the caller still gets its callback.
        val conn = connections[model.printerId] ?: return closed?.invoke() ?: Unit
        // The map entry is removed only after the socket has closed on the pool thread, and the
        // caller's callback then runs on that same thread, not on the main thread.
        conn.close {
            connections.remove(model.printerId)
            closed?.invoke()
        }
    }

    /**
     * Drops the current socket synchronously, then queues a fresh attempt. Tasks still queued stay
     * in place and are flushed by the processQueue call that a successful connect makes.
     */
    fun reconnect(printerModel: PrinterModel?) {
        val model = printerModel ?: return
        val conn = connections.getOrPut(model.printerId) {
            PrinterConnection(model)
        }
        conn.closeDirectly()
        conn.connect()
    }

    /**
     * The callback is always delivered through the main handler, whether the printer id is null,
     * the pool is shut down, a new connection is opened or an existing one is probed.
     */
    fun checkConnection(printerModel: PrinterModel, callback: ((Boolean) -> Unit)? = null) {
        val printerId = printerModel.printerId
        if (printerId == null) {
            LogUtils.w("[NetPrinter] printerId为空，无法检查连接")
            mainHandler.post {
                callback?.invoke(false)
            }
            return
        }
        if (executor.isShutdown) {
            LogUtils.w("[NetPrinter] 线程池已关闭，无法检查连接")
            mainHandler.post {
                callback?.invoke(false)
            }
            return
        }
        val existingConn = connections[printerId]
        // For a new connection, connect itself runs on another pool thread. The 1 s sleep gives it
        // that long, and the raw isConnected flag is read afterwards, so a slower connect is
        // reported as false.
        if (existingConn == null) {
            LogUtils.d("[NetPrinter] 连接不存在，创建新连接 printerId=$printerId, IP=${printerModel.ipAddr}")
            val conn = PrinterConnection(printerModel)
            connections[printerId] = conn
            executor.execute {
                conn.connect()
                Thread.sleep(1000)
                mainHandler.post {
                    callback?.invoke(conn.isConnected)
                }
            }
            return
        }
        existingConn.checkConnection(callback)
    }

    /**
     * Closes every socket on the caller's thread and empties the map, which also stops pending
     * delayed reconnects; tasks still queued inside the dropped connections go with them without
     * callbacks. When the pool is already shut down, it does nothing.
     */
    fun closeAll() {
        if (executor.isShutdown) {
            LogUtils.w("[NetPrinter] 线程池已关闭")
            return
        }
        try {
            connections.values.toList().forEach { it.closeDirectly() }
            connections.clear()
        } catch (e: Exception) {
            LogUtils.e("[NetPrinter] 关闭所有连接失败", e)
        }
    }

    /**
     * Closes and drops every connection like closeAll, then shuts the pool down. After that,
     * connect, processQueue and checkConnection refuse work and write only tries a direct send,
     * until init builds a new pool.
     */
    fun destroy() {
        if (executor.isShutdown) {
            LogUtils.w("[NetPrinter] 线程池已关闭")
            return
        }
        try {
            connections.values.toList().forEach { it.closeDirectly() }
            connections.clear()
            executor.shutdown()
        } catch (e: Exception) {
            LogUtils.e("[NetPrinter] 销毁失败", e)
            if (!executor.isShutdown) {
                executor.shutdown()
            }
        }
    }

    /**
     * Waits, at most [timeoutMs], until every connection has sent what is queued: closing drops the
     * queues, so a slip written just before a close (the handover's logout) waits for its send.
     */
    fun awaitSent(timeoutMs: Long) {
        // The deadline is fixed once, so the wait ends after at most about timeoutMs even while a
        // task keeps failing.
        val end = System.currentTimeMillis() + timeoutMs
        // The queues are polled every 50 ms, and the loop returns as soon as every queue is empty.
        // Example: with timeoutMs = 2000 and a stuck task, about 40 polls run before it gives up.
        while (connections.values.any { it.hasPending() } && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
    }

    /**
     * Returns a snapshot of the models whose connections pass isConnectedFunc at the moment of the
     * call.
     */
    fun getConnectedPrinters(): List<PrinterModel> {
        return connections.filter { it.value.isConnectedFunc() }.map { it.value.printerModel }
    }

    /**
     * Owns one printer's socket, output stream and FIFO of print tasks. connectLock serialises
     * connect attempts, and ioLock keeps stream writes and socket closes from overlapping.
     */
    private class PrinterConnection(
        val printerModel: PrinterModel,
        val orderModel: Any? = null
    ) {

        companion object {
            /**
             * This is the timeout in ms for opening the printing socket; the next value is that
             * socket's read timeout (soTimeout).
             */
            private const val CONNECTION_TIMEOUT = 5000
            private const val SOCKET_TIMEOUT = 5000
            /**
             * A connect round is the first attempt plus three retries 5 s apart. When all four
             * fail, the round restarts from zero 30 s later.
             */
            private const val MAX_RETRY_COUNT = 3
            private const val RETRY_INTERVAL_MS = 5000L
            private const val RECONNECT_INTERVAL_MS = 30000L
            /**
             * This is the minimum gap between reconnects triggered by health checks; it is tracked
             * through lastConnectAttemptAt.
             */
            private const val CONNECT_THROTTLE_MS = 3000L
            private const val PROBE_TIMEOUT_MS = 1000
            /**
             * A socket is closed only after three probes in a row have failed; the first two only
             * raise the counter.
             */
            private const val PROBE_FAIL_THRESHOLD = 3
            /**
             * This caps how many segment sizes a batch lists in log lines; the rest are summarised
             * as "+n".
             */
            private const val MAX_SEGMENT_LOG_COUNT = 6
        }

        /**
         * These fields are volatile because pool threads, the main thread and callers read and
         * write them without a common lock.
         */
        @Volatile private var socket: Socket? = null
        @Volatile private var outputStream: OutputStream? = null
        /**
         * Set only around the socket connect itself. connect and the health check's reconnect both
         * skip work while it is true.
         */
        @Volatile var isConnecting = false
        @Volatile var isConnected = false
        /**
         * While set, a failed send neither clears isConnected nor fires onDisconnected. close
         * keeps it set for 800 ms after the socket is closed.
         */
        @Volatile var isClosing = false
        @Volatile private var isChecking = false
        /**
         * Updated only by health checks, to throttle the reconnects they trigger.
         */
        @Volatile private var lastConnectAttemptAt = 0L
        @Volatile private var consecutiveProbeFails = 0
        @Volatile private var consecutiveProbeSuccess = 0
        private val connectLock = ReentrantLock()

        private val ioLock = ReentrantLock()
        private val sendQueue = ConcurrentLinkedQueue<PrintTask>()
        /**
         * Marks that a queue pass is running; it is claimed test-and-set style under
         * synchronized(sendQueue).
         */
        @Volatile private var isProcessingQueue = false

        /**
         * The order tag and batch info are computed once at enqueue time and reused in every log
         * line about the task.
         */
        private data class PrintTask(val data: List<ByteArray>, val orderTag: String, val batchInfo: BatchInfo,
                                     val sendSuccess: (() -> Unit)? = null, val sendFailed: (() -> Unit)? = null)
        private data class BatchInfo(val segmentCount: Int, val totalBytes: Int, val segmentSizes: String)

        /**
         * Each diagnostic goes to the local log and to the remote log through AliyunWrapper.
         */
        private fun logDiag(message: String) {
            LogUtils.d(message)
            AliyunWrapper.sendLog("[NetPrinter]", message)
        }

        private fun printerInfo(): String = "printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}"

        /**
         * The socket is read once into a local, so all socket fields in the line describe the same
         * instance even if a close runs meanwhile.
         */
        private fun buildConnectionInfo(): String {
            val s = socket
            return "conn(isConnected=$isConnected, socketNull=${s == null}, socketConnected=${s?.isConnected}, socketClosed=${s?.isClosed}, outputNull=${outputStream == null}, isClosing=$isClosing)"
        }

        /**
         * Example: eight 10-byte segments give totalBytes 80 and segmentSizes
         * "10|10|10|10|10|10|+2". An empty list gives (0, 0, ""), which buildBatchInfoText shows
         * as segmentBytes=empty.
         */
        private fun buildBatchInfo(data: List<ByteArray>): BatchInfo {
            if (data.isEmpty()) {
                return BatchInfo(0, 0, "")
            }

            val totalBytes = data.sumOf { it.size }
            val sizeBuilder = StringBuilder()
            for (i in 0 until minOf(data.size, MAX_SEGMENT_LOG_COUNT)) {
                if (i > 0) {
                    sizeBuilder.append("|")
                }
                sizeBuilder.append(data[i].size)
            }

            val segmentSizes = if (data.size > MAX_SEGMENT_LOG_COUNT) {
                if (sizeBuilder.isNotEmpty()) "$sizeBuilder|+${data.size - MAX_SEGMENT_LOG_COUNT}" else "+${data.size - MAX_SEGMENT_LOG_COUNT}"
            } else {
                sizeBuilder.toString()
            }

            return BatchInfo(data.size, totalBytes, segmentSizes)
        }

        private fun buildBatchInfoText(batchInfo: BatchInfo): String {
            val segmentDetail = if (batchInfo.segmentSizes.isBlank()) {
                "segmentBytes=empty"
            } else {
                "segmentBytes=${batchInfo.segmentSizes}"
            }
            return "segments=${batchInfo.segmentCount}, totalBytes=${batchInfo.totalBytes}, $segmentDetail"
        }

        /**
         * Example: an order whose getOrderId returns 123 yields "orderType=<class name>,
         * orderId=123". Without a usable id, the identity hash tells objects apart in the logs.
         */
        private fun buildOrderTag(orderModel: Any?): String {
            if (orderModel == null) {
                return "orderTag=none"
            }
            val orderType = orderModel.javaClass.simpleName
            val orderId = extractOrderId(orderModel)
            return if (!orderId.isNullOrBlank()) {
                "orderType=$orderType, orderId=$orderId"
            } else {
                "orderType=$orderType, orderHash=${System.identityHashCode(orderModel)}"
            }
        }

        /**
         * Keys are tried in order, getter first and then declared field. The first value that is
         * not blank and not the text "null" wins. Example: with orderId null and orderNo "A1", the
         * result is "A1".
         */
        private fun extractOrderId(orderModel: Any): String? {
            val keys = listOf("orderId", "orderNo", "tradeNo", "id")
            keys.forEach { key ->
                val value = readPropertyByGetter(orderModel, key) ?: readPropertyByField(orderModel, key)
                if (!value.isNullOrBlank() && value != "null") {
                    return value
                }
            }
            return null
        }

        /**
         * "orderId" becomes "getOrderId". Only public methods, inherited ones included, are
         * searched, and any reflection or invoke error yields null, so the field lookup is tried
         * next.
         */
        private fun readPropertyByGetter(model: Any, name: String): String? {
            val getterName = "get" + name.replaceFirstChar { it.uppercase() }
            return try {
                val getter = model.javaClass.methods.firstOrNull { it.name == getterName && it.parameterCount == 0 }
                getter?.invoke(model)?.toString()
            } catch (_: Exception) {
                null
            }
        }

        /**
         * getDeclaredField finds only fields declared on the runtime class itself, not on its
         * superclasses. setAccessible allows private fields to be read.
         */
        private fun readPropertyByField(model: Any, name: String): String? {
            return try {
                val field = model.javaClass.getDeclaredField(name)
                field.isAccessible = true
                field.get(model)?.toString()
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Returns at once; the attempt runs on the pool under connectLock. A deleted printer gets
         * its socket closed, an already live connection is left alone, and a missing network is
         * retried after 5 s. Otherwise a new socket is opened, onConnected is posted, the queue is
         * flushed and any data passed in is queued. Failures go to handleConnectFailure while the
         * lock is still held.
         */
        fun connect(data: List<ByteArray>? = null, retryCount: Int = 0) {
            // isConnecting is set only inside the pool task, just before the socket connect, so
            // this check skips calls made while a socket is being opened.
            if (isConnecting) {
                LogUtils.d("[NetPrinter] 已在连接中，跳过 printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}")
                AliyunWrapper.sendLog("[NetPrinter]", "[NetPrinter] 已在连接中，跳过 printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}")
                return
            }
            if (executor.isShutdown) {
                LogUtils.w("[NetPrinter] 线程池已关闭，无法执行连接操作")
                return
            }
            executor.execute {
                // 记录连接开始
                LogUtils.d("[NetPrinter] 开始连接打印机 [${printerModel.printerId}], retry=$retryCount")
                AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 连接开始, printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}, retry=$retryCount")

                try {
                    connectLock.lock()
                    // 检查打印机是否仍存在
                    val printerExists = try {
                        // If the lookup throws, the printer is treated as present so the connect
                        // goes on.
                        getAppDatabase().printerDao().queryById(printerModel.printerId ?: "") != null
                    } catch (e: Exception) {
                        LogUtils.e("[NetPrinter] 检查打印机是否存在时异常", e)
                        true // 异常时默认继续执行
                    }

                    if (!printerExists) {
                        LogUtils.w("[NetPrinter] 打印机已从数据库删除，取消连接: ${printerModel.printerId}")
                        AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 取消连接, 打印机已删除: printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}")
                        closeSocket()
                        return@execute
                    }
                    // This early return is what lets init call connect on every stored printer
                    // without dropping live sockets.
                    if (isConnectedFunc()) {
                        LogUtils.d("[NetPrinter] 已连接，无需重复连接 printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}")
                        return@execute
                    }
                    val context = getApp()
                    val networkAvailable = isNetworkAvailable(context)
                    if (!networkAvailable) {
                        LogUtils.e("[NetPrinter] 网络不可用，5000ms后重试")
                        AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 网络不可用, printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}")
                        // The retry keeps the same retryCount, so a lasting network outage is
                        // retried every 5 s with no limit. The membership check stops retries for
                        // a connection that was removed.
                        mainHandler.postDelayed({
                            if (connections.containsValue(this@PrinterConnection)) connect(data, retryCount)
                        }, RETRY_INTERVAL_MS)
                        return@execute
                    }
                    try {
                        // 关闭旧连接
                        closeSocket()

                        val ipAddr = printerModel.ipAddr
                        // A missing or non-numeric netPort, such as "abc", falls back to port
                        // 9100.
                        val port = printerModel.netPort?.toIntOrNull() ?: 9100

                        if (ipAddr == null) {
                            LogUtils.e("[NetPrinter] 打印机IP为空，无法连接")
                            return@execute
                        }

                        // 设置正在连接状态，防止重复连接
                        isConnecting = true

                        LogUtils.d("[NetPrinter] 创建Socket连接 $ipAddr:$port")
                        val newSocket = Socket()
                        // soTimeout limits reads only. Disabling Nagle sends each flushed segment
                        // at once instead of holding small writes back.
                        newSocket.soTimeout = SOCKET_TIMEOUT
                        newSocket.tcpNoDelay = true
                        newSocket.keepAlive = true
                        newSocket.sendBufferSize = 64 * 1024
                        newSocket.receiveBufferSize = 64 * 1024

                        newSocket.connect(
                            InetSocketAddress(ipAddr, port),
                            CONNECTION_TIMEOUT
                        )
                        // The stream is obtained before any field is assigned, and socket and
                        // stream are stored before isConnected becomes true, so isConnectedFunc
                        // never sees true with a null socket.
                        val newOutputStream = newSocket.getOutputStream()
                        socket = newSocket
                        outputStream = newOutputStream
                        isConnected = true
                        isConnecting = false
                        LogUtils.d("[NetPrinter] 连接成功 $ipAddr:$port")
                        AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 连接成功, printerId=${printerModel.printerId}, $ipAddr:$port")
                        mainHandler.post { onConnected?.invoke() }

                        // 连接成功后处理队列
                        LogUtils.d("[NetPrinter] 连接成功，开始处理队列 size=${sendQueue.size}")
                        // Tasks queued while disconnected are flushed first; the data passed to
                        // connect goes through write, so it queues behind them.
                        processQueue()

                        if (data != null && data.isNotEmpty()) {
                            LogUtils.d("[NetPrinter] 发送连接时携带的数据")
                            write(data)
                        }
                    } catch (e: SocketTimeoutException) {
                        LogUtils.e("[NetPrinter] 连接超时", e)
                        AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 连接超时, printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}, error=${e.message}")
                        handleConnectFailure(data, retryCount, "连接超时")
                    } catch (e: IOException) {
                        LogUtils.e("[NetPrinter] 连接失败", e)
                        AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 连接失败, printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}, error=${e.message}")
                        handleConnectFailure(data, retryCount, "I/O异常: ${e.message}")
                    } catch (e: Exception) {
                        LogUtils.e("[NetPrinter] 未知异常", e)
                        AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 未知异常, printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}, error=${e.message}")
                        handleConnectFailure(data, retryCount, "未知异常: ${e.message}")
                    }
                } finally {
                    connectLock.unlock()
                    isConnecting = false
                }
            }
        }
        
        /**
         * Runs on connect's pool thread while connectLock is held. The 5 s sleep keeps the lock,
         * and the next connect's pool task waits on that lock until this attempt's finally
         * releases it. Example: a failure at retryCount 2 retries as 3; a failure at 3 schedules a
         * new round in 30 s.
         */
        private fun handleConnectFailure(data: List<ByteArray>?, retryCount: Int, reason: String) {
            isConnecting = false
            isConnected = false
            
            // 安全地检查打印机是否存在，避免数据库访问异常
            val exists = try {
                getAppDatabase().printerDao().queryById(printerModel.printerId ?: "") != null
            } catch (e: Exception) {
                LogUtils.e("[NetPrinter] 检查打印机是否存在时异常", e)
                true // 异常时默认继续执行
            }
            
            if (!exists) {
                LogUtils.w("[NetPrinter] 打印机已从数据库删除，停止重连: ${printerModel.printerId}, IP=${printerModel.ipAddr}")
                AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 停止重连, 打印机已删除: ${printerModel.printerId}, IP=${printerModel.ipAddr}")
                closeDirectly()
                return
            }
            
            // handleConnectFailure has already cleared isConnecting, so the nested connect call is
            // not skipped by its in-progress check.
            if (retryCount < MAX_RETRY_COUNT) {
                val nextRetry = retryCount + 1
                LogUtils.w("[NetPrinter] 连接失败($reason)，第${nextRetry}次重试")
                AliyunWrapper.sendLog("[NetPrinter]", "[NetPrinter] 连接失败($reason)，第${nextRetry}次重试")
                Thread.sleep(RETRY_INTERVAL_MS)
                if (connections.containsValue(this@PrinterConnection)) connect(data, nextRetry)
                return
            }
            LogUtils.w("[NetPrinter] 达到最大重试次数，30s后重新调度")
            AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 重新调度, printerId=${printerModel.printerId}, IP=${printerModel.ipAddr}")
            mainHandler.postDelayed({
                if (connections.containsValue(this@PrinterConnection)) connect(data, 0)
            }, RECONNECT_INTERVAL_MS)
            // onDisconnected fires once per exhausted round, not after each failed attempt.
            mainHandler.post { onDisconnected?.invoke() }
        }

        /**
         * The task is queued before anything else, so it is never lost, even when the pool is shut
         * down. In that case only the head of the queue is sent, directly on the caller's thread.
         * The new task goes out only if the queue was empty, and a failed direct send leaves it
         * queued without calling sendFailed.
         */
        fun write(data: List<ByteArray>, orderModel: Any? = null, sendSuccess: (() -> Unit)? = null, sendFailed: (() -> Unit)? = null) {
            val batchInfo = buildBatchInfo(data)
            val orderTag = buildOrderTag(orderModel)
            val task = PrintTask(data, orderTag, batchInfo, sendSuccess, sendFailed)
            sendQueue.offer(task)
            val batchInfoText = buildBatchInfoText(batchInfo)
            logDiag("[NetPrinter] 添加到队列 size=${sendQueue.size}, ${printerInfo()}, $batchInfoText, $orderTag")

            if (executor.isShutdown) {
                LogUtils.w("[NetPrinter] 线程池已关闭，尝试直接发送")
                if (isConnectedFunc()) {
                    val nextTask = sendQueue.peek()
                    if (nextTask != null && internalSend(nextTask)) {
                        sendQueue.poll()
                        nextTask.sendSuccess?.invoke()
                    }
                }
                return
            }

            // This flag is read without the lock. processQueue checks it again under the lock, so
            // a duplicate trigger just exits.
            if (!isProcessingQueue) {
                LogUtils.d("[NetPrinter] 队列空闲，触发处理")
                processQueue()
            } else {
                LogUtils.d("[NetPrinter] 队列处理中，等待自动处理")
            }
        }

        /**
         * Sends queued tasks in FIFO order. Each task is only peeked and is polled after a
         * successful send, so a failing task stays first and order is kept. A pass stops when the
         * printer is deleted, when the connection is lost (connect is triggered) or when a send
         * fails (another pass is posted for 5 s later).
         */
        private fun processQueue() {
            if (isProcessingQueue) return
            if (executor.isShutdown) {
                LogUtils.w("[NetPrinter] 线程池已关闭，无法处理队列")
                return
            }
            executor.execute {
                // Claiming the flag under the queue's monitor keeps two pool threads from both
                // starting a pass.
                val alreadyProcessing = synchronized(sendQueue) {
                    if (isProcessingQueue) true else { isProcessingQueue = true; false }
                }
                if (alreadyProcessing) {
                    LogUtils.d("[NetPrinter] 队列已在处理中，跳过")
                    return@execute
                }
                try {
                    LogUtils.d("[NetPrinter] 开始处理队列 size=${sendQueue.size}")
                    while (sendQueue.isNotEmpty()) {
                        val task = sendQueue.peek() ?: break
                        
                        val printerExists = try {
                            getAppDatabase().printerDao().queryById(printerModel.printerId ?: "") != null
                        } catch (e: Exception) {
                            LogUtils.e("[NetPrinter] 检查打印机是否存在时异常", e)
                            true
                        }
                        if (!printerExists) {
                            LogUtils.w("[NetPrinter] 打印机已删除，清空队列: ${printerModel.printerId}, IP=${printerModel.ipAddr}")
                            // A deleted printer drops all pending tasks, each reported as failed.
                            sendQueue.forEach { it.sendFailed?.invoke() }
                            sendQueue.clear()
                            closeDirectly()
                            break
                        }
                        
                        if (!isConnectedFunc()) {
                            LogUtils.w("[NetPrinter] 连接丢失，触发重连")
                            // The queue waits here; connect's success path calls processQueue,
                            // which resumes with the same head task.
                            connect()
                            break
                        }

                        val success = internalSend(task)
                        if (success) {
                            sendQueue.poll()
                            task.sendSuccess?.invoke()
                            LogUtils.d("[NetPrinter] 发送成功，剩余 size=${sendQueue.size}")
                        } else {
                            LogUtils.w("[NetPrinter] 发送失败，5000ms后重试")
                            // The caller learns of the failed attempt; the task stays queued for the retry.
                            task.sendFailed?.invoke()
                            // The flag is cleared before the delayed pass is posted. After a
                            // failed send, internalSend has usually cleared isConnected, so the
                            // finally does not restart at once; the later pass finds the link down
                            // and calls connect.
                            isProcessingQueue = false
                            mainHandler.postDelayed({
                                processQueue()
                            }, RETRY_INTERVAL_MS)
                            return@execute
                        }
                    }
                    if (sendQueue.isEmpty()) {
                        LogUtils.d("[NetPrinter] 队列已清空")
                    }
                } finally {
                    isProcessingQueue = false
                    LogUtils.d("[NetPrinter] 队列处理结束")
                    // A connect that finished during this pass found the flag set and skipped its
                    // processQueue; its tasks would wait for the next write, so they go now.
                    if (sendQueue.isNotEmpty() && isConnectedFunc()) processQueue()
                }
            }
        }

        /**
         * Writes the segments in order, flushing after each, under ioLock so closeSocket cannot
         * close the stream mid-batch. The whole task counts as sent only if every segment was
         * flushed. Example: if segment 3 of 5 fails, segments 0 to 2 were already written, and the
         * retry sends the task again from segment 0.
         */
        private fun internalSend(task: PrintTask): Boolean {
            val sendStart = System.currentTimeMillis()
            val batchInfoText = buildBatchInfoText(task.batchInfo)
            logDiag("[NetPrinter] 发送开始, ${printerInfo()}, $batchInfoText, ${task.orderTag}, ${buildConnectionInfo()}, queueSize=${sendQueue.size}")

            var successCount = 0
            var sendFailed = false
            var sendFailReason = ""
            var socketUnavailable = false
            ioLock.lock()
            try {
                // The stream is read after taking ioLock; closeSocket takes the same lock before
                // closing it.
                val os = outputStream
                if (os == null) {
                    socketUnavailable = true
                } else {
                    // 任一片段失败即停止发送剩余片段
                    for ((index, chunk) in task.data.withIndex()) {
                        try {
                            os.write(chunk)
                            os.flush()
                            successCount++
                            LogUtils.v("[NetPrinter] 片段[$index/${task.data.size}] 发送成功")
                        } catch (e1: IOException) {
                            sendFailed = true
                            sendFailReason = "IO异常: ${e1.message} (片段$index)"
                            LogUtils.e("[NetPrinter] $sendFailReason", e1)
                            break
                        } catch (e1: Exception) {
                            sendFailed = true
                            sendFailReason = "未知异常: ${e1.message} (片段$index)"
                            LogUtils.e("[NetPrinter] $sendFailReason", e1)
                            break
                        }
                    }
                }
            } finally {
                ioLock.unlock()
                val costTime = System.currentTimeMillis() - sendStart
                LogUtils.d("[NetPrinter] 发送完成 成功=$successCount/${task.batchInfo.segmentCount} 耗时=${costTime}ms, ${printerInfo()}, $batchInfoText, ${task.orderTag}")
            }

            // A missing stream returns false without touching isConnected or posting
            // onDisconnected.
            if (socketUnavailable) {
                return false
            }

            val cost = System.currentTimeMillis() - sendStart
            if (sendFailed) {
                LogUtils.e("[NetPrinter] 发送失败: $sendFailReason")
                LogUtils.d("[NetPrinter] 发送失败详情, 原因=$sendFailReason, ${printerInfo()}, $batchInfoText, ${task.orderTag}, 耗时=${cost}ms")
                AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 发送失败, $sendFailReason, ${printerInfo()}, $batchInfoText, ${task.orderTag}, 耗时=${cost}ms")
                // A failure caused by a deliberate close is not reported as a disconnect.
                if (!isClosing) {
                    isConnected = false
                    mainHandler.post { onDisconnected?.invoke() }
                }
                return false
            }

            LogUtils.d("[NetPrinter] 全部发送成功, ${printerInfo()}, $batchInfoText, ${task.orderTag}, 耗时=${cost}ms")
            AliyunWrapper.sendLog("[NetPrinter]", "NetPrinter 发送成功, ${printerInfo()}, $batchInfoText, ${task.orderTag}, 耗时=${cost}ms")
            return true
        }

        /**
         * awaitSent polls this; a task counts as pending until it is polled after a successful
         * send.
         */
        fun hasPending() = sendQueue.isNotEmpty()

        /**
         * Both the flag and the socket state must agree. Socket.isConnected stays true once a
         * socket has connected, so a peer that went away is noticed only through a failed send or
         * the health probe.
         */
        fun isConnectedFunc(): Boolean {
            if (!isConnected) return false
            val s = socket ?: return false
            return !s.isClosed && s.isConnected
        }

        /**
         * The stream is closed before the socket, and the fields are cleared, under ioLock, so a
         * close waits for an in-flight batch to finish.
         */
        private fun closeSocket() {
            try {
                ioLock.lock()
                outputStream?.close()
                socket?.close()
                outputStream = null
                socket = null
            } catch (e: IOException) {
                LogUtils.e("[NetPrinter] 关闭Socket异常", e)
            } finally {
                ioLock.unlock()
            }
        }

        /**
         * Runs synchronously on the caller's thread. isClosing is set only while the socket
         * closes, and the queue is left intact, so a later connect sends the queued tasks.
         */
        fun closeDirectly() {
            isClosing = true
            closeSocket()
            isConnected = false
            isClosing = false
        }

        /**
         * Runs on the pool. isClosing is cleared 800 ms later through the main handler, so send
         * failures in that window do not fire onDisconnected. The callback runs on the pool
         * thread, or inline when the pool is shut down.
         */
        fun close(closed: (() -> Unit)? = null) {
            if (executor.isShutdown) {
                LogUtils.w("[NetPrinter] 线程池已关闭，直接关闭连接")
                closeDirectly()
                closed?.invoke()
                return
            }
            executor.execute {
                isClosing = true
                closeSocket()
                isConnected = false
                mainHandler.postDelayed({
                    isClosing = false
                }, 800)
                closed?.invoke()
            }
        }

        /**
         * Probes ip:port with a separate socket and a 1 s timeout. Fewer than three failed probes
         * in a row report the current local state; the third closes the socket and reports false.
         * A good probe with no live local socket triggers a throttled reconnect and reports false;
         * otherwise it reports true.
         */
        fun checkConnection(callback: ((Boolean) -> Unit)? = null) {
            if (executor.isShutdown) {
                LogUtils.w("[NetPrinter] 线程池已关闭，无法检查连接")
                mainHandler.post { callback?.invoke(false) }
                return
            }
            executor.execute {
                // A check that overlaps a running one answers with the current local state instead
                // of probing again.
                if (isChecking) {
                    mainHandler.post { callback?.invoke(isConnectedFunc()) }
                    return@execute
                }
                isChecking = true
                // The state before the check is captured, so onDisconnected fires only on a change
                // from connected to disconnected.
                val prevConnected = isConnected
                try {
                    val ipAddr = printerModel.ipAddr
                    val port = printerModel.netPort?.toIntOrNull() ?: 9100
                    if (ipAddr.isNullOrBlank()) {
                        logDiag("[NetPrinter] 连接健康检查失败，IP为空, ${printerInfo()}")
                        isConnected = false
                        if (prevConnected && !isClosing) {
                            mainHandler.post { onDisconnected?.invoke() }
                        }
                        mainHandler.post { callback?.invoke(false) }
                        return@execute
                    }

                    val probeStart = System.currentTimeMillis()
                    val physicalAlive = probeConnection(ipAddr, port)
                    val probeCost = System.currentTimeMillis() - probeStart

                    if (!physicalAlive) {
                        // Example: fail, fail, fail gives counts 1 and 2, which report the local
                        // state; the third failure resets the count to 0, closes the socket and
                        // reports false.
                        consecutiveProbeFails++
                        consecutiveProbeSuccess = 0
                        if (consecutiveProbeFails < PROBE_FAIL_THRESHOLD) {
                            logDiag("[NetPrinter] 连接健康检查失败(计数=$consecutiveProbeFails/$PROBE_FAIL_THRESHOLD), ${printerInfo()}, port=$port, 耗时=${probeCost}ms, ${buildConnectionInfo()}")
                            mainHandler.post { callback?.invoke(isConnectedFunc()) }
                            return@execute
                        }
                        logDiag("[NetPrinter] 连接健康检查失败(达到阈值), ${printerInfo()}, port=$port, 耗时=${probeCost}ms, ${buildConnectionInfo()}")
                        consecutiveProbeFails = 0
                        isConnected = false
                        closeDirectly()
                        if (prevConnected && !isClosing) {
                            mainHandler.post { onDisconnected?.invoke() }
                        }
                        mainHandler.post { callback?.invoke(false) }
                        return@execute
                    }
                    consecutiveProbeSuccess++
                    consecutiveProbeFails = 0
                    logDiag("[NetPrinter] 连接健康检查通过, ${printerInfo()}, port=$port, 耗时=${probeCost}ms, ${buildConnectionInfo()}")

                    val localConnected = isConnectedFunc()
                    if (!localConnected) {
                        val now = System.currentTimeMillis()
                        // A reconnect is skipped while one is in progress, or when the last one
                        // this check started was less than 3 s ago.
                        if (!isConnecting && (now - lastConnectAttemptAt) >= CONNECT_THROTTLE_MS) {
                            lastConnectAttemptAt = now
                            logDiag("[NetPrinter] 探测在线但本地连接未建立，触发重连 ${printerInfo()}")
                            connect()
                        } else {
                            logDiag("[NetPrinter] 探测在线但重连被节流或正在连接 ${printerInfo()}")
                        }
                        // tryLock does not wait on a connect attempt that is running; the flag is
                        // cleaned up only when no attempt holds the lock.
                        if (connectLock.tryLock()) {
                            try {
                                if (!isConnectedFunc()) isConnected = false
                            } finally {
                                connectLock.unlock()
                            }
                        }
                        mainHandler.post { callback?.invoke(false) }
                        return@execute
                    }
                    isConnected = true
                    mainHandler.post { callback?.invoke(true) }
                } finally {
                    isChecking = false
                }
            }
        }

        /**
         * Opens and immediately closes a throwaway connection; the printing socket is never
         * touched. Any exception, a timeout included, counts as offline.
         */
        private fun probeConnection(ipAddr: String, port: Int): Boolean {
            var testSocket: Socket? = null
            return try {
                testSocket = Socket()
                testSocket.tcpNoDelay = true
                testSocket.connect(InetSocketAddress(ipAddr, port), PROBE_TIMEOUT_MS)
                true
            } catch (e: Exception) {
                false
            } finally {
                try {
                    testSocket?.close()
                } catch (_: IOException) {
                }
            }
        }

        /**
         * Only the active network is considered. A missing service, no active network or no
         * capabilities all count as unavailable.
         */
        private fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular or Ethernet transports count. A network offering none makes
            // connect wait 5 s and try again.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }
}
