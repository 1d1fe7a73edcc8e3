/*
 * Lists past search terms as plain strings and binds each one into the history row's text view
 * through data binding; LoadMoreModule adds load-more support to the list.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemSpuSearchHistoryBinding

/**
 * Spu搜索历史记录列表Adapter
 */
class SpuSearchHistoryAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSpuSearchHistoryBinding>>(R.layout.item_spu_search_history),
    LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSpuSearchHistoryBinding>,
        item: String
    ) {
        holder.dataBinding?.tvItemSpuSearchHistory?.text = item
    }
}
