/*
 * Generic response envelope holding a nullable payload, message and code.
 */
package com.braberia.ipos.food.network.response

/**
 *  请求返回泛型
 *
 */
open class ResponseWrapper<T> {
    var data: T? = null
    var msg: String? = null
    var code: String = ""
}
