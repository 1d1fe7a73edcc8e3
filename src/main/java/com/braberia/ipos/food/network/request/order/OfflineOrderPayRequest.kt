/*
 * Batches several order-creation requests in one payload; the list starts empty.
 */
package com.braberia.ipos.food.network.request.order

data class OfflineOrderPayRequest(
    var datas: MutableList<OrderCreateRequest>? = mutableListOf()
)
