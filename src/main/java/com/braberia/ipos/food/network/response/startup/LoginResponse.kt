/*
 * Carries token, refresh token, shop, user and merchant fields from login, all nullable and
 * defaulting to null.
 */
package com.braberia.ipos.food.network.response.startup

data class LoginResponse(
    val token: String? = null,
    val refreshToken: String? = null,
    val shopId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val shopName: String? = null,
    val merchantId: String? = null
)
