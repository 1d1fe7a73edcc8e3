package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class FullGiftRule : Rule {

    /**
     * Set by condition and read by result, so it is only correct when result runs right after
     * condition on this instance.
     */
    private var giftQuantity: Int = 0

    override fun condition(context: RuleContext): Boolean {
        val promotion: IPromotion = context.getValue("promotion") ?: return false
        val total: BigDecimal = context.getValue("total") ?: BigDecimal.ZERO
        // Only the current line can be the gift, so result frees that line alone.
        val cartItems: List<CartItem> = listOfNotNull(context.getValue("cartItem"))
        // Keeps items whose price, taken off the total, still leaves it at or above floorPrice:
        // total 100, price 30, floorPrice 60 passes.
        val satisfiedItems = cartItems
            .filter { total.subtract(it.sku.price).compareTo(promotion.floorPrice) > -1 }
        return satisfiedItems.any { satisfied ->
            promotion.skus?.find { it.barcode == satisfied.sku.barcode }?.let {
                giftQuantity = it.giftQuantity ?: 0
                true
            } ?: false
        }
    }

    override fun result(context: RuleContext) {
        val promotion: IPromotion = context.getValue("promotion") ?: return
        val cartItem: CartItem = context.getValue("cartItem") ?: return
        val quantity = context.giftsLeft(promotion, cartItem, giftQuantity)
        // Gifts are capped by the line's quantity: bdQuantity 3, giftQuantity 2, itemOrgPrice 10
        // gives 20.
        val realQuantity = if (cartItem.bdQuantity <= quantity) {
            cartItem.bdQuantity
        } else {
            quantity
        }

        val price = cartItem.itemOrgPrice.multiply(realQuantity) ?: BigDecimal.ZERO
        // A missing list returns before promotion.offPrice is changed.
        val skuPromotions: MutableList<CartPromotion> = context.getValue("skuPromotions") ?: return
        promotion.offPrice = price
        skuPromotions.add(CartPromotion(cartItem, promotion, price))
    }
}

/**
 * giftQuantity caps the whole offer: what is left of it once this offer's earlier lines of the same
 * item are taken off (a line counts whole; one larger than what was left uses the cap up). Never below 0.
 */
internal fun RuleContext.giftsLeft(promotion: IPromotion, cartItem: CartItem, giftQuantity: Int): BigDecimal {
    val given = getValue<List<CartPromotion>>("skuPromotions").orEmpty()
        .filter { it.promotion === promotion && it.cartItem?.sku?.barcode == cartItem.sku.barcode }
        .sumOf { it.cartItem!!.bdQuantity }
    return BigDecimal(giftQuantity).subtract(given).max(BigDecimal.ZERO)
}
