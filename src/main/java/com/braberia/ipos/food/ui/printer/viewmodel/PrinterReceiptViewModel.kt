package com.braberia.ipos.food.ui.printer.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

/**
 * 票据模型
 */
class PrinterReceiptViewModel : BaseViewModel() {

}
