/*
 * Carries a single nullable order id as a request body.
 */
package com.braberia.ipos.food.network.request.order

data class OrderInfoRequest(
    var id: String?
)
