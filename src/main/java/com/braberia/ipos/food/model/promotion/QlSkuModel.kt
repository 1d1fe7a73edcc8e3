/*
 * Builds the SKU input the promotion engine works on from an order line. Its price is the original
 * price minus any per-unit reduction already given by a SKU promotion.
 */
package com.braberia.ipos.food.model.promotion

import com.google.gson.Gson
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.order.ItemIngredientModel
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.promotion.domain.Sku

import java.math.BigDecimal
import java.math.RoundingMode

class QlSkuModel : Sku() {
    companion object {
        fun getQlSku(model: OrderItemModel): QlSkuModel {
            val modeSpu = appDatabase.spuDao().querySpuById(model.spuId)
            val sku = model.sku
            return QlSkuModel().apply {
                barcode = sku?.barcode
                // 分类折扣按商品所属分类匹配
                categoryId = modeSpu?.categoryId?.toString()
                // Price reduction of the first SKU promotion with cart item type 1, per unit
                val offPrice =
                    model.skuPromotions?.firstOrNull { it.cartItemType == 1 }?.offPrice
                        ?: BigDecimal.ZERO
                // Spreads the reduction over the quantity at scale 6, half up: offPrice 6,
                // quantity base 1 and quantity 4 give 1.500000, so orgPrice 20 becomes 18.500000.
                val dis =
                    offPrice.multiply(SpuConst.quantityBase(model.priceMode)).divide(model.quantity, 6, RoundingMode.HALF_UP)
                        ?: BigDecimal.ZERO
                price = sku?.orgPrice?.subtract(dis)

                cartItemId = model.id
                ingredientDetails = Gson().toJson(model.ingredientDetails ?: arrayListOf<ItemIngredientModel>())
                isDiscount = modeSpu?.discountFlag ?: false
                isManual = model.isManual
                // Uses the SPU's price mode, not the order line's one used above, and 0 when no
                // SPU is found.
                priceMode = modeSpu?.priceMode ?: 0
            }
        }
    }
}
