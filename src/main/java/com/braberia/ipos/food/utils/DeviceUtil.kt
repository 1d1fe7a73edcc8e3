/*
 * Supplies device identifiers and manifest values: a unique id from the utilcode library's
 * DeviceUtils, a hardware serial, and meta-data strings read from the app's own manifest.
 */
package com.braberia.ipos.food.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build

import com.blankj.utilcode.util.DeviceUtils
import com.braberia.ipos.baseLib.utils.getApp

object DeviceUtil {

    val deviceId: String
        get() {
            return DeviceUtils.getUniqueDeviceId()
        }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getSerial(): String {
        var deviceId = ""
        // From Android O, Build.getSerial throws SecurityException when the permission is missing,
        // and in that case the unique id is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                deviceId = Build.getSerial()
            } catch (e: SecurityException) {
                // 无权限读取序列号时改用设备唯一标识
                deviceId = DeviceUtils.getUniqueDeviceId()
            }
        } else {
            deviceId = Build.SERIAL
        }

        return deviceId
    }

    fun getChannelId(key: String): String {
        return try {
            // A missing key yields the text "null" through the string template. Any exception,
            // such as absent meta-data, returns an empty string.
            getApp().packageManager
                .getApplicationInfo(getApp().packageName, PackageManager.GET_META_DATA)
                .metaData.getString(key).let { "$it" }
        } catch (e: Exception) {
            ""
        }
    }

}
