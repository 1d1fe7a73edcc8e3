/*
 * Renders option cells for adding a printer, each with an icon, a title and a tip line.
 * CheckableModel fields are reused here: num carries the icon's drawable resource id and tag
 * carries the tip text.
 */
package com.braberia.ipos.food.ui.printer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPrinterAdd1Binding
import com.braberia.ipos.food.model.CheckableModel

class PrinterAdd1Adapter : BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemPrinterAdd1Binding>>(R.layout.item_printer_add1), LoadMoreModule{
  override fun convert(holder: BaseDataBindingHolder<ItemPrinterAdd1Binding>, item: CheckableModel) {
    holder.dataBinding?.apply {
      // num must be a valid drawable resource id here, not a count.
      ivItemPrinterAdd1.setImageResource(item.num)
      tvItemPrinterAdd1.text = item.name
      tvItemPrinterAdd1Tips.text = item.tag
    }
  }
}
