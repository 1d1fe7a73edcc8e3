/*
 * Drives the takeout order detail screen: each request method copies the shared id, type and
 * reason fields into a request object, calls the matching networkApi endpoint through requestData,
 * and pushes progress and outcome into its own shared flow. Callers must set the fields before
 * invoking a method, because the request is built at call time. Every flow first receives the
 * string "IS_LOADING", then either the API result or the error value, so collectors tell these
 * apart by value or type.
 */
package com.braberia.ipos.food.ui.takeout.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.renlanex.pos.api.vo.takeout.request.TakeoutDetailRequest
import com.renlanex.pos.api.vo.takeout.request.TakeoutOperateRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class TakeoutDetailViewModel : BaseViewModel() {

    var reasonType: Int? = 0

    var status: String? = null

    /**
     * Each flow is created with no replay and no buffer, so an emission made while nothing
     * collects is dropped, and one made while collectors are active suspends until all receive it;
     * the screen must collect before calling the matching request.
     */
    val orderDetailData = MutableSharedFlow<Any>()
    val orderCancelData = MutableSharedFlow<Any>()
    val confirmOrderData = MutableSharedFlow<Any>()
    val preparationMealCompleteData = MutableSharedFlow<Any>()
    val rejectRefundData = MutableSharedFlow<Any>()
    val agreeRefundData = MutableSharedFlow<Any>()

    val remindReplyData = MutableSharedFlow<Any>()

    /**
     * 外卖单id
     */
    var id: String? = null

    /**
     * Only id is sent, read at the moment of the call, so it has to be assigned beforehand.
     */
    fun requestOrderDetail() {
        val request = TakeoutDetailRequest(id)
        requestData(orderDetailData, request = {
            orderDetailData.emit("IS_LOADING")
            orderDetailData.emit(networkApi.queryOrderDetailById(request))
        }, error = {
            orderDetailData.emit(it)
        })
    }

    /**
     * 操作请求的类型
     */
    var type: Int? = null

    /**
     * 外卖取消原因
     */
    var cancelReason: String? = null

    /**
     * 取消原因code
     */
    var cancelReasonCode: String? = null

    /**
     * Cancel is the one operate call that fills both reason and reasonCode; rejectRefund fills
     * only reason, and confirm, meal complete and agree refund send just id and type.
     */
    fun requestOrderCancel() {
        val request = TakeoutOperateRequest()
        request.id = id
        request.type = type
        request.reason = cancelReason   //原因
        request.reasonCode = cancelReasonCode  //原因代码
        requestData(orderCancelData, request = {
            orderCancelData.emit("IS_LOADING")
            orderCancelData.emit(networkApi.orderCancel(request))
        }, error = {
            orderCancelData.emit(it)
        })
    }

    fun requestConfirmOrder() {
        val request = TakeoutOperateRequest()
        request.id = id
        request.type = type
        // Arguments are positional here: the first lambda is the request body and the second the
        // error handler, matching the named request and error used above.
        requestData(confirmOrderData, {
            confirmOrderData.emit("IS_LOADING")
            confirmOrderData.emit(networkApi.confirmOrder(request))
        }, {
            confirmOrderData.emit(it)
        })
    }

    fun requestPreparationMealComplete() {
        val request = TakeoutOperateRequest()
        request.id = id
        request.type = type
        requestData(preparationMealCompleteData, {
            preparationMealCompleteData.emit("IS_LOADING")
            preparationMealCompleteData.emit(networkApi.preparationMealComplete(request))
        }, {
            preparationMealCompleteData.emit(it)
        })
    }

    /**
     * 驳回退款的原因
     */
    var refundRefuseReason: String? = null

    fun requestRejectRefund() {
        val request = TakeoutOperateRequest()
        request.id = id
        request.type = type
        request.reason = refundRefuseReason
        requestData(rejectRefundData, {
            rejectRefundData.emit("IS_LOADING")
            rejectRefundData.emit(networkApi.rejectRefund(request))
        }, {
            rejectRefundData.emit(it)
        })
    }

    fun requestAgreeRefund() {
        val request = TakeoutOperateRequest()
        request.id = id
        request.type = type
        requestData(agreeRefundData, {
            agreeRefundData.emit("IS_LOADING")
            agreeRefundData.emit(networkApi.agreeRefund(request))
        }, {
            agreeRefundData.emit(it)
        })
    }

    /**
     *  催单ID, remindApplyId 作为 replyId 传给回复请求
     */
    var remindId: String? = null
    var remindApplyId: Int? = null
    /**
     * Unlike the other operate calls this one sets no type, so the reply carries only id, remindId
     * and replyId.
     */
    fun requestRemindReply() {
        val request = TakeoutOperateRequest()
        request.id = id
        request.remindId = remindId
        request.replyId = remindApplyId
        requestData(remindReplyData, {
            remindReplyData.emit("IS_LOADING")
            remindReplyData.emit(networkApi.remindReply(request))
        }, {
            remindReplyData.emit(it)
        })
    }

}
