/*
 * Checks the cashier's navigation menu under Robolectric. It reads the item labels from the menu's
 * RecyclerView and compares them, in order, with the expected list. It then opens each item in the
 * map through MenuScreens.open, giving the activity class that item should lead to. A single
 * cashier activity serves every item, and each opened screen is torn down before the next one.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import com.braberia.ipos.food.ui.MenuScreens
import com.braberia.ipos.food.ui.handover.activity.HandoverActivity
import com.braberia.ipos.food.ui.order.activity.OrderActivity
import com.braberia.ipos.food.ui.printer.activity.PrinterActivity
import com.braberia.ipos.food.ui.scanorder.activity.ScanOrderActivity
import com.braberia.ipos.food.ui.setting.activity.SettingActivity
import com.braberia.ipos.food.ui.soldout.activity.SoldOutActivity
import com.braberia.ipos.food.ui.takeout.activity.TakeoutActivity
import com.braberia.ipos.food.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavMenuDialogTest {

    /**
     * Runs after every test, so printers opened while a test builds the cashier do not carry into
     * the next test.
     */
    @After
    fun release() = MenuScreens.releasePrinters()

    @Test
    fun eachItemOpensItsScreen() {
        val cashier = MenuScreens.cashier().get()
        // assertEquals compares the whole list, so a missing, extra or reordered item fails, not
        // only a wrong label.
        assertEquals(listOf("订单", "外卖", "扫码点餐", "沽清", "交班", "后台管理", "打印机", "设置", "定额收银"),
            MenuScreens.names(MenuScreens.menu(cashier).binding.rvNavMenu))
        mapOf(
            "订单" to OrderActivity::class.java, "外卖" to TakeoutActivity::class.java,
            "扫码点餐" to ScanOrderActivity::class.java, "沽清" to SoldOutActivity::class.java,
            "交班" to HandoverActivity::class.java,
            "后台管理" to WebViewActivity::class.java, "打印机" to PrinterActivity::class.java,
            "设置" to SettingActivity::class.java,
        ).forEach { (name, screen) ->
            // Each screen is left again before the next item, as the menu is opened from the cashier.
            MenuScreens.open(cashier, name, screen).pause().stop().destroy()
        }
    }
}
