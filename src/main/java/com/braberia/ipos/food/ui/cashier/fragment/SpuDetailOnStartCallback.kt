/*
 * A String callback whose body ignores its argument and does nothing.
 */
package com.braberia.ipos.food.ui.cashier.fragment

internal object SpuDetailOnStartCallback : (String) -> Unit {

    override fun invoke(it: String) {

    }

}
