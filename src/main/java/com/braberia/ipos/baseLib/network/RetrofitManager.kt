/*
 * Exposes service interfaces through a JDK dynamic proxy whose handler, on each call, builds a
 * fresh Retrofit from the shared builder, creates the real service, finds the matching method and
 * invokes it. Observable and Single results are wrapped in defer, so the real request starts on
 * subscription rather than when the method is called. Any other return type is invoked at once.
 * Since Retrofit.build needs a base URL, the builder from builder() has to be configured before
 * any proxy method runs.
 */
package com.braberia.ipos.baseLib.network

import com.braberia.ipos.baseLib.utils.Preconditions
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import retrofit2.Retrofit

/**
 * 统一网络请求管理
 */
@Suppress("UNCHECKED_CAST")
object RetrofitManager {

    /**
     * build() runs on every proxied call, so changes made through builder() affect all later
     * calls.
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()

    @Synchronized
    fun <T> obtainRetrofitService(serviceClass: Class<T>): T {
        //1,创建接口，暴露给外部调用
        return createWrapperService(serviceClass)
    }

    private fun <T> createWrapperService(serviceClass: Class<T>): T {
        Preconditions.checkNotNull(serviceClass, "serviceClass == null")
        return Proxy.newProxyInstance(serviceClass.classLoader,
            arrayOf<Class<*>>(serviceClass)
        ) { _, method, args ->
            val retrofitService = getRetrofitService(serviceClass)
            // The match uses name plus parameter types on the generated Retrofit service, which
            // resolves the same interface method.
            val retrofitMethod = getRetrofitMethod(retrofitService, method)
            when (method.returnType) {
                // Each subscription re-runs the invocation, so resubscribing sends a new request.
                Observable::class.java -> Observable.defer {
                    createObservable(
                        args,
                        retrofitMethod,
                        retrofitService
                    )
                }
                Single::class.java -> Single.defer {
                    createSingle(
                        args,
                        retrofitMethod,
                        retrofitService
                    )
                }
                else -> {
                    // A reflective proxy passes null args for a method without parameters.
                    if (args == null || args.isEmpty()) {
                        retrofitMethod.invoke(retrofitService)
                    } else {
                        retrofitMethod.invoke(retrofitService, *args)
                    }
                }
            }
        } as T
    }

    private fun createObservable(
        args: Array<Any?>?,
        method: Method,
        retrofitService: Any?,
    ): ObservableSource<*> {
        return if (args == null || args.isEmpty()) {
            method.invoke(retrofitService) as Observable<*>
        } else {
            method.invoke(retrofitService, *args) as Observable<*>
        }
    }

    private fun createSingle(
        args: Array<Any?>?,
        method: Method,
        retrofitService: Any?,
    ): SingleSource<*> {
        return if (args == null || args.isEmpty()) {
            method.invoke(retrofitService) as Single<*>
        } else {
            method.invoke(retrofitService, *args) as Single<*>
        }
    }

    /**
     * Retrofit负责网络请求的接口都被定义为Java Interface，然后通过动态代理的方式，
     * 我们将网络请求接口的代理对象创建出来，后续只需要通过代理对象调用接口方法即可完成请求
     *
     * @return 是我们自定义的接口，也就是定义网络请求方法的接口
     */
    private fun <T> getRetrofitService(serviceClass: Class<T>): T {
        // Nothing is cached here: every call creates a new Retrofit and service instance.
        return builder.build().create(serviceClass)
    }

    private fun <T> getRetrofitMethod(retrofitService: T, method: Method): Method {
        return retrofitService!!.javaClass.getMethod(method.name, *method.parameterTypes)
    }

    fun builder(): Retrofit.Builder = builder
}
