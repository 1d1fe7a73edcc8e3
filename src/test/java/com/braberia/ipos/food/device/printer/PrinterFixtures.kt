package com.braberia.ipos.food.device.printer

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.printer.PrinterModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.nio.charset.Charset

/** Printers for the tests: a loopback listener for a network printer, an attached USB printer. */
object PrinterFixtures {
    fun listener() = ServerSocket(0, 5, InetAddress.getLoopbackAddress()).apply { soTimeout = 10_000 }

    /** A printer row as the add wizard saves it; a network one points at the listener's address. */
    fun printer(id: String, purpose: String, receipts: Map<String, Int>, server: ServerSocket? = null, size: String = "80mm") =
        PrinterEntity().apply {
            this.id = id
            this.purpose = purpose
            this.name = id
            receiptSize = size
            this.receipts = receipts.entries.joinToString(",", "{", "}") { "\"${it.key}\":{\"name\":\"${it.key}\",\"num\":${it.value}}" }
            deviceType = if (server == null) 1 else 2
            printerType = deviceType
            server?.let { ipAddr = it.inetAddress.hostAddress; netPort = it.localPort.toString() }
        }

    /** The bytes a network printer received on its first connection, read until count bytes. */
    fun received(server: ServerSocket, count: Int): ByteArray = server.accept().use {
        it.soTimeout = 10_000
        it.getInputStream().readNBytes(count)
    }

    /**
     * Text (GBK) a network printer received on its connection, up to its cuts-th paper cut (and [also], if given).
     * A connection that sends nothing (a probe, or a connection left retrying by an earlier test) is passed over.
     */
    fun slips(server: ServerSocket, cuts: Int, also: ByteArray = ByteArray(0)): String =
        generateSequence { slip(server, cuts, also) }.first { it.isNotEmpty() }

    private fun slip(server: ServerSocket, cuts: Int, also: ByteArray): String = server.accept().use { socket ->
        socket.soTimeout = 10_000
        val gbk = Charset.forName("GBK")
        val cut = String(ESCUtils.cutter(), gbk)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (String(out.toByteArray(), gbk).let { it.split(cut).size <= cuts || !it.contains(String(also, gbk)) }) {
            val n = try {
                socket.getInputStream().read(buffer)
            } catch (e: SocketTimeoutException) {
                if (out.size() == 0) -1 else throw e
            }
            if (n < 0) break
            out.write(buffer, 0, n)
        }
        String(out.toByteArray(), gbk)
    }

    /** Attaches a USB printer (one bulk OUT endpoint) with permission. */
    fun attachUsbPrinter(): UsbDevice {
        val endpoint = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
        val usbInterface = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2).apply { setEndpoints(arrayOf(endpoint)) }
        val configuration = UsbConfiguration(1, "config", 0, 50).apply { setInterfaces(arrayOf(usbInterface)) }
        val serial = object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = "SN-1"
        }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x0416, 0x5011, 0, 0, 0, "Maker", "POS-80", "1.0",
            arrayOf(configuration), "SN-1", false, false, false, false, false).build(serial)
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, true)
        return device
    }

    fun usbId(device: UsbDevice) = PrinterModel.genPrinterId(device)

    /** What UsbPrinter has written to the device: the outgoing side of its open connection. */
    fun usbOutput(): InputStream {
        val connections = UsbPrinter::class.java.getDeclaredField("connections").apply { isAccessible = true }.get(UsbPrinter) as Map<*, *>
        val conn = connections.values.single()!!
        val connection = conn.javaClass.getDeclaredField("connection").apply { isAccessible = true }.get(conn) as UsbDeviceConnection
        return shadowOf(connection).outgoingDataStream
    }

    private fun usbManager() = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
}
