/*
 * Holds one takeout reason choice and whether it is checked.
 */
package com.braberia.ipos.food.model.takeout

data class TakeoutReasonModel(
    var reason: String? = null,
    var reasonCode: String? = null,
    var reasonId: Int? = null,
    var isChecked: Boolean = false
)
