/*
 * A no-op action whose invoke does nothing, for any required () -> Unit.
 */
package com.braberia.ipos.food.ui.cashier.fragment

internal object CashierPayCloseAction : () -> Unit {
    override fun invoke() {
    }
}
