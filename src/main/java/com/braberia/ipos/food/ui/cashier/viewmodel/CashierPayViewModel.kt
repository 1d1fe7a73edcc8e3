/*
 * Runs the cashier payment step: it creates the order on the server, pays it with one pay item,
 * checks the payment status, and reads promotions and pay methods from the local database. Each
 * network call emits "IS_LOADING" and then the response on its own shared flow, so the screen
 * collects each flow separately. The calls depend on order: requestCreateOrder stores orderId and
 * orderNo, requestOrderPay copies them into the pay item and sets outTradeNo, and both status
 * queries send that outTradeNo. The promotion reads key on tradeNo, so it must be set before they
 * run.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.google.gson.Gson
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.mobile.network.request.cashier.CardDetailRequest
import com.braberia.ipos.food.model.CheckableModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.order.OrderPromotionModel
import com.braberia.ipos.food.model.order.PayItemModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderCreateRequest
import com.braberia.ipos.food.network.request.order.OrderPayQueryRequest
import com.braberia.ipos.food.network.request.order.payItem2OrderPay
import com.braberia.ipos.food.network.request.user.MemberInfoRequest
import com.braberia.ipos.food.network.response.order.OrderCreateResponse
import com.braberia.ipos.food.network.response.order.OrderPayResponse
import com.braberia.ipos.food.utils.randomGUID
import com.braberia.ipos.food.wrapper.AliyunWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import java.math.BigDecimal

class CashierPayViewModel: BaseViewModel() {
    var orderAmt: BigDecimal = BigDecimal.ZERO    //订单应收金额
    var orgAmt: BigDecimal = BigDecimal.ZERO           //订单原价
    var skuManualAmt: BigDecimal = BigDecimal.ZERO      //单品手工改价
    var orderManualAmt: BigDecimal = BigDecimal.ZERO       //整单手工改价
    var cashChangeAmt: BigDecimal = BigDecimal.ZERO        //付现找零
    var wipeAmt: BigDecimal = BigDecimal.ZERO        //抹零

    var payAmt: BigDecimal = BigDecimal.ZERO             //支付金额
    var paidAmt: BigDecimal = BigDecimal.ZERO            //已支付金额
    var remainAmt: BigDecimal = BigDecimal.ZERO          //剩余支付金额

    var orderId: String? = null
    var orderNo: String? = null
    var outTradeNo: String? = null

    /**
     * These flows have no replay or buffer, so emit waits for collectors, and a value emitted
     * while no one collects is lost; each carries either the "IS_LOADING" string or a response
     * object, hence the Any type.
     */
    val memberInfoData: MutableSharedFlow<Any> = MutableSharedFlow()
    val cardInfoData: MutableSharedFlow<Any> = MutableSharedFlow()
    val createOrderData: MutableSharedFlow<Any> = MutableSharedFlow()
    val orderPayData: MutableSharedFlow<Any> = MutableSharedFlow()
    val payQueryData: MutableSharedFlow<Any> = MutableSharedFlow()
    val payRecheckData: MutableSharedFlow<Any> = MutableSharedFlow()

    var tradeNo: String? = null
    var retryCount: Int = 0

    /**
     * Starts as "" rather than null; requestMemberInfo and getPayments treat empty and null the
     * same, as no member.
     */
    var memberId: String? = ""
    var cardId: String? = null
    var cardGid: String? = null

    fun requestMemberInfo() {
        if (!memberId.isNullOrEmpty())
            requestData(memberInfoData, {
            memberInfoData.emit("IS_LOADING")
            val req = MemberInfoRequest("id", memberId)
            val resp = networkApi.queryMemberDetail(req)
            memberInfoData.emit(resp)
        }) {
            memberInfoData.emit(it)
        }
    }

    fun requestCardInfo() {
        if (!cardGid.isNullOrEmpty())
            requestData(cardInfoData, {
                cardInfoData.emit("IS_LOADING")
            val req = CardDetailRequest(value = cardGid)
            val resp = networkApi.queryCardDetail(req)
            cardInfoData.emit(resp)
        }) {
            cardInfoData.emit(it)
        }
    }

    fun requestCreateOrder(orderModel: OrderModel?) {
        orderModel ?: return
        val request = OrderCreateRequest.toRequest(orderModel)
        AliyunWrapper.sendLog("收银","当前订单信息：${Gson().toJson(request)}")

        requestData(createOrderData, {
            createOrderData.emit("IS_LOADING")
            val resp = networkApi.createOrder(request)
            // The order ids are stored only on code "0000", but the response is emitted in every
            // case so the screen can show failures.
            if (resp.code == "0000") {
                updateOrder(orderModel, resp.data as OrderCreateResponse?)
            }
            createOrderData.emit(resp)
        }) {
            createOrderData.emit(it)
        }
    }

    /**
     * The returned ids are kept both here, for requestOrderPay, and on the model, which is marked
     * uploaded and then passed to OrderModel.mteOrder.
     */
    private fun updateOrder(orderModel: OrderModel, data: OrderCreateResponse?) {
        orderId = data?.orderId
        orderNo = data?.orderNo
        orderModel.orderNo = data?.orderNo
        orderModel.orderId = data?.orderId
        orderModel.uploaded = true
        OrderModel.mteOrder(orderModel)
    }

    var authCode: String? = null
    var payPassword: String? = null
    fun requestOrderPay(payItem: PayItemModel?) {
        payItem ?: return

        // A new outTradeNo is made on every pay attempt, so later status queries only see the
        // latest attempt.
        outTradeNo = randomGUID.gId()
        payItem.orderId = orderId
        payItem.orderNo = orderNo
        payItem.authCode = authCode
        // For stored-value cards the card id, not the member id, goes into the memberId field.
        if (payItem.codeType == "VC") {
            payItem.memberId = cardId
        }

        // This request and the logged one share the same outTradeNo; only this one carries
        // payPassword.
        val request = payItem2OrderPay(payItem, payPassword).apply {
            this.outTradeNo = this@CashierPayViewModel.outTradeNo
        }
        // the payment password is left out of the logged request
        val logRequest = payItem2OrderPay(payItem, null).apply {
            this.outTradeNo = this@CashierPayViewModel.outTradeNo
        }
        AliyunWrapper.sendLog("收银","当前支付信息：${Gson().toJson(logRequest)}")

        requestData(orderPayData, {
            orderPayData.emit("IS_LOADING")
            val resp = networkApi.orderPay(request)
            if (resp.code == "0000") {
                val data = resp.data as OrderPayResponse?
                if (data?.tradeStatus == "SUCCESS") {
                    updatePayItem(payItem)
                }
            }
            orderPayData.emit(resp)
        }) {
            orderPayData.emit(it)
        }
    }

    fun updatePayItem(payItem: PayItemModel) {
        payItem.uploaded = true
        PayItemModel.mtePayItem(payItem)
    }

    fun requestPayQuery() {
        val request = OrderPayQueryRequest(outTradeNo)
        requestData(payQueryData, {
            payQueryData.emit("IS_LOADING")
            val resp = networkApi.queryPayStatus(request)
            payQueryData.emit(resp)
        }) {
            payQueryData.emit(it)
        }
    }

    /**
     * This sends the same query as requestPayQuery but answers on payRecheckData, so the screen
     * can tell a recheck from the first query.
     */
    fun requestPayRecheck() {
        val request = OrderPayQueryRequest(outTradeNo)
        requestData(payRecheckData, {
            payRecheckData.emit("IS_LOADING")
            val resp = networkApi.queryPayStatus(request)
            payRecheckData.emit(resp)
        }) {
            payRecheckData.emit(it)
        }
    }

    fun getPromotions(): MutableList<OrderPromotionModel>? {
        // Manual price changes (cartItemType 1) are left out here and summed by calcSkuChangeAmt
        // instead. If the item list is null, null is returned even when an order promotion exists.
        val spList = getSkuPromotions()?.filter { it.cartItemType != 1 }?.toMutableList() ?: return null
        val op = getOrderPromotions()
        if (op != null) spList.add(op)
        return spList
    }

    //单品优惠
    fun getSkuPromotions(): MutableList<OrderPromotionModel>? {
        // With no tradeNo this queries with an empty id instead of failing.
        val list = appDatabase.orderDao().queryItemByOrderId(tradeNo ?: "")
        // Items whose promotion maps to null are dropped by filterNotNull.
        return list?.map {
            val model = appDatabase.orderDao().queryPromotionByItemId1(it.id)
            OrderPromotionModel.etmItemPromotion(model)
        }?.filterNotNull()?.toMutableList()
    }

    fun calcSkuChangeAmt() {
        // A null offPrice counts as zero. With no item list, skuManualAmt becomes zero.
        skuManualAmt = getSkuPromotions()?.filter { it.cartItemType == 1 }?.map { it.offPrice ?: BigDecimal.ZERO }?.sumOf { it } ?: BigDecimal.ZERO
    }

    //订单优惠
    fun getOrderPromotions(): OrderPromotionModel? {
        // tradeNo!! throws if tradeNo was never set.
        return appDatabase.orderDao().queryPromotionByOrderId(tradeNo!!).let { OrderPromotionModel.etmItemPromotion(it) }
    }

    fun getPayments(): MutableList<CheckableModel> {
        return mutableListOf<CheckableModel>().apply {
            val list = appDatabase.authInfoDao().queryAllPayItems()
            list.forEach {
                // The "MC_R" method is hidden when no member is attached.
                if (it.code == "MC_R" && memberId.isNullOrEmpty()) return@forEach
                val model = CheckableModel()
                model.name = it.name ?: ""
                model.tag = it.code
                model.type = it.codeType
                // num holds the item's online value.
                model.num = it.online
                add(model)
            }
        }
    }
}
