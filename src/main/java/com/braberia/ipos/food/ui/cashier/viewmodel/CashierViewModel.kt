package com.braberia.ipos.food.ui.cashier.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.app.BaseViewModel

class CashierViewModel : BaseViewModel() {

    /**
     * UnPeekLiveData, so a newly attached observer does not replay the last spuId.
     */
    val spuId = UnPeekLiveData<Long>()

    val scaleWeight = MutableLiveData<String>()

    //开始或停止读取电子秤
    var scaleStatus = ""
}
