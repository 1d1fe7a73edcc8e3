/*
 * Sends one log entry before each request and one after its response through AliyunWrapper, and
 * leaves the request and response unchanged. The request entry holds the URL and the parameters
 * parsed by RequestInterceptor. The response entry is sent only for requests that have a body
 * whose content type RequestInterceptor accepts as parseable.
 */
package com.braberia.ipos.food.network.interceptor

import android.text.TextUtils
import com.braberia.ipos.baseLib.network.RequestInterceptor
import com.braberia.ipos.food.wrapper.AliyunWrapper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.UnsupportedEncodingException

/**
 * @desc  : 阿里云日志埋点拦截器
 */
class AliLogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //发送请求日志
        sendRequestLog(request)
        val response = chain.proceed(request)
        //发送响应日志
        sendResponseLog(request, response)
        return response
    }

    /**
     * 发送请求日志
     */
    private fun sendRequestLog(request: Request) {
        val params = try {
            // If the parameters cannot be decoded, "{}" is logged in their place, so the request
            // entry is still sent.
            RequestInterceptor.parseParams(request)
        } catch (ignore: UnsupportedEncodingException) {
            ignore.printStackTrace()
            "{}"
        }
        AliyunWrapper.sendLog("requestData", "requestUrl:${request.url()}, requestBody:$params")
    }

    /**
     * 发送响应日志
     */
    private fun sendResponseLog(request: Request, response: Response) {
        // The false argument is passed through to RequestInterceptor.printResult; an empty result
        // suppresses the response entry.
        val result = RequestInterceptor.printResult(request, response, false)
        if (!TextUtils.isEmpty(result) && request.body() != null) {
            val requestBody = request.body()
            // Requests without a body, such as plain GETs, never reach this check because of the
            // null test above.
            if (RequestInterceptor.isParseable(requestBody!!.contentType())) {
                AliyunWrapper.sendLog("responseData", "responseUrl:${request.url()}, responseBody:$result")
            }
        }
    }
}
