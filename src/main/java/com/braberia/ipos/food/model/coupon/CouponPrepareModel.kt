/*
 * Bundles a verify token, channel order and store ids, and their coupons into one object, and each
 * of these may be null.
 */
package com.braberia.ipos.food.model.coupon

data class CouponPrepareModel(
    val verifyToken: String? = null,
    val channelOrderId: String? = null,
    val channelStoreId: String? = null,
    val coupons: List<CouponModel>? = null
)
