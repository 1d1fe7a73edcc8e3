/*
 * Prints takeout refund receipts on external USB printers. For each cashier entry, the stored
 * printer record is looked up by id and turned into a model that carries the cashier's USB device.
 * That model then supplies the paper width and the copy count.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 外接打印:外卖退款小票
 */
suspend fun FlowCollector<List<PrinterModel>?>.printTakeoutRefundDataUsbPrint(
    cashiers: List<PrinterModel>, takeoutDetailModel: TakeoutDetailModel
) {
    for (cashier in cashiers) {
        //查找打印机
        getAppDatabase().printerDao().queryById(cashier.printerId ?: "")?.let {
            val printerModel = PrinterModel.etmPrinter(it)
            printerModel.usbDevice = cashier.usbDevice
            // The width is set right before this printer's data is built, so each printer gets its
            // own size.
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            //外卖小票
            repeat(printerModel.receipts?.get("外卖小票")?.num ?: 0) {
                UsbPrinter.write(printerModel, ESCPrintData.getTakeoutRefundData(takeoutDetailModel))
            }
        }

    }
}
