package com.braberia.ipos.food.device.cashbox

import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.ESCUtils
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.SunmiPrinter
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.model.printer.PrinterModel

/**
 * 钱箱: the drawer hangs on the drawer port of a front-desk (前台收银) receipt printer, so opening
 * it sends the ESC p kick through those printers: the inner one, the connected USB ones and the
 * network ones. It has no connection of its own; the printers are started by DeviceManager.
 */
object CashboxManager {
    // Nothing to open or release: the kick rides on the printers' own connections.
    fun initCashBox() {}

    fun openCashBox() {
        val kick = listOf(ESCUtils.openDrawer())
        val dao = appDatabase.printerDao()
        if (SunmiPrinter.isConnected() && dao.queryByType(PrintConst.PRINT_DEVICE_INNER)?.purpose == PrintConst.PRINT_PURPOSES_FRONT) {
            SunmiPrinter.write(kick)
        }
        UsbPrinter.getConnectedDevices().filter { it.purpose == PrintConst.PRINT_PURPOSES_FRONT }
            .forEach { UsbPrinter.write(it, kick) }
        dao.queryByTypes(PrintConst.PRINT_DEVICE_NET).filter { it.purpose == PrintConst.PRINT_PURPOSES_FRONT }
            .forEach { NetPrinter.write(PrinterModel.etmPrinter(it), kick) }
    }

    fun destroyCashbox() {}
}
