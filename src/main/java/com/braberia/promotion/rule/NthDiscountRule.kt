/*
 * Applies a per-item nth-unit discount: condition counts how many complete groups of nthUnit units
 * of this barcode the current cart line finishes, and result prices those units at the promotion's
 * discount and appends a line-level CartPromotion to skuPromotions.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class NthDiscountRule : Rule {

    /**
     * Set by condition and read by result, so result is only meaningful right after condition on
     * the same instance for the same context.
     */
    private var nth: Int = 0

    override fun condition(context: RuleContext): Boolean {
        val promotion: IPromotion = context.getValue("promotion") ?: return false
        val cartItem: CartItem = context.getValue("cartItem") ?: return false
        val cartItems: List<CartItem> = context.getValue<List<CartItem>>("cartItems") ?: emptyList()
        val promotionSku = promotion.skus?.find { it.barcode == cartItem.sku.barcode } ?: return false
        var quantity = 0
        for (item in cartItems) {
            if (cartItem == item) {
                // Earlier lines of the same barcode leave a remainder that this line builds on;
                // with nthUnit 2, an earlier line of 3 leaves 1, and this line of 3 gives (1+3)/2
                // = 2.
                nth = (quantity + cartItem.quantity) / promotion.nthUnit
                return nth > 0
            } else if (promotionSku.barcode == item.sku.barcode) {
                // Keeping only the remainder stops earlier lines' groups from counting again;
                // nthUnit must be non-zero as it is a divisor.
                quantity = (quantity + item.quantity) % promotion.nthUnit
            }
        }
        // Reached when the current line is absent from cartItems.
        return false
    }

    override fun result(context: RuleContext) {
        val promotion: IPromotion = context.getValue("promotion") ?: return
        val cartItem: CartItem = context.getValue("cartItem") ?: return
        // Example: price 10, nth 2, discount 0.8 gives 10*2*0.2 = 4 off; a null price gives zero.
        val price = cartItem.sku.price?.multiply(BigDecimal(nth))?.multiply(BigDecimal.ONE.subtract(promotion.discount)) ?: BigDecimal.ZERO
        val skuPromotions: MutableList<CartPromotion> = context.getValue("skuPromotions") ?: return
        promotion.offPrice = price
        skuPromotions += CartPromotion(cartItem, promotion, price)
    }
}
