package com.braberia.ipos.food.device.printer.core

/**
 * 网络打印机设备模型
 */
data class PrinterDevice(
    val ip: String,
    val port: Int = 9100
)
