/*
 * Holds a discount, starting at one, and a pay amount, starting at zero.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import java.math.BigDecimal

class OrderOffViewModel : BaseViewModel()
{
    var discount: BigDecimal = BigDecimal.ONE
    var payAmt: BigDecimal = BigDecimal.ZERO
}
