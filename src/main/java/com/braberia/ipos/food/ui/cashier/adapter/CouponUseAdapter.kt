/*
 * Shows each CouponModel in an item_coupon_use row with the coupon's sku title and its amount. The
 * amount is prefixed with ¥ and formatted by ComnUtil.roundPrice2.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemCouponUseBinding
import com.braberia.ipos.food.model.coupon.CouponModel
import com.braberia.ipos.food.utils.ComnUtil

class CouponUseAdapter : BaseQuickAdapter<CouponModel, BaseDataBindingHolder<ItemCouponUseBinding>>(
    R.layout.item_coupon_use
) {
    override fun convert(holder: BaseDataBindingHolder<ItemCouponUseBinding>, item: CouponModel) {
        // If the holder has no data binding, both texts are left unchanged.
        holder.dataBinding?.run {
            tvItemCouponUseName.text = item.sku?.title.toString()
            tvItemCouponUsePrice.text = String.format("¥${ComnUtil.roundPrice2(item.amount)}")
        }
    }
}
