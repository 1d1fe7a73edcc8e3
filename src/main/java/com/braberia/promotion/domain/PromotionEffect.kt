/*
 * Integer codes for whether a promotion takes effect at SKU or SHOP level.
 */
package com.braberia.promotion.domain

object PromotionEffect {
    const val SKU = 0
    const val SHOP = 1
}
