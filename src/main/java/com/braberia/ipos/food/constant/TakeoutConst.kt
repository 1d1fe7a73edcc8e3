/*
 * Defines takeout message kinds and numeric order states, each paired with a label ending in _S.
 * The states are 100 waiting, 110 accepted, 113 food ready, 220 delivering, 310 done, 410
 * cancelled and 1405 refunding. 1110 marks a reminder and has no label.
 */
package com.braberia.ipos.food.constant

object TakeoutConst {
    //订单类型:订单
    const val TYPE_ORDER = "order"

    //订单类型:订单提醒
    const val TYPE_ORDER_REMIND = "orderRemind"

    //订单类型:退款
    const val TYPE_REFUND_ORDER = "refundOrder"

    //等待接单
    const val CREATE_ORDER = 100
    const val CREATE_ORDER_S = "待接单"

    //已经接单
    const val CONFIRM_ORDER = 110
    const val CONFIRM_ORDER_S = "已接单"

    //订单已完成
    const val ORDER_SUCCESS = 310
    const val ORDER_SUCCESS_S = "已完成"

    //订单已取消
    const val ORDER_CANCELED = 410
    const val ORDER_CANCELED_S = "已取消"

    //退款中
    const val ORDER_REFUNDING = 1405
    const val ORDER_REFUNDING_S = "退款中"

    //订单配送中
    const val ORDER_SHIPPING = 220
    const val ORDER_SHIPPING_S = "配送中"

    //已出餐
    const val ORDER_MAKE_SUCCESS = 113
    const val ORDER_MAKE_SUCCESS_S = "已出餐"

    //催单
    const val ORDER_REMIND = 1110
}
