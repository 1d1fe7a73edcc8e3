/*
 * Shows a two-level ingredient list: SpuIngredientModel nodes are drawn as full-width headings and
 * SpuIngredientDetailModel nodes as items with a name, an added price and a chosen quantity.
 * getItemType maps the node's class to view type 1 or 2, and the matching provider binds it. The
 * reduce and add buttons are registered as child-click views; this adapter only displays the
 * resulting quantity.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import android.view.View

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.model.spu.SpuIngredientDetailModel
import com.braberia.ipos.food.model.spu.SpuIngredientModel

/**
 * Spu配料列表Adapter
 */
class SpuIngredientAdapter : BaseNodeAdapter() {

    companion object {

        /**
         * 样式1-1级配料名称
         */
        class ItemSpuIngredient1Provider : BaseNodeProvider() {

            override val itemViewType: Int
                get() = 1

            override val layoutId: Int
                get() = R.layout.item_spu_ingredient1

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as SpuIngredientModel
                helper.setText(R.id.tvItemSpuIngredient1Name, item.name.toString())
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

            }
        }

        /**
         * 样式1-2级配料名称
         */
        class ItemSpuIngredient2Provider : BaseNodeProvider() {

            override val itemViewType: Int
                get() = 2

            override val layoutId: Int
                get() = R.layout.item_spu_ingredient2

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as SpuIngredientDetailModel
                helper.setBackgroundResource(
                    R.id.clItemSpuIngredient2,
                    if (item.quantity > 0) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp
                    else R.drawable.ic_stroke_eeeeee_r8dp
                )
                helper.setText(R.id.tvItemSpuIngredient2Name, item.name.toString())
                // Shows addPrice in its default string form after the yuan sign, with no
                // formatting applied here.
                helper.setText(R.id.tvItemSpuIngredient2Price, "¥${item.addPrice}")
                helper.setText(R.id.tvItemSpuIngredient2Quantity, item.quantity.toString())
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

            }
        }

    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is SpuIngredientModel -> {
                1
            }
            is SpuIngredientDetailModel -> {
                2
            }
            else -> -1
        }
    }

    init {
        // Headings span the whole row in a grid, while ingredient items share rows.
        addFullSpanNodeProvider(ItemSpuIngredient1Provider())
        addNodeProvider(ItemSpuIngredient2Provider())

        // Taps on reduce and add reach the adapter's child-click listener, which has to change
        // quantity and refresh the row before the display changes.
        addChildClickViewIds(R.id.ivItemSpuIngredient2Reduce, R.id.ivItemSpuIngredient2Add)
    }
}
