/*
 * One sku's title and ids, each defaulting to null.
 */
package com.braberia.ipos.food.model.coupon

data class CouponSku (
    val title:String?=null,
    val channelSkuId:String?=null,
    val skuId:String?=null,
)
