/*
 * Holds refresh's output: the quantity, the item and promotion lists, and the original and payable
 * totals, from which the discount is derived.
 */
package com.braberia.promotion.core

import java.math.BigDecimal

class PromotionResult {
    var quantity = 0

    var cartItems: MutableList<CartItem>? = mutableListOf()
        get() {
            // A list returned for a null field is new on every read and never stored, so anything
            // added to it is lost.
            if (field == null) {
                return mutableListOf<CartItem>()
            }
            return field
        }

    var cartPromotions: MutableList<CartPromotion>? = mutableListOf()
        get() {
            if (field == null) {
                return mutableListOf<CartPromotion>()
            }
            return field
        }

    var orgTotal: BigDecimal = BigDecimal.ZERO
    var payTotal: BigDecimal = BigDecimal.ZERO

    val offTotal: BigDecimal
        get() = orgTotal.subtract(payTotal)
}
