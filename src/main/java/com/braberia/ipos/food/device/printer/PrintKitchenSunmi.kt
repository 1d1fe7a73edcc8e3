/*
 * Prints kitchen data to the Sunmi printer as many times as the model's receipt setting gives, and
 * does nothing when not connected.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel

private suspend fun printKitchenSunmi(dao: PrinterEntity, model: PrinterModel, orderModel: OrderModel) {
    if (SunmiPrinter.isConnected()) {
        ESCPrintData.set58Size(dao.receiptSize == "58mm")
        // A missing receipts map or entry gives 0 copies, so nothing prints.
        val num = model.receipts?.get("\u53a8\u623f\u5c0f\u7968")?.num ?: 0
        repeat(num) { SunmiPrinter.write(ESCPrintData.getKitchenData(orderModel)) }
    }
}
