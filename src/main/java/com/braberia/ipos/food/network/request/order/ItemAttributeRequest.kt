/*
 * Mutable request holder for one item attribute, filled from an ItemAttributeModel by toRequest.
 */
package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.model.order.ItemAttributeModel

/**
 * 属性信息
 **/
class ItemAttributeRequest {
    var id: Long = 0L
    var name: String? = null

    companion object {
        fun toRequest(model: ItemAttributeModel?): ItemAttributeRequest {
            val result = ItemAttributeRequest()
            // A null model returns a default request with id 0 and a null name, never null.
            if (model == null) {
                return result
            }
            // A null attributeId becomes 0L.
            result.id = model.attributeId?.toLong() ?: 0L
            result.name = model.name
            return result
        }
    }
}
