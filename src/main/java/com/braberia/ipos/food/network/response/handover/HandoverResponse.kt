package com.braberia.ipos.food.network.response.handover

import com.braberia.ipos.food.model.handover.HandoverIncomeModel
import com.braberia.ipos.food.model.handover.HandoverOrderModel
import com.braberia.ipos.food.model.handover.HandoverPayWayModel
import com.braberia.ipos.food.model.handover.HandoverRefundModel

/**
 * 交接班返回数据
 */

data class HandoverResponse(
    val beginTime: String? = "",//交班时间
    var endTime: String? = "",
    val balance: String? = "",//总销售额
    val refundBalance: String? = "",//退款款总计
    val incomeBalance: String? = "",//进账总计
    val incomeList: List<HandoverIncomeModel>? = arrayListOf(),//进账
    val orders: List<HandoverOrderModel>? = arrayListOf(),//订单
    val payWays: List<HandoverPayWayModel>? = arrayListOf(),//付款方式
    val refundOrders: List<HandoverRefundModel>? = arrayListOf()//退款订单
)
