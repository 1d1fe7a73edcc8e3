package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

/**
 * 打印机管理
 */
class PrinterViewModel : BaseViewModel() {

}
