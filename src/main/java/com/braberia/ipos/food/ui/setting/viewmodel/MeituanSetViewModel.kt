/*
 * Three bind-related network requests, each reporting through its own shared flow. Each method
 * passes its flow, a body and a failure handler to requestData; the body emits the marker
 * "IS_LOADING", then the call's result, and the failure handler emits its argument to the same
 * flow. The flows use the default MutableSharedFlow settings, with no replay, so collectors only
 * receive emissions made while they are subscribed.
 */
package com.braberia.ipos.food.ui.setting.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.network.networkApi

import kotlinx.coroutines.flow.MutableSharedFlow

class MeituanSetViewModel : BaseViewModel() {

    val waimaiBindInfoData = MutableSharedFlow<Any>()
    val meituanBindShopData = MutableSharedFlow<Any>()
    val meituanUnbindShopData = MutableSharedFlow<Any>()

    /**
     * Plain flag holding no value set in this class; it starts false.
     */
    var waimaiBind = false

    fun requestWaimaiBindInfo() {
        requestData(waimaiBindInfoData, {
            waimaiBindInfoData.emit("IS_LOADING")
            val wrapper = networkApi.waimaiBindInfo()
            waimaiBindInfoData.emit(wrapper)
        }, {
            waimaiBindInfoData.emit(it)
        })
    }

    fun requestMeituanBindShop() {
        requestData(meituanBindShopData, {
            meituanBindShopData.emit("IS_LOADING")
            val wrapper = networkApi.meituanBindShop()
            meituanBindShopData.emit(wrapper)
        }, {
            meituanBindShopData.emit(it)
        })
    }

    fun requestMeituanUnbindShop() {
        requestData(meituanUnbindShopData, {
            meituanUnbindShopData.emit("IS_LOADING")
            val wrapper = networkApi.meituanUnbindShop()
            meituanUnbindShopData.emit(wrapper)
        }, {
            meituanUnbindShopData.emit(it)
        })
    }
}
