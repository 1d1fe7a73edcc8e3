/*
 * Lists the promotions applied to an order, one row per OrderPromotionModel, showing each
 * promotion's title and its discount amount as a ¥ price.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPayPromotionBinding
import com.braberia.ipos.food.model.order.OrderPromotionModel
import com.braberia.ipos.food.utils.ComnUtil
import java.math.BigDecimal

class PayPromotionAdapter :
    BaseQuickAdapter<OrderPromotionModel, BaseDataBindingHolder<ItemPayPromotionBinding>>(R.layout.item_pay_promotion) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPayPromotionBinding>,
        item: OrderPromotionModel
    ) {
        holder.dataBinding?.run {
            tvItemPayPromotion.text = item.promotionTitle
            // A null offPrice is formatted as zero, so a promotion without a discount value still
            // shows a price.
            tvItemPayPromotion1.text =
                "¥" + ComnUtil.roundPrice2(item.offPrice ?: BigDecimal.ZERO)
        }
    }
}
