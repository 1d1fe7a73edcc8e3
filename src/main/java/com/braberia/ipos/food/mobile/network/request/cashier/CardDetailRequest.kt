/*
 * Request body naming a card to look up as a type and value pair, with type defaulting to
 * "cardUid".
 */
package com.braberia.ipos.food.mobile.network.request.cashier

data class CardDetailRequest(
    var type: String = "cardUid",
    var value: String? = null
)
