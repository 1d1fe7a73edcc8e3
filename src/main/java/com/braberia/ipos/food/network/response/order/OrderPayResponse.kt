/*
 * Payment result carrying status, trade number, member details, failure message and an optional
 * VoucherPay.
 */
package com.braberia.ipos.food.network.response.order

data class OrderPayResponse(
    val tradeStatus: String? = null,//处理状态
    val outTradeNo: String? = null,//商户交易id号
    val memberPhone: String? = null,
    val memberId: String? = null,

    val msg: String? = null,//支付失败原因
    val coupon: VoucherPay? = null
)
