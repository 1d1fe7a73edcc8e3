/*
 * Full refund result; the refunded amount defaults to BigDecimal.ZERO while other fields default
 * to null.
 */
package com.braberia.ipos.food.network.response.order

import java.math.BigDecimal

data class RefundAllResponse(
    val actualRefundAmt: BigDecimal? = BigDecimal.ZERO,
    val refundOrderId: String? = null,
    val status: String? = null,//订单状态
    val msg: String? = null,
)
