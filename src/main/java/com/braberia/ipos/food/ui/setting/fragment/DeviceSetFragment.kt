/*
 * A settings page typed to DeviceSetViewModel and FragmentDeviceSetBinding, where initData and
 * observeData add nothing of their own.
 */
package com.braberia.ipos.food.ui.setting.fragment

import android.view.View

import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentDeviceSetBinding
import com.braberia.ipos.food.ui.printer.adapter.PrinterAdapter
import com.braberia.ipos.food.ui.setting.viewmodel.DeviceSetViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class DeviceSetFragment : BaseFragment<DeviceSetViewModel, FragmentDeviceSetBinding>() {

    private val adapter = PrinterAdapter()

    override fun initData() {

    }

    override fun observeData() {}

    /**
     * Returns at once when SingleClickUtil.isFastDoubleClick reports true for the view; no other
     * action follows.
     */
    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
    }
}
