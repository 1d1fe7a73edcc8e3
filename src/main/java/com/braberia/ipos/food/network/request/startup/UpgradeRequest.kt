/*
 * Holds the running app's package name, version code and a fixed "pos" type.
 */
package com.braberia.ipos.food.network.request.startup

import com.blankj.utilcode.util.AppUtils

data class UpgradeRequest (
    var appId: String = AppUtils.getAppPackageName(),
    var appType: String = "pos",
    var appVersionCode: Int = AppUtils.getAppVersionCode()
)
