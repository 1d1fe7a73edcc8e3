/*
 * Result of order creation; both identifiers are nullable and default to null.
 */
package com.braberia.ipos.food.network.response.order

data class OrderCreateResponse(
    val orderId: String? = null,
    val orderNo: String? = null
)
