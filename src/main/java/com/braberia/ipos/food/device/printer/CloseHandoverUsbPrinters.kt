/*
 * Closes each listed printer through UsbPrinter in order; an empty list does nothing.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel

private suspend fun closeHandoverUsbPrinters(all: List<PrinterModel>) {
    all.forEach { UsbPrinter.close(it) }
}
