/*
 * Defines two hooks that receive an OkHttp interceptor chain. The first can rewrite each request
 * before it goes on. The second gets the response body as a string and returns the response to
 * pass along.
 */
package com.braberia.ipos.baseLib.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 全局网络请求及结果回调
 */
interface GlobalHttpHandler {
    /**
     * 在这里可以统一处理为网络请求提供通用的 Url 参数，请求头等等
     */
    fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request

    /**
     * 这里可以先客户端一步拿到每一次 Http 请求的结果，可以先解析成 Json，统一判断 token 过期，
     * 失效或者其它问题，避免让客户端收到请求结果后走多余的逻辑
     */
    fun onHttpResultResponse(
        httpResult: String?,
        chain: Interceptor.Chain,
        response: Response
    ): Response

    companion object {
        /**
         * A no-op default that returns the request and the response unchanged.
         */
        val EMPTY: GlobalHttpHandler = object : GlobalHttpHandler {
            override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
                return request
            }

            override fun onHttpResultResponse(
                httpResult: String?,
                chain: Interceptor.Chain,
                response: Response
            ): Response {
                return response
            }
        }
    }
}
