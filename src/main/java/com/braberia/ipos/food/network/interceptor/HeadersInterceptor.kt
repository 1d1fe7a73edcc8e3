/*
 * Sets a fixed set of headers on every request: keep-alive, the stored token, device code, shop
 * id, app version, a request id and a Content-Type. The Content-Type is chosen from the request
 * path.
 */
package com.braberia.ipos.food.network.interceptor

import com.blankj.utilcode.util.AppUtils
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.utils.DeviceUtil
import com.braberia.ipos.food.utils.MmkvUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc  : 请求头拦截器
 */
class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = chain.request().newBuilder()
            .header("Connection", "keep-alive")
            .header("token", MmkvUtil.getString("access_token","")?:"")
            .header("deviceCode", DeviceUtil.deviceId)
            .header("shopId", UserConst.shopId ?: "")
            .header("appVersion", "${AppUtils.getAppVersionCode()}")
            .header("reqId", "${System.nanoTime()}${DeviceUtil.deviceId}")
        val url = originRequest.url().url()
        val path = url.path
        //判定上传图片URL
        if(path.contains("v1/sku/uploadImage")){
            builder.header("Content-Type", "multipart/form-data");
        }else{
            builder.header("Content-Type", "application/json; charset=UTF-8");
        }
        return chain.proceed(builder.build())
    }

}
