/*
 * Applies a whole-order discount once the context total reaches floorPrice. A missing total or
 * floor counts as zero. result records the amount off as a shop-level CartPromotion with no cart
 * item.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class FullDiscountRule : Rule {
    override fun condition(context: RuleContext): Boolean {
        val promotion = context.getValue("promotion") as IPromotion? ?: return false
        val total = (context.getValue("total") as BigDecimal?) ?: BigDecimal.ZERO
        // Greater than -1 means at or above the floor, so a total of 100 against a floor of 100
        // qualifies.
        return total.compareTo(promotion.floorPrice ?: BigDecimal.ZERO) > -1
    }

    override fun result(context: RuleContext) {
        val promotion = context.getValue("promotion") as IPromotion? ?: return
        val total = (context.getValue("total") as BigDecimal?) ?: BigDecimal.ZERO

        // A discount of 0.9 on a total of 200 gives 200 − 180 = 20 off.
        val offPrice = total.subtract(total.multiply(promotion.discount)) ?: BigDecimal.ZERO
        val shopPromotions = context.getValue("shopPromotions") as MutableList<CartPromotion>? ?: return

        promotion.offPrice = offPrice
        val cartPromotion = CartPromotion(promotion, offPrice)
        shopPromotions.add(cartPromotion)
    }
}
