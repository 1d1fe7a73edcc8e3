/*
 * Loads all stored printers and marks the first built-in one as connected when the Sunmi printer
 * reports a connection; paging fields are kept alongside for callers.
 */
package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.SunmiPrinter
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * 打印机管理
 */
class PrinterManagerViewModel : BaseViewModel() {

    var pageSize = 30 // 分页

    var pageNum = 1 // 第n页

    var isLoadMore = false // 是否加载更多

    // 打印机
    fun getPrinters(): List<PrinterModel> {
        val printers = PrinterModel.etmPrinters(appDatabase.printerDao().queryAll())
        // 判断内置打印机
        printers.firstOrNull {
            // isConnected() runs for each built-in entry until one matches; any later built-in
            // entries are not touched.
            it.deviceType == PrintConst.PRINT_DEVICE_INNER && SunmiPrinter.isConnected()
        }?.let {
            val index = printers.indexOf(it)
            it.isConnected = true
            printers[index] = it
        }
        return printers
    }

}
