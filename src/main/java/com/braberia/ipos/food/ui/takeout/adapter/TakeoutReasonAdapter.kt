/*
 * Single-choice list of reason rows. Each checkbox mirrors its model's isChecked, and a free-text
 * box shows only on the checked row whose reason contains "其他". Text typed into a box is copied
 * into otherReason by a watcher attached once per holder. The owning dialog therefore reads the
 * typed reason from the adapter, not from the views.
 */
package com.braberia.ipos.food.ui.takeout.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemTakeoutReasonBinding
import com.braberia.ipos.food.listener.TextWatcherImpl
import com.braberia.ipos.food.model.takeout.TakeoutReasonModel

/** 外卖原因（取消、拒绝退款、催单回复）单选列表；选中“其他”时可输入原因 */
class TakeoutReasonAdapter :
    BaseQuickAdapter<TakeoutReasonModel, BaseDataBindingHolder<ItemTakeoutReasonBinding>>(R.layout.item_takeout_reason) {

    /** “其他”里输入的原因 */
    var otherReason: String = ""

    override fun onItemViewHolderCreated(viewHolder: BaseDataBindingHolder<ItemTakeoutReasonBinding>, viewType: Int) {
        // 勾选由整行点击决定
        viewHolder.dataBinding?.cbItemTakeoutReason?.isClickable = false
        // The watcher is attached when the holder is created, not in convert, so rebinding does
        // not stack watchers. otherReason keeps the last text typed in any row and is not cleared
        // when the selection moves.
        viewHolder.dataBinding?.etItemTakeoutReason?.addTextChangedListener(TextWatcherImpl(afterTextChanged = {
            otherReason = it.toString()
        }))
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTakeoutReasonBinding>, item: TakeoutReasonModel) {
        holder.dataBinding?.run {
            cbItemTakeoutReason.isChecked = item.isChecked
            tvItemTakeoutReason.text = item.reason
            // A row that matches "其他" but is not checked keeps its box hidden, so at most the one
            // selected row shows input.
            etItemTakeoutReason.visibility = if (item.isChecked && isOther(item)) View.VISIBLE else View.GONE
        }
    }

    /**
     * This is a substring match, so "其他原因" also counts. A null reason never counts as other.
     */
    fun isOther(item: TakeoutReasonModel) = item.reason?.contains("其他") == true
}
