/*
 * Mutable request holder for one added ingredient, with id, name, count and extra price, copied
 * from an ItemIngredientModel by toRequest.
 */
package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.model.order.ItemIngredientModel
import java.math.BigDecimal

/**
 * 加料信息
 **/
class ItemIngredientRequest {
    var id: Long = 0L
    var name: String? = null
    var num = 0
    var addPrice = BigDecimal.ZERO

    companion object {
        fun toRequest(model: ItemIngredientModel?): ItemIngredientRequest {
            val result = ItemIngredientRequest()
            // A null model returns defaults: id 0, null name, num 0 and a zero addPrice.
            if (model == null) {
                return result
            }
            // A missing ingredientId falls back to 0L.
            result.id = model.ingredientId?.toLong() ?: 0L
            result.name = model.name
            result.num = model.num
            result.addPrice = model.addPrice
            return result
        }
    }
}
