/*
 * Emits the value 0 into an Int FlowCollector, suspending as emit does.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Int>.emitZero() {
    emit(0)
}
