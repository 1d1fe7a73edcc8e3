/*
 * Shows a two-level attribute picker: each SpuAttributeModel node is drawn as a full-width heading
 * and each SpuAttributeDetailModel node as an option tile that is highlighted when isChecked.
 * getItemType maps a node's class to view type 1 or 2, and the library then hands the node to the
 * provider with that itemViewType, which binds it into its layout. Neither provider reacts to
 * clicks, so changing isChecked and refreshing rows happens outside this adapter.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import android.view.View

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.model.spu.SpuAttributeDetailModel
import com.braberia.ipos.food.model.spu.SpuAttributeModel

/**
 * Spu属性列表Adapter
 */
class SpuAttributeAdapter : BaseNodeAdapter() {

    companion object {

        /**
         * 样式1-1级属性名称
         */
        class ItemSpuAttribute1Provider : BaseNodeProvider() {

            override val itemViewType: Int
                get() = 1

            override val layoutId: Int
                get() = R.layout.item_spu_attribute1

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                // The cast throws ClassCastException if a node of another class ever gets view
                // type 1, so this cast must stay in step with getItemType.
                item as SpuAttributeModel
                helper.setText(R.id.tvItemSpuAttribute1Name, item.name.toString())
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

            }
        }

        /**
         * 样式1-2级属性名称
         */
        class ItemSpuAttribute2Provider : BaseNodeProvider() {

            override val itemViewType: Int
                get() = 2

            override val layoutId: Int
                get() = R.layout.item_spu_attribute2

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as SpuAttributeDetailModel
                // Checked options get the filled, bordered drawable and unchecked ones the plain
                // bordered one; recycled views rely on both branches setting it.
                helper.setBackgroundResource(
                    R.id.clItemSpuAttribute2,
                    if (item.isChecked) R.drawable.ic_solid_fff6e7_stroke_fca315_r8dp
                    else R.drawable.ic_stroke_eeeeee_r8dp
                )
                helper.setText(R.id.tvItemSpuAttribute2Name, item.name.toString())
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

            }
        }

    }

    /**
     * Nodes of any other class get -1, which matches no provider registered here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is SpuAttributeModel -> {
                1
            }
            is SpuAttributeDetailModel -> {
                2
            }
            else -> -1
        }
    }

    init {
        // The full-span provider makes headings fill a whole row when the list uses a grid, while
        // options share rows.
        addFullSpanNodeProvider(ItemSpuAttribute1Provider())
        addNodeProvider(ItemSpuAttribute2Provider())
    }
}
