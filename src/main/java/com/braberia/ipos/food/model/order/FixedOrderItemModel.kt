/*
 * Mutable holder of name, orderNo, payTime and payPrice, where only name is non-null.
 */
package com.braberia.ipos.food.model.order

import java.math.BigDecimal

class FixedOrderItemModel {
    var name: String = ""
    var orderNo: String? = ""
    var payTime: String? = ""
    var payPrice: BigDecimal? = BigDecimal.ZERO

    companion object {

    }
}
