/*
 * Holds one OkHttp client and one Retrofit instance, both built on first access and shared
 * afterwards. Connect timeout is 15 seconds, and read and write timeouts are 30 seconds. The six
 * interceptors run on each request in the order they are added: headers, domain, auth, account
 * control, shop binding, then the Ali log interceptor.
 */
package com.braberia.ipos.food.wrapper

import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.network.interceptor.AccountControlInterceptor
import com.braberia.ipos.food.network.interceptor.AliLogInterceptor
import com.braberia.ipos.food.network.interceptor.AuthInterceptor
import com.braberia.ipos.food.network.interceptor.DomainInterceptor
import com.braberia.ipos.food.network.interceptor.HeadersInterceptor
import com.braberia.ipos.food.network.interceptor.ShopBindingInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit（Gson + OkHttp）；RetrofitUrlManager的拦截器排在最后，设置了全局域名（登录页的服务器地址）时每个请求都发往该地址
 */
object NetworkWrapper {
    val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(DomainInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(AccountControlInterceptor())
            .addInterceptor(ShopBindingInterceptor())
            .addInterceptor(AliLogInterceptor())
        // RetrofitUrlManager.with adds its own interceptor to the builder before build produces
        // the client.
        RetrofitUrlManager.getInstance().with(builder).build()
    }

    val retrofit: Retrofit by lazy {
        // Retrofit's build throws if the base URL does not end in a slash. Service paths resolve
        // against NetWorkConst.SERVICE_URL.
        Retrofit.Builder()
            .baseUrl(NetWorkConst.SERVICE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}

/**
 * Top-level alias for the object.
 */
val networkWrapper = NetworkWrapper
