/*
 * Fires a shop-wide full-off promotion once the cart total reaches the promotion's floor price,
 * and records the promotion's preset offPrice as a shop-level discount in the context's
 * shopPromotions list.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class FullOffRule : Rule {
    override fun condition(context: RuleContext): Boolean {
        val promotion: IPromotion = context.getValue("promotion") ?: return false
        val total: BigDecimal? = context.getValue("total")
        // A missing total counts as zero; compareTo > -1 means total >= floorPrice, so a total of
        // 100 against a floor of 100 qualifies.
        return (total ?: BigDecimal.ZERO).compareTo(promotion.floorPrice) > -1
    }

    override fun result(context: RuleContext) {
        val promotion: IPromotion = context.getValue("promotion") ?: return
        val cartPromotions: MutableList<CartPromotion> = context.getValue("shopPromotions") ?: return
        cartPromotions.add(CartPromotion(promotion, promotion.offPrice))
    }
}
