/*
 * Opens a TCP socket to the device's IP and port, reports progress through the optional callback,
 * and writes raw bytes to the printer. After a successful connect, one background task reads and
 * discards incoming bytes only to notice end of stream or a read error, either of which clears the
 * connection flag and fires onDisconnect. The volatile flag is shared by writers, the reader task
 * and closePort, and writes return false once it is cleared.
 */
package com.braberia.ipos.food.device.printer.core

import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 网口连接类 - 封装通信层逻辑
 */
class SimpleEthernetPort(
    private val device: PrinterDevice,
    private val callback: PortCallback? = null
) {
    private var socket: Socket? = null
    private var input: InputStream? = null
    private var output: OutputStream? = null
    @Volatile private var isConnected = false

    /**
     * At most one worker thread, with an unbounded queue; the reader task holds that thread until
     * its loop ends.
     */
    private val ioExecutor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    fun openPort(timeout: Int = 10000): Boolean {
        return try {
            callback?.onConnecting()
            socket = Socket()
            // Blocks for up to timeout milliseconds; a failure jumps to the catch, which calls
            // closePort to release the half-opened socket.
            socket?.connect(InetSocketAddress(device.ip, device.port), timeout)
            input = socket?.getInputStream()
            output = socket?.getOutputStream()
            isConnected = true
            callback?.onSuccess()
            // Started only after the flag is true, otherwise the reader loop would exit at once.
            startReader()
            true
        } catch (e: IOException) {
            Log.e(TAG, "openPort error: ${e.message}")
            callback?.onFailure(e.message)
            closePort()
            false
        }
    }

    private val TAG = "SimpleEthernetPort"

    fun writeDataImmediately(data: ByteArray): Boolean {
        return try {
            if (!isConnected) return false
            output?.write(data)
            output?.flush()
            true
        } catch (e: IOException) {
            Log.e(TAG, "write error: ${e.message}")
            // Later writes now return false at the flag check.
            isConnected = false
            callback?.onDisconnect()
            false
        }
    }

    @Synchronized
    fun closePort() {
        try {
            input?.close()
            output?.close()
            socket?.close()
        } catch (_: Exception) {
        } finally {
            // The flag is cleared even if a close throws; closing the socket also makes a blocked
            // reader read throw, which ends the reader.
            isConnected = false
        }
    }

    /**
     * 接收线程逻辑：读到流结束时视为断开
     */
    private fun startReader() {
        ioExecutor.execute {
            val buffer = ByteArray(64)
            try {
                while (isConnected) {
                    // Blocks until data, end of stream or an error; a null stream counts as end of
                    // stream.
                    val len = input?.read(buffer) ?: -1
                    if (len == -1) {
                        isConnected = false
                        callback?.onDisconnect()
                        break
                    }
                }
            } catch (e: IOException) {
                isConnected = false
                callback?.onDisconnect()
            }
        }
    }

    fun connectStatus(): Boolean = isConnected
    fun isConnected(): Boolean = isConnected
}
