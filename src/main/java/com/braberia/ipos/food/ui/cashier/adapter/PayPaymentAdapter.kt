/*
 * Shows payment methods as selectable tiles from CheckableModel items. The item's type picks the
 * icon drawn above the name, and isChecked picks the highlighted or plain outlined background.
 * Both are set on every bind, so reused tiles never keep the previous method's icon or selection.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.baseLib.ext.setDrawables
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemPayPaymentBinding
import com.braberia.ipos.food.model.CheckableModel

class PayPaymentAdapter :
    BaseQuickAdapter<CheckableModel, BaseDataBindingHolder<ItemPayPaymentBinding>>(R.layout.item_pay_payment) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPayPaymentBinding>,
        item: CheckableModel
    ) {
        holder.dataBinding?.run {
            tvItemPayPayment.text = item.name
            tvItemPayPayment.setDrawables(
                topRes = itemRes(item.type)
            )
            tvItemPayPayment.setBackgroundResource(if (item.isChecked) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp else R.drawable.ic_stroke_eeeeee_r8dp)
        }
    }

    /**
     * Maps payment type codes to mipmap icons, such as "CASH" to cash_pay. A null or unlisted code
     * falls back to other_pay.
     */
    private fun itemRes(id: String?) = when (id) {
        "FACE" -> R.mipmap.face_pay
        "SCAN" -> R.mipmap.scan_pay
        "MC" -> R.mipmap.member_card_pay
        "BC" -> R.mipmap.bank_card_pay
        "VC" -> R.mipmap.value_card_pay
        "CASH" -> R.mipmap.cash_pay
        else -> R.mipmap.other_pay
    }
}
