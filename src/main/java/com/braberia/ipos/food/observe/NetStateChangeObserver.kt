/*
 * Callback contract through which NetStateChangeReceiver reports connectivity changes.
 */
package com.braberia.ipos.food.observe

interface NetStateChangeObserver {

    // 网络连接变化回调
    fun onNetConnected(networkType: String?);

    // 网络断开回调
    fun onNetDisconnected();

}
