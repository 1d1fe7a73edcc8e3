/*
 * Defines the scale connection types (0 for serial port, 1 for USB), the setting keys for the
 * scale and for virtual barcodes, and the weight status strings a reading can carry.
 */
package com.braberia.ipos.food.constant

object ScaleConst {

    /**
     * 称重类型：USB
     */
    const val TYPE_USB = 1

    /**
     * 称重类型：串口
     */
    const val TYPE_PORT = 0

    /**
     * 启用称重模块
     */
    const val SCALE_ENABLE = "SCALE_ENABLE"

    /**
     * 称重类型
     */
    const val SCALE_TYPE = "SCALE_TYPE"

    /**
     * 连续称重
     */
    const val SCALE_CONTINUE = "SCALE_CONTINUE"

    /**
     * 秤地址
     */
    const val SCALE_ADDRESS = "SCALE_ADDRESS"

    /**
     * 虚拟条码开始
     */
    const val BARCODE_START = "BARCODE_START"

    /**
     * 虚拟码类型
     */
    const val BARCODE_TYPE = "BARCODE_TYPE"


    //磅秤重量状态
    const val STATUS_UNSTABLE = "UnStable"    //不稳定
    /**
     * The status texts differ in letter case (UnStable vs noStable), and Kotlin string equality is
     * case-sensitive, so a comparison must use the exact text.
     */
    const val STATUS_STABLE = "Stable"        //稳定
    const val STATUS_FLOW = "Flow"            //流动
    const val STATUS_NO_STABLE = "noStable"   //无效状态

}
