/*
 * Shows a collapsible two-level category menu, with level-1 CategoryModel nodes as expandable
 * headers and level-2 nodes as entries beneath them. getItemType picks the view type from the
 * node's level, not its class, so both providers cast to CategoryModel. Tapping a header collapses
 * it if it is open; otherwise it expands that header and collapses the other open ones. isExpanded
 * drives the arrow and isChecked drives the highlight colors.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.model.spu.CategoryModel

/**
 * Spu类别列表Adapter
 */
class SpuCategoryAdapter : BaseNodeAdapter() {

    companion object {

        /**
         * 样式1-1级类别名称
         */
        class ItemSpuCategory1Provider : BaseNodeProvider() {

            override val itemViewType: Int
                get() = 1

            override val layoutId: Int
                get() = R.layout.item_spu_category1

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as CategoryModel
                helper.setBackgroundColor(
                    R.id.clItemSpuCategory1,
                    getColorExt(if (item.isChecked) R.color.colorPrimary else R.color.transparent)
                )
                helper.setText(R.id.tvItemSpuCategory1Name, item.name.toString())
                helper.setTextColor(
                    R.id.tvItemSpuCategory1Name,
                    getColorExt(if (item.isChecked) R.color.black else R.color.white)
                )

                val ivItemSpuCategory1 =
                    helper.getView<AppCompatImageView>(R.id.ivItemSpuCategory1)
                // The arrow sits at its normal angle when the header is expanded and is turned
                // half a turn when collapsed; the notify after expand or collapse rebinds the row
                // so this updates.
                ivItemSpuCategory1.rotation = if (item.isExpanded) 0f else -180f
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
                data as CategoryModel
                if (data.isExpanded) {
                    // Collapses this header and its children with no animation, then notifies the
                    // adapter so the affected rows are rebound.
                    getAdapter()?.collapseAndChild(position, false, true)
                } else {
                    // Expands this header without expanding its children's own children, collapses
                    // the other expanded headers, skips animation and notifies the adapter.
                    getAdapter()?.expandAndCollapseOther(position, false, true, false, true)
                }
            }
        }

        /**
         * 样式1-2级类别名称
         */
        class ItemSpuCategory2Provider : BaseNodeProvider() {

            override val itemViewType: Int
                get() = 2

            override val layoutId: Int
                get() = R.layout.item_spu_category2

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as CategoryModel
                // A checked entry gets a black background, the visible indicator view and
                // primary-colored text; an unchecked one is transparent with white text and the
                // indicator hidden.
                helper.setBackgroundColor(
                    R.id.clItemSpuCategory2,
                    getColorExt(if (item.isChecked) R.color.black else R.color.transparent)
                )
                helper.setVisible(R.id.vItemSpuCategory2, item.isChecked)
                helper.setText(R.id.tvItemSpuCategory2Name, item.name.toString())
                helper.setTextColor(
                    R.id.tvItemSpuCategory2Name,
                    getColorExt(if (item.isChecked) R.color.colorPrimary else R.color.white)
                )
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

            }
        }

    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val rootNode = data[position]) {
            is CategoryModel -> {
                // Level 1 maps to the header type and level 2 to the entry type; any other level,
                // or any other node class, yields -1, which no provider here handles.
                when (rootNode.level) {
                    1 -> 1
                    2 -> 2
                    else -> -1
                }
            }
            else -> -1
        }
    }

    init {
        addNodeProvider(ItemSpuCategory1Provider())
        addNodeProvider(ItemSpuCategory2Provider())

        // Taps on either name text view are reported to the adapter's child-click listener.
        addChildClickViewIds(R.id.tvItemSpuCategory1Name, R.id.tvItemSpuCategory2Name)
    }
}
