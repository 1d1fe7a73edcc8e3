package com.braberia.ipos.food.network.request.coupon

import com.braberia.ipos.food.model.coupon.CouponModel

/**
 *  Description : Request object for coupon query.
 *
 */
data class CouponQueryRequest(

    // Merchant id.
    var merchantId: Long? = null,

    // Shop id.
    var shopId: Long? = null,

    // Platform the coupon belongs to.
    var platform: String? = null,

    // Out trade number of the order.
    var outTradeNo: String? = null,

    // Verification token of the coupon.
    var verifyToken: String? = null,

    // Order id on the channel.
    var channelOrderId: String? = null,

    // Store id on the channel.
    var channelStoreId: String? = null,

    // Coupons to query.
    var coupons: List<CouponModel>? = null,
)
