/*
 * Declares a view model that adds no state to BaseViewModel.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

class CashierNoteViewModel : BaseViewModel() {

}
