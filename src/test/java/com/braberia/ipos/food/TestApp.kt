package com.braberia.ipos.food

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.startup.activity.LoginActivity
import com.braberia.ipos.food.ui.startup.activity.SplashActivity
import com.braberia.ipos.food.ui.startup.activity.SyncActivity
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.server.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Test fixture: the backend stand-in on a loopback port, and the app's own start (launcher, login with the
 * server-address setting, sync) driven as a user would.
 */
object TestApp {
    val backend: BackendServer by lazy { BackendServer.start(0) }

    /** Runs the main looper until [done] holds: network and database calls finish on other threads. */
    fun waitFor(timeoutMs: Long = 60000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    /** The next activity of [type] the app asks to start (others started on the way are passed over). */
    fun nextStarted(type: Class<out Activity>, timeoutMs: Long = 60000): Intent {
        var intent: Intent? = null
        waitFor(timeoutMs) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == type.name }
                ?.also { intent = it } != null
        }
        return intent!!
    }

    fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Launcher → login screen, pointed at the stand-in through its server-address dialog (long press on the logo). */
    fun openLogin(): LoginActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val login = open(nextStarted(LoginActivity::class.java), LoginActivity::class.java)
        login.findViewById<View>(R.id.ivHello)!!.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("127.0.0.1:${backend.port()}")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return login
    }

    fun logIn(login: LoginActivity, merchant: String = "M0001", user: String = "1001", password: String = "123456") {
        login.findViewById<EditText>(R.id.etLoginMerchant)!!.setText(merchant)
        login.findViewById<EditText>(R.id.etLoginUserName)!!.setText(user)
        login.findViewById<EditText>(R.id.etLoginPassword)!!.setText(password)
        login.findViewById<CheckBox>(R.id.cbLoginAgreement)!!.isChecked = true
        Thread.sleep(600) // SingleClickUtil keeps the last tap: an earlier test's login tap within 0.5 s would drop this one
        login.findViewById<View>(R.id.tvLogin)!!.performClick()
    }

    /** The whole start with a seed account, until the synced app asks for the cashier (its intent is returned). */
    fun signIn(user: String = "1001"): Intent {
        SingleClickUtil.isFastDoubleClick(null) // the double-click guard is global: an earlier test's last tap on 登录 must not swallow this one
        logIn(openLogin(), user = user)
        open(nextStarted(SyncActivity::class.java), SyncActivity::class.java)
        return nextStarted(CashierActivity::class.java, 90000)
    }
}
