/*
 * Mutable holder for one order's payment data: trade numbers, user and member ids, paid amount,
 * payment code fields, remark, sale time, online flag and day sequence, all starting null or zero.
 */
package com.braberia.ipos.food.network.request.order

import java.math.BigDecimal

/**
 * 固顶单离线结算订单
 **/
class FixedOrderPayRequest {
    var tradeNo: String? = null
    var outTradeNo: String? = null
    var userId: String? = null
    var payAmt = BigDecimal.ZERO
    var code: String? = null
    var authCode: String? = null
    var codeType: String? = null
    var memberId: String? = null
    var memberPhone: String? = null
    var remark: String? = null
    var saleTime: String? = null
    var online = 0
    var daySeq = 0

    companion object
}
