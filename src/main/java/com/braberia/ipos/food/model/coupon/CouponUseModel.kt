/*
 * Bundles order, store, device, merchant and trace ids with a list of CouponModel entries; every
 * field is nullable and defaults to null.
 */
package com.braberia.ipos.food.model.coupon

data class CouponUseModel (
    val channelOrderID:String? = null,
    val channelStoreID:String? = null,
    val coupons:List<CouponModel>? = null,
    val deviceID:Long? = null,
    val merchantID: Long?= null,
    val outTradeNo:String? = null,
    val platform:String? = null  ,
    val shopID:Long? = null,
    val traceID:String? = null,
    val verifyToken:String? = null,
    val xAppID:Long? = null,
)
