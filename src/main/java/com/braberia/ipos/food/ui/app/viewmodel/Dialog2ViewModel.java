/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.braberia.ipos.food.ui.app.viewmodel;

import com.braberia.ipos.food.app.BaseViewModel;

public class Dialog2ViewModel extends BaseViewModel {
}
