/*
 * Holds one coupon's codes, amounts, sku and status. amount and status default to zero, the other
 * values default to null, and isChecked is the only field that can change after creation.
 */
package com.braberia.ipos.food.model.coupon

import java.math.BigDecimal

data class CouponModel(
    val channelCouponId: String? = null,
    val encryptedCode: String? = null,
    val amount: BigDecimal? = BigDecimal.ZERO,
    val payAmt: BigDecimal? = null,
    val settleAmt: BigDecimal? = null,
    val sku: CouponSku? = null,
    val status: Int? = 0,
    var isChecked: Boolean = false
)
