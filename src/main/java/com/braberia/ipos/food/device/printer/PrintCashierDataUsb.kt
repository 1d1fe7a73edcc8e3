/*
 * Prints cashier receipts on each listed USB printer whose id is found in the database, rebuilding
 * its model from the stored row.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * @Description USB打印机打印收银单
 */
fun printCashierDataUsb(
    cashiers: List<PrinterModel>,
    orderModel: OrderModel?
) {
    orderModel ?: return
    cashiers.forEach {
        val entity = getAppDatabase().printerDao().queryById(it.printerId ?: "")
        // Printers with no stored row are skipped silently.
        if (entity != null) {
            val model = PrinterModel.etmPrinter(entity)
            // The rebuilt model keeps the passed-in USB device, which write then receives.
            model.usbDevice = it.usbDevice

            ESCPrintData.set58Size(model.receiptSize == "58mm")
            val num = model.receipts?.get("\u6536\u94f6\u5c0f\u7968")?.num ?: 0
            repeat(num) {
                UsbPrinter.write(model, ESCPrintData.getCashierData(orderModel))
                PrintUtils.openDrawer(1, orderModel, model)
            }
        }
    }
}
