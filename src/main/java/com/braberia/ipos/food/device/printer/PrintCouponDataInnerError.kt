/*
 * Closes the inner printer only if it reports a connection.
 */
package com.braberia.ipos.food.device.printer

/**
 * @Description 关闭内置打印机
 */
fun printCouponDataInnerError() {
    if (SunmiPrinter.isConnected()) {
        SunmiPrinter.close()
    }
}
