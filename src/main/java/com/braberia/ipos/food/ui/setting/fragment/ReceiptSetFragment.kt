/*
 * Hosts a receipt settings screen on BaseFragment. initData and observeData do nothing, and the
 * click handler only drops fast repeated taps before matching no view.
 */
package com.braberia.ipos.food.ui.setting.fragment

import android.view.View

import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentReceiptSetBinding
import com.braberia.ipos.food.ui.printer.adapter.PrinterAdapter
import com.braberia.ipos.food.ui.setting.viewmodel.ReceiptSetViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class ReceiptSetFragment : BaseFragment<ReceiptSetViewModel, FragmentReceiptSetBinding>() {

    /**
     * Created once per fragment instance and not attached to any view here.
     */
    private val adapter = PrinterAdapter()

    override fun initData() {

    }

    override fun observeData() {

    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            else -> {}
        }
    }
}
