/*
 * Closes the Sunmi printer, but only while it reports being connected.
 */
package com.braberia.ipos.food.device.printer

internal inline fun printTakeoutDataInnerErrorHandler(){
    if (SunmiPrinter.isConnected()){
        SunmiPrinter.close()
    }
}
