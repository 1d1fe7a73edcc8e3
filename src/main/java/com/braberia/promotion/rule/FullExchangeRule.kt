/*
 * Lets the current cart line be bought at an exchange price while the rest of the order still
 * meets floorPrice. condition keeps the first barcode-matching entry's gift quantity and price in
 * fields. result caps the count from context.giftsLeft at the line's quantity and records the
 * per-unit saving times that count. condition must run before result on the same instance.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class FullExchangeRule : Rule {
    /**
     * Filled from the current line's entry in condition and read by result.
     */
    private var price: BigDecimal? = null
    /**
     * The matched entry's giftQuantity, 0 when missing; result passes it to giftsLeft.
     */
    private var giftQuantity: Int = 0

    override fun condition(context: RuleContext): Boolean {
        val promotion = context.getValue("promotion") as IPromotion? ?: return false
        val total = (context.getValue("total") as BigDecimal?) ?: BigDecimal.ZERO

        // Only the current line can be exchanged, so result prices that line alone.
        val cartItems = listOfNotNull(context.getValue("cartItem") as CartItem?)
        // Keeps the line when total minus its unit price is at least floorPrice. For example, a
        // total of 100, a price of 30 and a floor of 70 pass.
        val filteredItems = cartItems.filter {
            total.subtract(it.sku.price).compareTo(promotion.floorPrice) > -1
        }

        for (item in filteredItems) {
            val sku = promotion.skus?.firstOrNull { it.barcode == item.sku.barcode }
            if (sku != null) {
                this.giftQuantity = sku.giftQuantity ?: 0
                this.price = sku.price ?: BigDecimal.ZERO
                return true
            }
        }
        return false
    }

    override fun result(context: RuleContext) {
        val promotion = context.getValue("promotion") as IPromotion? ?: return
        val cartItem = context.getValue("cartItem") as CartItem? ?: return

        val gifts = context.giftsLeft(promotion, cartItem, giftQuantity)
        // Takes the smaller of the remaining count and the line's quantity. With 5 left on a
        // 3-unit line, 3 units are exchanged.
        val giftQty = if (cartItem.bdQuantity.compareTo(gifts) > 0) gifts else cartItem.bdQuantity

        // The saving per unit is the original price minus the exchange price. For example, 12 − 2
        // = 10, so 3 units give 30 off.
        val price = cartItem.itemOrgPrice.subtract(this.price)
        val offPrice : BigDecimal = price?.multiply(giftQty) ?: BigDecimal.ZERO
        val skuPromotions = context.getValue("skuPromotions") as MutableList<CartPromotion>? ?: return

        promotion.offPrice = offPrice
        val cartPromotion = CartPromotion(cartItem, promotion, offPrice)
        skuPromotions.add(cartPromotion)
    }
}
