/*
 * Shares an spuId through UnPeekLiveData, which does not replay the last value to observers that
 * subscribe after it was set.
 */
package com.braberia.ipos.food.ui.soldout.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.app.BaseViewModel

class SoldOutViewModel : BaseViewModel() {

    val spuId = UnPeekLiveData<Long>()

}
