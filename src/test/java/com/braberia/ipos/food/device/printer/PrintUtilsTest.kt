/*
 * Prints orders through PrintUtils and the printer classes, then checks what each printer
 * receives. Network printers are loopback ServerSocket listeners, the USB printer is a shadow
 * device whose outgoing stream is read back, and the inner printer is a bound stub service. Each
 * test stores printer rows in the emptied database and prints. It then decodes the received bytes
 * as GBK and splits them at the cut command to count and compare slips. tearDown closes every
 * network and USB connection so none is left open for the next test.
 */
package com.braberia.ipos.food.device.printer

import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.order.ItemAttributeModel
import com.braberia.ipos.food.model.order.ItemIngredientModel
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.utils.MmkvUtil
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import woyou.aidlservice.jiuiv5.ICallback
import woyou.aidlservice.jiuiv5.IWoyouService
import java.math.BigDecimal
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Each receipt reaches the printers whose purpose and receipts ask for it, in the copies set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrintUtilsTest {
    /**
     * Received bytes are decoded in the charset the receipts are written in, so Chinese text and
     * byte counts line up.
     */
    private val gbk = Charset.forName("GBK")
    /**
     * The cut command as text, used as the separator between copies and as the expected end of
     * each slip.
     */
    private val cut = String(ESCUtils.cutter(), gbk)

    @Before
    fun setUp() {
        ViewDBUtil.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication(), "")
        // The cashier receipt is checked to show the shop name set here.
        MmkvUtil.encodeString(UserConst.SHOP_NAME, "Noodle House")
        // Without this, printer rows from an earlier test would also match the receipts and
        // receive slips.
        appDatabase.clearAllTables()
    }

    @After
    fun tearDown() {
        NetPrinter.closeAll()
        UsbPrinter.close()
    }

    /**
     * Two Tea and one Rice make quantity 3, and 12.00 + 18.00 gives payAmt 30.00. The cup label
     * test counts three labels from this order.
     */
    private fun order() = OrderModel().apply {
        serialNumber = 7
        orderNo = "NO-7"
        quantity = 3
        payAmt = BigDecimal("30.00")
        payWays = mutableListOf()
        items = mutableListOf(
            OrderItemModel().apply { name = "Tea"; skuName = "Hot"; quantity = BigDecimal(2); orgAmt = BigDecimal("12.00"); payAmt = BigDecimal("12.00") },
            OrderItemModel().apply { name = "Rice"; skuName = "L"; quantity = BigDecimal.ONE; orgAmt = BigDecimal("18.00"); payAmt = BigDecimal("18.00") })
    }

    private fun assertNothingReceived(server: ServerSocket) {
        // When no connection came in, accept throws SocketTimeoutException after 500 ms, which is
        // the expected outcome here.
        server.soTimeout = 500
        assertThrows(SocketTimeoutException::class.java) { server.accept() }
    }

    @Test
    fun cashierReceiptGoesToTheFrontDeskPrinterInItsCopies() {
        PrinterFixtures.listener().use { front ->
            PrinterFixtures.listener().use { kitchen ->
                appDatabase.printerDao().insert(PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 2), front))
                appDatabase.printerDao().insert(PrinterFixtures.printer("kitchen", "后厨小票", mapOf("厨房小票" to 1), kitchen))
                runBlocking { PrintUtils.printCashierData(order()) }

                // With 2 cuts the text splits into 3 parts; dropLast removes whatever follows the
                // last cut, which leaves the 2 copies.
                val copies = PrinterFixtures.slips(front, 2).split(cut).dropLast(1)
                assertEquals(2, copies.size)
                val receipt = copies[0]
                listOf("Noodle House", "收银单", "NO-7", "Tea(Hot)", "Rice(L)", "30.00").forEach {
                    assertTrue("receipt shows $it", receipt.contains(it))
                }
                assertEquals(copies[0], copies[1])
                assertNothingReceived(kitchen)
            }
        }
    }

    @Test
    fun kitchenTicketGoesToTheKitchenPrinterOnly() {
        PrinterFixtures.listener().use { front ->
            PrinterFixtures.listener().use { kitchen ->
                appDatabase.printerDao().insert(PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 1), front))
                // The kitchen printer is 58mm, while the front one keeps the 80mm default.
                appDatabase.printerDao().insert(PrinterFixtures.printer("kitchen", "后厨小票", mapOf("厨房小票" to 1), kitchen, "58mm"))
                runBlocking { PrintUtils.printKitchenData(order()) }

                val ticket = PrinterFixtures.slips(kitchen, 1)
                listOf("制作单", "Tea(Hot)", "Rice(L)").forEach { assertTrue("ticket shows $it", ticket.contains(it)) }
                assertTrue(ticket.endsWith(cut))
                assertNothingReceived(front)
            }
        }
    }

    @Test
    fun cupLabelPrintsOneTsplLabelPerCup() {
        // The device is added with permission granted. The row's id is built from the device with
        // genPrinterId, so the row names this printer.
        val usb = PrinterFixtures.attachUsbPrinter()
        appDatabase.printerDao().insert(
            PrinterFixtures.printer(PrinterFixtures.usbId(usb), "标签", mapOf("杯贴便签" to 1), size = "48*40mm"))
        runBlocking { PrintUtils.printCupLabelData(order()) }

        val output = PrinterFixtures.usbOutput()
        val labels = String(output.readNBytes(output.available()), gbk)
        // Splitting at each PRINT command gives one more part than there are commands, so
        // subtracting 1 counts the labels: 3, one per cup.
        assertEquals(3, labels.split("PRINT 1,1\r\n").size - 1)
        // The size text 48*40mm becomes the label's SIZE command in millimetres.
        assertTrue(labels.startsWith("SIZE 48 mm,40 mm\r\n"))
        assertTrue(labels.contains("TEXT 30,95,\"TSS24.BF2\",0,2,2,\"Tea(Hot)\""))
    }

    @Test
    fun cashierReceiptReachesTheNetworkPrinterOverEthernet() {
        // The shadow ConnectivityManager reports the active network as Ethernet, and the receipt
        // must still reach the network printer.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val ethernet = ShadowNetworkCapabilities.newInstance()
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ethernet)
        PrinterFixtures.listener().use { front ->
            appDatabase.printerDao().insert(PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 1), front))
            runBlocking { PrintUtils.printCashierData(order()) }
            assertTrue(PrinterFixtures.slips(front, 1).contains("Tea(Hot)"))
        }
    }

    @Test
    fun aWriteThroughThePrinterInterfaceReportsItsSend() {
        PrinterFixtures.listener().use { server ->
            val entity = PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 1), server)
            appDatabase.printerDao().insert(entity)
            val sent = CountDownLatch(1)
            val printer: IPrinter = NetPrinter
            // NetPrinter is called through the IPrinter type. received reads exactly the 3 bytes
            // of Tea, and the latch then waits up to 5 seconds for sendSuccess.
            printer.write(PrinterModel.etmPrinter(entity), "Tea".toByteArray(), sendSuccess = { sent.countDown() })
            assertEquals("Tea", String(PrinterFixtures.received(server, 3)))
            assertTrue(sent.await(5, TimeUnit.SECONDS))
        }
    }

    @Test
    fun cashierRowFillsOneLineOn58mm() {
        ESCPrintData.set58Size(true)
        val o = order().apply {
            items = mutableListOf(OrderItemModel().apply { name = "招牌红烧牛肉拉面"; skuName = "大"; quantity = BigDecimal.ONE; orgAmt = BigDecimal("12.00"); payAmt = BigDecimal("12.00") })
        }
        // GBK encodes each full-width character in 2 bytes and each ASCII character in 1, so the
        // row's byte count equals its column count.
        val row = ESCPrintData.getCashierData(o).first { String(it, gbk).startsWith("招牌红烧牛肉拉面") }
        // 8 full-width characters (16 columns), quantity to column 24, price to column 32, as the header.
        assertEquals(32, row.size)
    }

    @Test
    fun cupLabelIngredientsGoBelowTheWrappedAttributes() {
        fun label(attrs: Int): String {
            val item = OrderItemModel().apply {
                name = "Tea"; skuName = "Hot"; quantity = BigDecimal.ONE
                attributeDetails = (1..attrs).map { n -> ItemAttributeModel().apply { name = "ATTR$n" } }.toMutableList()
                ingredientDetails = mutableListOf(ItemIngredientModel().apply { name = "Pearl"; num = 1 })
            }
            // The item has quantity one, and single() requires the order to give exactly one
            // label.
            return String(TSPLPrintData.get4840NoCodePrintData(order().apply { items = mutableListOf(item) }).single(), gbk)
        }
        // 29 characters: attribute lines at 155 and 185, ingredients on the next line.
        assertTrue(label(5).contains("TEXT 30,215,\"TSS24.BF2\",0,1,1,\"Pearlx1\""))
        // 41 characters: attribute lines at 155, 185 and 215, ingredients on the next line.
        assertTrue(label(7).contains("TEXT 30,245,\"TSS24.BF2\",0,1,1,\"Pearlx1\""))
    }

    @Test
    fun innerPrinterPrintsTheReceiptAgainAfterAClose() {
        val received = mutableListOf<ByteArray>()
        val service = object : IWoyouService.Stub() {
            override fun sendRAWData(data: ByteArray, callback: ICallback) { received += data }
            override fun getPrinterSerialNo() = "SN-1"
            override fun getPrinterModal() = "T2"
        }
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName("woyou.aidlservice.jiuiv5", "PrinterService"), service)
        // Both types are set to 0 after the fixture, which would otherwise set 1 for a printer
        // without a listener.
        appDatabase.printerDao().insert(PrinterFixtures.printer("inner", "前台收银", mapOf("收银小票" to 1)).apply { deviceType = 0; printerType = 0 })
        // As on a handover: the printers are closed, then started again for the next shift.
        SunmiPrinter.init()
        // Idling lets the bind to the stub service complete before close and the second init.
        shadowOf(Looper.getMainLooper()).idle()
        SunmiPrinter.close()
        SunmiPrinter.init()
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { PrintUtils.printCashierData(order()) }

        // single() requires the receipt to be sent exactly once, through the service bound after
        // the second init.
        val receipt = String(received.single(), gbk)
        assertTrue(receipt.contains("收银单") && receipt.contains("Tea(Hot)") && receipt.endsWith(cut))
    }
}
