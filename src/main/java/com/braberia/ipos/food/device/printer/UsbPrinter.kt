/*
 * Drives receipt and label printers over Android USB host. Any attached device with a bulk OUT
 * endpoint counts as a printer. Devices are matched to PrinterModel objects by genPrinterId and
 * looked up live from UsbManager on each call. A connection is opened lazily on the first write,
 * after permission is granted, and is cached in connections until a transfer fails, the device is
 * detached or close is called. The single receiver reports attach, detach and permission results
 * through the IPrinter callbacks. init must run first so that receiver is registered.
 */
package com.braberia.ipos.food.device.printer

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.utils.getApp
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import java.util.concurrent.ConcurrentHashMap

/**
 * USB 打印机 (Android USB host): a printer is an attached device with a bulk OUT endpoint; the
 * ESC/POS or TSPL bytes go out by bulkTransfer. Devices are keyed by PrinterModel.genPrinterId.
 */
object UsbPrinter : IPrinter() {
    /**
     * requestPermission sends its reply intent with this action, and init registers the receiver
     * for it, so the two must stay equal.
     */
    private const val ACTION_USB_PERMISSION = "com.braberia.ipos.food.USB_PRINTER_PERMISSION"
    /**
     * Milliseconds allowed for each bulkTransfer call.
     */
    private const val TRANSFER_TIMEOUT = 3000
    /**
     * Bytes per transfer. For example, a 40000-byte chunk goes out as 16384, 16384 and 7232 bytes.
     */
    private const val MAX_TRANSFER = 16 * 1024

    /**
     * An open device handle together with the interface it has claimed and the endpoint used for
     * writing. release undoes both.
     */
    private class Conn(val connection: UsbDeviceConnection, val usbInterface: UsbInterface, val endpoint: UsbEndpoint)

    /**
     * Keyed by genPrinterId. The receiver, write and both close methods all add or remove entries
     * here.
     */
    private val connections = ConcurrentHashMap<String, Conn>()
    /**
     * Keeps init from registering the receiver twice, and keeps close from unregistering it when
     * it was never registered.
     */
    private var receiverRegistered = false

