/*
 * Rebuilds a saved print task as checkable lists for editing: the stored size as one unchecked
 * item, all purposes with the saved one checked, and that purpose's receipts with their saved
 * counts.
 */
package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.model.CheckableModel
import com.braberia.ipos.food.model.printer.PrinterReceiptModel

/**
 * USB打印机打印任务配置ViewModel
 */
class UsbPrinterEditViewModel : BaseViewModel() {

    fun getPrintSize(receiptSize: String): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        models.add(CheckableModel().apply { name = receiptSize; isChecked = false })
        return models
    }

    fun getPrintPurposes(purpose: String?): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        PrintConst.itemReceipts.keys.forEach {
            val model = CheckableModel()
            model.name = it
            // A null or unknown purpose leaves every item unchecked.
            model.isChecked = it == purpose
            models.add(model)
        }
        return models
    }

    fun getPrintReceipts(
        purpose: String?,
        receipts: Map<String, PrinterReceiptModel>? = null
    ): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        // An unknown purpose yields an empty list. Saved counts are used only if receipts is
        // non-empty and holds a name from this purpose; each item then takes num from same-named
        // entries, otherwise every item gets 1. Saved A=3 with names A,B gives A 3 and leaves B's
        // num unassigned.
        PrintConst.itemReceipts[purpose]?.forEach {
            val model = CheckableModel()
            model.name = it
            // 编辑
            receipts.takeIf { it?.isNotEmpty() == true }?.values
                ?.takeIf { it.any { PrintConst.itemReceipts[purpose]?.contains(it.name) == true } }
                ?.let { buses ->
                    buses.filter { it.name == model.name }.forEach { model.num = it.num }
                } ?: let {
                // 添加
                model.num = 1
            }
            models.add(model)
        }
        return models
    }
}
