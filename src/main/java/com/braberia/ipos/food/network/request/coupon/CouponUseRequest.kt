/*
 * Builds the request for redeeming coupons. The companion's toRequest copies the verify token and
 * channel ids from a CouponPrepareModel, keeps only the checked coupons, and adds the merchant and
 * shop ids from UserConst.
 */
package com.braberia.ipos.food.network.request.coupon

import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.model.coupon.CouponModel
import com.braberia.ipos.food.model.coupon.CouponPrepareModel

data class CouponUseRequest(
    var merchantId: Long = 0,
    var shopId: Long = 0,
    var platform: String = "", // 接单平台
    var outOrderId: String = "", // 外卖订单号或第三方外卖ID
    var verifyToken: String? = null, // 生成核销信息接口调用后返回
    var channelOrderId: String? = null, // 生成核销信息接口调用后返回
    var channelStoreId: String? = null, // 生成核销信息接口调用后返回
    var coupons: MutableList<CouponModel> = mutableListOf(), // 需要核销的券信息列表

    ) {
    companion object {
        fun toRequest(
            model: CouponPrepareModel,
            orderNo: String?, platform: String
        ): CouponUseRequest {
            val data = CouponUseRequest()
            // 只核销已勾选的券
            data.coupons = model.coupons
                ?.filter { it.isChecked }
                ?.toMutableList()
                ?: mutableListOf()
            // UserConst.merchantId and shopId must already be set. A null throws
            // NullPointerException here.
            data.merchantId = UserConst.merchantId!!.toLong()
            data.shopId = UserConst.shopId!!.toLong()
            data.platform = platform
            data.verifyToken = model.verifyToken
            data.channelOrderId = model.channelOrderId
            data.channelStoreId = model.channelStoreId
            // orderNo is nullable in the signature but must not be null here, or the call throws.
            data.outOrderId = orderNo!!
            return data
        }
    }
}
