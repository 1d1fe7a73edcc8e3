/*
 * Checks the USB card reader through Robolectric's shadow UsbManager. watchReader hooks attach and
 * detach callbacks into AlriLorReaderConn, and its attach callback initialises and connects
 * AlriLorReader. Each test sends USB broadcasts and drains the main looper before it asserts. A
 * reader must be added to the shadow manager with permission before it can connect; without that
 * the connect fails and shows a toast.
 */
package com.braberia.ipos.food.device.cardreader

import android.app.Application
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.baseLib.utils.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlriLorReaderTest {
    /**
     * UsbDevice.Builder.build needs a serial-number reader, and this stub answers the same serial
     * for every package.
     */
    private val serial = object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String?) = "0001"
    }
    private val reader: UsbDevice = UsbDevice.Builder("/dev/bus/usb/001/002", 9595, 40981, 0, 0, 0,
        "Decard", "T10", "1.0", arrayOf(), null, false, false, false, false, false).build(serial)

    @Before
    fun setUp() {
        ViewDBUtil.init(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        shadowOf(app.getSystemService(UsbManager::class.java)).removeUsbDevice(reader)
        AlriLorReader.destroyCardReader()
    }

    /** As the cashier does on start: watch the reader, and connect it when it is plugged in. */
    private fun watchReader(): MutableList<String> {
        // Records the callbacks in the order they fire, so a test can tell an attach from a detach
        // and can see that none fired.
        val events = mutableListOf<String>()
        AlriLorReaderConn.init({
            events.add("attached")
            AlriLorReader.initAlriLorReader()
            AlriLorReader.connectReader()
        }, { events.add("detached") })
        return events
    }

    /**
     * Broadcast receivers run on the main looper, which Robolectric holds paused, so a broadcast
     * only reaches the callbacks after this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun onlyTheReaderPluggedInOrOutIsReported() {
        val events = watchReader()
        // Differs from the reader in path, vendor and product IDs, and its attach must leave
        // events empty.
        val printer = UsbDevice.Builder("/dev/bus/usb/001/004", 1155, 22304, 0, 0, 0,
            "Printer", "POS-80", "1.0", arrayOf(), null, false, false, false, false, false).build(serial)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, printer))
        idle()
        assertEquals(listOf<String>(), events)

        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(reader, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, reader))
        idle()
        assertEquals(listOf("attached"), events)
        assertTrue(AlriLorReader.isConnected())

        // The reader is still listed in the shadow manager here, yet the detach broadcast alone
        // brings the detached callback.
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, reader))
        idle()
        assertEquals(listOf("attached", "detached"), events)
    }

    @Test
    fun unpluggedReaderDoesNotConnect() {
        AlriLorReader.initAlriLorReader()
        AlriLorReader.connectReader()
        idle()
        assertFalse(AlriLorReader.isConnected())
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("读卡器连接失败", toast?.text.toString())
    }
}
