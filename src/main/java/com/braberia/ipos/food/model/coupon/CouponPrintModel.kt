/*
 * Holds the mutable values used when printing a coupon. Every field is non-null, starting as an
 * empty string or a zero amount.
 */
package com.braberia.ipos.food.model.coupon

import java.math.BigDecimal

data class CouponPrintModel(
    var orderFrom: String = "",
    var shopId: String = "",
    var title: String = "",
    var orderId: String = "",
    var originCode: String = "",
    var amount: BigDecimal = BigDecimal.ZERO
)
