package com.braberia.ipos.food.device.cashbox

import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.PrinterFixtures
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.model.printer.PrinterModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CashboxManagerTest {
    private val kick = byteArrayOf(0x1B, 'p'.code.toByte(), 0, 60, 255.toByte())

    @Before
    fun setUp() {
        ViewDBUtil.init(RuntimeEnvironment.getApplication())
        appDatabase.clearAllTables()
    }

    @After
    fun tearDown() {
        NetPrinter.closeAll()
        UsbPrinter.close()
    }

    @Test
    fun drawerKickGoesThroughTheFrontDeskPrintersOnly() {
        PrinterFixtures.listener().use { front ->
            PrinterFixtures.listener().use { kitchen ->
                val usb = PrinterFixtures.attachUsbPrinter()
                appDatabase.printerDao().apply {
                    insert(PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 1), front))
                    insert(PrinterFixtures.printer("kitchen", "后厨小票", mapOf("厨房小票" to 1), kitchen))
                    insert(PrinterFixtures.printer(PrinterFixtures.usbId(usb), "前台收银", mapOf("收银小票" to 1)))
                }
                cashboxManager.openCashBox()

                assertArrayEquals(kick, PrinterFixtures.received(front, kick.size))
                assertArrayEquals(kick, PrinterFixtures.usbOutput().readNBytes(kick.size))
                kitchen.soTimeout = 500
                assertThrows(SocketTimeoutException::class.java) { kitchen.accept() }
            }
        }
    }

    @Test
    fun netPrinterCloseWithoutPrinterClosesEveryConnection() {
        PrinterFixtures.listener().use { server ->
            val entity = PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 1), server)
            appDatabase.printerDao().insert(entity)
            NetPrinter.write(PrinterModel.etmPrinter(entity), listOf(byteArrayOf(7)))
            server.accept().use {
                it.soTimeout = 10_000
                assertEquals(7, it.getInputStream().read())
                NetPrinter.close()
                assertEquals(-1, it.getInputStream().read())
            }
        }
        // A printer with no open connection (a new IP being saved) still gets its callback.
        var closed = false
        NetPrinter.close(PrinterModel().apply { printerId = "never-connected" }) { closed = true }
        assertTrue(closed)
    }
}
