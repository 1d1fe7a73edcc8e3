/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.braberia.ipos.food.ui.webview

import com.braberia.ipos.food.app.BaseViewModel

class WebViewViewModel : BaseViewModel() {}
