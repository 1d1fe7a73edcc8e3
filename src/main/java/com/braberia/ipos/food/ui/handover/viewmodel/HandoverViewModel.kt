/*
 * Requests handover statistics and saves the handover through networkApi. Each result goes out on
 * its own MutableSharedFlow<Any>: first the "IS_LOADING" marker, then the API result, or whatever
 * requestData passes to the second block. getPayWays builds its list locally with no network call.
 */
package com.braberia.ipos.food.ui.handover.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.order.PayItemModel
import com.braberia.ipos.food.network.networkApi

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableSharedFlow

class HandoverViewModel : BaseViewModel() {
    /**
     * A MutableSharedFlow with no replay drops emissions made while nothing collects, so the
     * screen must collect before calling the request.
     */
    val handoverStatisticData: MutableSharedFlow<Any> = MutableSharedFlow()
    fun requestHandoverStatistic() {
        requestData(handoverStatisticData, {
            handoverStatisticData.emit("IS_LOADING")
            val result = networkApi.handoverStatistic()
            handoverStatisticData.emit(result)
        }, {
            handoverStatisticData.emit(it)
        })
    }

    fun getPayWays(): List<PayItemModel> {
        val list = arrayListOf<PayItemModel>()
        // This gives ten items with amounts of 10 × i, that is 0, 10, … 90.
        for (i in 0..9) {
            val payItemModel = PayItemModel()
            payItemModel.name = "土豪金钱"
            payItemModel.amount = "10".toBigDecimal().multiply(BigDecimal(i))
            list.add(payItemModel)
        }
        return list
    }

    val saveHandoverData: MutableSharedFlow<Any> = MutableSharedFlow()
    fun requestSaveHandover() {
        requestData(saveHandoverData, {
            saveHandoverData.emit("IS_LOADING")
            val result = networkApi.saveHandover()
            saveHandoverData.emit(result)
        }, {
            saveHandoverData.emit(it)
        })
    }
}
