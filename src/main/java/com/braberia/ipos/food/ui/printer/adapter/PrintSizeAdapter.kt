/*
 * Binds receipt-size options to cells, showing each name and highlighting the entries whose
 * isChecked is true. Nothing here enforces a single choice, so the caller decides how many items
 * are checked and notifies the adapter.
 */
package com.braberia.ipos.food.ui.printer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPrintSizeBinding
import com.braberia.ipos.food.model.CheckableModel

class PrintSizeAdapter : BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemPrintSizeBinding>>(R.layout.item_print_size), LoadMoreModule{
  override fun convert(holder: BaseDataBindingHolder<ItemPrintSizeBinding>, item: CheckableModel) {
    holder.dataBinding?.apply {
      clItemPrintSize.setBackgroundResource(if (item.isChecked) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp else R.drawable.ic_solid_f2f2f2_r8dp)
      tvItemPrintSize.text = item.name
    }
  }
}
