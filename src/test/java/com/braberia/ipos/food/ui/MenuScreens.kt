package com.braberia.ipos.food.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.model.CheckableModel
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.fragment.NavMenuDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The cashier and its navigation menu, as a user reaches the other screens. */
object MenuScreens {

    /** Signs in (menu synced) and opens the cashier the sync screen asks for. */
    fun cashier(): ActivityController<CashierActivity> =
        Robolectric.buildActivity(CashierActivity::class.java, TestApp.signIn()).setup()

    /** Runs the main looper, its clock going on, until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Lays the list out in full and taps the row at [position]. */
    fun tapRow(rv: RecyclerView, position: Int, childId: Int = View.NO_ID) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 4000)
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == View.NO_ID) row else row.findViewById<View>(childId))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the navigation menu on the cashier. */
    fun menu(cashier: CashierActivity): NavMenuDialog {
        cashier.findViewById<View>(R.id.tvCashierFeature)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return cashier.supportFragmentManager.findFragmentByTag("NavMenuDialog") as NavMenuDialog
    }

    @Suppress("UNCHECKED_CAST")
    fun names(rv: RecyclerView) = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<CheckableModel, *>).data.map { it.name }

    /** Taps the menu item [name] and opens the screen it starts. */
    fun <T : Activity> open(cashier: CashierActivity, name: String, screen: Class<T>): ActivityController<T> {
        val rv = menu(cashier).binding.rvNavMenu
        tapRow(rv, names(rv).indexOf(name))
        return Robolectric.buildActivity(screen, TestApp.nextStarted(screen)).setup()
    }

    /**
     * The printers are process-wide in the app (closed only at handover): the next test's Application
     * starts them afresh.
     */
    fun releasePrinters() {
        DeviceManager.destroyPrinters()
        NetPrinter.init()
    }
}
