/*
 * Gives Java callers, through CashboxManagerKt, a lazily resolved CashboxManager handle.
 */
@file:JvmName("CashboxManagerKt")

package com.braberia.ipos.food.device.cashbox

val cashboxManager: CashboxManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    CashboxManager
}
