/*
 * Holds a token and refresh token as nullable strings defaulting to null.
 */
package com.braberia.ipos.food.network.response.startup

data class RefreshTokenResponse(
    val refreshToken: String? = null,
    val token: String? = null
)
