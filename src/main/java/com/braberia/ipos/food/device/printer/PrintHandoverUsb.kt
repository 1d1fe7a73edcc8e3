/*
 * For each USB printer, reloads its stored record, rebuilds a model that keeps the list entry's
 * usbDevice, sets the paper width, then writes handover data the configured number of times.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.network.response.handover.HandoverResponse

private suspend fun printHandoverUsb(list: List<PrinterModel>, response: HandoverResponse) {
    list.forEach {
        // Entries with no id or no stored record are skipped; the rest still print.
        val dao = appDatabase.printerDao().queryById(it.printerId ?: "") ?: return@forEach
        val model = PrinterModel.etmPrinter(dao).also { model -> model.usbDevice = it.usbDevice }
        ESCPrintData.set58Size(model.receiptSize == "58mm")
        // A missing receipts map or entry gives 0, so this printer prints nothing.
        val value = model.receipts?.get("\u65e5\u7ed3\u5c0f\u7968")?.num ?: 0
        repeat(value) {
            UsbPrinter.write(model, ESCPrintData.getHandoverData(response))
        }
    }
}
