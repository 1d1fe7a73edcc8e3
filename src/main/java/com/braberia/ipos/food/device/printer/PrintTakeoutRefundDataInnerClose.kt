/*
 * Closes the built-in printer, but only when it reports being connected.
 */
package com.braberia.ipos.food.device.printer

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<IPrinter?>.printTakeoutRefundDataInnerClose(e: Throwable) {
    if (SunmiPrinter.isConnected()) {
        SunmiPrinter.close()
    }
}
