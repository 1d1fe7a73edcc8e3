/*
 * Holds cashier screen state: the chosen spu, the scanned sku, scale weight readings and the scale
 * start or stop status.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.app.BaseViewModel

class CashierViewModel : BaseViewModel() {

    /**
     * UnPeekLiveData, so observers that attach later do not get an earlier spu again.
     */
    val spuId = UnPeekLiveData<Long>()

    /** 扫码枪扫到的 sku，随 spuId 一起交给商品详情；点菜单时为 0 */
    var scanSkuId = 0L

    val scaleWeight = MutableLiveData<String>()

    //开始或停止读取电子秤
    var scaleStatus = ""
}
