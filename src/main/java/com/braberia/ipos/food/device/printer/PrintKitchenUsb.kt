/*
 * For each USB printer, reloads its stored record, rebuilds a model that keeps the list entry's
 * usbDevice, sets the paper width, then writes kitchen data the configured number of times.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel

private suspend fun printKitchenUsb(all: List<PrinterModel>, orderModel: OrderModel) {
    all.forEach {
        // Entries with no id or no stored record are skipped; the rest still print.
        val dao = appDatabase.printerDao().queryById(it.printerId ?: "") ?: return@forEach
        val model = PrinterModel.etmPrinter(dao).also { m -> m.usbDevice = it.usbDevice }
        ESCPrintData.set58Size(model.receiptSize == "58mm")
        val num = model.receipts?.get("\u53a8\u623f\u5c0f\u7968")?.num ?: 0
        repeat(num) { UsbPrinter.write(model, ESCPrintData.getKitchenData(orderModel)) }
    }
}
