/*
 * Integer codes classing a promotion entry as a plain SKU, an exchange or a gift.
 */
package com.braberia.promotion.domain

object PromotionSkuType {
    const val SKU = 0
    const val EXCHANGE = 1
    const val GIFT = 2
}
