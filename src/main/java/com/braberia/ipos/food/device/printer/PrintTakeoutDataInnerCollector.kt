/*
 * Prints the takeout receipt on the Sunmi printer only when it is connected, sized from this
 * entity and repeated per the passed-in model's receipt count.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel

internal inline fun PrinterEntity.printTakeoutDataInnerCollector(printerModel: PrinterModel, takeoutDetailModel: TakeoutDetailModel){
    if (SunmiPrinter.isConnected()){
        ESCPrintData.set58Size(this.receiptSize == "58mm")
        // A missing receipts map or entry gives zero copies.
        for (i in 0 until (printerModel.receipts?.get("外卖小票")?.num ?: 0)) {
            SunmiPrinter.write(ESCPrintData.getTakeoutData(takeoutDetailModel))
        }
    }
}
