/*
 * Builds paper-size choices from a fixed list of five sizes. It returns them either as checkable
 * models with only the first checked, or as the backing array itself, so writes to that array
 * change later model lists.
 */
package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.CheckableModel

/**
 * 内置打印机打印任务配置ViewModel
 */
class InnerPrinterAddViewModel : BaseViewModel() {
    private val printSizes = arrayOf("58mm", "80mm", "48*40mm", "40*30mm", "50*30mm")

    fun getPrintSize(): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        for (i in printSizes.indices) {
            val model = CheckableModel()
            model.name = printSizes[i]
            model.isChecked = i == 0
            models.add(model)
        }
        return models
    }

    fun getPrintSizes(): Array<String> {
        return printSizes
    }
}
