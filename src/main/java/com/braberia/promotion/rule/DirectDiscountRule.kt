/*
 * Discounts one cart line whose SKU barcode matches a promotion entry. condition reads promotion
 * and cartItem from the context and keeps the first match's rate in a field. result multiplies
 * skuAmt by one minus that rate, writes the amount to promotion.offPrice and appends a
 * CartPromotion to skuPromotions. condition must run first on the same instance.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class DirectDiscountRule : Rule {

    private var discount : BigDecimal? = null

    override fun condition(context: RuleContext): Boolean {
        val promotion = context.getValue("promotion") as IPromotion?
        if (promotion == null) return false
        val cartItem = context.getValue("cartItem") as CartItem?
        if (cartItem == null) return false
        val sku = promotion.skus?.firstOrNull { it.barcode == cartItem.sku.barcode }
        if (sku == null) return false
        // A missing rate becomes 1, which yields zero off in result.
        this.discount = if (sku.discount == null) BigDecimal.ONE else sku.discount
        return true
    }

    override fun result(context: RuleContext) {
        val promotion = context.getValue("promotion") as IPromotion?
        if (promotion == null) return
        val cartItem = context.getValue("cartItem") as CartItem?
        if (cartItem == null) return
        // A rate of 0.9 on a skuAmt of 200 gives 200 × 0.1 = 20 off.
        val offPrice = cartItem.skuAmt.multiply(BigDecimal.ONE.subtract(this.discount))?: BigDecimal.ZERO
        val skuPromotions = context.getValue("skuPromotions") as MutableList<CartPromotion>?
        if (skuPromotions == null) return

        promotion.offPrice = offPrice
        val cartPromotion = CartPromotion(cartItem, promotion, offPrice)
        skuPromotions.add(cartPromotion)
    }

}
