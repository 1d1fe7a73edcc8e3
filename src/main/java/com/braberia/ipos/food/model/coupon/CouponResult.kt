/*
 * Holds one coupon's outcome; each field defaults to null, so any field may be absent.
 */
package com.braberia.ipos.food.model.coupon

data class CouponResult (
    val accountId:String?=null,
    val certificateId:String?=null,
    val code:String?=null,
    val orderId:String?=null,
    val originCode:String?=null,
    val result:Int?=null,
    val msg:String?=null,
    val verifyId:String?=null
)
