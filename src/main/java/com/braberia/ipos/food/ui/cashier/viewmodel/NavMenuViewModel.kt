/*
 * Builds the cashier navigation menu from two parallel arrays, pairing each label with the icon at
 * the same index into a fresh mutable list of CheckableModel items.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.CheckableModel

class NavMenuViewModel : BaseViewModel()
{
    val menuNames = arrayOf("订单", "外卖", "扫码点餐", "沽清", "交班", "后台管理", "打印机", "设置", "定额收银")

    val menuImgs =
        arrayOf(
            R.mipmap.menu_order,
            R.mipmap.menu_takeout,
            R.mipmap.menu_scan_order,
            R.mipmap.menu_soldout,
            R.mipmap.menu_handover,
            R.mipmap.menu_backend,
            R.mipmap.menu_printer,
            R.mipmap.menu_setting,
            R.mipmap.menu_fixed_cashier,
        )

    fun getMenuItems() = menuNames.mapIndexed { index, name ->
        CheckableModel().apply {
            this.name = name
            // The icon resource id goes into num, and menuImgs must be at least as long as
            // menuNames or this index throws.
            this.num = menuImgs[index]
        }
    }.toMutableList()
}
