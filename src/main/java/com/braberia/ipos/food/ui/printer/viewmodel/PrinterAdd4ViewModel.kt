/*
 * Offers the purposes and receipt names from PrintConst.itemReceipts for a new print task,
 * preselecting the first purpose and giving every receipt one copy.
 */
package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.model.CheckableModel

/**
 * 打印任务配置ViewModel
 */
class PrinterAdd4ViewModel : BaseViewModel() {

    fun getPrintPurposes(): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        PrintConst.itemReceipts.keys.forEachIndexed { index, s ->
            val model = CheckableModel()
            model.name = s
            // Checks whichever key the map yields first.
            model.isChecked = index == 0
            models.add(model)
        }
        return models
    }

    fun getPrintReceipts(purpose: String = "前台收银"): MutableList<CheckableModel> {
        val models = arrayListOf<CheckableModel>()
        // A purpose that is not a key of itemReceipts, including a changed default, yields an
        // empty list.
        PrintConst.itemReceipts[purpose]?.forEach {
            val model = CheckableModel()
            model.name = it
            model.num = 1
            models.add(model)
        }
        return models
    }
}
