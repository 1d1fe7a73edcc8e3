/*
 * Sets a fixed unit price for a cart line matched by barcode. condition stores the first matching
 * entry's price in a field. result takes skuAmt minus that price times the quantity as the amount
 * off, writes it to promotion.offPrice and adds a CartPromotion to skuPromotions. result relies on
 * condition having run on the same instance.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class DirectPriceRule : Rule {

    private var price : BigDecimal? = null

    override fun condition(context: RuleContext): Boolean {
        val promotion = context.getValue("promotion") as IPromotion?
        if (promotion == null) return false
        val cartItem = context.getValue("cartItem") as CartItem?
        if (cartItem == null) return false
        val sku = promotion.skus?.firstOrNull { it.barcode == cartItem.sku.barcode }
        if (sku == null) return false
        // A missing entry price becomes zero, so result takes the whole skuAmt off.
        this.price = if (sku.price == null) BigDecimal.ZERO else sku.price
        return true
    }

    override fun result(context: RuleContext) {
        val promotion = context.getValue("promotion") as IPromotion?
        if (promotion == null) return
        val cartItem = context.getValue("cartItem") as CartItem?
        if (cartItem == null) return
        // Three units with a skuAmt of 30 and an entry price of 8 give 30 − 24 = 6 off.
        val offPrice = cartItem.skuAmt.subtract(this.price?.multiply(cartItem.bdQuantity))?: BigDecimal.ZERO
        val skuPromotions = context.getValue("skuPromotions") as MutableList<CartPromotion>?
        if (skuPromotions == null) return
        promotion.offPrice = offPrice

        val cartPromotion = CartPromotion(cartItem, promotion, offPrice)
        skuPromotions.add(cartPromotion)
    }

}
