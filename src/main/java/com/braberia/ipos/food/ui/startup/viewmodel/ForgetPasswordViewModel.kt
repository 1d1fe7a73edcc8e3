/*
 * A view model with no members of its own; everything it has comes from BaseViewModel.
 */
package com.braberia.ipos.food.ui.startup.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

class ForgetPasswordViewModel : BaseViewModel() {
}
