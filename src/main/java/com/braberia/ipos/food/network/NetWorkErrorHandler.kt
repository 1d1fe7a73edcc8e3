/*
 * Turns network failures into user-facing toasts. catchIntercept wraps a flow's catch so that
 * handleResponseError logs and toasts each upstream exception before the caller's action receives
 * it. HTTP errors get a status-specific message from convertStatusCode, and every other throwable
 * gets one generic message. The throwable is returned unchanged in every case.
 */
package com.braberia.ipos.food.network

import android.net.ParseException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import org.json.JSONException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun <T> Flow<T>.catchIntercept(action: suspend FlowCollector<T>.(cause: Throwable) -> Unit): Flow<T> =
    this.catch {
        // handleResponseError runs first, so the toast appears before action runs, and action gets
        // the same throwable instance.
        action(handleResponseError(it))
    }

fun handleResponseError(t: Throwable): Throwable {
    LogUtils.e(Gson().toJson(t))
    when (t) {
        is UnknownHostException,
        is SocketTimeoutException -> {
        }
        is HttpException -> {
            // Returning here skips the generic toast below, so an HTTP error shows only one toast.
            ToastUtils.showShort(convertStatusCode(t))
            return t
        }
        is JsonParseException,
        is ParseException,
        is JSONException,
        is JsonIOException
        -> {
        }

        else -> {
        }
    }
    // Every error type except HTTP errors reaches this toast, so those failures show the same message.
    ToastUtils.showShort("网络出问题了，快去检查一下吧~")
    return t
}

fun convertStatusCode(httpException: HttpException): String {
    return when {
        httpException.code() == 500 -> {
            "服务器发生错误"
        }
        httpException.code() == 404 -> {
            "请求地址不存在"
        }
        httpException.code() == 403 -> {
            "请求被服务器拒绝"
        }
        httpException.code() == 307 -> {
            "请求被重定向到其他页面"
        }
        else -> httpException.message()!!
    }
}
