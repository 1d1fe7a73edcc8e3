package com.braberia.ipos.food.ui.handover

import com.blankj.utilcode.util.TimeUtils
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.PrinterFixtures
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderCreateRequest
import com.braberia.ipos.food.network.request.order.OrderItemRequest
import com.braberia.ipos.food.network.request.order.OrderPayRequest
import com.braberia.ipos.food.network.request.order.RefundAllRequest
import com.braberia.ipos.food.ui.MenuScreens
import com.braberia.ipos.food.ui.handover.activity.HandoverActivity
import com.braberia.ipos.food.ui.startup.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HandoverTest {

    @After
    fun release() = MenuScreens.releasePrinters()

    /** A cash order of one unit of [skuId], paid in full; returns its server id. */
    private fun paidOrder(skuId: Long, amount: String): String = runBlocking {
        val amt = BigDecimal(amount)
        val order = OrderCreateRequest().apply {
            originalAmt = amt
            payAmt = amt
            saleTime = TimeUtils.getNowString()
            items = mutableListOf(OrderItemRequest().apply {
                this.skuId = skuId; quantity = BigDecimal.ONE; payAmt = amt; totalSkuAmt = amt
            })
        }
        val id = networkApi.createOrder(order).data!!.orderId!!
        val paid = networkApi.orderPay(OrderPayRequest(amount = amt, code = "CASH", codeType = "CASH", orderId = id))
        assertEquals("0000", paid.code)
        id
    }

    @Test
    fun handoverShowsTheShiftThenLogsOut() {
        val cashier = MenuScreens.cashier().get()
        // A fresh shift: handover times count to the second.
        runBlocking { networkApi.saveHandover() }
        Thread.sleep(1100)
        paidOrder(301, "18.00")
        val refunded = paidOrder(305, "22.00")
        runBlocking { networkApi.refundAll(RefundAllRequest(orderId = refunded, refundType = "CASH")) }

        val screen = MenuScreens.open(cashier, "交班", HandoverActivity::class.java).get()
        val b = screen.binding
        MenuScreens.idleUntil { b.tvHandoverOrder.text == "2" }
        assertEquals("1", b.tvHandoverRefund.text)
        assertEquals("¥18.00", b.tvHandoverIncome.text)
        assertEquals("¥40.00", b.tvHandoverPayWays.text)

        // A network printer for the slip, off when the slip is written: it answers only by the
        // connection's retry (5 s on), and logout closes the printers a second after the slip.
        val printer = PrinterFixtures.listener().use { PrinterFixtures.printer("front", "前台收银", mapOf("日结小票" to 1), it) }
        appDatabase.printerDao().insert(printer)
        val port = printer.netPort!!.toInt()
        val slip = Executors.newSingleThreadExecutor().submit<String> {
            Thread.sleep(2500)
            ServerSocket(port, 5, InetAddress.getLoopbackAddress()).use { it.soTimeout = 20_000; PrinterFixtures.slips(it, 1) }
        }
        b.cbHandoverReceipts.isChecked = true
        b.tvHandover.performClick()
        // The logout waits a second after the slip: the looper's clock goes on.
        MenuScreens.idleUntil(20_000) { shadowOf(screen).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        listOf("交接班票据", "订单数：2", "退单数：1", "订单金额：40.00", "实收金额：18.00").forEach { assertTrue("slip shows $it", slip.get().contains(it)) }
        appDatabase.printerDao().deleteById("front")
        assertTrue(screen.isFinishing && cashier.isFinishing)
        // The shift is closed: the next one starts empty.
        assertTrue(runBlocking { networkApi.handoverStatistic() }.data!!.orders.isNullOrEmpty())
    }
}
