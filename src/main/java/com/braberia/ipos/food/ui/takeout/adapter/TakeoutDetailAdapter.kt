/*
 * Binds one takeout order line item to a row of item_takeout_detail through data binding. The name
 * gets the spec in parentheses when there is one. Sub-items become indented lines, and the flavor
 * line appears only when there is text for it. Both prices pass through ComnUtil.roundPrice2 with
 * a ¥ prefix. The ingredient and note views are hidden for every row.
 */
package com.braberia.ipos.food.ui.takeout.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemTakeoutDetailBinding
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.utils.ComnUtil

/** 外卖订单详情的商品 */
class TakeoutDetailAdapter :
    BaseQuickAdapter<TakeoutDetailModel.Skus, BaseDataBindingHolder<ItemTakeoutDetailBinding>>(R.layout.item_takeout_detail) {
    override fun convert(holder: BaseDataBindingHolder<ItemTakeoutDetailBinding>, item: TakeoutDetailModel.Skus) {
        // When the holder has no binding, run is skipped and the row keeps whatever an earlier
        // bind left in its views.
        holder.dataBinding?.run {
            // 规格为空时不显示括号
            tvItemTakeoutDetailName.text = if (item.spec.isNullOrEmpty()) item.foodName else "${item.foodName}(${item.spec})"
            // Sub-items ["Coke", "Fries"] become "  - Coke\n  - Fries". A null list sets null
            // text, which clears whatever a recycled row showed before.
            tvItemTakeoutDetailSubName.text = item.subItems?.joinToString(separator = "\n") { "  - $it" }
            // 口味/属性
            tvItemTakeoutDetailAttribute.visibility = if (item.foodProperty.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvItemTakeoutDetailAttribute.text = item.foodProperty
            // 外卖商品没有加料和备注
            tvItemTakeoutDetailIngredient.visibility = View.GONE
            tvItemTakeoutDetailNote.visibility = View.GONE
            tvItemTakeoutDetailPrice.text = "¥${ComnUtil.roundPrice2(item.actualPrice)}"
            tvItemTakeoutDetailCount.text = item.quantity.toString()
            // The line total comes straight from actualPriceTotal and is not computed here from
            // price times quantity.
            tvItemTakeoutDetailAmt.text = "¥${ComnUtil.roundPrice2(item.actualPriceTotal)}"
        }
    }
}
