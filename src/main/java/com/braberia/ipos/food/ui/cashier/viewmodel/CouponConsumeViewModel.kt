/*
 * Runs a coupon redemption flow for a cashier screen: it prepares a typed code or short link, uses
 * it, confirms the use and finally reports it back with a group-purchase order callback. Each
 * request method builds its payload and then, through requestData, emits "IS_LOADING" and then the
 * network result, or the value given to the second block, onto its own shared flow for the UI to
 * collect. Use, query and callback all share orderNo, so requestCouponUse must run first. The
 * callback also reads couponModel, payAmount and couponSuccessCount, which this class never
 * assigns.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.google.gson.Gson
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.CouponConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.model.coupon.CouponPrepareModel
import com.braberia.ipos.food.model.coupon.CouponResultModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.coupon.CouponPrepareRequest
import com.braberia.ipos.food.network.request.coupon.CouponUseRequest
import com.braberia.ipos.food.network.request.coupon.GroupPurchaseOrderRequest
import com.braberia.ipos.food.utils.getRandomGUID
import com.braberia.ipos.food.wrapper.AliyunWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import java.math.BigDecimal

class CouponConsumeViewModel : BaseViewModel() {

    var amount: BigDecimal = BigDecimal.ZERO

    var payAmount: BigDecimal? = BigDecimal.ZERO

    //券码上销
    var couponModel: CouponPrepareModel? = null
    /**
     * With the default settings a MutableSharedFlow keeps no replay, so values emitted while
     * nothing is collecting are lost; the UI must subscribe before it triggers a request.
     */
    val couponPrepareData = MutableSharedFlow<Any>()

    var orderNo: String? = null

    //券码核销
    var couponResultModel: CouponResultModel? = null
    val couponUseData = MutableSharedFlow<Any>()

    //券码状态确认
    val couponQueryData = MutableSharedFlow<Any>()

    //券码核销回调
    val groupPurchaseOrderData = MutableSharedFlow<Any>()

    //搜索的内容
    var searchName = ""

    //当前券查询的剩余次数
    var retryCount = 0

    //本次核销张数
    var couponSuccessCount = 0

    var couponTotal: Int = 0

    var couponCount: Int = 0

    var couponType: Int = 0

    //激活券码
    fun requestCouponPrepare() {
        val request = CouponPrepareRequest().apply {
            //判断是短链还是券码
            if (CouponConst.isUrl(searchName)) {
                shortUrl = searchName
            } else {
                code = searchName
            }
            // A missing shopId becomes 0, while a missing merchantId stays null.
            shopId = UserConst.shopId?.toLong() ?: 0
            merchantId = UserConst.merchantId?.toLong()
            platform = CouponConst.getPlatform(couponType)
        }

        requestData(couponPrepareData, {
            couponPrepareData.emit("IS_LOADING")
            couponPrepareData.emit(networkApi.couponPrepare(request))
        }, {
            couponPrepareData.emit(it)
        })
    }

    /**
     * 确认使用卡券
     */
    fun requestCouponUse(model: CouponPrepareModel) {
        // A fresh order number is made for each use and kept, so the later query and callback
        // refer to the same transaction.
        orderNo = getRandomGUID().gId()
        val couponRequest = CouponUseRequest.toRequest(
            model,
            orderNo,
            CouponConst.getPlatform(couponType)
        )
        requestData(couponUseData, {
            couponUseData.emit("IS_LOADING")
            couponUseData.emit(networkApi.couponUse(couponRequest))
        }, {
            couponUseData.emit(it)
        })
    }

    /**
     * 核销确认
     */
    fun requestCouponQuery(model: CouponPrepareModel) {
        // This reuses orderNo from the latest requestCouponUse call; before any such call it is
        // still null.
        val couponRequest = CouponUseRequest.toRequest(
            model,
            orderNo,
            CouponConst.getPlatform(couponType)
        )
        requestData(couponQueryData, {
            couponQueryData.emit("IS_LOADING")
            couponQueryData.emit(networkApi.couponQuery(couponRequest))
        }, {
            couponQueryData.emit(it)
        })
    }

    /**
     * 核销回调请求
     */
    fun requestGroupPurchaseOrder() {
        val couponRequest = GroupPurchaseOrderRequest.toRequest(
            couponModel,
            orderNo,
            CouponConst.getPlatform(couponType),
            payAmount, couponSuccessCount
        )
        // The whole callback payload is logged as JSON before it is sent.
        AliyunWrapper.sendLog("团购券", "当前订单信息：${Gson().toJson(couponRequest)}")
        requestData(groupPurchaseOrderData, {
            groupPurchaseOrderData.emit("IS_LOADING")
            groupPurchaseOrderData.emit(networkApi.groupPurchaseOrderCallBack(couponRequest))
        }, {
            groupPurchaseOrderData.emit(it)
        })
    }

}
