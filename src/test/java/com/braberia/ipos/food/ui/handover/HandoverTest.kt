package com.braberia.ipos.food.ui.handover

import com.blankj.utilcode.util.TimeUtils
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

        b.cbHandoverReceipts.isChecked = true
        b.tvHandover.performClick()
        // The logout waits a second after the slip: the looper's clock goes on.
        MenuScreens.idleUntil { shadowOf(screen).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(screen.isFinishing && cashier.isFinishing)
        // The shift is closed: the next one starts empty.
        assertTrue(runBlocking { networkApi.handoverStatistic() }.data!!.orders.isNullOrEmpty())
    }
}
