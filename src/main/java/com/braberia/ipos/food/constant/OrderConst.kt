/*
 * Defines the codes for order status, refund status, order source, payment type and payment
 * channel, and turns raw order fields into display text or an icon resource. getOrderSource and
 * getOrderSourceRes cover the same six source codes: one returns a label, the other a mipmap
 * drawable. getOrderStatus picks its label from either the pay status or the refund status. Pay
 * and refund statuses share the texts "SUCCESS" and "FAILURE", so a raw value alone does not tell
 * which kind it is; the method decides by which parameter it reads.
 */
package com.braberia.ipos.food.constant

import com.braberia.ipos.food.R

object OrderConst {

    /**
     * 订单状态
     */
    //支付成功
    const val PAY_SUCCESS = "SUCCESS"
    //支付失败
    const val PAY_FAILURE = "FAILURE"
    //支付中
    const val PAY_WAITING = "WAITING"
    //未支付
    const val UNPAY = "WAITPAY"

    /**
     * 退款状态
     */
    //无退款
    const val UNREFUND = "NO_REFUND"
    //原路退款
    const val REFUND_ORIGINAL = "ORIGINAL"
    //部分退款
    const val REFUND_PART_SUCCESS = "PART_SUCCESS"
    //退款成功
    const val REFUND_SUCCESS = "SUCCESS"
    //退款失败
    const val REFUND_FAILURE = "FAILURE"
    //退款中
    const val REFUND_WAITING = "PROCESSING"
    //现金退款
    const val REFUND_CASH = "CASH"

    /**
     * 应用来源
     */
    const val SOURCE_POS = "POS"
    const val SOURCE_JDWM = "JDWM"
    const val SOURCE_MTWM = "MTWM"
    const val SOURCE_ELMWM = "ELMWM"
    const val SOURCE_MINI = "MINI"
    const val SOURCE_CODE_PLATE = "CODE_PLATE"


    const val TYPE_CASH = "CASH"              //现金
    const val TYPE_BANK_CARD = "BC"           //银行卡
    const val TYPE_VALUE_CARD = "VC"          //储值卡
    const val TYPE_MEMBER_CARD = "MC"         //会员卡
    const val TYPE_FACE = "FACE"              //人脸支付
    const val TYPE_VOUCHER = "COUPON"         //优惠券
    const val TYPE_SCAN = "SCAN"              //扫码支付
    const val TYPE_USER_DEFINED = "USER_DEFINED" //自定义支付方式

    /**
     * CODE_* values name a specific payment channel, while the TYPE_* values above name the broad
     * kind. CASH appears in both sets with the same text.
     */
    const val CODE_CASH = "CASH"              //现金
    const val CODE_VALUE_CARD_RONG = "VC_R"         //储值卡
    const val CODE_MEMBER_CARD_RONG = "MC_R"        //会员卡
    const val CODE_SCAN_RONG = "SCAN_R"               //条码
    const val CODE_VOUCHER_RONG = "COUPON_R"           //优惠券
    const val CODE_FACE_ZHIXIAOMI = "MIS_FACE_ZHIXIAOMI"           //智小觅人脸
    const val CODE_FACE_BEIMI = "MIS_FACE_BEIMI"           //贝米人脸
    const val CODE_BANK_CARD_ICBC = "MIS_BC_ICBC"           //工商银行
    const val CODE_BANK_CARD_ABC = "MIS_BC_ABC"           //农业银行
    const val CODE_SCAN_ICBC = "MIS_SCAN_ICBC"           //工商银行扫码
    const val CODE_SCAN_ABC = "MIS_SCAN_ABC"           //农业银行扫码

    //会员名称匹配类型
    const val MEMBER_TYPE_MEMBER_ID = "id"    //匹配会员卡号
    /**
     * These are the field names a member search can match on: member ID, physical card UID, or a
     * free keyword.
     */
    const val MEMBER_TYPE_CARD_UID = "cardUid"  //匹配实体卡号
    const val MEMBER_TYPE_SEARCH_WORD = "searchWord"  //匹配全关键词

    /**
     * 获取订单来源的中文名称
     * @param orderFrom
     */
    fun getOrderSource(orderFrom: String?): String {
        // A null or unknown source returns an empty string, so the caller gets no label.
        return when (orderFrom) {
            SOURCE_POS -> "堂食"
            SOURCE_MTWM -> "美团外卖"
            SOURCE_MINI -> "扫码点餐"
            SOURCE_JDWM -> "京东外卖"
            SOURCE_ELMWM -> "饿了么外卖"
            SOURCE_CODE_PLATE -> "码牌"
            else -> ""
        }
    }

    /**
     * 订单来源获取对应的图标
     * @param orderFrom
     */
    fun getOrderSourceRes(orderFrom: String?): Int {
        // Unlike getOrderSource, this method falls back to the POS icon for a null or unknown
        // source, so every order gets an icon.
        return when (orderFrom) {
            SOURCE_POS -> R.mipmap.order_pos
            SOURCE_MTWM -> R.mipmap.order_mtwm
            SOURCE_MINI -> R.mipmap.order_code
            SOURCE_JDWM -> R.mipmap.order_jdwm
            SOURCE_ELMWM -> R.mipmap.order_elemwm
            SOURCE_CODE_PLATE -> R.mipmap.order_code_plate
            else -> R.mipmap.order_pos
        }
    }

    /**
     * 获取订单的状态，统一转化为文字显示
     * @param status 订单状态
     * @param refundStatus 退款状态
     */
    fun getOrderStatus(status: String?, refundStatus: String?): String {
        var orderStatus = ""
        // A refund status that is null, empty or NO_REFUND means the order is read as a payment.
        // Any other refund status takes over, and the pay status is ignored. Example: status
        // SUCCESS with refundStatus PROCESSING gives 退款中, not 支付成功.
        if (refundStatus.isNullOrEmpty() || refundStatus == UNREFUND) {
            when (status) {
                PAY_SUCCESS -> orderStatus = "支付成功"
                PAY_FAILURE -> orderStatus = "支付失败"
                PAY_WAITING -> orderStatus = "支付中"
                UNPAY -> orderStatus = "未支付"
            }
        } else {
            // REFUND_ORIGINAL and REFUND_CASH have no case here. Like any unknown value, they
            // leave the result as an empty string.
            when (refundStatus) {
                REFUND_SUCCESS -> orderStatus = "退款成功"
                REFUND_PART_SUCCESS -> orderStatus = "部分退款成功"
                REFUND_WAITING -> orderStatus = "退款中"
                REFUND_FAILURE -> orderStatus = "退款失败"
            }
        }
        return orderStatus
    }
}
