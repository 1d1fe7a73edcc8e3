/*
 * Binds receipt options that each carry a copy count. Any count above zero highlights the cell,
 * and the count is shown as text. The add and reduce icons are reported through the child-click
 * listener, where the host changes num and refreshes the item.
 */
package com.braberia.ipos.food.ui.printer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPrintReceiptBinding
import com.braberia.ipos.food.model.CheckableModel

class PrintReceiptAdapter : BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemPrintReceiptBinding>>(R.layout.item_print_receipt), LoadMoreModule {
  init {
    // Clicks on these two views go to the adapter's child-click listener instead of the item
    // click.
    addChildClickViewIds(R.id.ivItemPrintReceiptAdd, R.id.ivItemPrintReceiptReduce)
  }

  override fun convert(holder: BaseDataBindingHolder<ItemPrintReceiptBinding>, item: CheckableModel) {
    holder.dataBinding?.apply {
      // Highlighting depends on num, not isChecked. For example, num 0 gives the grey background
      // and num 2 gives the stroked one.
      clItemPrintReceipt.setBackgroundResource(if (item.num > 0) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp else R.drawable.ic_solid_f2f2f2_r8dp)
      tvItemPrintReceipt.text = item.name
      tvItemPrintReceiptNum.text = item.num.toString()
    }
  }
}
