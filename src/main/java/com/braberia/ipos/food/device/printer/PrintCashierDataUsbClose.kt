/*
 * Closes every USB printer passed in, with no database lookup.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel

fun printCashierDataUsbClose(cashiers: List<PrinterModel>) {
    cashiers.forEach {
        UsbPrinter.close(it)
    }
}
