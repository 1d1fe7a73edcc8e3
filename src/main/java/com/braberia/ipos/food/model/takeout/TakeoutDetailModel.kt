/*
 * Holds the detail of one takeout order: platform and order IDs, recipient and rider contacts,
 * logistics timestamps, amounts, reminder state and its line items. The helper methods turn the
 * raw bizType and status codes into Chinese display labels and a platform icon. All fields are
 * mutable, so one instance can be updated in place.
 */
package com.braberia.ipos.food.model.takeout

import com.braberia.ipos.food.R
import com.braberia.ipos.food.constant.TakeoutConst
import java.math.BigDecimal

/**
 * skus has no default value, so every constructor call must pass a list; all other fields have
 * defaults.
 */
data class TakeoutDetailModel(
    var id: String? = null,
    var thirdOrderId: String? = null,//第三方订单编号
    var thirdOrderIdView: String? = null,//第三方订单展示Id
    var bizType: String? = null,//平台类型 "JDWM":京东到家 "ELMWM":饿了么外卖 "MTWM":美团外卖
    var caution: String? = null,// 订单备注
    var daySeq: Int = 0,//订单当日流水号
    var deliveryTime: String? = null,//送达时间
    var originalPrice: BigDecimal = BigDecimal.ZERO,//菜品原价
    var total: BigDecimal = BigDecimal.ZERO,//订单实际支付金额
    var wmPoiReceiveCent: BigDecimal = BigDecimal.ZERO,//平台结算价
    var recipientName: String? = null,//收货人姓名
    var recipientAddress: String? = null,//收货人地址
    var recipientPhone: String? = null,//电话
    var backupRecipientPhone: String? = null,//备用电话
    var shipperName: String? = null,//配送员姓名
    var shipperPhone: String? = null,//配送员电话
    var status: Int? = null,//订单状态码 100:待接单 110:已接单 113:已出餐 220:配送中 310:已完成 410:已取消 1405:退款中
    var orderCreateTime: String? = null,//订单创建时间
    var logisticsConfirmTime: String? = null,//物流确认时间
    var logisticsFetchTime: String? = null,//物流取餐时间
    var logisticsCompletedTime: String? = null,//物流送达时间
    var logisticsSendTime: String? = null,//物流配送时间
    var orderCompletedTime: String? = null,//订单完成时间
    var shippingFee: BigDecimal = BigDecimal.ZERO,//配送费
    var boxPriceTotal: BigDecimal = BigDecimal.ZERO,//总餐盒费
    var logisticsName: String? = null,//配送方
    var logisticsCode: String? = null,//配送方code
    var skus: MutableList<Skus>,
    var isChecked: Boolean = false,
    var remindId: String? = null,//提醒ID
    var remindTime: String? = null,//提醒时间
    var orderRemindCount: Int? = null,//订单提醒次数
    var disposeOrderRemind: Boolean? = null,//是否已处理订单提醒
    var platShopName: String? = null,
    var bookOrder:Int? = null,//是否预定单
    var subItems:MutableList<String>? = null
) {

    // Any bizType other than the three platform codes, including null, yields an empty label.
    fun getOrderSource():String{
        return when (bizType) {
            "JDWM" -> "京东"
            "MTWM" -> "美团"
            "ELMWM" -> "饿了么"
            else -> ""
        }
    }
    // Matches status against the TakeoutConst codes; null or any unlisted code yields an empty
    // string.
    fun getOrderStatus():String{
        return when (status) {
            TakeoutConst.CREATE_ORDER -> "待接单"
            TakeoutConst.CONFIRM_ORDER -> "已接单"
            TakeoutConst.ORDER_MAKE_SUCCESS -> "已出餐"
            TakeoutConst.ORDER_SHIPPING -> "配送中"
            TakeoutConst.ORDER_SUCCESS -> "已完成"
            TakeoutConst.ORDER_CANCELED -> "已取消"
            TakeoutConst.ORDER_REFUNDING -> "退款中"
            else -> ""
        }
    }

    // Returns 0 for an unknown or null bizType; Android never assigns 0 as a resource ID, so
    // callers should check for it before showing an image.
    fun getOrderResId():Int{
        return when (bizType) {
            "JDWM" -> R.mipmap.order_jdwm
            "MTWM" -> R.mipmap.order_mtwm
            "ELMWM" -> R.mipmap.order_elemwm
            else -> 0
        }
    }

    // One line item of the order; a plain class, so it has no generated equals or copy.
    class Skus{
        var foodName:String? = null
        var foodProperty:String? = null
        var quantity:Int = 0
        var spec:String? = null
        var subItems:MutableList<String>? = null
        /**
         * These fields are nullable but start at zero, so null appears only if it is assigned.
         */
        var actualPrice:BigDecimal? = BigDecimal.ZERO
        var actualPriceTotal:BigDecimal? = BigDecimal.ZERO
    }

}
