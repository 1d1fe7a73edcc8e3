/*
 * Closes the USB connection of every printer model in the list, one by one.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel

internal inline fun List<PrinterModel>.printTakeoutKitchenRefundDataUsbErrorHandler(){
    for (printerModel in this) {
        UsbPrinter.close(printerModel)
    }
}
