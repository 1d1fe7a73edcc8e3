/*
 * Lists payments already made on an order, one row per PayItemModel, showing the payment's name
 * and its amount as a ¥ price.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPayPaidBinding
import com.braberia.ipos.food.model.order.PayItemModel
import com.braberia.ipos.food.utils.ComnUtil
import java.math.BigDecimal

class PayPaidItemAdapter :
    BaseQuickAdapter<PayItemModel, BaseDataBindingHolder<ItemPayPaidBinding>>(R.layout.item_pay_paid) {
    override fun convert(holder: BaseDataBindingHolder<ItemPayPaidBinding>, item: PayItemModel) {
        holder.dataBinding?.run {
            tvItemPayPaid.text = item.name
            // A null amount is formatted as zero, so the row shows a zero price instead of
            // failing.
            tvItemPayPaid1.text =
                "¥" + ComnUtil.roundPrice2(item.amount ?: BigDecimal.ZERO)
        }
    }
}
