/*
 * Closes the Sunmi printer, but only while it reports a connection.
 */
package com.braberia.ipos.food.device.printer

private suspend fun closeSunmiAfterKitchenFailure() {
    if (SunmiPrinter.isConnected()) {
        SunmiPrinter.close()
    }
}
