/*
 * Binds each cart line, an OrderItemModel, into an item_cart row and registers four child views
 * whose taps reach the host by view id. BaseQuickAdapter calls convert for every row it shows, and
 * convert rebuilds the whole row from the item. Every visibility and background is therefore set
 * in both branches, since reused rows would otherwise keep the previous item's state. All money
 * values go through ComnUtil.roundPrice2, and the sections for ingredients, attributes, note and
 * promotion appear only when their data is present.
 */
package com.braberia.ipos.food.ui.cashier.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.databinding.ItemCartBinding
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.utils.ComnUtil

class CartAdapter :
    BaseQuickAdapter<OrderItemModel, BaseDataBindingHolder<ItemCartBinding>>(R.layout.item_cart) {
    /**
     * Clicks on these ids go to the adapter's child-click listener rather than the item-click
     * listener, so the host tells row selection, delete, reduce and add apart by the clicked
     * view's id.
     */
    init {
        addChildClickViewIds(
            R.id.clItemCart,
            R.id.ivItemCartDelete,
            R.id.ivItemCartReduce,
            R.id.ivItemCartAdd
        )
    }
    /**
     * If the holder has no data binding, the run block is skipped and the row is left as it was.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemCartBinding>, item: OrderItemModel) {
        holder.dataBinding?.run {
            // Only the row at position 0 gets a drawable background, and the others get a plain
            // color. In both cases a checked item uses the F2F2F2 variant, so selection is always
            // visible.
            if (holder.layoutPosition==0){
                clItemCart.setBackgroundResource(if (item.isChecked) R.drawable.ic_solid_f2f2f2_lt_r8dp else R.drawable.ic_solid_white_lt_r8dp)
            }else{
                clItemCart.setBackgroundColor(getColorExt(if (item.isChecked) R.color.cF2F2F2 else R.color.white))
            }
            tvItemCartName.text = item.name + "(${item.sku?.name})"
            // This shows the sku's unit price, while tvItemCartTotal below shows the line's
            // payAmt.
            tvItemCartPrice.text =
                String.format("¥${ComnUtil.roundPrice2(item.sku?.price)}") //商品原价
            var quantity = item.quantity.toString()
            // Items priced in SCALE mode hide both stepper buttons, so their quantity cannot be
            // changed from the row. All other modes show the buttons again.
            if (item.priceMode == SpuConst.SCALE) {
                ivItemCartAdd.visibility = View.GONE
                ivItemCartReduce.visibility = View.GONE
            } else {
                ivItemCartAdd.visibility = View.VISIBLE
                ivItemCartReduce.visibility = View.VISIBLE
            }
            tvItemCartQuantity.text = quantity
            tvItemCartIngredient.visibility =
                if (!item.ingredientDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Entries are joined with ";" and have no prefix or suffix; for example, an ingredient
            // named A with num 2 and payPrice 3 renders as "Ax2 ¥" followed by roundPrice2(3).
            tvItemCartIngredient.text = item.ingredientDetails?.joinToString(";", "", "") {
                it.name + "x" + it.num + " ¥" + ComnUtil.roundPrice2(it.payPrice)
            }
            tvItemCartAttribute.visibility =
                if (!item.attributeDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvItemCartAttribute.text = item.attributeDetails?.joinToString(";", "", "") {
                it.name.toString()
            }
            tvItemCartTotal.text = String.format("¥${ComnUtil.roundPrice2(item.payAmt)}")
            groupItemCartNote.visibility =
                if (!item.remark.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvItemCartNote.text = item.remark.toString()

            tvItemCartPromotion.visibility =
                if (!item.skuPromotions.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Only the first promotion in skuPromotions is shown. When its cartItemType is 1, the
            // discount is appended; for example, title T with offPrice 5 becomes "T减" +
            // roundPrice2(5) + "元". Other types show the title alone.
            if (!item.skuPromotions.isNullOrEmpty()) {
                var title: String? = null
                item.skuPromotions?.get(0)?.let {
                    title = it.promotionTitle
                    if (it.cartItemType == 1) {
                        val price = ComnUtil.roundPrice2(it.offPrice)
                        title = it.promotionTitle + "减${price}元"
                    }
                }
                tvItemCartPromotion.text = title.toString()
            }


        }
    }
}
