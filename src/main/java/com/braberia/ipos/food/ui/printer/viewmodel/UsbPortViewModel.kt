/*
 * Lists attached USB printers that have no stored record yet, so only devices not already saved
 * are offered for adding.
 */
package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * 获取Usb打印机接口
 */
class UsbPortViewModel : BaseViewModel() {

    // 获取usb 打印机列表
    fun getUsbPorts(): MutableList<PrinterModel> {
        val connectedDevices = UsbPrinter.getConnectedDevices()
        val usbDevices = connectedDevices.filter {
            // Runs one database query per device; a null printerId throws here.
            appDatabase.printerDao().queryById(it.printerId!!) == null
        }
        return usbDevices.toMutableList()
    }

}
