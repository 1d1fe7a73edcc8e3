/*
 * Discounts one cart line by category. condition finds the promotion's first entry whose
 * categoryId equals the line's SKU categoryId and stores its rate. result turns that rate into an
 * amount off the line's original total and records it. The rate lives in an instance field, so
 * condition must run before result on the same instance.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class CategoryDiscountRule : Rule {

    private var discount: BigDecimal? = null

    override fun condition(context: RuleContext): Boolean {
        val promotion = context.getValue("promotion") as IPromotion? ?: return false
        val cartItem = context.getValue("cartItem") as CartItem? ?: return false

        val sku = promotion.skus?.firstOrNull { it.categoryId == cartItem.sku.categoryId } ?: return false
        // A missing rate becomes 1, so result records zero off.
        this.discount = if (sku.discount == null) BigDecimal.ONE else sku.discount
        return true
    }

    override fun result(context: RuleContext) {
        val promotion = context.getValue("promotion") as IPromotion? ?: return
        val cartItem = context.getValue("cartItem") as CartItem? ?: return

        // The rate is the fraction paid: 0.8 on an orgTotal of 50 gives 50 × 0.2 = 10 off.
        val offPrice = cartItem.orgTotal.multiply(BigDecimal.ONE.subtract(this.discount)) ?: BigDecimal.ZERO
        val skuPromotions = context.getValue("skuPromotions") as MutableList<CartPromotion>? ?: return

        promotion.offPrice = offPrice
        val cartPromotion = CartPromotion(cartItem, promotion, offPrice)
        skuPromotions.add(cartPromotion)
    }

}
