/*
 * Binds each order record to one row of a list that supports load-more paging, showing its source
 * icon, daily sequence number, status, paid amount, order number and sale time. BaseQuickAdapter
 * calls convert for each row it shows, and the row's fields are set through its data binding.
 */
package com.braberia.ipos.food.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.constant.OrderConst
import com.braberia.ipos.food.databinding.ItemOrderBinding
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.utils.ComnUtil

class OrderAdapter : BaseQuickAdapter<OrderModel, BaseDataBindingHolder<ItemOrderBinding>>(R.layout.item_order),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemOrderBinding>, item: OrderModel) {
        holder.dataBinding?.run {
            // Rows are recycled, so both branches set a drawable; otherwise a reused row could
            // keep a checked highlight.
            clItemOrder.setBackgroundResource(
                if (item.isChecked) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp
                else R.drawable.ic_stroke_dedede_r8dp
            )
            ivItemOrder.setImageResource(OrderConst.getOrderSourceRes(item.orderFrom))
            // The number is padded to at least three digits: 7 shows as "007#", 1234 as "1234#".
            tvItemOrderDaySeq.text = String.format("%03d#",item.serialNumber)
            // The status text depends on both the order status and the refund status.
            tvItemOrderStatus.text = OrderConst.getOrderStatus(item.status, item.refundStatus)
            tvItemOrderPrice.text = "¥${ComnUtil.roundPrice2(item.payAmt)}"
            tvItemOrderId.text = item.orderNo
            tvItemOrderDate.text = item.saleTime
        }
    }
}
