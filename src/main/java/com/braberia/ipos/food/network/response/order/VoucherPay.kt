/*
 * Holds a voucher's offPrice and title as nullable strings, both defaulting to null.
 */
package com.braberia.ipos.food.network.response.order

data class VoucherPay(
    val offPrice: String? = null,
    val title: String? = null
)
