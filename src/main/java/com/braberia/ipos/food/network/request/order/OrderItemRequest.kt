/*
 * Builds the payload for one order line from an OrderItemModel. Attributes, ingredients and
 * item-level promotions are each converted through their own request helper. Quantity is a
 * BigDecimal, so it can hold fractional amounts.
 */
package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.model.order.OrderItemModel
import java.math.BigDecimal

/**
 * 菜品信息
 **/
class OrderItemRequest {
    var attributeDetails: MutableList<ItemAttributeRequest>? = null
    var barcode: String? = null
    var ingredientDetails: MutableList<ItemIngredientRequest>? = null
    var payAmt = BigDecimal.ZERO
    var quantity = BigDecimal.ZERO
    var totalSkuAmt = BigDecimal.ZERO
    var remark: String? = null
    var skuId = 0L
    var skuPromotions: MutableList<OrderPromotionRequest>? = null

    companion object {
        fun toRequest(model: OrderItemModel?): OrderItemRequest {
            val result = OrderItemRequest()
            // A null model returns defaults whose three lists stay null; for a non-null model
            // those lists are never null.
            if (model == null) {
                return result
            }
            // A null source list becomes an empty mutable list, here and for ingredients and
            // promotions below.
            result.attributeDetails =
                model.attributeDetails?.map { ItemAttributeRequest.toRequest(it) }?.toMutableList()
                    ?: mutableListOf()
            result.barcode = model.barcode
            result.ingredientDetails =
                model.ingredientDetails?.map { ItemIngredientRequest.toRequest(it) }?.toMutableList()
                    ?: mutableListOf()
            result.payAmt = model.payAmt
            result.totalSkuAmt = model.totalSkuAmt
            result.quantity = model.quantity

            result.remark = model.remark
            result.skuId = model.skuId
            // Item promotions go through toItemRequest, whereas order-level promotions use
            // toOrderRequest.
            result.skuPromotions =
                model.skuPromotions?.map { OrderPromotionRequest.toItemRequest(it) }
                    ?.toMutableList()
                    ?: mutableListOf()
            return result
        }
    }
}
