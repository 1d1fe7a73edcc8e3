package com.braberia.ipos.food.network.request.startup

/**
 * Device fields default to android.os.Build values at construction, while appVersion is a fixed
 * literal rather than read from the installed package.
 */
data class LoginRequest (
    //应用类型
    var appType: String? = "pos",
    //版本号
    var appVersion: String? = "1.3.6",
    //系统版本
    var buildVersion: String? = android.os.Build.VERSION.RELEASE,
    //运行设备制造者
    var manufacturer: String? = android.os.Build.MANUFACTURER,

    var merchantCode: String? = null,

    //the end-user visible name for the end product.
    var model: String? = android.os.Build.MODEL,
    //The name of the industrial design
    var name: String? = android.os.Build.DEVICE,
    //运行设备系统类型
    var osName: String? = "android",


    var userName: String? = null,

    var password: String? = null
)
