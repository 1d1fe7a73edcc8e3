/*
 * Shows each CheckableModel in the item_handover layout as a single text line of name and value
 * joined by a full-width colon, and implements the library's LoadMoreModule so the list can load
 * more pages.
 */
package com.braberia.ipos.food.ui.handover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemHandoverBinding
import com.braberia.ipos.food.model.CheckableModel

class HandoverItemAdapter: BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemHandoverBinding>>(
    R.layout.item_handover),LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHandoverBinding>,
        item: CheckableModel
    ) {
        // If the binding is null, the text is not set.
        holder.dataBinding?.tvItemHandover?.text="${item.name}：${item.value}"
    }
}
