/*
 * Holds takeout platform binding data: the shop bind and unbind URLs, plus one BindInfo per
 * platform, which Gson reads from the JSON keys MTWM, ELMWM and JDWM.
 */
package com.braberia.ipos.food.model.takeout

import com.google.gson.annotations.SerializedName

/**
 * 外卖平台绑定数据模型
 */
data class TakeoutBindModel(
        var bindShopUrl: String ?= null,                                // 绑定店铺显示
        var unbindShopUrl: String ?= null,                              // 解绑店铺显示
        @SerializedName(value = "MTWM") var meituan: BindInfo?= null,       // 美团外卖绑定信息
        @SerializedName(value = "ELMWM") var eleme: BindInfo?= null,        // 饿了么外卖绑定信息
        @SerializedName(value = "JDWM") var jdwm: BindInfo?= null) {         // 京东外卖绑定信息
    /**
     * 外卖平台绑定信息
     */
    class BindInfo {
        var platShopName: String ?= null     // 平台绑定后的店铺名
        /**
         * Keeps -1 when the JSON omits it.
         */
        var type: Int = -1          // 绑定状态
    }
}
