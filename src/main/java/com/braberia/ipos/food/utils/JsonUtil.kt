/*
 * Converts between JSON text and objects with Gson, creating a new Gson instance on each call.
 */
package com.braberia.ipos.food.utils

import com.google.gson.Gson

object JsonUtil {
    fun <T> json2Object(text: String?, clazz: Class<T>): T {
        return Gson().fromJson(text, clazz)
    }

    fun object2Json(instance: Any?): String {
        return Gson().toJson(instance)
    }
}
