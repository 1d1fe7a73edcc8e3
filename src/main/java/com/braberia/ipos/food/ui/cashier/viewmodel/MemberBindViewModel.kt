/*
 * Fetches member details for binding and publishes progress on one shared flow: a loading marker,
 * then the response, or whatever requestData hands to the failure block.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.user.MemberInfoRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class MemberBindViewModel : BaseViewModel()
{
    val memberInfoData = MutableSharedFlow<Any?>()

    var type = "searchWord"
    var value: String? = null

    fun requestMemberInfo()
    {
        // The flow has no replay, so a collector that subscribes after these emissions never sees
        // them.
        requestData(memberInfoData, {
            memberInfoData.emit("IS_LOADING")
            val param = MemberInfoRequest(type, value)
            val responseData = networkApi.queryMemberDetail(param)
            memberInfoData.emit(responseData)
        }, {
            memberInfoData.emit(it)
        })
    }
}
