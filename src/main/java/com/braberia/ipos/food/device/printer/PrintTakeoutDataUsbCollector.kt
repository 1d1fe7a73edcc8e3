/*
 * Writes the takeout receipt to each listed USB printer, using settings reloaded from the database
 * rather than those on the passed-in model.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel

internal inline fun List<PrinterModel>.printTakeoutDataUsbCollector(takeoutDetailModel: TakeoutDetailModel){
    for (printerModel in this) {
        val printer = getAppDatabase().printerDao().queryById(printerModel.printerId ?: "")
        if (printer != null) {
            val printerModel1 = PrinterModel.etmPrinter(printer)
            // Carries the passed-in model's USB device over to the rebuilt model that is written
            // to.
            printerModel1.usbDevice = printerModel.usbDevice
            ESCPrintData.set58Size(printerModel1.receiptSize == "58mm")
            // If there is no matching receipt entry, zero copies are printed.
            for (i in 0 until (printerModel1.receipts?.get("外卖小票")?.num ?: 0)) {
                UsbPrinter.write(printerModel1, ESCPrintData.getTakeoutData(takeoutDetailModel))
            }
        }
    }
}
