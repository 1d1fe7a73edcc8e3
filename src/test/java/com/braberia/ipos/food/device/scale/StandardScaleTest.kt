/*
 * Runs StandardScale over a test serial port. setUp stores the scale settings in MMKV. start
 * stores the scale type and calls init before adding the listeners. Frames fed to the port then
 * come back as status and weight strings in a blocking queue. tearDown closes the scale before it
 * detaches the port.
 */
package com.braberia.ipos.food.device.scale

import android.app.Application
import android.serialport.SerialPort
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardScaleTest {
    private val port = "/dev/ttyS3"
    private val scale = StandardScale()
    /**
     * The listeners fill this queue and next drains it, in the order the scale reports.
     */
    private val readings = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), "")
        SerialPort.attach(port)
        MMKV.defaultMMKV().encode("SCALE_ENABLE", true)
        MMKV.defaultMMKV().encode("SCALE_ADDRESS", port)
    }

    @After
    fun tearDown() {
        scale.close()
        SerialPort.detach(port)
    }

    /** As DeviceManager starts it: init, then the weight and status listeners. */
    private fun start(type: String) {
        // The type is stored before init, in the same order as the other settings in setUp.
        MMKV.defaultMMKV().encode("SCALE_TYPE", type)
        scale.init(RuntimeEnvironment.getApplication())
        scale.onWeightChanged { readings.add("weight $it") }
        scale.onStatusChanged { readings.add("status $it") }
    }

    /**
     * Returns null after 5 seconds with no reading, which fails the assertEquals that calls it.
     */
    private fun next() = readings.poll(5, TimeUnit.SECONDS)

    @Test
    fun dahuaFullFrameIsFlowWithNoWeight() {
        start("大华")
        SerialPort.feed(port, "FULL".toByteArray())
        // For each frame, status comes before weight.
        assertEquals("status Flow", next())
        assertEquals("weight 0.000", next())
        assertEquals(0, scale.getWeight())
    }

    @Test
    fun topFramesReportUnstableThenStable() {
        start("顶尖")
        SerialPort.feed(port, "U  01.205kg".toByteArray())
        assertEquals("status Unstable", next())
        // The frame's 01.205 becomes 1.205, with three decimals.
        assertEquals("weight 1.205", next())
        SerialPort.feed(port, "S  02.340kg".toByteArray())
        assertEquals("status Stable", next())
        assertEquals("weight 2.340", next())
    }

    @Test
    fun aZhiQScaleThatDidNotConnectWeighsNothing() {
        val zhiQ = ZhiQScale().apply { init(RuntimeEnvironment.getApplication()) }
        assertEquals(false, zhiQ.isConnected)
        assertEquals(0, zhiQ.weight)
    }
}
