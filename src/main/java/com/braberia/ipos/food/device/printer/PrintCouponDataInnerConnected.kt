/*
 * Prints coupon receipts on the inner printer when it reports a connection; unlike the cashier
 * path, it makes no drawer call.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.coupon.CouponPrintModel
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * @Description 连接内置打印机打印团购券小票
 */
fun printCouponDataInnerConnected(
    entity: PrinterEntity,
    model: PrinterModel,
    couponModel: CouponPrintModel?
) {
    couponModel ?: return
    if (SunmiPrinter.isConnected()) {
        ESCPrintData.set58Size(entity.receiptSize == "58mm")
        // Any missing level gives 0 copies; this key differs from the cashier path's, so each
        // receipt type has its own count.
        val num = model.receipts?.get("\u56e2\u8d2d\u5238\u5c0f\u7968")?.num ?: 0
        repeat(num) {
            SunmiPrinter.write(ESCPrintData.getCouponData(couponModel))
        }

    }
}
