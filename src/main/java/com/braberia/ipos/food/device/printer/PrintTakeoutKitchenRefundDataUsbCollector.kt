/*
 * Writes the takeout kitchen refund ticket to each listed USB printer, as many times as its stored
 * kitchen receipt count says.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel

internal inline fun List<PrinterModel>.printTakeoutKitchenRefundDataUsbCollector(takeoutDetailModel: TakeoutDetailModel){
    for (printerModel in this) {
        val printer = getAppDatabase().printerDao().queryById(printerModel.printerId ?: "")
        if (printer != null) {
            val printerModel1 = PrinterModel.etmPrinter(printer)
            printerModel1.usbDevice = printerModel.usbDevice
            // Width is set again for each printer before its tickets are built, so printers with
            // different sizes in one list each get their own layout.
            ESCPrintData.set58Size(printerModel1.receiptSize == "58mm")
            for (i in 0 until (printerModel1.receipts?.get("外卖厨房小票")?.num ?: 0)) {
                UsbPrinter.write(printerModel1, ESCPrintData.getTakeoutKitchenRefundData(takeoutDetailModel))
            }
        }
    }
}
