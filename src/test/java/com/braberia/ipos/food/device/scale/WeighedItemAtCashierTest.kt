/*
 * Puts a serial scale behind the cashier screen. The scale settings go into MMKV before
 * CashierActivity opens, and selecting a weighed item opens SpuDetailDialog. A frame fed to the
 * port must then appear as the item's quantity and as the cart weight. tearDown closes printers
 * and scales before it detaches the port.
 */
package com.braberia.ipos.food.device.scale

import android.serialport.SerialPort
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.fragment.SpuDetailDialog
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.braberia.ipos.food.utils.MmkvUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WeighedItemAtCashierTest {
    private val port = "/dev/ttyS5"

    @After
    fun tearDown() {
        DeviceManager.closePrinters()
        DeviceManager.closeScales()
        SerialPort.detach(port)
    }

    /**
     * Checks each fragment and then its child fragments, returning the first SpuDetailDialog
     * found, or null.
     */
    private fun find(fm: FragmentManager): SpuDetailDialog? = fm.fragments.firstNotNullOfOrNull {
        it as? SpuDetailDialog ?: find((it as Fragment).childFragmentManager)
    }

    @Test
    fun stableWeightFromTheSerialScaleFillsTheWeighedItem() {
        val start = TestApp.signIn()
        // the scale setting, as the scale settings screen saves it
        SerialPort.attach(port)
        MmkvUtil.encodeBoolean("SCALE_ENABLE", true)
        MmkvUtil.encodeString("SCALE_TYPE", "大华")
        MmkvUtil.encodeString("SCALE_ADDRESS", port)
        val cashier = TestApp.open(start, CashierActivity::class.java)
        // 称重卤味 (seed spu 205) is sold by weight
        ViewModelProvider(cashier)[CashierViewModel::class.java].spuId.value = 205L
        ShadowLooper.idleMainLooper()
        val quantity = find(cashier.supportFragmentManager)!!.requireView().findViewById<EditText>(R.id.etSpuDetailQuantity)!!

        // The reading 1250 shows as 1.250: divided by 1000, with three decimals.
        SerialPort.feed(port, "1250\r\n".toByteArray())
        // Waits on the field's text until the weight shows, rather than using a fixed delay.
        TestApp.waitFor { quantity.text.toString() == "1.250" }
        ShadowLooper.idleMainLooper()
        assertEquals("1.250", cashier.findViewById<TextView>(R.id.tvCartWeigh)!!.text.toString())
        // Only the configured scale is open.
        assertEquals(1, DeviceManager.scales.size)
    }
}
