/*
 * Drives a card read end to end through the screens. The shared reader is put in the shadow
 * UsbManager with permission, and ShadowBasicOper.present sets the card ID that the read returns.
 * The tests assert that this ID comes out of the cashier's card reader dialog and out of a tap on
 * the login logo. tearDown removes the reader and closes printers and scales through
 * DeviceManager, so none stays open into the next test.
 */
package com.braberia.ipos.food.device.cardreader

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.TextView
import com.alrilor.NDKMethod.ShadowBasicOper
import com.braberia.ipos.baseLib.utils.app
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.fragment.CardReaderDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardReadingTest {
    /**
     * Both tests share this one device object, and tearDown removes it from the shadow manager
     * after each test.
     */
    companion object {
        /** A Decard T10 card reader, as USB shows it. */
        val reader: UsbDevice = UsbDevice.Builder("/dev/bus/usb/001/003", 9595, 40981, 0, 0, 0,
            "Decard", "T10", "1.0", arrayOf(), null, false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?) = "T10-0002"
            })
    }

    @Test
    fun memberCardIsReadAtTheCashierThroughThePluggedInReader() {
        val cashier = TestApp.open(TestApp.signIn(), CashierActivity::class.java)
        // the reader is plugged in while the cashier is open
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(reader, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, reader))
        // Lets the attach broadcast reach its receivers before the dialog is shown.
        ShadowLooper.idleMainLooper()

        ShadowBasicOper.present("9F3A21C4")
        var card: String? = null
        val dialog = CardReaderDialog().show(cashier.supportFragmentManager)
        // The callback is set before the click, and card is checked right after the click without
        // idling, so the read completes inside performClick.
        dialog.onComplete { card = it }
        ShadowLooper.idleMainLooper()
        dialog.requireView().findViewById<View>(R.id.tvCardReaderRead)!!.performClick()
        assertEquals("9F3A21C4", card)
    }

    @Test
    fun tapOnTheLoginLogoReadsTheCard() {
        // No attach broadcast is sent here; the reader is only listed in the manager before the
        // login screen opens.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(reader, true)
        ShadowBasicOper.present("5A17C0DE")
        val login = TestApp.openLogin()
        login.findViewById<View>(R.id.ivHello)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("5A17C0DE", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @After
    fun tearDown() {
        shadowOf(app.getSystemService(UsbManager::class.java)).removeUsbDevice(reader)
        DeviceManager.closePrinters()
        DeviceManager.closeScales()
    }
}
