/*
 * Process-wide list of live activities in creation order, so its last element is the current one.
 * CopyOnWriteArrayList lets iteration go on while entries change.
 */
package com.braberia.ipos.baseLib.ext

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 打开着的Activity，按创建顺序；由ActivityLifecycleCallbacksImpl在创建、销毁时维护
 */
private val activities = CopyOnWriteArrayList<Activity>()

fun addActivity(activity: Activity) {
    // Removing first means a repeat add moves the activity to the end instead of listing it twice.
    activities.remove(activity)
    activities.add(activity)
}

fun removeActivity(activity: Activity) {
    activities.remove(activity)
}

/**
 * 关闭所有Activity
 */
fun removeAllActivity() {
    // Iterates a snapshot, so removals caused by finish do not disturb the loop.
    activities.forEach { if (!it.isFinishing) it.finish() }
    activities.clear()
}

/**
 * 最后创建且还未销毁的Activity
 */
fun getCurrentActivity(): Activity? = activities.lastOrNull()
