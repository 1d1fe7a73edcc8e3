/*
 * Drives the order detail screen's three network calls: loading the order info, refunding the
 * whole order and querying a refund. Each call pushes an "IS_LOADING" marker and then the response
 * into its own shared flow, and a failure goes into that same flow, so collectors must check each
 * value's type. These flows have no replay, so values emitted while nothing collects are dropped.
 */
package com.braberia.ipos.food.ui.order.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderInfoRequest
import com.braberia.ipos.food.network.request.order.RefundAllRequest
import com.braberia.ipos.food.utils.randomGUID

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableSharedFlow

class OrderDetailViewModel : BaseViewModel() {

    var orderId: String? = null
    var refundType: String? = null
    var refundOrderId: String? = null
    var retryCount: Int = 0
    var refundableAmt: BigDecimal? = BigDecimal.ZERO

    /// 订单详情
    val orderInfoData = MutableSharedFlow<Any>()
    /**
     * Reads orderId at call time, so set it first.
     */
    fun requestOrderInfo() {
        val params = OrderInfoRequest(orderId)
        requestData(orderInfoData, request = { orderInfoData.emit("IS_LOADING") ;orderInfoData.emit(networkApi.orderInfo(params)) }, error = { orderInfoData.emit(it) })
    }

    /// 退款
    val refundAllData = MutableSharedFlow<Any>()
    /**
     * Set orderId and refundType beforehand; a new randomGUID.gId() value is made on each call.
     */
    fun requestRefundAll() {
        val params = RefundAllRequest(orderId, refundType, randomGUID.gId())
        requestData(refundAllData, request = { refundAllData.emit("IS_LOADING") ;refundAllData.emit(networkApi.refundAll(params)) }, error = { refundAllData.emit(it) })
    }

    /// 查询退款
    val queryRefundData = MutableSharedFlow<Any>()
    /**
     * Reuses RefundAllRequest with only refundOrderId given, so refundOrderId must be assigned
     * before calling.
     */
    fun requestQueryRefund() {
        val params = RefundAllRequest(refundOrderId = refundOrderId)
        requestData(queryRefundData, request = { queryRefundData.emit("IS_LOADING") ;queryRefundData.emit(networkApi.queryRefund(params)) }, error = { queryRefundData.emit(it) })
    }
}
