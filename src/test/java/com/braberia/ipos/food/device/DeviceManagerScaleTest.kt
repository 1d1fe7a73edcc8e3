package com.braberia.ipos.food.device

import android.app.Application
import android.serialport.SerialPort
import com.blankj.utilcode.util.Utils
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceManagerScaleTest {
    private val port = "/dev/ttyS4"

    @After
    fun tearDown() {
        DeviceManager.closeScales()
        SerialPort.detach(port)
    }

    /** Listeners are called on the main thread: run it until one comes. */
    private fun next(queue: LinkedBlockingQueue<String>, waitMs: Long = 5000): String? {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            queue.poll(10, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun weighedItemDialogListensToTheOpenScaleUntilItCloses() {
        val application = RuntimeEnvironment.getApplication()
        ViewDBUtil.init(application)
        Utils.init(application)
        MMKV.initialize(application, "")
        SerialPort.attach(port)
        MMKV.defaultMMKV().encode("SCALE_ENABLE", true)
        MMKV.defaultMMKV().encode("SCALE_ADDRESS", port)
        MMKV.defaultMMKV().encode("SCALE_TYPE", "大华")
        val cashier = LinkedBlockingQueue<String>()
        val dialog = LinkedBlockingQueue<String>()
        DeviceManager.initScale({ cashier.add(it) }, { cashier.add(it) })
        val dialogListener: (String) -> Unit = { dialog.add(it) }
        DeviceManager.initScale(dialogListener)
        assertEquals(1, DeviceManager.scales.size)

        SerialPort.feed(port, "1250".toByteArray())
        assertEquals("Stable", next(cashier))
        assertEquals("1.250", next(cashier))
        assertEquals("1.250", next(dialog))

        DeviceManager.removeScaleListener(dialogListener)
        SerialPort.feed(port, "800".toByteArray())
        assertEquals("Stable", next(cashier))
        assertEquals("0.800", next(cashier))
        assertNull(next(dialog, 300))
    }
}
