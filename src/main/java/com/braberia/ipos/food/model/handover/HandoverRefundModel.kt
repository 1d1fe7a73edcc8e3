/*
 * Holds name, orderFrom and quantity, each nullable, defaulting to empty or zero.
 */
package com.braberia.ipos.food.model.handover

data class HandoverRefundModel(
    val name: String? = "",
    val orderFrom: String? = "",
    val quantity: Int? = 0
)
