package com.braberia.ipos.food.ui.takeout.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.takeout.TakeoutReasonModel
import com.braberia.ipos.food.network.networkApi
import com.renlanex.pos.api.vo.takeout.request.TakeoutOperateRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class TakeoutReasonViewModel : BaseViewModel() {

    // The getter is renamed because getCancelReason() already returns the reason list
    @get:JvmName("getCancelReason_2")
    var cancelReason: String? = null // 取消原因
    var orderId: String?= null // 外卖视角的外卖订单ID
    var cancelReasonCode: String? = null // 取消原因code

    // 拒绝退款原因 1、已和用户电话沟通 2、餐已开始制作 3、餐已做正在配送中 4、其他
    var refundRefuseReasonList: MutableList<String> = mutableListOf(
        "1.已和用户电话沟通",
        "2.餐已开始制作",
        "3.餐已做正在配送中",
        "4.其他",
    )

    // 催单原因
    var remindReasonList: MutableList<String> = mutableListOf(
        "1.商品准备配送，请耐心等候!",
        "2.送货员已上路，马上就到啦!",
        "4.其他",
    )
    var cancelReasonMap: MutableMap<String, String>? = HashMap()
    val orderCancelReasonData = MutableSharedFlow<Any>()

    // The getter is renamed because getRefundRefuseReason() already returns the reason list
    @get:JvmName("getRefundRefuseReason_2")
    var refundRefuseReason: String? = null
    var remindId: String? = null
    var remindApplyId: Int? = null


    /** 请求单个订单的取消原因map对象 */
    fun requestOrderCancelReasonCode() {
        val req = TakeoutOperateRequest()
        req.id = orderId
        requestData(orderCancelReasonData, {
            orderCancelReasonData.emit("IS_LOADING")
            val response = networkApi.orderCancelReasonCode(req)
            orderCancelReasonData.emit(response)
        }, {
            orderCancelReasonData.emit(it)
        })
    }

    fun getCancelReason(): MutableList<TakeoutReasonModel> {
        val result = mutableListOf<TakeoutReasonModel>()
        cancelReasonMap?.forEach {
            val model = TakeoutReasonModel()
            model.reason = it.value
            model.reasonCode = it.key
            result.add(model)
        }
        return result
    }

    fun getRefundRefuseReason(): MutableList<TakeoutReasonModel> {
        val result = mutableListOf<TakeoutReasonModel>()
        refundRefuseReasonList.forEach {
            val model = TakeoutReasonModel()
            model.reason = it
            result.add(model)
        }
        return result
    }

    fun getRemindReason(): MutableList<TakeoutReasonModel> {
        val result = mutableListOf<TakeoutReasonModel>()
        remindReasonList.forEachIndexed { index, s ->
            val model = TakeoutReasonModel()
            model.reason = s
            model.reasonId = index + 1
            result.add(model)
        }
        return result
    }

}
