package com.braberia.ipos.food.network.response.order

/**
 * desc   : 线下确认支付结果通知
 */
data class OfflinePayResponse(
    val orderId: String? = null,//订单号
)
