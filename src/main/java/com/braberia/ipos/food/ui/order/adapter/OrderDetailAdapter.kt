/*
 * Binds each line item of an order to a detail row: the name with an optional SKU, the sub-items,
 * ingredients, attributes, remark, unit price, quantity and line total. Sections that are optional
 * are set to GONE when their list or text is null or empty, so rows collapse around missing data.
 */
package com.braberia.ipos.food.ui.order.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemOrderDetailBinding
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.utils.ComnUtil
import java.math.BigDecimal
import java.math.RoundingMode

class OrderDetailAdapter : BaseQuickAdapter<OrderItemModel, BaseDataBindingHolder<ItemOrderDetailBinding>>(
    R.layout.item_order_detail
), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemOrderDetailBinding>, item: OrderItemModel) {
        holder.dataBinding?.run {
            // 商品名称
            val count = item.quantity?: BigDecimal.ZERO
            var name =  "${item.name}(${item.skuName})"
            // If skuName is null or empty, only the name is shown, without empty parentheses.
            if (item.skuName.isNullOrEmpty()) {
                name = "${item.name}"
            }
            tvItemOrderDetailName.text = name
            // Each sub-item goes on its own line with a "  - " prefix, and a null list leaves the
            // text null.
            tvItemOrderDetailSubName.text = item.subItems?.joinToString(separator = "\n"){
                "  - $it"
            }
            //加料包信息
            tvItemOrderDetailIngredient.visibility = if (item.ingredientDetails.isNullOrEmpty()) View.GONE else View.VISIBLE
            // An ingredient named cheese with num 2 renders as "cheesex2", and several are joined
            // with ";".
            tvItemOrderDetailIngredient.text = item.ingredientDetails?.joinToString(";"){ "${it.name}x${it.num}" }
            //特殊规格
            tvItemOrderDetailAttribute.visibility = if (item.attributeDetails.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvItemOrderDetailAttribute.text = item.attributeDetails?.joinToString(";"){ it.name.toString() }
            tvItemOrderDetailNote.visibility = if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvItemOrderDetailNote.text = "备注：${item.remark}"
            // The unit price is payAmt divided by the quantity, rounded HALF_UP to 2 decimals, so
            // 10.00 over 3 gives 3.33. A zero quantity skips the division, which would throw, and
            // shows payAmt as is.
            tvItemOrderDetailPrice.text = "¥${if (count.signum() == 0) item.payAmt else item.payAmt?.divide(count,2,RoundingMode.HALF_UP)}"
            tvItemOrderDetailCount.text = count.toString()
            // The line total shows the full payAmt, rounded by roundPrice2.
            tvItemOrderDetailAmt.text = "¥${ComnUtil.roundPrice2(item.payAmt)}"
        }
    }



}
