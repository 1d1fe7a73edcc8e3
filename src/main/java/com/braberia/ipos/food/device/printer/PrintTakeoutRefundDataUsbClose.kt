/*
 * Closes the USB connection of each printer model in the cashiers list, in list order.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<PrinterModel>?>.printTakeoutRefundDataUsbClose(e: Throwable, cashiers: List<PrinterModel>) {
    for (cashier in cashiers) {
        UsbPrinter.close(cashier)
    }
}
