/*
 * Pairs a promotion and its off amount with an optional cart item; the two-argument constructor
 * leaves the item null.
 */
package com.braberia.promotion.core

import com.braberia.promotion.domain.IPromotion
import java.math.BigDecimal

class CartPromotion(
    var cartItem: CartItem?,
    var promotion: IPromotion?,
    var offPrice: BigDecimal?
){
    constructor(promotion: IPromotion?, offPrice: BigDecimal?) : this(null, promotion, offPrice)
}
