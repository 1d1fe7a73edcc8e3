/*
 * Shows products from SpuEntity rows in item_spu cards with name, reference price and unit.
 * Through LoadMoreModule, it supports BaseQuickAdapter's paged loading. The soldout flag drives
 * the whole look of a card: muted colors for name, price and unit, plus the sold-out marker. Each
 * color and the marker's visibility are set on every bind, so a reused card never keeps the
 * previous product's sold-out look.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.databinding.ItemSpuBinding
import com.braberia.ipos.food.utils.ComnUtil

class SpuAdapter : BaseQuickAdapter<SpuEntity, BaseDataBindingHolder<ItemSpuBinding>>(R.layout.item_spu),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSpuBinding>, item: SpuEntity) {
        holder.dataBinding?.run {
            tvItemSpuName.text = item.name
            // referencePrice is converted to a String before it is passed to roundPrice2.
            tvItemSpuPrice.text = "¥"+ComnUtil.roundPrice2(item.referencePrice.toString())
            tvItemSpuUnit.text = "/${item.unitName}"
            tvItemSpuName.setTextColor(getColorExt(if (item.soldout) R.color.cCCCCCC else R.color.c333333))
            tvItemSpuPrice.setTextColor(getColorExt(if (item.soldout) R.color.cF6D5B1 else R.color.colorPrimary))
            // Uses the same rule as the price, written with a negated condition: the unit is
            // colorPrimary when in stock and F6D5B1 when sold out.
            tvItemSpuUnit.setTextColor(getColorExt(if (!item.soldout) R.color.colorPrimary else R.color.cF6D5B1))
            // INVISIBLE rather than GONE keeps the marker's space, so the card layout does not
            // shift between sold-out and available products.
            ivItemSpuSoldOut.visibility = if (item.soldout) View.VISIBLE else View.INVISIBLE
        }
    }
}
