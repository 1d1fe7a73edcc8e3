/*
 * Exposes one shared NetworkApi client, built lazily from networkWrapper's Retrofit instance.
 */
@file:JvmName("NetworkApiKt")

package com.braberia.ipos.food.network

import com.braberia.ipos.food.wrapper.networkWrapper

/**
 * Retrofit.create runs only on first access, and SYNCHRONIZED locking makes threads that read it
 * at the same time get the same instance; networkWrapper.retrofit must already be usable when that
 * first read happens.
 */
val networkApi: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    networkWrapper.retrofit.create(NetworkApi::class.java)
}
