/*
 * Collector that ignores each value's content and calls requestPayQuery on the dialog's viewModel
 * for every emission.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class RetryPayQueryCollector<in T>(private val dialog: CashierPayDialog) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(dialog) {
            viewModel.requestPayQuery()
        }
    }

}
