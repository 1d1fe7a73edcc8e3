/*
 * Fetches a paged list of orders from "MINI", filtered by order number and a start date that
 * defaults to the current month's first day. The loading marker, the page or the error all go to
 * orderListData.
 */
package com.braberia.ipos.food.ui.scanorder.viewmodel

import com.blankj.utilcode.util.TimeUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderListRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import org.joda.time.DateTime

class ScanOrderViewModel : BaseViewModel() {
    var isLoadMore = false
    var orderId = UnPeekLiveData<String>()
    var updateCurOrderStatus = UnPeekLiveData<Triple<String?, String?, String?>>()
    var orderNo: String? = null
    // Start of the first day of the current month
    var startDate: String? =
        TimeUtils.millis2String(DateTime().dayOfMonth().withMinimumValue().withMillisOfDay(0).millis)
    var endDate: String? = TimeUtils.getNowString()
    var isPickTime = false
    var page = 1
    val orderListData = MutableSharedFlow<Any>()
    fun requestOrderList() {
        // The request copies page, orderNo and startDate as they are at call time, so set those
        // fields before calling.
        val request = OrderListRequest(
            page,
            orderNo,
            null,
            startDate,
            null,
            orderFrom = "MINI"
        )
        requestData(orderListData, {
            // When loading more, the loading marker is skipped, so observers only see the new page
            // or an error.
            if (!isLoadMore)
                orderListData.emit("IS_LOADING")
            val orderInfo = networkApi.orderList(request)
            orderListData.emit(orderInfo)
        }, {
            orderListData.emit(it)
        })
    }
}
