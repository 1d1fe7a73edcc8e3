/*
 * Loads one scanned order's details, requests a full refund and queries that refund's status over
 * the network. Each request method reads fields the caller sets beforehand. It then pushes the
 * "IS_LOADING" marker, the response or the error into its own flow. Collectors must tell these
 * kinds apart by type.
 */
package com.braberia.ipos.food.ui.scanorder.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderInfoRequest
import com.braberia.ipos.food.network.request.order.RefundAllRequest
import com.braberia.ipos.food.utils.getRandomGUID
import kotlinx.coroutines.flow.MutableSharedFlow
import java.math.BigDecimal

class ScanOrderDetailViewModel : BaseViewModel() {
    var orderId: String? = null
    var refundType: String? = null
    var refundOrderId: String? = null
    var retryCount: Int = 0
    var refundableAmt = BigDecimal.ZERO
    /**
     * This flow has no replay, so a collector that subscribes after an emission misses it.
     * Subscribe before calling requestOrderInfo.
     */
    val orderInfoData = MutableSharedFlow<Any>()
    fun requestOrderInfo() {
        val request = OrderInfoRequest(orderId)
        requestData(orderInfoData, {
            orderInfoData.emit("IS_LOADING")
            val orderInfo = networkApi.orderInfo(request)
            orderInfoData.emit(orderInfo)
        }, {
            orderInfoData.emit(it)
        })
    }


    val refundAllData: MutableSharedFlow<Any> = MutableSharedFlow<Any>()
    fun requestRefundAll() {
        // orderId and refundType must be set first. getRandomGUID makes a new id on each call, so
        // calling this twice sends two different ids.
        val request = RefundAllRequest(orderId, refundType, getRandomGUID().gId())
        requestData(refundAllData, {
            refundAllData.emit("IS_LOADING")
            val orderInfo = networkApi.refundAll(request)
            refundAllData.emit(orderInfo)
        }, {
            refundAllData.emit(it)
        })
    }

    val queryRefundData = MutableSharedFlow<Any>()
    fun requestQueryRefund() {
        // The status query sends only refundOrderId, which must be set before
        // calling.
        val request = RefundAllRequest(refundOrderId = refundOrderId)
        requestData(queryRefundData, {
            queryRefundData.emit("IS_LOADING")
            val orderInfo = networkApi.queryRefund(request)
            queryRefundData.emit(orderInfo)
        }, {
            queryRefundData.emit(it)
        })
    }
}
