/*
 * Lists a product's sku options, each tile showing its name, its price passed through
 * ComnUtil.roundPrice2, and a highlighted background when the sku is selected.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemSpuSkuBinding
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.utils.ComnUtil

/**
 * Spu规格列表Adapter
 */
class SpuSkuAdapter : BaseQuickAdapter<SkuModel, BaseDataBindingHolder<ItemSpuSkuBinding>>(R.layout.item_spu_sku),
    LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSpuSkuBinding>,
        item: SkuModel
    ) {
        holder.dataBinding?.apply {
            tvItemSpuSkuName.text = item.skuName
            // price and isChecked must be non-null, because either one being null throws
            // NullPointerException during binding.
            tvItemSpuSkuPrice.text = "¥${ComnUtil.roundPrice2(item.price!!)}"

            clItemSpuSku.setBackgroundResource(
                if (item.isChecked!!) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp
                else R.drawable.ic_stroke_eeeeee_r8dp
            )
        }
    }
}
