package com.braberia.ipos.food.device.printer.core

/**
 * 串口/网口回调
 */
interface PortCallback {
    /** 连接成功 */
    fun onSuccess() {}

    /** 连接中 */
    fun onConnecting() {}

    /** 连接断开 */
    fun onDisconnect() {}

    /** 连接失败或错误 */
    fun onFailure(msg: String? = null) {}
}
