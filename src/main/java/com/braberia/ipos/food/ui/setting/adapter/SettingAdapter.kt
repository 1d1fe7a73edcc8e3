/*
 * Binds each settings row: the label shows the model's name, and isChecked picks the highlight
 * style.
 */
package com.braberia.ipos.food.ui.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemSettingBinding
import com.braberia.ipos.food.model.CheckableModel

class SettingAdapter :
    BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemSettingBinding>>(R.layout.item_setting) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSettingBinding>,
        item: CheckableModel
    ) {
        holder.dataBinding?.run {
            tvItemSetting.text = item.name
            // A checked row gets the indicator drawable and color cFCA315; an unchecked one gets
            // background 0, which clears it, and color c333333. When dataBinding is null, nothing
            // is bound.
            tvItemSetting.setBackgroundResource(if (item.isChecked) R.drawable.indicator_fff6e7_fca315_4dp_left else 0)
            tvItemSetting.setTextColor(getColorExt(if (item.isChecked) R.color.cFCA315 else R.color.c333333))
        }
    }
}
