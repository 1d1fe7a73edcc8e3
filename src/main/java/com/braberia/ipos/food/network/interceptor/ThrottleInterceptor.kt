/*
 * Cancels a call when the same URL path was seen less than 100 ms earlier. It keeps a per-path
 * timestamp and a "_hasCache" flag in MMKV, and it takes an OkHttp chain without implementing
 * Interceptor itself. The request is always returned, and a cancelled call fails when it is
 * executed.
 */
package com.braberia.ipos.food.network.interceptor

import com.blankj.utilcode.util.TimeUtils
import com.braberia.ipos.food.utils.MmkvUtil
import okhttp3.Interceptor
import okhttp3.Request
import java.io.IOException

/**
 * @desc  : 防抖拦截器
 */
class ThrottleInterceptor {

    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain): Request {
        /**
         * 时间间隔：100毫秒内认定为同一个请求，进行请求拦截
         */
        val intervalTime = 100
        val request = chain.request()
        val url = request.url().url()
        val path = url.path
        // The keys are the raw path, so requests that differ only in query or host share one
        // timestamp.
        val hasCache = MmkvUtil.getBoolean("${path}_hasCache",false)
        val cacheTime = MmkvUtil.getLong(path)
        val nowTime = TimeUtils.getNowMills()

        if(!hasCache) {
            MmkvUtil.putLong(path, nowTime)
            MmkvUtil.putBoolean("${path}_hasCache", true)
        }else if((nowTime - cacheTime) > intervalTime){
            MmkvUtil.putLong(path, nowTime)
        }else{
            //取消请求
            chain.call().cancel()
        }
        return request
    }
}
