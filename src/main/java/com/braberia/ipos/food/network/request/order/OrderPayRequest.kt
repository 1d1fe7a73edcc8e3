/*
 * Holds one payment's fields for an order pay request; every field is nullable and amount starts
 * at zero.
 */
package com.braberia.ipos.food.network.request.order

import java.math.BigDecimal

data class OrderPayRequest(
    var amount: BigDecimal? = BigDecimal.ZERO,
    var authCode: String? = null,
    var code: String? = null,
    var codeType: String? = null,
    var orderId: String? = null,
    var orderNo: String? = null,
    var payerId: String? = null,
    var outTradeNo: String? = null,
    var payPassword: String? = null
)
