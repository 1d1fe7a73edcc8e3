/*
 * Builds the request that saves a group-purchase order. toRequest takes the order number, source,
 * amount and count from its arguments, the merchant and shop ids from UserConst, and stamps the
 * sale time with the current time.
 */
package com.braberia.ipos.food.network.request.coupon

import com.blankj.utilcode.util.TimeUtils
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.model.coupon.CouponPrepareModel
import java.math.BigDecimal

/**
 * @description 团购订单保存
 *
 */
data class GroupPurchaseOrderRequest(
    var merchantId: Long = 0,
    var shopId: Long = 0,
    var barcode: String = "", // 团购券码
    var itemQuantity: Int = 0, // 购买数量
    var orderFrom: String? = null, // 订单来源
    var orderNo: String? = null, // 订单号
    var tradeNo: String? = null, // 交易号
    var payAmt: BigDecimal? = null, // 支付金额
    var saleTime: String? = null, // 销售时间
    var skuId: String? = null, // 团购SKU唯一id
) {
    companion object {
        fun toRequest(
            model: CouponPrepareModel?,
            orderNo: String?,
            orderFrom: String?,
            payPrice: BigDecimal?,
            couponCount: Int
        ): GroupPurchaseOrderRequest {
            val data = GroupPurchaseOrderRequest()
            // Both UserConst ids must be non-null, or these lines throw NullPointerException.
            data.merchantId = UserConst.merchantId!!.toLong()
            data.shopId = UserConst.shopId!!.toLong()
            // couponCount is copied as given. Zero or negative values are not checked.
            data.itemQuantity = couponCount
            data.orderFrom = orderFrom
            data.orderNo = orderNo
            // The trade number reuses orderNo, so both fields are always equal.
            data.tradeNo = orderNo
            data.payAmt = payPrice
            // Uses the library's default pattern for the current local time.
            data.saleTime = TimeUtils.getNowString()
            return data
        }
    }
}
