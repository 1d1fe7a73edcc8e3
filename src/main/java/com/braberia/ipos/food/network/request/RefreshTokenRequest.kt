package com.braberia.ipos.food.network.request

/**
 *  Description : Refresh token request for generating access token.
 *
 */
data class RefreshTokenRequest(

    // Refresh token for generating access token.
    var refreshToken: String? = null,

    var token: String? = null
)
