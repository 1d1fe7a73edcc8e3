/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

class DualScreenViewModel : BaseViewModel()
