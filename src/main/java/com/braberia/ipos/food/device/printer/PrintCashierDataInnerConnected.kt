/*
 * Prints cashier receipts on the inner printer, only when it reports a connection; a null order
 * prints nothing.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * @Description 连接内置打印机打印收银单
 */
fun printCashierDataInnerConnected(
    entity: PrinterEntity,
    model: PrinterModel,
    orderModel: OrderModel?
) {
    orderModel ?: return
    if (SunmiPrinter.isConnected()) {
        ESCPrintData.set58Size(entity.receiptSize == "58mm")
        // A null map, missing key or null count gives 0, and repeat then runs no copies.
        val num = model.receipts?.get("\u6536\u94f6\u5c0f\u7968")?.num ?: 0
        repeat(num) {
            SunmiPrinter.write(ESCPrintData.getCashierData(orderModel))
            // Runs once per copy, so two copies call openDrawer twice.
            PrintUtils.openDrawer(0, orderModel, model)
        }

    }
}
