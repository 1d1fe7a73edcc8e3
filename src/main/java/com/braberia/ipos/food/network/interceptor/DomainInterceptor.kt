/*
 * Redirects requests that carry a "Domain-Url" header to another host. Only the value "coupon" is
 * mapped, to NetWorkConst.COUPON_URL. A missing header, an unknown value or a URL that cannot be
 * parsed sends the request on unchanged. For a match, the scheme, host and port are taken from the
 * coupon URL and the path from the old URL with "/pos" removed, and the marker header is dropped
 * before proceeding.
 */
package com.braberia.ipos.food.network.interceptor

import com.braberia.ipos.food.constant.NetWorkConst
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc  :【多域名】-[优惠券]
 */
class DomainInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //当前原始的请求数据
        val oldRequest = chain.request()

        //拦截：判断是否有配置动态域名后缀
        val urlName = oldRequest.headers().get("Domain-Url")
            ?: return chain.proceed(oldRequest)

        //拦截：判断是否有配置对应的动态域名
        val urlNameBaseUrl = when (urlName) {
            //更换为【coupon】的域名
            "coupon" -> {
                NetWorkConst.COUPON_URL
            }
            else -> {
                null
            }
        } ?: return chain.proceed(oldRequest)

        //拦截：新Url的HttpUrl
        val newHttpUrl = HttpUrl.parse(urlNameBaseUrl)
            ?: return chain.proceed(oldRequest)

        //拦截：旧Url的HttpUrl
        val oldHttpUrl = HttpUrl.parse(oldRequest.url().toString().replace("/pos",""))
            ?: return chain.proceed(oldRequest)


        //组装新Url
        val newUrl = oldHttpUrl
            .newBuilder()
            .scheme(newHttpUrl.scheme())
            .host(newHttpUrl.host())
            .port(newHttpUrl.port())
            .build()
        //重新构建新请求，并移除Headers的【Domain-Url】标记
        val newRequest = oldRequest
            .newBuilder()
            .url(newUrl)
            .removeHeader("Domain-Url")
            .build()
        //执行完成请求
        return chain.proceed(newRequest)
    }
}
