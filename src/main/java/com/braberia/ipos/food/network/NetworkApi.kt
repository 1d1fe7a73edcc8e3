/*
 * Declares the HTTP endpoints this app calls on its backend, as a Retrofit service interface that
 * Retrofit.create turns into a working client. Each method maps to one POST path, resolved against
 * the Retrofit base URL. Where a body is declared, it sends that request object, and every method
 * returns the decoded ResponseWrapper. The calls cover login and token refresh, member and card
 * lookup, group-buy coupon redemption, and order creation, payment and refund. They also cover
 * paged menu and promotion downloads, shift handover, and takeout order handling.
 */
package com.braberia.ipos.food.network

import com.braberia.ipos.food.mobile.model.cashier.CardInfoModel
import com.braberia.ipos.food.mobile.network.request.cashier.CardDetailRequest
import com.braberia.ipos.food.model.coupon.CouponPrepareModel
import com.braberia.ipos.food.model.coupon.CouponResultModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.promotion.PromotionModel
import com.braberia.ipos.food.model.promotion.PromotionSkuModel
import com.braberia.ipos.food.model.spu.CategoryModel
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.model.spu.SpuAttributeModel
import com.braberia.ipos.food.model.spu.SpuIngredientModel
import com.braberia.ipos.food.model.spu.SpuModel
import com.braberia.ipos.food.model.sync.AuthInfoModel
import com.braberia.ipos.food.model.takeout.TakeoutBindModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.model.user.MemberInfoModel
import com.braberia.ipos.food.network.request.PagingRequest
import com.braberia.ipos.food.network.request.RefreshTokenRequest
import com.braberia.ipos.food.network.request.coupon.CouponPrepareRequest
import com.braberia.ipos.food.network.request.coupon.CouponUseRequest
import com.braberia.ipos.food.network.request.coupon.GroupPurchaseOrderRequest
import com.braberia.ipos.food.network.request.order.FixedOrderPayRequest
import com.braberia.ipos.food.network.request.order.OfflineOrderPayRequest
import com.braberia.ipos.food.network.request.order.OrderCreateRequest
import com.braberia.ipos.food.network.request.order.OrderInfoRequest
import com.braberia.ipos.food.network.request.order.OrderListRequest
import com.braberia.ipos.food.network.request.order.OrderPayQueryRequest
import com.braberia.ipos.food.network.request.order.OrderPayRequest
import com.braberia.ipos.food.network.request.order.RefundAllRequest
import com.braberia.ipos.food.network.request.startup.LoginRequest
import com.braberia.ipos.food.network.request.startup.UpgradeRequest
import com.braberia.ipos.food.network.request.user.MemberInfoRequest
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.network.response.handover.HandoverResponse
import com.braberia.ipos.food.network.response.order.OfflinePayResponse
import com.braberia.ipos.food.network.response.order.OrderCreateResponse
import com.braberia.ipos.food.network.response.order.OrderPayResponse
import com.braberia.ipos.food.network.response.order.RefundAllResponse
import com.braberia.ipos.food.network.response.startup.LoginResponse
import com.braberia.ipos.food.network.response.startup.RefreshTokenResponse
import com.renlanex.pos.api.vo.takeout.request.TakeoutDetailRequest
import com.renlanex.pos.api.vo.takeout.request.TakeoutListRequest
import com.renlanex.pos.api.vo.takeout.request.TakeoutOperateRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NetworkApi {

    // 登录接口
    @POST(value = "v1/auth/jobNumberLogin")
    suspend fun jobNumberLogin(@Body request: LoginRequest): ResponseWrapper<LoginResponse>

    // 获取操作权限信息
    @POST(value = "v1/user/operationAuthInfo")
    suspend fun operationAuthInfo(): ResponseWrapper<AuthInfoModel>

    // 刷新TOKEN接口
    @POST(value = "v1/auth/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<ResponseWrapper<RefreshTokenResponse>>

    // 查询会员详情
    @POST(value = "v1/member/queryMemberDetail")
    suspend fun queryMemberDetail(@Body request: MemberInfoRequest): ResponseWrapper<MemberInfoModel>

    // 查询饭卡详情
    @POST(value = "v1/card/queryCardDetail")
    suspend fun queryCardDetail(@Body request: CardDetailRequest): ResponseWrapper<CardInfoModel>

    // 门店债券预下单
    @Headers(value = ["Domain-Url: coupon"])
    @POST(value = "v1/group/coupon/prepare")
    suspend fun couponPrepare(@Body request: CouponPrepareRequest): ResponseWrapper<CouponPrepareModel>

    // 门店债券使用核销
    @Headers(value = ["Domain-Url: coupon"])
    @POST(value = "v1/group/coupon/use")
    suspend fun couponUse(@Body request: CouponUseRequest): ResponseWrapper<CouponResultModel>

    // 团购核销查询
    @Headers(value = ["Domain-Url: coupon"])
    @POST(value = "v1/group/coupon/query")
    suspend fun couponQuery(@Body request: CouponUseRequest): ResponseWrapper<CouponResultModel>

    // 创建订单
    @POST(value = "v1/order/createOrder")
    suspend fun createOrder(@Body request: OrderCreateRequest): ResponseWrapper<OrderCreateResponse>

    // 订单支付
    @POST(value = "v1/order/pay")
    suspend fun orderPay(@Body request: OrderPayRequest): ResponseWrapper<OrderPayResponse>

    // 定额收款
    @POST(value = "v1/order/quotaSale")
    suspend fun quotaSale(@Body request: FixedOrderPayRequest): ResponseWrapper<OrderPayResponse>

    // 订单支付结果查询
    @POST(value = "v1/order/queryPayStatus")
    suspend fun queryPayStatus(@Body request: OrderPayQueryRequest): ResponseWrapper<OrderPayResponse>

    // 获取订单列表
    @POST(value = "v1/order/orderList")
    suspend fun orderList(@Body request: OrderListRequest): ResponseWrapper<List<OrderModel>>

    // 获取订单详情
    @POST(value = "v1/order/orderInfo")
    suspend fun orderInfo(@Body request: OrderInfoRequest): ResponseWrapper<OrderModel>

    // 获取该流水号是否有订单
    @POST(value = "v1/order/groupPurchaseOrderCallBack")
    suspend fun groupPurchaseOrderCallBack(@Body request: GroupPurchaseOrderRequest): ResponseWrapper<OrderModel>

    // 离线订单上传
    @POST(value = "v1/order/offLineOrderUpLoad")
    suspend fun offlineOrderUpLoad(@Body request: OfflineOrderPayRequest): ResponseWrapper<OfflinePayResponse>

    // App升级
    @POST(value = "v1/auth/appUpgrade")
    suspend fun appUpgrade(@Body request: UpgradeRequest): ResponseWrapper<*>

    // 查询商品分类列表
    @POST(value = "v1/spu/categoryDownload")
    suspend fun categoryDownload(@Body request: PagingRequest): ResponseWrapper<List<CategoryModel>>

    // 商品檔期列表
    @POST(value = "v1/spu/spuDownload")
    suspend fun spuDownload(@Body request: PagingRequest): ResponseWrapper<List<SpuModel>>

    // 商品規格公共屬性
    @POST(value = "v1/spu/spuAttributeDownload")
    suspend fun spuAttributeDownload(@Body request: PagingRequest): ResponseWrapper<List<SpuAttributeModel>>

    // 商品成分档期
    @POST(value = "v1/spu/spuIngredientDownload")
    suspend fun spuIngredientDownload(@Body request: PagingRequest): ResponseWrapper<List<SpuIngredientModel>>

    // 商品SKU档期
    @POST(value = "v1/spu/skuDownload")
    suspend fun skuDownload(@Body request: PagingRequest): ResponseWrapper<List<SkuModel>>

    // 活动列表
    @POST(value = "v1/promotion/promotionDown")
    suspend fun promotionDown(@Body request: PagingRequest): ResponseWrapper<List<PromotionModel>>

    // 活动商品列表
    @POST(value = "v1/promotion/skuDown")
    suspend fun promotionSkuDown(@Body request: PagingRequest): ResponseWrapper<List<PromotionSkuModel>>

    // 交接班统计信息
    @POST(value = "v1/handover/handoverStatistic")
    suspend fun handoverStatistic(): ResponseWrapper<HandoverResponse>

    // 交接班
    @POST(value = "v1/handover/saveHandover")
    suspend fun saveHandover(): ResponseWrapper<HandoverResponse>

    // 查询订单退款状态
    @POST(value = "v1/refundOrder/queryRefund")
    suspend fun queryRefund(@Body request: RefundAllRequest): ResponseWrapper<RefundAllResponse>

    // 撤销订单退款
    @POST(value = "v1/refundOrder/refundAll")
    suspend fun refundAll(@Body request: RefundAllRequest): ResponseWrapper<RefundAllResponse>

    // 外卖绑定状态查询
    @POST(value = "v1/waimai/bindInfo")
    suspend fun waimaiBindInfo(): ResponseWrapper<TakeoutBindModel>

    // 饿了么绑定
    @POST(value = "v1/eleme/bindShop")
    suspend fun elemeBindShop(): ResponseWrapper<TakeoutBindModel>

    // 饿了么解绑
    @POST(value = "v1/eleme/unbindShop")
    suspend fun elemeUnbindShop(): ResponseWrapper<TakeoutBindModel>

    // 美团绑定
    @POST(value = "v1/meituan/bindShop")
    suspend fun meituanBindShop(): ResponseWrapper<TakeoutBindModel>

    // 美团解绑
    @POST(value = "v1/meituan/unbindShop")
    suspend fun meituanUnbindShop(): ResponseWrapper<TakeoutBindModel>

    // 外卖订单列表
    @POST(value = "v1/waimai/querySimpleOrderList")
    suspend fun querySimpleOrderList(@Body request: TakeoutListRequest): ResponseWrapper<List<TakeoutDetailModel>>

    // 根据ID查詢外賣詳情
    @POST(value = "v1/waimai/queryOrderDetailById")
    suspend fun queryOrderDetailById(@Body request: TakeoutDetailRequest): ResponseWrapper<TakeoutDetailModel>

    // 查询订单取消原因
    @POST(value = "v1/waimai/orderCancelReasonCode")
    suspend fun orderCancelReasonCode(@Body request: TakeoutOperateRequest): ResponseWrapper<MutableMap<String, String>>

    // 同意退单
    @POST(value = "v1/waimai/agreeRefund")
    suspend fun agreeRefund(@Body request: TakeoutOperateRequest): ResponseWrapper<*>

    // 拒绝退单
    @POST(value = "v1/waimai/rejectRefund")
    suspend fun rejectRefund(@Body request: TakeoutOperateRequest): ResponseWrapper<*>

    // 订单取消
    @POST(value = "v1/waimai/orderCancel")
    suspend fun orderCancel(@Body request: TakeoutOperateRequest): ResponseWrapper<*>

    // 催单回复
    @POST(value = "v1/waimai/remindReply")
    suspend fun remindReply(@Body request: TakeoutOperateRequest): ResponseWrapper<*>

    // 出餐完成
    @POST(value = "v1/waimai/preparationMealComplete")
    suspend fun preparationMealComplete(@Body request: TakeoutOperateRequest): ResponseWrapper<*>

    // 确认订单
    @POST(value = "v1/waimai/confirmOrder")
    suspend fun confirmOrder(@Body request: TakeoutOperateRequest): ResponseWrapper<*>
}
