/*
 * Runs the sold-out flow from the cashier. It marks 奶茶 in the 沽清 screen with a stock of one, sells
 * that one from the cashier and has a second refused, then deletes the mark. The checks read the
 * sold-out table through getAppDatabase, the lists through their adapters, and the product's
 * soldout flag through a fresh SpuViewModel. Both 沽清 screens are opened from the same cashier, and
 * the first is destroyed before the cart is used.
 */
package com.braberia.ipos.food.ui.soldout

import androidx.fragment.app.FragmentActivity
import com.braberia.ipos.food.R
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.ui.MenuScreens
import com.braberia.ipos.food.ui.cashier.adapter.SpuAdapter
import com.braberia.ipos.food.ui.cashier.fragment.CartFragment
import com.braberia.ipos.food.ui.cashier.fragment.SpuDetailDialog
import com.braberia.ipos.food.ui.cashier.fragment.SpuFragment
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuViewModel
import com.braberia.ipos.food.ui.soldout.activity.SoldOutActivity
import com.braberia.ipos.food.ui.soldout.adapter.SoldOutAdapter
import com.braberia.ipos.food.ui.soldout.fragment.SoldOutDetailDialog
import com.braberia.ipos.food.ui.soldout.fragment.SoldOutEffectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SoldOutTest {

    @After
    fun release() = MenuScreens.releasePrinters()

    /**
     * The sku the sold-out table is queried by; the assertions take it to be 奶茶's.
     */
    private val teaSku = 304L

    /** Taps 奶茶 in the product list of [host]. */
    private fun tapTea(host: FragmentActivity) {
        val rv = host.supportFragmentManager.fragments.filterIsInstance<SpuFragment>().single().binding.rvSpu
        // Finds the row by name in the adapter data, so list order does not matter; indexOfFirst
        // gives -1 if 奶茶 is missing.
        MenuScreens.tapRow(rv, (rv.adapter as SpuAdapter).data.indexOfFirst { it.name == "奶茶" })
    }

    private fun effect(screen: SoldOutActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<SoldOutEffectFragment>().single()

    /**
     * Builds a new SpuViewModel on each call instead of reusing the cashier's; first throws if no
     * product is named 奶茶.
     */
    private fun teaBadge() = SpuViewModel().getSpuList(0).first { it.name == "奶茶" }.soldout

    @Test
    fun markedStockIsRefusedInTheCartThenRestored() {
        val cashier = MenuScreens.cashier().get()
        val marking = MenuScreens.open(cashier, "沽清", SoldOutActivity::class.java)
        tapTea(marking.get())
        // The detail dialog is a child of the effect fragment and is found by its tag.
        val detail = effect(marking.get()).childFragmentManager.findFragmentByTag("SoldOutDetailDialog") as SoldOutDetailDialog
        // No quantity: the dialog asks for one and stores nothing.
        detail.binding.tvSoldOutDetail.performClick()
        // The dialog still showing, with no row stored for the sku, shows that the empty quantity
        // was refused.
        assertTrue(detail.dialog!!.isShowing)
        assertNull(getAppDatabase().soldOutDao().queryItemBySkuId(teaSku))
        Thread.sleep(600)
        detail.binding.etSoldOutDetailQuantity.setText("1")
        detail.binding.tvSoldOutDetail.performClick()
        // The dialog leaves once the mark is saved; the list and table checks below depend on
        // that.
        MenuScreens.idleUntil { !detail.isAdded }
        assertEquals(listOf("奶茶(奶茶)"), (effect(marking.get()).binding.rvSoldOutEffect.adapter as SoldOutAdapter).data.map { it.name })
        // compareTo, so a stored 1 and 1.00 are equal.
        assertEquals(0, BigDecimal.ONE.compareTo(getAppDatabase().soldOutDao().queryItemBySkuId(teaSku)!!.inventoryQuantity))
        marking.pause().stop().destroy()

        // The one left is sold; a second one is refused.
        val cart = cashier.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        // Two attempts to add 奶茶; with a stock of one, only the first may reach the cart, which is
        // why the cart must hold one line.
        repeat(2) {
            Thread.sleep(600)
            tapTea(cashier)
            val dialog = cart.childFragmentManager.findFragmentByTag("SpuDetailDialog") as SpuDetailDialog
            dialog.binding.tvSpuDetail.performClick()
            MenuScreens.idleUntil { true }
        }
        assertEquals(1, cart.cartAdapter.data.size)
        // With its only unit taken, 奶茶 must carry the sold-out flag.
        assertTrue(teaBadge())

        // Restored: the row goes, and so does the badge.
        val restoring = MenuScreens.open(cashier, "沽清", SoldOutActivity::class.java)
        // Taps the delete icon on row 0, the only mark in the list.
        MenuScreens.tapRow(effect(restoring.get()).binding.rvSoldOutEffect, 0, R.id.ivItemSoldOutDelete)
        assertNull(getAppDatabase().soldOutDao().queryItemBySkuId(teaSku))
        assertEquals(false, teaBadge())
    }
}
