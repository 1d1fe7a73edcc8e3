/*
 * Tells a RecyclerView's DiffUtil how two cart lines compare. Rows match by id. A matched row
 * counts as changed when its price, offAmt, payAmt or quantity differs, or when its first SKU
 * promotion's promotionId or offPrice differs. getChangePayload repeats the same six comparisons
 * and returns their result as a Boolean.
 */
package com.braberia.ipos.food.ui.cashier.adapter.cartdiff

import androidx.recyclerview.widget.DiffUtil

import com.braberia.ipos.food.model.order.OrderItemModel

/**
 * DiffUtil工具类
 */
class CartDiffCallback : DiffUtil.ItemCallback<OrderItemModel>() {
    override fun areItemsTheSame(oldItem: OrderItemModel, newItem: OrderItemModel): Boolean {
        // Identity rests on id alone, so a line that keeps its id is updated in place rather than
        // removed and inserted.
        return oldItem.id == newItem.id
    }
    /**
     * Returns false when any of price, offAmt, payAmt, quantity or the first promotion's id and
     * offPrice differs.
     */
    override fun areContentsTheSame(oldItem: OrderItemModel, newItem: OrderItemModel): Boolean {
        val price = newItem.price != oldItem.price
        val offAmt = newItem.offAmt != oldItem.offAmt
        val payAmt = newItem.payAmt != oldItem.payAmt
        val quantity = newItem.quantity != oldItem.quantity

        // A null or empty skuPromotions list gives null from firstOrNull, so two lines that both
        // have no promotion compare equal here. A line with a promotion and one without differ.
        return if (price || offAmt || payAmt || quantity
            || newItem.skuPromotions?.firstOrNull()?.promotionId != oldItem.skuPromotions?.firstOrNull()?.promotionId
            || newItem.skuPromotions?.firstOrNull()?.offPrice != oldItem.skuPromotions?.firstOrNull()?.offPrice
        ) {
            false
        } else {
            true
        }
    }
    override fun getChangePayload(oldItem: OrderItemModel, newItem: OrderItemModel): Any? {
        val price = newItem.price != oldItem.price
        val offAmt = newItem.offAmt != oldItem.offAmt
        val payAmt = newItem.payAmt != oldItem.payAmt
        val quantity = newItem.quantity != oldItem.quantity
        // The payload is true only when none of the six fields differ; for example, a quantity
        // change from 1 to 2 yields false.
        return !(price || offAmt || payAmt || quantity
                || newItem.skuPromotions?.firstOrNull()?.promotionId != oldItem.skuPromotions?.firstOrNull()?.promotionId
                || newItem.skuPromotions?.firstOrNull()?.offPrice != oldItem.skuPromotions?.firstOrNull()?.offPrice)
    }
}
