/*
 * Pairs a name with a balance, defaulting to zero and empty.
 */
package com.braberia.ipos.food.model.handover

import java.math.BigDecimal

data class HandoverIncomeModel(
    val balance: BigDecimal? = BigDecimal.ZERO,
    val name: String? = ""
)
