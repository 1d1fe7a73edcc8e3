/*
 * Closes each listed printer through UsbPrinter in list order; an empty list does nothing.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * 关闭标签打印机（协程版）。
 */
internal suspend fun closeCupLabelPrinters(all: List<PrinterModel>) {
    all.forEach { UsbPrinter.close(it) }
}
