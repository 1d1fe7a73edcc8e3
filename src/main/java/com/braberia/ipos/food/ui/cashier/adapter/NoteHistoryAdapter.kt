/*
 * Lists note strings one per row in item_note_history and binds each string directly as the row's
 * text. Through LoadMoreModule, the adapter gets BaseQuickAdapter's load-more support, so the host
 * can append further pages of notes.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemNoteHistoryBinding

class NoteHistoryAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemNoteHistoryBinding>>(R.layout.item_note_history),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemNoteHistoryBinding>,
        item: String
    ) {
        holder.dataBinding?.run {
            tvItemNoteHistoryName.text = item
        }
    }
}
