/*
 * Holds paged order-list query parameters; page starts at 1 and rows defaults to a shared size
 * constant.
 */
package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.constant.NetWorkConst

data class OrderListRequest(
    var page: Int = 1,
    var orderNo: String? = null,
    var channelTradeNo: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var rows: Int = NetWorkConst.REQ_SIZE_30,
    var orderFrom: String? = null
)
