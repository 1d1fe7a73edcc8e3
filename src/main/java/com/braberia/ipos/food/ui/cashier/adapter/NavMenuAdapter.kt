/*
 * Renders navigation menu entries from CheckableModel items, with an icon and a label per row in
 * item_nav_menu.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemNavMenuBinding
import com.braberia.ipos.food.model.CheckableModel

class NavMenuAdapter : BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemNavMenuBinding>>(
    R.layout.item_nav_menu
) {
    override fun convert(holder: BaseDataBindingHolder<ItemNavMenuBinding>, item: CheckableModel) {
        holder.dataBinding?.run {
            // The item's num is passed as an image resource id, so every entry in this list must
            // carry a drawable resource in num.
            ivItemNavMenu.setImageResource(item.num)
            tvItemNavMenu.text = item.name
        }
    }
}
