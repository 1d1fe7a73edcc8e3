/*
 * Supplies the printer-type picker from three parallel arrays of names, tips and image resources,
 * all read at the same index. They are either merged into checkable models or returned as the raw
 * arrays themselves.
 */
package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.CheckableModel

/**
 * 选择打印机
 */
class PrinterAdd1ViewModel : BaseViewModel() {
    private val printerNames = arrayOf("内置打印机", "USB连接", "网口连接")

    private val printerTips = arrayOf("常用于前台打印", "常用于前台票据/不干胶", "常用于后厨票据")

    private val printerImgs = arrayOf(
        R.mipmap.inner_printer_img,
        R.mipmap.usb_printer_img,
        R.mipmap.net_printer_img
    )
    private val printerImgs2 = arrayOf(
        R.mipmap.inner_printer_intro,
        R.mipmap.usb_printer_intro,
        R.mipmap.net_printer_intro1
    )
    /**
     * Only the third entry refers to a resource; the first two are -1.
     */
    private val printerImgs3 = arrayOf(-1, -1, R.mipmap.net_printer_intro2)

    // 打印机
    fun getPrinters(): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        // printerNames sets the count, so every other array must be at least as long; num carries
        // the image resource and tag carries the tip.
        printerNames.forEachIndexed { index, _ ->
            val model = CheckableModel()
            model.num = printerImgs[index]
            model.name = printerNames[index]
            model.tag = printerTips[index]
            models.add(model)
        }
        return models
    }

    fun getPrinterImgs(): Array<Int> {
        return printerImgs
    }

    fun getPrinterImgs2(): Array<Int> {
        return printerImgs2
    }

    fun getPrinterImgs3(): Array<Int> {
        return printerImgs3
    }

    fun getPrinterNames(): Array<String> {
        return printerNames
    }

    fun getPrinterTips(): Array<String> {
        return printerTips
    }
}
