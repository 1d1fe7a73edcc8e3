/*
 * Reads the stored access token, attaches it with the device code to every request, and inspects
 * successful responses for an account-authorisation code. printResult buffers and clones the body,
 * parseContent decodes it by Content-Encoding, and Gson maps it to ResponseWrapper. When the code
 * is "2006", licenceExpiration shows the server message and sends the user back to LoginActivity.
 * The response body is read from a cloned buffer, so callers further up still receive the full
 * body.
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
 * @desc  : 账号控制权限拦截器
 */
class AccountControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MmkvUtil.decodeString("access_token","")
        val request = chain.request().newBuilder()
            .header("token",token?:"")
            .header("deviceCode", DeviceUtil.deviceId)
            .build()
        val response = chain.proceed(request)
        // Only HTTP 200 bodies are parsed; any other status passes through untouched.
        if(response.code() == 200){
            val result = printResult(request, response)
            val code = result.code
            val message = result.msg?:""
            //拦截当前账号的授权请求
            if(code=="2006"){
                //非授权账号，无权操作
                licenceExpiration(message)
            }
        }
        return response
    }

    private fun printResult(request: Request, response: Response): ResponseWrapper<*> {
        var result: String
        try {
            // The rebuilt response shares the same body object, so requesting Long.MAX_VALUE loads
            // the whole body into the source's buffer without consuming it; reading from a clone
            // leaves the original bytes for the caller.
            val source = response.newBuilder().build().body()!!.source()
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            result = parseContent(
                response.body(),
                response.headers().get("Content-Encoding"), buffer.clone()
            )
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read failure a small JSON object with only an error field is produced, so the
            // parsed code is null and no logout is triggered.
            result = "{\"error\": \"" + e.message + "\"}"
        }
        return Gson().fromJson(result, ResponseWrapper::class.java)
    }

    /**
     * 对结果进行解码
     */
    private fun parseContent(responseBody: ResponseBody?, encoding: String?, clone: Buffer): String {
        val UTF8 = StandardCharsets.UTF_8
        // Uses the charset from the Content-Type header, falling back to UTF-8 when the body, its
        // media type or its charset parameter is absent.
        val charset = responseBody?.contentType()?.charset(UTF8)?:UTF8
        // Encoding names are matched case-insensitively; any value other than gzip or zlib is read
        // as plain text.
        return if (encoding != null && encoding.equals("gzip", ignoreCase = true)) {//content 使用 gzip 压缩
            val bytes = clone.readByteArray()
            // A null result from decompression becomes an empty string, which Gson turns into a
            // null wrapper.
            ZipHelper.decompressForGzip(bytes, convertCharset(charset)) ?: ""
        } else if (encoding != null && encoding.equals("zlib", ignoreCase = true)) {//content 使用 zlib 压缩
            val bytes = clone.readByteArray()
            ZipHelper.decompressToStringForZlib(bytes, convertCharset(charset)) ?: ""
        } else {//content 没有被压缩
            clone.readString(charset)
        }
    }


    companion object{
        /**
         * 转换编码格式
         */
        fun convertCharset(charset: Charset): String {
            // Returns the text between the first '[' and the last character when a bracket is
            // present, e.g. "x[UTF-8]" gives "UTF-8"; otherwise the name is returned unchanged.
            val s = charset.toString()
            val i = s.indexOf("[")
            return if (i == -1) {
                s
            } else s.substring(i + 1, s.length - 1)
        }

        /**
         * 特殊操作-已过期
         */
        fun licenceExpiration(message: String?) {
            //保存当前执行操作的Activity
            val current = getCurrentActivity() ?: return
            current.runOnUiThread {
                // The toast is shown only when the message has non-blank text.
                if(!message?.trim().isNullOrEmpty()){
                    ToastUtils.showShort(message)
                }
            }
            // Skipping the redirect while LoginActivity is in front avoids restarting the login
            // screen each time a login-page request gets this code.
            if(ActivityUtils.isActivityAlive(current) && current !is LoginActivity){
                current.runOnUiThread {
                    // Both tokens are cleared before the activity stack is finished, so the new
                    // LoginActivity starts without stored credentials.
                    MmkvUtil.remove("access_token")
                    MmkvUtil.remove("refresh_token")
                    ActivityUtils.finishAllActivities()
                    val intent = Intent(current, LoginActivity::class.java)
                    current.startActivity(intent)
                }
            }
        }
    }
}
