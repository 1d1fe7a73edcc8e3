/*
 * Writes coupon receipts to each listed USB printer found in the database, copying the passed-in
 * USB device onto a model rebuilt from the stored row.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.coupon.CouponPrintModel
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * @Description USB打印机打印团购券小票
 */
fun printCouponDataUsb(
    kitchens: List<PrinterModel>,
    couponModel: CouponPrintModel?
) {
    couponModel ?: return
    kitchens.forEach {
        val entity = getAppDatabase().printerDao().queryById(it.printerId ?: "")
        if (entity != null) {
            val model = PrinterModel.etmPrinter(entity)
            model.usbDevice = it.usbDevice

            // The size flag comes from the rebuilt model: exactly "58mm" passes true, and any
            // other value passes false.
            ESCPrintData.set58Size(model.receiptSize == "58mm")
            val num = model.receipts?.get("\u56e2\u8d2d\u5238\u5c0f\u7968")?.num ?: 0
            repeat(num) {
                UsbPrinter.write(model, ESCPrintData.getCouponData(couponModel))
            }
        }
    }
}
