/*
 * Covers the settings screen opened from the cashier menu. Turning the scale switch on must show
 * the weigh panel once the cashier resumes. The Meituan binding must flip between bound and
 * unbound as the platform page is visited, and then the Eleme tab must show in place of Meituan.
 * The screens are reached through MenuScreens, and the return to each screen is made by driving
 * its controller's lifecycle by hand.
 */
package com.braberia.ipos.food.ui.setting

import android.view.View
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.ui.MenuScreens
import com.braberia.ipos.food.ui.setting.activity.SettingActivity
import com.braberia.ipos.food.ui.setting.fragment.ElemeSetFragment
import com.braberia.ipos.food.ui.setting.fragment.MeituanSetFragment
import com.braberia.ipos.food.ui.setting.fragment.ScaleSetFragment
import com.braberia.ipos.food.ui.setting.fragment.TakeoutSetFragment
import com.braberia.ipos.food.ui.webview.WebViewActivity
import com.braberia.ipos.food.utils.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @After
    fun release() = MenuScreens.releasePrinters()

    @Test
    fun scaleSwitchShowsTheWeighPanelOnTheCashier() {
        val cashier = MenuScreens.cashier()
        assertEquals(View.GONE, cashier.get().binding.iCashierWeigh.root.visibility)
        val settings = MenuScreens.open(cashier.get(), "设置", SettingActivity::class.java)
        assertEquals(listOf("称重设置", "外卖设置"),
            settings.get().adapter.data.map { it.name })
        settings.get().supportFragmentManager.fragments.filterIsInstance<ScaleSetFragment>().single()
            .binding.scScaleSet.performClick()
        settings.pause().stop().destroy()
        // The panel is expected to be visible only after the cashier has been paused and resumed,
        // as it would be on returning from settings.
        cashier.pause().resume()
        assertEquals(View.VISIBLE, cashier.get().binding.iCashierWeigh.root.visibility)
        // Resets the stored flag so later tests start with the scale off.
        MmkvUtil.encodeBoolean("SCALE_ENABLE", false)
    }

    @Test
    fun meituanBindsAndUnbindsThroughTheServerAndElemeTabOpens() {
        val settings = MenuScreens.open(MenuScreens.cashier().get(), "设置", SettingActivity::class.java)
        // Row 1 is 外卖设置 in the list asserted by the scale test.
        MenuScreens.tapRow(settings.get().binding.recyclerView, 1)
        val takeout = settings.get().supportFragmentManager.fragments.filterIsInstance<TakeoutSetFragment>().single()
        val meituan = takeout.childFragmentManager.fragments.filterIsInstance<MeituanSetFragment>().single()
        val label = meituan.binding.tvMeituanSetWaimaiBind
        MenuScreens.idleUntil { label.text == "绑定" }

        // Each tap opens the platform's page (the web view); the page, once visited, changes the binding.
        for ((next, name) in listOf("解绑" to "示范门店", "绑定" to "绑定您的美团商户，实时掌握外卖订单信息~")) {
            Thread.sleep(600)
            meituan.binding.vMeituanWaimai.performClick()
            val page = TestApp.nextStarted(WebViewActivity::class.java)
            // Under Robolectric the web view activity is only recorded as started, so the page is
            // loaded here directly from its url extra.
            URL(page.getStringExtra("url")).readText()
            settings.pause().resume()
            MenuScreens.idleUntil { label.text == next }
            assertEquals(name, meituan.binding.tvMeituanSetWaimaiName.text)
        }

        takeout.binding.tvTakeoutSetEleme.performClick()
        MenuScreens.idleUntil { true }
        assertTrue(takeout.childFragmentManager.fragments.filterIsInstance<ElemeSetFragment>().single().isVisible)
        // Switching tabs hides the Meituan fragment rather than removing it.
        assertTrue(meituan.isHidden)
    }
}
