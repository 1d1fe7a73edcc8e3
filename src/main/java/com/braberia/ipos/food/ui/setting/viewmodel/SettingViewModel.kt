/*
 * Builds the settings menu as checkable items from a fixed list of names.
 */
package com.braberia.ipos.food.ui.setting.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.CheckableModel

class SettingViewModel : BaseViewModel() {

    private val menuNames = arrayOf("称重设置", "外卖设置")

    /**
     * Builds a fresh list on each call, with only index 0 checked.
     */
    fun getSettings() = menuNames.mapIndexed { index, s ->
        CheckableModel().also {
            it.name = s
            it.isChecked = index == 0
        }
    }
}
