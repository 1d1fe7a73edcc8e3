/*
 * Prints handover data to the Sunmi printer, repeating it as many times as the model's receipt
 * setting gives, and does nothing when not connected.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.network.response.handover.HandoverResponse

private suspend fun printHandoverSunmi(dao: PrinterEntity, model: PrinterModel, response: HandoverResponse) {
    if (SunmiPrinter.isConnected()) {
        ESCPrintData.set58Size(dao.receiptSize == "58mm")
        // A missing receipts map or entry gives 0 copies, so nothing prints.
        val value = model.receipts?.get("\u65e5\u7ed3\u5c0f\u7968")?.num ?: 0
        repeat(value) {
            SunmiPrinter.write(ESCPrintData.getHandoverData(response))
        }
    }
}
