/*
 * Builds the order-creation payload from an OrderModel. toRequest copies the amounts, identifiers
 * and counters, turns each item into an OrderItemRequest, and turns each order promotion into a
 * request through OrderPromotionRequest.toOrderRequest. The object is mutable and is not
 * validated. A null order gives a default instance with zero amounts and null lists.
 */
package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.model.order.OrderModel
import java.math.BigDecimal

/**
 * 创建订单
 **/
class OrderCreateRequest {
    var tradeNo: String? = null
    var originalAmt: BigDecimal = BigDecimal.ZERO//订单原价
    var cashBackAmt = BigDecimal.ZERO//奖券
    var changeAmt = BigDecimal.ZERO//找零
    var items: MutableList<OrderItemRequest>? = null
    var payAmt = BigDecimal.ZERO//实收金额
    var orderPromotions: MutableList<OrderPromotionRequest>? = null
    var remark: String? = null
    var saleTime: String? = null
    var wipeAmt = BigDecimal.ZERO
    var userId: String? = null
    var daySeq = 0//流水号
    var itemQuantity = 0 //菜品数量
    var online = 0 //是否在线
    /**
     * Member fields start as empty strings, while the other nullable strings start as null.
     */
    var memberId: String? = ""
    var memberPhone: String? = ""

    companion object {
        fun toRequest(order: OrderModel?): OrderCreateRequest {
            val result = OrderCreateRequest()
            // A null order returns the defaults, so items and orderPromotions stay null here
            // rather than empty.
            if (order == null) {
                return result
            }
            // A null order amount is sent as an original price of zero.
            result.originalAmt = order.amt ?: BigDecimal.ZERO
            result.cashBackAmt = order.cashBackAmt
            result.changeAmt = order.changeAmt
            result.items = order.items.map { OrderItemRequest.toRequest(it) }.toMutableList()
            result.payAmt = order.payAmt
            result.orderPromotions = order.promotions.map {
                OrderPromotionRequest.toOrderRequest(it)
            }.toMutableList()
            result.remark = order.remark
            result.saleTime = order.saleTime
            result.tradeNo = order.tradeNo
            result.wipeAmt = order.wipeAmt
            result.userId = order.userId
            result.itemQuantity = order.quantity
            // The model's serialNumber becomes daySeq, just as quantity became itemQuantity above.
            result.daySeq = order.serialNumber
            result.online = order.online
            result.memberId = order.memberId
            result.memberPhone = order.memberPhone
            return result
        }
    }
}
