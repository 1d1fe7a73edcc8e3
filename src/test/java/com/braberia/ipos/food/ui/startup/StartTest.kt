/*
 * Robolectric tests of the startup flow: sign-in, menu sync and the cashier, plus how login and
 * sync handle a refused password, an expired token and a disabled account. Results are read from
 * what the app leaves behind: the latest toast, the token stored through MmkvUtil, the appDatabase
 * tables and the activity started next. TestApp supplies sign-in, polling and a backend whose
 * state the tests change; the disabled-account test undoes its change in a finally block.
 */
package com.braberia.ipos.food.ui.startup

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.startup.activity.LoginActivity
import com.braberia.ipos.food.ui.startup.activity.SyncActivity
import com.braberia.ipos.food.utils.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun lastToast(): String? {
        // Null when no toast was shown. Otherwise this is the text set on the toast. For a toast
        // with only a custom view, it is the text of the TextView that TestApp.find returns from
        // that view.
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: TestApp.find(toast.view!!, TextView::class.java)?.text?.toString()
    }

    /** Opens the sync screen again, as the cashier's sync does. */
    private fun syncAgain() = TestApp.open(Intent(RuntimeEnvironment.getApplication(), SyncActivity::class.java), SyncActivity::class.java)

    @Test
    fun launcherLogsInSyncsTheMenuAndOpensTheCashier() {
        val cashier = TestApp.signIn()
        // signIn's result names the screen it ends on, which must be the cashier, with spu and
        // category rows already stored.
        assertEquals(CashierActivity::class.java.name, cashier.component?.className)
        assertEquals("20001", UserConst.shopId)
        assertTrue(appDatabase.spuDao().queryAll().isNotEmpty())
        assertTrue(appDatabase.categoryDao().queryAll().isNotEmpty())
    }

    @Test
    fun loginRefusesAnEmptyAndAWrongPassword() {
        val login = TestApp.openLogin()
        TestApp.logIn(login, password = "")
        // An empty password is refused without a wait, so its toast is checked at once; the wrong
        // password's toast is polled for below.
        assertEquals("请输入正确的密码", lastToast())
        Thread.sleep(600) // a second click within 500 ms counts as a double click
        TestApp.logIn(login, password = "000000")
        TestApp.waitFor { lastToast() == "账号或密码错误" }
        // Neither refusal leaves an access token stored.
        assertTrue(MmkvUtil.decodeString(UserConst.ACCESS_TOKEN).isNullOrEmpty())
    }

    @Test
    fun syncFromTheCashierClosesBackToItInsteadOfOpeningAnother() {
        val cashier = TestApp.open(TestApp.signIn(), CashierActivity::class.java)
        cashier.findViewById<View>(R.id.ivCashierTitleSync)!!.performClick()
        // The sync screen that the cashier started is opened here; it must finish itself and start
        // nothing, leaving the cashier open.
        val sync = TestApp.open(TestApp.nextStarted(SyncActivity::class.java), SyncActivity::class.java)
        TestApp.waitFor { sync.isFinishing }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(cashier.isFinishing)
        UsbPrinter.close() // the cashier's printers listen on this test's application
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallGoesOn() {
        TestApp.signIn()
        val token = MmkvUtil.decodeString(UserConst.ACCESS_TOKEN)
        TestApp.backend.backend().expireAccessTokens()
        syncAgain()
        TestApp.nextStarted(CashierActivity::class.java)
        // Sync still reaches the cashier after the backend expired the token, and the stored token
        // is now a different one.
        assertNotEquals(token, MmkvUtil.decodeString(UserConst.ACCESS_TOKEN))
    }

    @Test
    fun aDisabledAccountIsSentBackToLogin() {
        TestApp.signIn()
        TestApp.backend.backend().setAccountEnabled("1001", false)
        try {
            syncAgain()
            TestApp.nextStarted(LoginActivity::class.java)
        } finally {
            // Re-enables the account even when the wait for LoginActivity fails, so the backend is
            // not left with it disabled.
            TestApp.backend.backend().setAccountEnabled("1001", true)
        }
    }
}
