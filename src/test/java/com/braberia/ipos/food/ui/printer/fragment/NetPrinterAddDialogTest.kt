package com.braberia.ipos.food.ui.printer.fragment

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetPrinterAddDialogTest {
    // ToastUtils shows its text in a view of its own
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun addWizardRefusesAnEmptyOrMalformedIp() {
        ViewDBUtil.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NetPrinterAddDialog().show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val ip = dialog.requireDialog().findViewById<EditText>(R.id.etNetPrinterAddIp)!!
        val next = dialog.requireDialog().findViewById<TextView>(R.id.tvNetPrinterAddNext)!!

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ip地址不能为空", toast())
        listOf("192.168.1", "300.1.1.1").forEach {
            Thread.sleep(600) // past the double-click guard
            ip.setText(it)
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Ip地址格式错误", toast())
        }
        // Neither went on to step 4.
        assertTrue(dialog.childFragmentManager.fragments.isEmpty())
    }
}
