/*
 * Writes the takeout kitchen ticket to each listed USB printer, with copy count and paper width
 * read from the printer's stored database record.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel

internal inline fun List<PrinterModel>.printTakeoutKitchenDataUsbCollector(takeoutDetailModel: TakeoutDetailModel){
    for (printerModel in this) {
        // A null id is looked up as an empty string, and a printer whose record is not found is
        // skipped.
        val printer = getAppDatabase().printerDao().queryById(printerModel.printerId ?: "")
        if (printer != null) {
            val printerModel1 = PrinterModel.etmPrinter(printer)
            printerModel1.usbDevice = printerModel.usbDevice
            ESCPrintData.set58Size(printerModel1.receiptSize == "58mm")
            // If there is no matching receipt entry, zero tickets are printed.
            for (i in 0 until (printerModel1.receipts?.get("外卖厨房小票")?.num ?: 0)) {
                UsbPrinter.write(printerModel1, ESCPrintData.getTakeoutKitchenData(takeoutDetailModel))
            }
        }
    }
}
