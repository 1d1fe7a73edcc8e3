/*
 * Runs the same member lookup, but type starts null rather than a preset query kind, so callers
 * set type and value before requestMemberInfo builds the request; collectors get the loading
 * marker, then the response or failure payload.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.user.MemberInfoRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class MemberInfoViewModel : BaseViewModel()
{
    val memberInfoData = MutableSharedFlow<Any?>()

    var type: String? = null
    var value: String? = null

    fun requestMemberInfo()
    {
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
