/*
 * Collects a flow of untyped items in the given scope and routes each item by its runtime type: a
 * loading marker string, a wrapped response or a throwable. Exceptions thrown upstream reach the
 * same error callback as emitted throwables, so callers handle both through one error path. Every
 * callback is optional and runs in the launched coroutine.
 */
package com.braberia.ipos.food.network

import com.braberia.ipos.food.network.response.ResponseWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

fun Flow<Any?>.responseData(
    lifecycleScope: CoroutineScope,
    onLoading: (suspend CoroutineScope.() -> Unit)? = null,
    onSuccess: (suspend CoroutineScope.(ResponseWrapper<*>) -> Unit)? = null,
    onError: (suspend CoroutineScope.(msg: String?) -> Unit)? = null
) {
    lifecycleScope.launch {
        this@responseData.catch {
            onError?.invoke(this@launch, it.message)
        }.collect { result ->
            when (result) {
                //如果是String 那就是加载框状态
                is String -> if (result == "IS_LOADING") {
                    onLoading?.invoke(this@launch)
                }
                //返回数据成功
                is ResponseWrapper<*> -> onSuccess?.invoke(
                    this@launch,
                    result
                )
                //返回异常
                is Throwable -> onError?.invoke(this@launch, result.message)
            }
        }
    }
}
