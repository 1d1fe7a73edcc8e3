/*
 * Converts PayItemModel entries into OrderPayRequest objects, copying fields one to one except
 * that memberId becomes payerId.
 */
@file:JvmName("OrderPayRequestKt")

package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.model.order.PayItemModel

fun payItems2OrderPays(payItems: MutableList<PayItemModel>?): MutableList<OrderPayRequest> {
    // A null or empty input yields a new empty list rather than null.
    if (payItems.isNullOrEmpty()) return mutableListOf()
    // The batch path never passes a payPassword, so each result leaves it null.
    return payItems.map { payItem -> payItem2OrderPay(payItem) }.toMutableList()
}

fun payItem2OrderPay(payItem: PayItemModel?, payPassword: String? = null): OrderPayRequest {
    val orderPay = OrderPayRequest()
    // A null item returns the defaults: zero amount and all other fields null.
    if (payItem == null) return orderPay

    orderPay.amount = payItem.amount
    orderPay.authCode = payItem.authCode
    orderPay.code = payItem.code
    orderPay.codeType = payItem.codeType
    orderPay.orderId = payItem.orderId
    orderPay.orderNo = payItem.orderNo
    orderPay.payerId = payItem.memberId
    orderPay.payPassword = payPassword

    return orderPay
}
