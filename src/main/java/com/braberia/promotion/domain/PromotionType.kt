/*
 * String codes naming the promotion kinds. Each value equals its constant's own name, so a stored
 * string maps back by that name.
 */
package com.braberia.promotion.domain

object PromotionType {
    const val NONE = "NONE"
    const val DIRECT_DISCOUNT = "DIRECT_DISCOUNT"
    const val DIRECT_PRICE = "DIRECT_PRICE"
    const val FULL_OFF = "FULL_OFF"
    const val FULL_GIFT = "FULL_GIFT"
    const val FULL_EXCHANGE = "FULL_EXCHANGE"
    const val FULL_DISCOUNT = "FULL_DISCOUNT"
    const val NTH_DISCOUNT = "NTH_DISCOUNT"
    const val CATEGORY_DISCOUNT = "CATEGORY_DISCOUNT"
}
