/*
 * Groups per-coupon results; outOrderId defaults to empty, results to null.
 */
package com.braberia.ipos.food.model.coupon

data class CouponResultModel (
    val results:List<CouponResult>?=null,
    val outOrderId:String=""
)
