/*
 * Adds the token and device code to each request and checks successful JSON responses for the
 * device-binding codes "0004" (device not bound) and "0005" (token and device id differ). The body
 * is read from a cloned buffer and decoded by Content-Encoding, so the caller still receives it
 * intact. On either code, backendUnbind shows the server message, clears both tokens and the
 * stored device id, and restarts at LoginActivity.
 */
package com.braberia.ipos.food.network.interceptor

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.braberia.ipos.baseLib.ext.getCurrentActivity
import com.braberia.ipos.baseLib.utils.ZipHelper
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.ui.startup.activity.LoginActivity
import com.braberia.ipos.food.utils.DeviceUtil
import com.braberia.ipos.food.utils.MmkvUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * @desc  : 店铺绑定拦截器
 */
class ShopBindingInterceptor : Interceptor {
    //设备未被绑定
    private val DEVICE_UNBIND = "0004"
    //token和deviceAtomicId不相等
    private val DEVICE_NOT_EQUALS = "0005"

    /**
     * Unlike the token handling in AuthInterceptor, no refresh is attempted here, and the response
     * is always returned unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MmkvUtil.decodeString("access_token","")
        val request = chain.request().newBuilder()
            .header("token",token?:"")
            .header("deviceCode", DeviceUtil.deviceId)
            .build()
        val response = chain.proceed(request)
        if(response.code() == 200){
            // Any failure while reading or parsing the body yields null, so a malformed or
            // non-JSON body never stops the response.
            val result = try { printResult(request, response) } catch (e: Exception) { null }
            val message = result?.msg?:""
            //拦截当前账号的授权请求
            if(result != null && (DEVICE_UNBIND == result.code || DEVICE_NOT_EQUALS == result.code)){
                backendUnbind(message)
            }
        }
        return response
    }

    private fun printResult(request: Request, response: Response): ResponseWrapper<*> {
        var result: String
        try {
            // The whole body is loaded into the shared buffer; parsing a clone keeps the original
            // bytes readable for the caller.
            val source = response.newBuilder().build().body()!!.source()
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            result = parseContent(response.body(), response.headers().get("Content-Encoding"), buffer.clone())
        } catch (e: IOException) {
            e.printStackTrace()
            result = "{\"error\": \"" + e.message + "\"}"
        }
        return Gson().fromJson(result, ResponseWrapper::class.java)
    }

    /**
     * 对结果进行解码
     */
    private fun parseContent(responseBody: ResponseBody?, encoding: String?, clone: Buffer): String {
        val UTF8 = StandardCharsets.UTF_8
        // A missing content type or charset parameter falls back to UTF-8.
        val charset = responseBody?.contentType()?.charset(UTF8)?:UTF8
        //content 使用 gzip 压缩
        if (encoding != null && encoding.equals("gzip", ignoreCase = true)) {
            val bytes = clone.readByteArray()
            return ZipHelper.decompressForGzip(bytes, convertCharset(charset)) ?: ""
        }
        //content 使用 zlib 压缩
        if (encoding != null && encoding.equals("zlib", ignoreCase = true)) {
            val bytes = clone.readByteArray()
            return ZipHelper.decompressToStringForZlib(bytes, convertCharset(charset)) ?: ""
        }
        //content 没有被压缩，或者采用其他的压缩算法
        return clone.readString(charset)
    }

    /**
     * 转换编码格式
     */
    private fun convertCharset(charset: Charset): String {
        // Returns the text between the first '[' and the last character when a bracket is present,
        // e.g. "x[UTF-8]" gives "UTF-8"; otherwise the name is returned unchanged.
        val s = charset.toString()
        val i = s.indexOf("[")
        return if (i == -1) {
            s
        } else s.substring(i + 1, s.length - 1)
    }

    /**
     * 店铺解绑成功，返回登录页
     */
    private fun backendUnbind(message:String) {
        val current = getCurrentActivity() ?: return
        // Unlike AccountControlInterceptor, the redirect also happens while LoginActivity is in
        // front, as long as the activity is alive.
        if(ActivityUtils.isActivityAlive(current)){
            current.runOnUiThread {
                ToastUtils.showShort(message?:"")
                MmkvUtil.remove("access_token")
                MmkvUtil.remove("refresh_token")
                // The stored device id is cleared as well, so the next login starts without the
                // earlier device binding.
                MmkvUtil.remove("device_atomic_id")
                ActivityUtils.finishAllActivities()
                val intent = Intent(current, LoginActivity::class.java)
                current.startActivity(intent)
            }
        }
    }
}
