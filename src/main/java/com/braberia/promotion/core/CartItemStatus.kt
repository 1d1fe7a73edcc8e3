/*
 * Deprecated enum with two constants, PROMOTION and COUPON.
 */
package com.braberia.promotion.core

@Deprecated("")
enum class CartItemStatus{
    PROMOTION,
    COUPON,
}
