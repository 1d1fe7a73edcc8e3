/*
 * Screen view model with no state or methods beyond its base.
 */
package com.braberia.ipos.food.ui.setting.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

class ScaleSetViewModel : BaseViewModel() {


}
