/*
 * Wraps the NotificationChannel constructor in a static method; the second, no-argument m does
 * nothing.
 */
package com.braberia.ipos.food.utils

import android.app.NotificationChannel

object DeviceUtilExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(
        id: String?,
        name: CharSequence?,
        importance: Int,
    ): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m() {}
}
