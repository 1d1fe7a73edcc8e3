/*
 * Runs a fixed-amount cashier sale: setupOrderModel builds a one-item order from the price stored
 * in MMKV, requestFixedOrder stamps it with fresh serial, time and trade numbers and posts it, and
 * the two status queries look up the outTradeNo that sale generated. Call them in that order; each
 * call publishes "IS_LOADING", then the response or error message, on its own flow.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.FixedOrderPayRequest
import com.braberia.ipos.food.network.request.order.OrderPayQueryRequest
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.randomGUID
import com.braberia.ipos.food.wrapper.AliyunWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import java.math.BigDecimal

class FixedCashierViewModel : BaseViewModel() {
    /**
     * Each flow carries the "IS_LOADING" marker, a response object or an error message, hence the
     * type Any.
     */
    val fixedOrderPayData = MutableSharedFlow<Any>()
    val payQueryData = MutableSharedFlow<Any>()
    val payRecheckData = MutableSharedFlow<Any>()
    var model: OrderModel? = null
    var payAmt = BigDecimal.ZERO
    var authCode: String? = null
    var outTradeNo: String? = null
    var retryCount = 0
    var payPasswd: String? = null

    /**
     * Every call assigns a new serial number, sale time, trade number and outTradeNo, so a
     * repeated sale goes out as a new trade rather than a resend.
     */
    private fun setupPayRequest(): FixedOrderPayRequest {
        val request = FixedOrderPayRequest()
        model?.serialNumber = randomGUID.getSerialNumber()
        model?.saleTime = TimeUtils.getNowString()
        model?.tradeNo = randomGUID.gId()
        outTradeNo = randomGUID.gId()
        request.authCode = authCode
        request.payAmt = model?.payAmt
        // Falls back to 0 only when no order model exists.
        request.daySeq = model?.serialNumber ?: 0
        request.saleTime = model?.saleTime
        request.tradeNo = model?.tradeNo
        request.userId = UserConst.userId
        request.outTradeNo = outTradeNo
        AliyunWrapper.sendLog("定额收银", "订单信息：${Gson().toJson(model)}")
        return request
    }

    fun requestFixedOrder() {
        requestData(fixedOrderPayData, {
            fixedOrderPayData.emit("IS_LOADING")
            //支付请求
            val model = networkApi.quotaSale(setupPayRequest())
            fixedOrderPayData.emit(model)
        }, { msg ->
            fixedOrderPayData.emit(msg)
        })
    }

    fun requestPayQuery() {
        // The request is built before launching, so it captures outTradeNo as it is at call time.
        val request = OrderPayQueryRequest(outTradeNo)
        requestData(payQueryData, {
            payQueryData.emit("IS_LOADING")
            val model = networkApi.queryPayStatus(request)
            payQueryData.emit(model)
        }, { msg ->
            payQueryData.emit(msg)
        })
    }

    /**
     * Same query as requestPayQuery, but published on payRecheckData so a recheck result stays
     * apart from a regular poll.
     */
    fun requestPayRecheck() {
        val request = OrderPayQueryRequest(outTradeNo)
        requestData(payRecheckData, {
            payRecheckData.emit("IS_LOADING")
            val model = networkApi.queryPayStatus(request)
            payRecheckData.emit(model)
        }, { msg ->
            payRecheckData.emit(msg)
        })
    }

    fun setupOrderModel() {
        // A stored price that is not numeric makes toBigDecimal throw here.
        payAmt = MmkvUtil.getString("FIXED_PAY_PRICE").toBigDecimal()
        payPasswd = MmkvUtil.getString("FIXED_PAY_PASSWD")
        // Header and single item carry the same amount, so orgAmt equals payAmt throughout.
        model = OrderModel()
        model?.quantity = 1
        model?.orgAmt = payAmt
        model?.payAmt = payAmt
        model?.orderFrom = "POS"

        val item = OrderItemModel()
        item.quantity = BigDecimal.ONE
        item.priceMode = SpuConst.NORMAL
        item.name = "临时商品"
        item.payAmt = payAmt
        item.orgAmt = payAmt
        model?.items?.add(item)
    }
}
