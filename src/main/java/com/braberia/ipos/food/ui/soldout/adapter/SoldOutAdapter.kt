/*
 * Binds each SoldOutItemEntity to the item_sold_out row, showing its name and inventory quantity,
 * and exposes the row's delete icon for child clicks.
 */
package com.braberia.ipos.food.ui.soldout.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.databinding.ItemSoldOutBinding

class SoldOutAdapter : BaseQuickAdapter<SoldOutItemEntity, BaseDataBindingHolder<ItemSoldOutBinding>>(
    R.layout.item_sold_out,
    null
) {

    init {
        // Registering this id makes BaseQuickAdapter send delete-icon taps to the owner's
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.ivItemSoldOutDelete)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSoldOutBinding>, item: SoldOutItemEntity) {
        holder.dataBinding?.also {
            it.tvItemSoldOutName.text = item.name
            it.tvItemSoldOutQuantity.text = item.inventoryQuantity.toString()
        }
    }
}
