package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

/**
 * 打印机连接Viewmodel
 */
class PrinterAdd2ViewModel : BaseViewModel() {

}
