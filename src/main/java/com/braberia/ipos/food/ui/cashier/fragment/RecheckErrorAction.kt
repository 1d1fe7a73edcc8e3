/*
 * A no-op () -> Unit action; invoking it has no effect.
 */
package com.braberia.ipos.food.ui.cashier.fragment

internal object RecheckErrorAction : () -> Unit {
    override fun invoke() {
    }
}
