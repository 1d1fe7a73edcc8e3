/*
 * String codes for the promotion category: SKU or SHOP.
 */
package com.braberia.promotion.domain

object PromotionCategory {
    const val SKU = "SKU"
    const val SHOP = "SHOP"
}
