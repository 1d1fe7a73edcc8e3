/*
 * Fills each takeout order row from its TakeoutDetailModel, while paging comes from
 * LoadMoreModule.
 */
package com.braberia.ipos.food.ui.takeout.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemTakeoutBinding
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.utils.ComnUtil

/** 外卖订单列表 */
class TakeoutAdapter : BaseQuickAdapter<TakeoutDetailModel, BaseDataBindingHolder<ItemTakeoutBinding>>(R.layout.item_takeout),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemTakeoutBinding>, item: TakeoutDetailModel) {
        // When the holder has no binding, the row is left as it was.
        holder.dataBinding?.run {
            // 选中状态（复用的行也要重设）
            clItemTakeout.setBackgroundResource(
                if (item.isChecked) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp
                else R.drawable.ic_stroke_dedede_r8dp
            )
            ivItemTakeout.setImageResource(item.getOrderResId())
            // Shows the order source, then "#", then the day sequence number.
            tvItemTakeoutDaySeq.text = "${item.getOrderSource()}#${item.daySeq}"
            tvItemTakeoutStatus.text = item.getOrderStatus()
            tvItemTakeoutInPrice.text = "¥${ComnUtil.roundPrice2(item.wmPoiReceiveCent)}"
            // The display id is shown when present, otherwise the raw third-party id.
            tvItemTakeoutId.text = item.thirdOrderIdView ?: item.thirdOrderId
            tvItemTakeoutDate.text = item.orderCreateTime
            // Keeps only the text before the first "@", so "A@B" shows "A". A null address shows
            // empty.
            tvItemTakeoutSendAddress.text = item.recipientAddress?.split("@")?.get(0) ?: ""
            tvItemTakeoutSendTime.text = item.deliveryTime
        }
    }
}
