/*
 * Carries the single outTradeNo field for an order payment query request.
 */
package com.braberia.ipos.food.network.request.order

data class OrderPayQueryRequest(
    var outTradeNo: String? = null
)
