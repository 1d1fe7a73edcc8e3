/*
 * Payment query result; all fields are mutable and default to null.
 */
package com.braberia.ipos.food.network.response.order

data class OrderPayQueryResponse(
    var msg: String? = null,
    var outTradeNo: String? = null,//商户交易id号
    var tradeStatus: String? = null//处理状态
)
