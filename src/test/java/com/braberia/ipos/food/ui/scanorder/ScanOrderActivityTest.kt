/*
 * Checks the scan-order screen after sign-in. Every listed row must come from MINI, and refunding
 * order MS5002 by the original route must end as 退款成功 on screen and SUCCESS in the test backend.
 * The row is picked by its OrderModel through tapRow rather than by position. The refund choice is
 * the right button of the single Dialog2 hosted by the detail fragment.
 */
package com.braberia.ipos.food.ui.scanorder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.rows
import com.braberia.ipos.food.ui.scanorder.activity.ScanOrderActivity
import com.braberia.ipos.food.ui.tap
import com.braberia.ipos.food.ui.tapRow
import com.braberia.ipos.food.ui.v
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Scan orders: only the mini-program's orders are listed; one is refunded by the original route. */
@RunWith(RobolectricTestRunner::class)
class ScanOrderActivityTest {
    @Before
    fun signIn() {
        TestApp.signIn()
    }

    @Test
    fun listsMiniOrdersAndRefundsOne() {
        val activity = Robolectric.buildActivity(ScanOrderActivity::class.java).setup().get()
        val list = activity.v<RecyclerView>(R.id.rvScanOrder)
        TestApp.waitFor { rows<OrderModel>(list).isNotEmpty() }
        // all() is also true for an empty list, which is why the wait above first requires at
        // least one row.
        assertTrue(rows<OrderModel>(list).all { it.orderFrom == "MINI" })

        tapRow<OrderModel>(list) { it.orderNo == "MS5002" }
        TestApp.waitFor { activity.v<TextView>(R.id.tvScanOrderDetailNo).text == "MS5002" }
        tap(activity.v<View>(R.id.tvScanOrderDetailRefund))
        val detail = activity.supportFragmentManager.findFragmentById(R.id.fcvScanOrderDetail)!!
        tap(detail.childFragmentManager.fragments.filterIsInstance<Dialog2>().single().binding.tvDialog2Right) // 原路退款 (退款中, 查询后完成)
        val status = activity.v<TextView>(R.id.tvScanOrderDetailStatus)
        TestApp.waitFor { status.text == "退款成功" }

        assertEquals("SUCCESS", TestApp.backend.backend().order("S5002")!!.get("refundStatus").asString)
    }
}
