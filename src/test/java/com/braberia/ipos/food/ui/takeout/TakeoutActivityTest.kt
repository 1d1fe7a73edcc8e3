/*
 * Robolectric tests of TakeoutActivity against the test backend. Each test signs in, builds the
 * activity, drives its views and then polls with TestApp.waitFor, because loads and replies reach
 * the screen later. Outcomes are checked on the screen and in the backend's stored order, a Gson
 * JsonObject read through status. The last test seeds extra orders so that another tab pages
 * through a longer list.
 */
package com.braberia.ipos.food.ui.takeout

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.model.takeout.TakeoutReasonModel
import com.braberia.ipos.food.ui.lastToast
import com.braberia.ipos.food.ui.rows
import com.braberia.ipos.food.ui.takeout.activity.TakeoutActivity
import com.braberia.ipos.food.ui.takeout.fragment.TakeoutReasonDialog
import com.braberia.ipos.food.ui.tap
import com.braberia.ipos.food.ui.tapRow
import com.braberia.ipos.food.ui.v
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Takeout: accept a new order; reject a refund with a reason chosen in the reason dialog. */
@RunWith(RobolectricTestRunner::class)
class TakeoutActivityTest {
    @Before
    fun signIn() {
        TestApp.signIn()
    }

    private fun open() = Robolectric.buildActivity(TakeoutActivity::class.java).setup().get()

    /**
     * Reads the order's status field from the backend; throws if the backend has no order with
     * that id.
     */
    private fun status(id: String) = TestApp.backend.backend().takeoutOrder(id)!!.get("status").asInt

    @Test
    fun acceptsANewOrder() {
        val activity = open()
        val accept = activity.v<TextView>(R.id.tvTakeoutDetailBtn2)
        // Waits until the detail pane shows the order's recipient and the accept button is visible
        // with its label, so the tap reaches a loaded order.
        TestApp.waitFor {
            activity.v<TextView>(R.id.tvTakeoutDetailRecipientName).text == "陈先生" &&
                    accept.visibility == View.VISIBLE && accept.text == "接单"
        }
        tap(accept)
        TestApp.waitFor { status("T1001") == 110 }
        // 刷新后待接单里已没有这张单
        TestApp.waitFor { activity.v<View>(R.id.clTakeoutDetail).visibility == View.GONE }
    }

    @Test
    fun aSearchedOrderShowsTheButtonsOfItsOwnStatus() {
        val activity = open()
        activity.v<EditText>(R.id.etTakeoutSearchId).setText("800002")
        tap(activity.v<View>(R.id.tvTakeoutSearch))
        // 在“待接单”页搜到一张已接单的单: 按钮按订单自己的状态给出
        TestApp.waitFor {
            activity.v<TextView>(R.id.tvTakeoutDetailRecipientName).text == "林女士" &&
                    activity.v<TextView>(R.id.tvTakeoutDetailBtn2).text == "已出餐"
        }
    }

    @Test
    fun rejectsARefundWithAChosenReason() {
        val activity = open()
        tap(activity.v<View>(R.id.tvTakeoutRefunding))
        val reject = activity.v<TextView>(R.id.tvTakeoutDetailBtn1)
        TestApp.waitFor {
            activity.v<TextView>(R.id.tvTakeoutDetailRecipientName).text == "周先生" &&
                    reject.visibility == View.VISIBLE && activity.v<TextView>(R.id.tvTakeoutDetailBtn2).text == "同意"
        }
        tap(reject)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.fcvTakeoutDetail)!!
        // The reason dialog is a child of the detail fragment held in fcvTakeoutDetail; single
        // fails if none or more than one such dialog is open.
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<TakeoutReasonDialog>().single()
        // 未选原因: 只提示, 不发请求
        tap(dialog.binding.tvTakeoutReason)
        assertEquals("请选择原因", lastToast())
        // This is checked straight after the tap, without waiting, and the refund order still has
        // status 1405.
        assertEquals(1405, status("T1003"))

        tapRow<TakeoutReasonModel>(dialog.binding.recyclerView) { it.reason == "2.餐已开始制作" }
        tap(dialog.binding.tvTakeoutReason)
        TestApp.waitFor { status("T1003") == 110 }
        // The backend stores the chosen reason text with the order.
        assertEquals("2.餐已开始制作", TestApp.backend.backend().takeoutOrder("T1003")!!.get("rejectReason").asString)
    }

    /**
     * Gives the list a fixed 2000 by 40000 pixel size and lays it out, so far more rows fit than
     * on a screen. It then idles the main looper to run the work that layout posted.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 40000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anotherTabLoadsItsSecondPageAfterTheFirstTabEnded() {
        val order = TestApp.backend.backend().takeoutOrder("T1001")!!
        // Adds 35 copies of T1001 with status 110, each with its own id and third-party ids. Copy
        // i gets minute i in its create time, padded by %02d, so i = 7 gives minute 07.
        repeat(35) { i ->
            TestApp.backend.backend().putTakeout(order.deepCopy().apply {
                addProperty("id", "TX$i"); addProperty("status", 110)
                addProperty("thirdOrderId", "ELMX$i"); addProperty("thirdOrderIdView", "X$i")
                addProperty("orderCreateTime", "2020-01-01 10:%02d:00".format(i))
            })
        }
        val activity = open()
        val list = activity.v<RecyclerView>(R.id.rvTakeout)
        TestApp.waitFor { rows<TakeoutDetailModel>(list).isNotEmpty() }
        repeat(5) { layOut(list); Thread.sleep(200) } // the pending tab's one order: its list ends
        tap(activity.v<View>(R.id.tvTakeoutConfirmed))
        // Adds the 35 copies to the number of T1001 to T1003 whose status is already 110. With
        // T1001 accepted and the others not, all is 36.
        val all = 35 + (1..3).count { status("T100$it") == 110 }
        // The list is laid out again before each check, up to the 15000 limit. The wait ends only
        // when its rows match all the orders counted above.
        TestApp.waitFor(15000) { layOut(list); rows<TakeoutDetailModel>(list).size == all }
    }
}
