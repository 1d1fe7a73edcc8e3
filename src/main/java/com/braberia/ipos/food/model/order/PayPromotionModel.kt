/*
 * Reduces stored order promotion rows to a title and a discount value for payment display. The
 * order2 and item2 functions map the same two fields, and their list variants return an empty
 * list, never null, when given null or no rows.
 */
package com.braberia.ipos.food.model.order

import com.braberia.ipos.food.database.entity.order.OrderPromotionEntity

import java.math.BigDecimal

class PayPromotionModel {
    var promotionTitle: String? = null//促销活动名称
    var offPrice: BigDecimal? = null//优惠值
   
    companion object{
        /**
         * Returns null for a null entity; all other entity fields are dropped.
         */
        fun order2Promotion(entity: OrderPromotionEntity?):PayPromotionModel?{
            entity?: return null
            val model = PayPromotionModel()
            model.promotionTitle = entity.promotionTitle
            model.offPrice = entity.offPrice
            return model
        }

        fun order2Promotions(entities: MutableList<OrderPromotionEntity>?): MutableList<PayPromotionModel> {
            return if (entities?.isNotEmpty() == true) {
                entities.map { order2Promotion(it) }.filterNotNull().toMutableList()
            } else {
                mutableListOf()
            }
        }

        fun item2Promotion(entity: OrderPromotionEntity?):PayPromotionModel?{
            entity?: return null
            val model = PayPromotionModel()
            model.promotionTitle = entity.promotionTitle
            model.offPrice = entity.offPrice
            return model
        }

        fun item2Promotions(entities: List<OrderPromotionEntity>?): MutableList<PayPromotionModel> {
            return if (entities?.isNotEmpty() == true) {
                entities.map { item2Promotion(it) }.filterNotNull().toMutableList()
            } else {
                mutableListOf()
            }
        }
    }



}
