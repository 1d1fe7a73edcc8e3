/*
 * Binds CheckableModel items to print-purpose cells: checked items get the highlighted stroked
 * background, the others the plain grey one, and each cell shows the item name. Selection is read
 * only from isChecked, so a caller must change it and notify the adapter to restyle.
 */
package com.braberia.ipos.food.ui.printer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPrintPurposeBinding
import com.braberia.ipos.food.model.CheckableModel

class PrinPurposeAdapter : BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemPrintPurposeBinding>>(R.layout.item_print_purpose), LoadMoreModule {
  override fun convert(holder: BaseDataBindingHolder<ItemPrintPurposeBinding>, item: CheckableModel) {
    holder.dataBinding?.apply {
      clItemPrintPurpose.setBackgroundResource(if (item.isChecked) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp else R.drawable.ic_solid_f2f2f2_r8dp)
      tvItemPrintPurpose.text = item.name
    }
  }
}
