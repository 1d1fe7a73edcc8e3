package com.braberia.ipos.food.network.request.coupon

/**
 *  Description : Request object for preparing coupon verification.
 *
 */
data class CouponPrepareRequest(
    // Merchant id.
    var merchantId: Long? = null,

    // Shop id.
    var shopId: Long = 0,

    // Platform the coupon belongs to.
    var platform: String? = null,

    // Short code for retrieving coupon information.
    var code: String? = null,

    // Short url for retrieving coupon information.
    var shortUrl: String? = null,

    // App id.
    var appId: String? = null,

    // Store id on the channel.
    var channelStoreId: String? = null,
)
