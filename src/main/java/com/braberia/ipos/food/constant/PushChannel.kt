/*
 * Supplies the push channel name and a channel ID for each device.
 */
package com.braberia.ipos.food.constant

import com.braberia.ipos.food.utils.DeviceUtil

object PushChannel {
    const val PUSH_CHANNEL_NAME = "示例收银"
    /**
     * The ID is built once, when the object is first used, so a later change to
     * DeviceUtil.deviceId is not picked up.
     */
    val PUSH_CHANNEL_ID = "food${DeviceUtil.deviceId}"
}
