/*
 * Turns system connectivity broadcasts into connected and disconnected callbacks for registered
 * NetStateChangeObserver objects. A single instance, created on first use, is both the receiver
 * handed to Context.registerReceiver and the holder of the observer list. All companion methods
 * act on that one instance.
 */
package com.braberia.ipos.food.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.braberia.ipos.food.observe.NetStateChangeObserver
import com.braberia.ipos.food.utils.NetworkUtil

class NetStateChangeReceiver : BroadcastReceiver() {

    /**
     * A plain list with no duplicates, kept so by registerObserver; callbacks run in registration
     * order.
     */
    private val mObservers: MutableList<NetStateChangeObserver> = ArrayList()

    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val networkType: String = NetworkUtil.getNetworkType(context)
            notifyObservers(networkType)
        }
    }

    private fun notifyObservers(networkType: String) {
        // No Network, Unknown and 2G all count as disconnected; any other type string, e.g. 4G, is
        // passed on to onNetConnected.
        if (networkType == "No Network" || networkType == "Unknown" || networkType == "2G") {
            for (observer in mObservers) {
                observer.onNetDisconnected()
            }
        } else {
            for (observer in mObservers) {
                observer.onNetConnected(networkType)
            }
        }
    }

    companion object {

        fun registerReceiver(context: Context) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // Only CONNECTIVITY_ACTION broadcasts reach onReceive, which also checks the action
            // itself.
            context.registerReceiver(InstanceHolder.INSTANCE, filter)
        }

        fun unregisterReceiver(context: Context) {
            context.unregisterReceiver(InstanceHolder.INSTANCE)
        }

        fun registerObserver(observer: NetStateChangeObserver?) {
            if (observer == null) return
            if (!InstanceHolder.INSTANCE.mObservers.contains(observer)) InstanceHolder.INSTANCE.mObservers.add(observer)
        }

        fun unregisterObserver(observer: NetStateChangeObserver?) {
            // A null observer or an empty list does nothing, and removing an observer that was
            // never added changes nothing.
            if (observer == null || InstanceHolder.INSTANCE.mObservers.isEmpty()) return
            InstanceHolder.INSTANCE.mObservers.remove(observer)
        }
    }

    // 单例持有者，首次使用时才创建接收器
    private object InstanceHolder {
        val INSTANCE = NetStateChangeReceiver()
    }
}
