/*
 * Adds the token, device, version and request-id headers to each request and handles HTTP 401 by
 * refreshing the token synchronously. After a successful refresh both tokens are stored, the first
 * response is closed and the request is retried once with the new token. After a failed refresh
 * the stored tokens are cleared, and the user is sent to LoginActivity while the original 401
 * response is returned.
 */
package com.braberia.ipos.food.network.interceptor

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.getCurrentActivity
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.RefreshTokenRequest
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.network.response.startup.RefreshTokenResponse
import com.braberia.ipos.food.ui.startup.activity.LoginActivity
import com.braberia.ipos.food.utils.DeviceUtil
import com.braberia.ipos.food.utils.MmkvUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc  : 登录鉴权拦截器
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MmkvUtil.decodeString("access_token","")
        val request = chain.request().newBuilder()
            .header("token", token?:"")
            .header("deviceCode", DeviceUtil.deviceId)
            .header("appVersion", "${AppUtils.getAppVersionCode()}")
            .header("reqId", "${System.nanoTime()}${DeviceUtil.deviceId}")
            .build()

        //此次请求结果
        val response = chain.proceed(request)
        //请求结果为刷新token的情况
        if (response.code() == 401) {
            //刷新的token
            val refreshTokenBean = RefreshTokenRequest().apply {
                // The tokens are read again from storage at this point rather than reusing the
                // value captured before the call.
                this.token = MmkvUtil.decodeString("access_token","")
                this.refreshToken = MmkvUtil.decodeString("refresh_token","")
            }
            // The refresh call runs synchronously on the current network thread; a null body is
            // treated the same as a failed refresh.
            val refreshTokenResult = networkApi.refreshToken(refreshTokenBean).execute().body() as ResponseWrapper<RefreshTokenResponse>?
            //刷新token请求成功时
            if (refreshTokenResult != null && "0000" == refreshTokenResult.code) {
                MmkvUtil.encodeString("access_token",refreshTokenResult.data?.token)
                MmkvUtil.encodeString("refresh_token",refreshTokenResult.data?.refreshToken)
                //构造新的请求
                val newRequest = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .header("token", MmkvUtil.getString("access_token", "")?:"")
                    .build()
                //关闭之前的请求
                response.close()
                //使用新的请求重新请求
                return chain.proceed(newRequest)
            }else{
                //刷新token失败
                refreshTokenFailure()
            }
        }

        //请求结果非刷新token的情况
        return response
    }

    /**
     * 刷新token失败
     */
    private fun refreshTokenFailure() {
        // When no activity is in front, the method returns without clearing the tokens.
        val current = getCurrentActivity() ?: return
        current.runOnUiThread {
            ToastUtils.showShort("登录状态失效，请重新登录")
            MmkvUtil.remove("access_token")
            MmkvUtil.remove("refresh_token")
            ActivityUtils.finishAllActivities()
            val intent = Intent(current, LoginActivity::class.java)
            current.startActivity(intent)
        }
    }
}
