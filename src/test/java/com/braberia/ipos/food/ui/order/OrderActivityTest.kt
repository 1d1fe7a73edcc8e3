/*
 * Exercises the order screen against the test backend, with a session signed in before each test
 * and the screen built by Robolectric. One test searches a seeded order, refunds it in cash
 * through the Dialog2 choice and checks both the screen and the backend's record. The other
 * creates seven paid scan orders through the network API. It then refunds each by the original
 * route on the same screen instance. Every step waits with TestApp.waitFor for the screen's text
 * to change rather than assuming it already has.
 */
package com.braberia.ipos.food.ui.order

import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.model.order.OrderModel
import com.blankj.utilcode.util.TimeUtils
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderCreateRequest
import com.braberia.ipos.food.network.request.order.OrderItemRequest
import com.braberia.ipos.food.network.request.order.OrderPayRequest
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.order.activity.OrderActivity
import com.braberia.ipos.food.ui.rows
import com.braberia.ipos.food.ui.lastToast
import com.braberia.ipos.food.ui.tap
import com.braberia.ipos.food.ui.v
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal

/** Orders: search by order number, open the order, refund it whole (in cash; by the original route). */
@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    @Before
    fun signIn() {
        TestApp.signIn()
    }

    @Test
    fun searchOpenAndRefundWhole() {
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val list = activity.v<RecyclerView>(R.id.rvOrder)
        // The initial list must be in before searching, so the later wait sees the search result
        // and not an empty or unsearched list.
        TestApp.waitFor { rows<OrderModel>(list).isNotEmpty() }

        activity.v<EditText>(R.id.etOrderSearchNo).setText("MS5001")
        tap(activity.v<View>(R.id.tvOrderSearch))
        val number = activity.v<TextView>(R.id.tvOrderDetailNo)
        // Both parts must hold at once: the list narrowed to the single order, and the detail pane
        // showing that same order.
        TestApp.waitFor { rows<OrderModel>(list).map { it.orderNo } == listOf("MS5001") && number.text == "MS5001" }

        tap(activity.v<View>(R.id.tvOrderDetailRefund))
        val detail = activity.supportFragmentManager.findFragmentById(R.id.fcvOrderDetail)!!
        // single() asserts that the refund button opened exactly one choice dialog, hosted by the
        // detail fragment.
        val choice = detail.childFragmentManager.fragments.filterIsInstance<Dialog2>().single()
        tap(choice.binding.tvDialog2Left) // 现金退款
        val status = activity.v<TextView>(R.id.tvOrderDetailStatus)
        TestApp.waitFor { status.text == "退款成功" }

        // The backend's record is read by the id S5001 and must show the refund completed for the
        // full amount.
        val onServer = TestApp.backend.backend().order("S5001")!!
        assertEquals("SUCCESS", onServer.get("refundStatus").asString)
        // compareTo rather than equals, so 40, 40.0 and 40.00 all count as the same amount.
        assertEquals(0, onServer.get("refundAmount").asBigDecimal.compareTo("40".toBigDecimal()))
        assertEquals("¥40.00", activity.v<TextView>(R.id.tvOrderDetailRefundAmt).text.toString())
    }

    /** Seven scan orders refunded one after another by the original route (退款中, done at the first query) on one screen. */
    @Test
    fun originalRouteRefundsOneAfterAnother() {
        // Each order is one unit of sku 303 for 15, paid with a code that ends in the index 1 to
        // 7, so no two payments share a code.
        val numbers = (1..7).map {
            runBlocking {
                val order = OrderCreateRequest().apply {
                    originalAmt = BigDecimal(15); payAmt = BigDecimal(15); saleTime = TimeUtils.getNowString()
                    items = mutableListOf(OrderItemRequest().apply { skuId = 303; quantity = BigDecimal.ONE })
                }
                val created = networkApi.createOrder(order).data!!
                networkApi.orderPay(OrderPayRequest(BigDecimal(15), "28000000000000000$it", "SCAN_R", "SCAN", created.orderId))
                // The order number is kept rather than the id, because the number is what the
                // search box takes and the detail pane shows.
                created.orderNo!!
            }
        }
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val number = activity.v<TextView>(R.id.tvOrderDetailNo)
        val status = activity.v<TextView>(R.id.tvOrderDetailStatus)
        // One activity handles all seven refunds, so whatever a refund leaves on screen must not
        // stop the next search from loading its order.
        numbers.forEach { no ->
            activity.v<EditText>(R.id.etOrderSearchNo).setText(no)
            tap(activity.v<View>(R.id.tvOrderSearch))
            TestApp.waitFor { number.text == no }
            tap(activity.v<View>(R.id.tvOrderDetailRefund))
            val detail = activity.supportFragmentManager.findFragmentById(R.id.fcvOrderDetail)!!
            // last() takes the most recently added Dialog2 among the detail fragment's children.
            tap(detail.childFragmentManager.fragments.filterIsInstance<Dialog2>().last().binding.tvDialog2Right) // 原路退款
            // The wait also ends on the failure toast, so a failed refund fails the assertion
            // below at once, naming the order, instead of timing out.
            TestApp.waitFor { status.text == "退款成功" || lastToast() == "退款失败，请稍后再试！" }
            assertEquals(no, "退款成功", status.text)
        }
    }
}
