/*
 * Publishes the RetrofitManager object as a lazily initialized top-level property.
 */
package com.braberia.ipos.baseLib.network

val retrofitManager by lazy {
    RetrofitManager
}