    private val usbManager: UsbManager
        get() = getApp().getSystemService(Context.USB_SERVICE) as UsbManager

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    // Only devices with a bulk OUT endpoint count as printers. Other USB devices
                    // fire no callback on attach.
                    if (device == null || bulkOut(device) == null) return
                    onAttached?.invoke()
                    // With permission already held, onConnected fires at once. Otherwise it fires
                    // later, from the ACTION_USB_PERMISSION branch, if the user grants access.
                    if (usbManager.hasPermission(device)) onConnected?.invoke() else requestPermission(device)
                }

                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    if (device == null) return
                    // Any cached connection for the device is released. onDetached and
                    // onDisconnected fire for any non-null device, whether or not it was a
                    // printer.
                    connections.remove(PrinterModel.genPrinterId(device))?.let { release(it) }
                    onDetached?.invoke()
                    onDisconnected?.invoke()
                }

                ACTION_USB_PERMISSION -> {
                    // A denied request changes nothing, so the device stays without permission
                    // until init or open asks again.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) onConnected?.invoke()
                }
            }
        }
    }

    override fun init(): UsbPrinter = this.apply {
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
                addAction(ACTION_USB_PERMISSION)
            }
            ContextCompat.registerReceiver(getApp(), receiver, filter, ContextCompat.RECEIVER_EXPORTED)
            receiverRegistered = true
        }
        // Asks for permission for every attached printer that lacks it. Each answer arrives
        // through the receiver.
        printerDevices().filter { !usbManager.hasPermission(it) }.forEach { requestPermission(it) }
    }

    /**
     * 已接入的 USB 打印机: a device with a stored row carries that row's settings (size, receipts,
     * purpose, name), the others a fresh model with the device only.
     */
    fun getConnectedDevices(): List<PrinterModel> = printerDevices().map { device ->
        val model = PrinterModel(device, true, 1)
        // The stored row is found by the id PrinterModel built from the device. A model with no
        // printerId is looked up by an empty id rather than null.
        val entity = appDatabase.printerDao().queryById(model.printerId ?: "")
        if (entity == null) {
            // productName can be null, so the system device name is used in its place.
            model.deviceName = device.productName ?: device.deviceName
            model
        } else {
            // The stored settings win, but the live device and connected flag replace whatever the
            // row held.
            PrinterModel.etmPrinter(entity).apply {
                usbDevice = device
                isConnected = true
            }
        }
    }

    override fun isConnected(printerModel: PrinterModel?): Boolean {
        val device = findDevice(printerModel) ?: return false
        // True means the device is present and permitted. It does not mean a connection is open,
        // because open only happens on write.
        return usbManager.hasPermission(device)
    }

    override fun write(printerModel: PrinterModel?, data: ByteArray, sendSuccess: (() -> Unit)?, sendFailed: (() -> Unit)?) {
        // Adapts the boolean write below to the IPrinter callback form, sending one data chunk.
        if (write(printerModel, listOf(data))) sendSuccess?.invoke() else sendFailed?.invoke()
    }

    /**
     * Writes the chunks in order; false when the device is gone, has no permission or a transfer
     * fails (the connection is then dropped and opened again on the next write).
     */
    @Synchronized
    fun write(printerModel: PrinterModel?, data: List<ByteArray>): Boolean {
        val device = findDevice(printerModel) ?: return false
        val id = PrinterModel.genPrinterId(device)
        // Reuses the cached connection or opens one. When permission is missing, open requests it
        // and returns null, so this write fails and a later one can succeed.
        val conn = connections[id] ?: open(device)?.also { connections[id] = it } ?: return false
        for (chunk in data) {
            var offset = 0
            while (offset < chunk.size) {
                val length = minOf(MAX_TRANSFER, chunk.size - offset)
                val sent = conn.connection.bulkTransfer(conn.endpoint, chunk, offset, length, TRANSFER_TIMEOUT)
                // A short but positive count only advances offset, and the loop sends the
                // remainder. Zero or a negative value is treated as failure.
                if (sent <= 0) {
                    LogUtils.e("[UsbPrinter] 写入失败 ${device.deviceName}")
                    // Dropping the connection makes the next write reopen and reclaim the
                    // interface.
                    connections.remove(id)?.let { release(it) }
                    return false
                }
                offset += sent
            }
        }
        return true
    }

    override fun close(printerModel: PrinterModel?, closed: (() -> Unit)?) {
        val device = findDevice(printerModel)
        // When the device is already gone, the stored printerId is used, so a cached entry can
        // still be removed.
        val id = device?.let { PrinterModel.genPrinterId(it) } ?: printerModel?.printerId
        id?.let { connections.remove(it) }?.let { release(it) }
        closed?.invoke()
    }

    /** 关闭全部: every open connection and the attach/detach listener. */
    fun close() {
        // Works on a snapshot of the keys, removing and releasing each connection in turn.
        connections.keys.toList().forEach { id -> connections.remove(id)?.let { release(it) } }
        if (receiverRegistered) {
            getApp().unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }

    /**
     * Rebuilt from UsbManager on every call, so it reflects what is plugged in right now.
     */
    private fun printerDevices(): List<UsbDevice> = usbManager.deviceList.values.filter { bulkOut(it) != null }

    private fun findDevice(printerModel: PrinterModel?): UsbDevice? {
        val model = printerModel ?: return null
        // The model's own usbDevice takes precedence over its stored printerId. Either way, the
        // result must match a device that is attached now.
        val id = model.usbDevice?.let { PrinterModel.genPrinterId(it) } ?: model.printerId
        return printerDevices().find { PrinterModel.genPrinterId(it) == id }
    }

    /**
     * Returns the first bulk OUT endpoint found, scanning interfaces and then endpoints in index
     * order.
     */
    private fun bulkOut(device: UsbDevice): Pair<UsbInterface, UsbEndpoint>? {
        for (i in 0 until device.interfaceCount) {
            val usbInterface = device.getInterface(i)
            for (e in 0 until usbInterface.endpointCount) {
                val endpoint = usbInterface.getEndpoint(e)
                if (endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_OUT) {
                    return usbInterface to endpoint
                }
            }
        }
        return null
    }

    private fun open(device: UsbDevice): Conn? {
        if (!usbManager.hasPermission(device)) {
            requestPermission(device)
            return null
        }
        val (usbInterface, endpoint) = bulkOut(device) ?: return null
        val connection = usbManager.openDevice(device) ?: return null
        // true forces the claim, detaching any kernel driver. If the claim fails, the handle is
        // closed so it is not leaked.
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close()
            return null
        }
        return Conn(connection, usbInterface, endpoint)
    }

    private fun release(conn: Conn) {
        // Releases the interface before closing the handle, the reverse of how open acquired them.
        conn.connection.releaseInterface(conn.usbInterface)
        conn.connection.close()
    }

    private fun requestPermission(device: UsbDevice) {
        val intent = Intent(ACTION_USB_PERMISSION).setPackage(getApp().packageName)
        // The intent is limited to this app's package. FLAG_MUTABLE lets the system add the device
        // and permission-granted extras that the receiver reads.
        val pending = PendingIntent.getBroadcast(getApp(), 0, intent, PendingIntent.FLAG_MUTABLE)
        usbManager.requestPermission(device, pending)
    }
}
