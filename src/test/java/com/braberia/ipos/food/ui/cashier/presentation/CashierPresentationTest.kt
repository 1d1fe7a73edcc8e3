/*
 * Drives the cashier with a second, presentation-capable display attached and checks what the
 * customer-facing screens show. The display is added before the cashier opens, so the
 * CashierPresentation can be found among the shown dialogs and matched to that display. Items
 * reach the cart as a menu tap would: the view model's spuId is set, then the SpuDetailDialog's
 * confirm is clicked. The presentation's texts are read depth-first and compared with the cart.
 * Tapping pay brings up a SettlementPresentation whose amount follows the pay dialog, including
 * after 抹零.
 */
package com.braberia.ipos.food.ui.cashier.presentation

import android.hardware.display.DisplayManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.fragment.CashierPayDialog
import com.braberia.ipos.food.ui.cashier.fragment.SpuDetailDialog
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
class CashierPresentationTest {

    @After
    fun tearDown() {
        DeviceManager.closePrinters()
        DeviceManager.closeScales()
    }

    /**
     * Collects non-empty texts depth-first in child order; a TextView gives at most one entry and
     * other leaf views none. This fixed order lets the test destructure the presentation into its
     * lines and its summary.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * For each fragment in order, returns it if it matches, else searches its child fragments
     * first, so dialogs hosted by child fragments are found too; null when nothing matches
     * anywhere.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }

    private fun detailDialog(fm: FragmentManager): SpuDetailDialog? = find(fm, SpuDetailDialog::class.java)

    /** Opens the item as a tap on the menu does, and takes it into the cart with the dialog's confirm. */
    private fun addToCart(cashier: CashierActivity, spuId: Long) {
        // Setting spuId is how a menu tap opens an item; the next line waits until the detail
        // dialog's view exists before touching it.
        ViewModelProvider(cashier)[CashierViewModel::class.java].spuId.value = spuId
        TestApp.waitFor { detailDialog(cashier.supportFragmentManager)?.view != null }
        Thread.sleep(600) // a tap on the same button within 0.5 s counts as a double tap
        detailDialog(cashier.supportFragmentManager)!!.requireView().findViewById<View>(R.id.tvSpuDetail)!!.performClick()
        // Waiting for the dialog to go keeps the two additions from overlapping and lets the cart
        // settle before the presentation is read.
        TestApp.waitFor { detailDialog(cashier.supportFragmentManager) == null }
    }

    @Test
    fun customerDisplayShowsTheCartAndTheAmountDue() {
        // a second display for presentations (secure, protected buffers, presentation)
        val id = ShadowDisplayManager.addDisplay("w800dp-h480dp")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java)!!.getDisplay(id)).setFlags(0xB)
        val cashier = TestApp.open(TestApp.signIn(), CashierActivity::class.java)
        // single() fails if the cashier shows no CashierPresentation or more than one.
        val presentation = ShadowDialog.getShownDialogs().filterIsInstance<CashierPresentation>().single()
        assertEquals(id, presentation.display.displayId)

        addToCart(cashier, 201L)
        addToCart(cashier, 202L)
        // Polls until the last text, the summary line, reports two items, because the presentation
        // is read only once it has caught up with the cart.
        TestApp.waitFor { texts(presentation.window!!.decorView).lastOrNull()?.startsWith("数量 2") == true }
        // the lines carry each item's amount after promotions; the amount due is the cart's
        val (lines, total) = texts(presentation.window!!.decorView)
        assertTrue(lines, Regex("拿铁  x1  ¥\\d+\\.\\d\\d\n美式咖啡  x1  ¥\\d+\\.\\d\\d").matches(lines))
        assertEquals("数量 2  应收 " + cashier.findViewById<TextView>(R.id.tvCartActualAmount)!!.text, total)

        // paying: the settlement screen shows the amount still due while the pay dialog is open
        Thread.sleep(600)
        cashier.findViewById<View>(R.id.tvCartPay)!!.performClick()
        TestApp.waitFor { find(cashier.supportFragmentManager, CashierPayDialog::class.java)?.view != null }
        // last() takes the settlement presentation shown most recently.
        val settlement = ShadowDialog.getShownDialogs().filterIsInstance<SettlementPresentation>().last()
        assertEquals("请进行支付\n应付 ¥29.70", texts(settlement.window!!.decorView).single())
        val pay = find(cashier.supportFragmentManager, CashierPayDialog::class.java)!!.requireView()
        // Here 29.70 becomes 29.00: the 0.70 of cents is dropped from the amount due.
        pay.findViewById<View>(R.id.tvCashierPayWipe)!!.performClick()                          // 抹零
        assertEquals("请进行支付\n应付 ¥29.00", texts(settlement.window!!.decorView).single())
        Thread.sleep(600)
        pay.findViewById<View>(R.id.ivCashierPayClose)!!.performClick()
        // Closing the pay dialog must also take the settlement presentation down; the test ends
        // only once it is no longer showing.
        TestApp.waitFor { !settlement.isShowing }
    }
}
