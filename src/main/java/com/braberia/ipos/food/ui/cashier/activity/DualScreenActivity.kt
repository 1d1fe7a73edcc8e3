/*
 * Declares an activity on the shared device base class, bound to DualScreenViewModel and
 * ActivityDualScreenBinding; its initData and observeData overrides are empty, so it adds no
 * behavior of its own.
 */
package com.braberia.ipos.food.ui.cashier.activity

import android.view.View
import com.braberia.ipos.food.app.BaseDeviceActivity
import com.braberia.ipos.food.databinding.ActivityDualScreenBinding
import com.braberia.ipos.food.ui.cashier.viewmodel.DualScreenViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class DualScreenActivity : BaseDeviceActivity<DualScreenViewModel, ActivityDualScreenBinding>() {

    override fun initData() {
    }

    override fun observeData() {

    }

    private fun onClick(v: View) {
        SingleClickUtil.isFastDoubleClick(v)
    }

}
