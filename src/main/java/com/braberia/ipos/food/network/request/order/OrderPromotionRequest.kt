/*
 * Serializable promotion entry sent with an order; the companion builds one from an
 * OrderPromotionModel by copying five fields.
 */
package com.braberia.ipos.food.network.request.order

import com.braberia.ipos.food.model.order.OrderPromotionModel

import java.io.Serializable
import java.math.BigDecimal

class OrderPromotionRequest : Serializable {

    var cartItemType: Int = 0

    var offPrice: BigDecimal? = null

    var promotionId: String? = null

    var promotionTitle: String? = null

    var promotionType: String? = null

    companion object {
        /**
         * Copies cartItemType, offPrice, promotionId, promotionType and promotionTitle; a null
         * model gives cartItemType 0 and null for the rest.
         */
        fun toOrderRequest(model: OrderPromotionModel?): OrderPromotionRequest {
            val request = OrderPromotionRequest()
            if (model == null) return request

            request.cartItemType = model.cartItemType
            request.offPrice = model.offPrice
            request.promotionId = model.promotionId
            request.promotionType = model.promotionType
            request.promotionTitle = model.promotionTitle

            return request
        }

        /**
         * Performs the same five-field copy and null handling as toOrderRequest, so both give
         * field-for-field equal results for the same model.
         */
        fun toItemRequest(model: OrderPromotionModel?): OrderPromotionRequest {
            val request = OrderPromotionRequest()
            if (model == null) return request

            request.cartItemType = model.cartItemType
            request.offPrice = model.offPrice
            request.promotionId = model.promotionId
            request.promotionType = model.promotionType
            request.promotionTitle = model.promotionTitle

            return request
        }
    }
}
