/*
 * Prints takeout refund receipts on the built-in printer when it is connected. The paper width is
 * set first, from the printer entity, and then the refund data is written once for each configured
 * copy.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 内置打印:外卖退款小票
 */
suspend fun FlowCollector<IPrinter?>.printTakeoutRefundDataInnerPrint(
    printerEntity: PrinterEntity, printerModel: PrinterModel, takeoutDetailModel: TakeoutDetailModel
) {
    if (SunmiPrinter.isConnected()) {
        ESCPrintData.set58Size(printerEntity.receiptSize == "58mm")
        // The copy count comes from the "外卖小票" receipt entry; with no receipts map or no entry it
        // is 0, so nothing prints.
        val num = printerModel.receipts?.get("外卖小票")?.num ?: 0
        repeat(num) {
            SunmiPrinter.write(ESCPrintData.getTakeoutRefundData(takeoutDetailModel))
        }
    }
}
