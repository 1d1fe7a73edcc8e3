/*
 * A no-op (String) -> Unit callback that ignores the string it receives.
 */
package com.braberia.ipos.food.ui.cashier.fragment

internal object CashierPayDialogOnStartCallback : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
