/*
 * Holds one receipt kind's name and copy count; toReceipt builds the name-keyed map that
 * PrinterModel keeps in receipts.
 */
package com.braberia.ipos.food.model.printer

import com.braberia.ipos.food.model.CheckableModel

class PrinterReceiptModel {
    var name: String = ""
    var num:Int = 0
    companion object {
        fun toReceipt(receipts: List<CheckableModel>):Map<String,PrinterReceiptModel>{
            val result = mutableMapOf<String, PrinterReceiptModel>()
            receipts.forEach {
                val mercheModel = PrinterReceiptModel().apply {
                    name = it.name
                    num = it.num
                }
                // Keyed by name, so a later entry with the same name replaces the earlier one.
                result[mercheModel.name] = mercheModel
            }
            return result.toMap()
        }
    }
}
