package com.braberia.ipos.food.ui.takeout.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.TakeoutConst
import com.braberia.ipos.food.network.networkApi
import com.renlanex.pos.api.vo.takeout.request.TakeoutListRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class TakeoutViewModel : BaseViewModel() {

    var id: String? = null
    var orderId: UnPeekLiveData<String> = UnPeekLiveData()
    var refreshList: UnPeekLiveData<Boolean> = UnPeekLiveData()

    var page = 1 // 订单列表页数
    var status: Int? = 100  // 100 代表全部
    var isLoadMore = false // 是否是加载更多数据
    var isAll = false // 全部
    var searchOrder = false // 是否按单号搜索
    var orderNo: String? = null // 搜索的单号
    val takeoutListData = MutableSharedFlow<Any>()

    /** 组织请求参数 */
    private fun getTakeoutListRequest(): TakeoutListRequest {
        val request = TakeoutListRequest()
        // 按单号搜索，只需要第三方id
        if (searchOrder) {
            request.thirdOrderId = orderNo
            return request
        }
        request.page = page
        request.orderByTime = "desc"

        // 查询全部，只要开始时间为当天零点
        if (isAll) {
            request.startTime = getTodayString().first
            return request
        }

        // 1110、1405 使用专门的查询条件，其余按状态查询
        when(status) {
            TakeoutConst.ORDER_REMIND -> {
                request.disposeOrderRemind = false
            }
            TakeoutConst.ORDER_REFUNDING -> {
                request.refundNotifyType = "apply"
            }
            else -> {
                request.status = status
            }
        }
        return request
    }

    /** 请求外卖列表数据 */
    fun requestTakeoutList() {
        requestData(takeoutListData, {
            if (!isLoadMore) {
                takeoutListData.emit("IS_LOADING")
            }
            val request = getTakeoutListRequest()
            val response = networkApi.querySimpleOrderList(request)
            takeoutListData.emit(response)
        }, {
            takeoutListData.emit(it)
        })
    }

}
