/*
 * Refund request parameters; every field is nullable and defaults to null, so callers set only
 * what applies.
 */
package com.braberia.ipos.food.network.request.order

class RefundAllRequest(
    var orderId: String? = null,            //订单号订单ID
    var refundType: String? = null,         //退款类型
    var tradeNo: String? = null,            //第三方支付订单号
    var remark: String? = null,             //退款备注
    var refundOrderId: String? = null       //退款单号
)
