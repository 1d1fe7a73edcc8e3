/*
 * Prints cup labels as TSPL data on each listed USB printer found in the database; no size flag is
 * set and no drawer is called.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * @Description USB杯贴打印机打印杯贴
 */
fun printCupLabelDataUsb(
    labels: List<PrinterModel>,
    orderModel: OrderModel?
) {
    orderModel ?: return
    labels.forEach {
        val entity = getAppDatabase().printerDao().queryById(it.printerId ?: "")
        if (entity != null) {
            val model = PrinterModel.etmPrinter(entity)
            model.usbDevice = it.usbDevice
            val num = model.receipts?.get("\u676f\u8d34\u4fbf\u7b7e")?.num ?: 0
            repeat(num) {
                // Only an exact "48*40mm" size writes; any other size runs the copies but sends
                // nothing.
                if (model.receiptSize == "48*40mm") {
                    UsbPrinter.write(model, TSPLPrintData.get4840NoCodePrintData(orderModel))
                }
            }
        }
    }
}
