/*
 * Holds mutable item-detail state as BigDecimal values: quantities and discount start at one, and
 * prices and amounts start at zero.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import java.math.BigDecimal

class SpuDetailViewModel : BaseViewModel()
{
    var quantity: BigDecimal? = BigDecimal.ONE
    /**
     * Unlike most fields here, quantityBase and ingredientAmt1 are non-null, so reads need no null
     * checks.
     */
    var quantityBase = BigDecimal.ONE
    var realQuantity: BigDecimal? = BigDecimal.ONE
    var discount: BigDecimal? = BigDecimal.ONE
    var itemOrgPrice: BigDecimal? = BigDecimal.ZERO
    var itemPrice: BigDecimal? = BigDecimal.ZERO
    var skuPrice: BigDecimal? = BigDecimal.ZERO
    var skuOrgPrice: BigDecimal? = BigDecimal.ZERO
    var ingredientAmt1: BigDecimal = BigDecimal.ZERO
    var orgAmt: BigDecimal? = BigDecimal.ZERO
    var payAmt: BigDecimal? = BigDecimal.ZERO
}
