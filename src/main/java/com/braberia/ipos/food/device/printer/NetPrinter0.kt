/*
 * Holds TCP socket connections to network printers, keyed by PrinterModel, and sends raw byte data
 * to them. init reads the network printers from the database and connects to them one after
 * another in a background coroutine. The list-based write launches a coroutine that takes that
 * printer's mutex, reconnects if the socket fails a probe, and passes each chunk to the
 * single-buffer write. All methods share connectedPrinters. A failed write closes the socket and
 * removes its entry, and close and closeAll also remove entries.
 */
package com.braberia.ipos.food.device.printer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object NetPrinter0 : IPrinter() {
    /**
     * Milliseconds, used for the connect timeout, the coroutine timeout around connecting, and the
     * socket read timeout.
     */
    private const val CONNECTION_TIMEOUT = 5000

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later print jobs, and IO
     * suits the blocking socket calls.
     */
    private val printerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Every successful write refreshes lastUsed, but nothing in this object reads it.
     */
    internal data class PrinterConnection(
        val socket: Socket,
        var lastUsed: Long = System.currentTimeMillis(),
    )

    // 使用设备标识作为键，而不是Socket对象
    internal val connectedPrinters = ConcurrentHashMap<PrinterModel, PrinterConnection>()

    /**
     * One Mutex per printer makes connects and writes to the same printer run one at a time, while
     * different printers can proceed in parallel.
     */
    private val printerLocks = ConcurrentHashMap<PrinterModel, Mutex>()

    private fun lockFor(printerModel: PrinterModel): Mutex =
        printerLocks.getOrPut(printerModel) { Mutex() }

    /**
     * init returns before any connection exists, so isConnected can still be false right after it.
     */
    override fun init(): IPrinter {
        printerScope.launch {
            try {
                val printers = getAppDatabase().printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET)
                printers?.forEach {
                    val printerModel = PrinterModel.etmPrinter(it)
                    lockFor(printerModel).withLock { connectDevice(printerModel) }
                }
            } catch (e: Exception) {
                LogUtils.e("Printer initialization failed", e)
            }
        }
        return this
    }

    fun write(
        printerModel: PrinterModel?,
        data: List<ByteArray>,
    ) {
        // A null model is only logged, and the user sees no toast.
        printerModel ?: run {
            LogUtils.e("Printer model is null")
            return
        }

        printerScope.launch {
            try {
                lockFor(printerModel).withLock {
                    // If reconnecting fails, connectDevice catches the error itself, so no entry
                    // exists and every chunk below ends in sendFailed, which only logs.
                    ensureConnected(printerModel)
                    data.filterNotNull().forEach { content ->
                        write(
                            printerModel = printerModel,
                            data = content,
                            sendSuccess = {
                                LogUtils.d("Print data sent successfully")
                            },
                            sendFailed = {
                                LogUtils.e("Failed to send print data")
                            },
                        )
                    }
                }
            } catch (e: Exception) {
                // Toasts have to be shown on the main thread.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("打印失败: ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * This write blocks, takes no lock and never reconnects, so it depends on the list-based write
     * having run ensureConnected under the mutex.
     */
    override fun write(
        printerModel: PrinterModel?,
        data: ByteArray,
        sendSuccess: (() -> Unit)?,
        sendFailed: (() -> Unit)?,
    ) {
        printerModel ?: return
        val connection = connectedPrinters[printerModel]
        if (connection == null) {
            sendFailed?.invoke()
            return
        }
        try {
            val outputStream: OutputStream = connection.socket.getOutputStream()
            outputStream.write(data)
            outputStream.flush()
            connection.lastUsed = System.currentTimeMillis()
            sendSuccess?.invoke()
        } catch (e: IOException) {
            LogUtils.e("Write failed", e)
            // Removing the entry makes the remaining chunks of the same batch fail fast at the
            // null check, and the next batch reconnects.
            handleConnectionError(printerModel, connection)
            sendFailed?.invoke()
        }
    }

    private suspend fun ensureConnected(printerModel: PrinterModel) {
        // A missing entry or a failed probe both lead to a fresh connection.
        if (connectedPrinters[printerModel]?.socket?.isSocketValid() != true) {
            connectDevice(printerModel)
        }
    }

    private suspend fun connectDevice(
        printerModel: PrinterModel,
        data: ByteArray? = null,
        sendSuccess: (() -> Unit)? = null,
        sendFailed: (() -> Unit)? = null,
    ) {
        val ip = printerModel.ipAddr ?: run {
            LogUtils.e("Invalid printer IP address")
            return
        }
        // A port string such as "9100" becomes 9100, while a non-numeric string gives null and
        // aborts the connect.
        val port = printerModel.netPort?.toIntOrNull() ?: run {
            LogUtils.e("Invalid printer port")
            return
        }

        withContext(printerScope.coroutineContext) {
            try {
                val socket = withTimeout(CONNECTION_TIMEOUT.toLong()) {
                    Socket().apply {
                        connect(InetSocketAddress(ip, port), CONNECTION_TIMEOUT)
                        keepAlive = true
                        soTimeout = CONNECTION_TIMEOUT
                    }
                }
                // put returns the replaced connection, and that old socket is closed so it is not
                // left open.
                connectedPrinters.put(printerModel, PrinterConnection(socket))?.let { old ->
                    try {
                        old.socket.close()
                    } catch (e: IOException) {
                        LogUtils.e("Error closing socket", e)
                    }
                }
                LogUtils.d("Successfully connected to printer at $ip:$port")
                onConnected?.invoke()
                // 发送缓存数据
                if (data != null) {
                    // A buffer handed in with the connect request is sent straight after
                    // connecting.
                    write(printerModel, data, sendSuccess, sendFailed)
                }
            } catch (e: Exception) {
                // On failure nothing is stored, so any earlier entry for this printer stays in the
                // map.
                LogUtils.e("Failed to connect to printer at $ip:$port", e)
                onDisconnected?.invoke()
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("打印机连接失败")
                }
            }
        }
    }

    private fun handleConnectionError(
        printerModel: PrinterModel,
        connection: PrinterConnection,
    ) {
        try {
            connection.socket.close()
        } catch (e: IOException) {
            LogUtils.e("Error closing socket", e)
        } finally {
            // The finally block drops the entry even when close throws.
            connectedPrinters.remove(printerModel)
        }
    }

    private fun Socket.isSocketValid(): Boolean {
        return try {
            // The probe sends one urgent byte, and any exception marks the socket as invalid.
            sendUrgentData(0xFF)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun close(
        printerModel: PrinterModel?,
        closed: (() -> Unit)?,
    ) {
        printerModel ?: return
        connectedPrinters[printerModel]?.let { connection ->
            try {
                connection.socket.close()
                // The entry is removed only after the socket closes without an IOException.
                connectedPrinters.remove(printerModel)
                closed?.invoke()
                LogUtils.d("Printer connection closed successfully")
            } catch (e: IOException) {
                LogUtils.e("Error closing printer connection", e)
            }
        }
    }

    fun closeAll() {
        // Iterating ConcurrentHashMap keys tolerates the removals close makes during the loop.
        connectedPrinters.keys.forEach {
            close(it)
        }
    }

    override fun isConnected(printerModel: PrinterModel?): Boolean {
        printerModel ?: return false
        // A failed probe here reports false but leaves the entry in the map.
        return connectedPrinters[printerModel]?.socket?.isSocketValid() == true
    }

    fun getConnectedPrinters(): List<PrinterModel> {
        // Returns a snapshot of the keys at the moment of the call.
        return connectedPrinters.keys().toList()
    }
}
