/*
 * Pairs a type string with a value string, both defaulting to empty.
 */
package com.braberia.ipos.food.network.request.user

data class MemberInfoRequest (
    var type: String? = "",
    var value: String? = ""
)
