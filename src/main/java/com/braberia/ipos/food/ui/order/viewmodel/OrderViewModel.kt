/*
 * Holds the order list's paging and filter state and loads one page per requestOrderList call,
 * emitting the result or error into orderListData. The two UnPeekLiveData fields carry a selected
 * order id and a status triple to observers.
 */
package com.braberia.ipos.food.ui.order.viewmodel

import com.blankj.utilcode.util.TimeUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderListRequest

import kotlinx.coroutines.flow.MutableSharedFlow

import org.joda.time.DateTime

class OrderViewModel : BaseViewModel() {
    var page: Int = 1
    var orderNo: String? = null
    var channelTradeNo: String? = null
    /// 本月第一天 00:00
    var startDate: String? = TimeUtils.millis2String(DateTime().dayOfMonth().withMinimumValue().withMillisOfDay(0).millis)
    /**
     * Both default dates are fixed when the view model is created, not refreshed on each request.
     */
    var endDate: String? = TimeUtils.getNowString()
    var isPickTime: Boolean = false
    var isLoadMore: Boolean = false

    var orderId: UnPeekLiveData<String> = UnPeekLiveData()

    var updateCurOrderStatus = UnPeekLiveData<Triple<String?, String?, String?>>()

    /// 订单列表
    val orderListData = MutableSharedFlow<Any>()
    fun requestOrderList() {
        // endDate is sent only once a time has been picked; otherwise null goes out.
        val params = OrderListRequest(page, orderNo, channelTradeNo, startDate, if (isPickTime == false) null else endDate)
        // When loading more, the marker is skipped, so collectors see only the response.
        requestData(orderListData, request = {
            if (!isLoadMore) { orderListData.emit("IS_LOADING") }
            orderListData.emit(networkApi.orderList(params)) }, error = { orderListData.emit(it) })
    }
}
