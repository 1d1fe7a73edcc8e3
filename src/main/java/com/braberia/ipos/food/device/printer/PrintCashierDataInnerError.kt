/*
 * Closes the inner printer, but only when it reports a connection.
 */
package com.braberia.ipos.food.device.printer

/**
 * @Description 关闭内置打印机
 */
fun printCashierDataInnerError() {
    if (SunmiPrinter.isConnected()) {
        SunmiPrinter.close()
    }
}
