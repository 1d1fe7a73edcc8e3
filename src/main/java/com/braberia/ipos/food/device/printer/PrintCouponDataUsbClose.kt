/*
 * Closes each USB printer in the list, without a database lookup.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel

fun printCouponDataUsbClose(kitchens: List<PrinterModel>) {
    kitchens.forEach {
        UsbPrinter.close(it)
    }
}
