/*
 * A settings page typed to ElemeSetViewModel and FragmentElemeSetBinding, where initData and
 * observeData add nothing of their own.
 */
package com.braberia.ipos.food.ui.setting.fragment

import android.view.View

import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentElemeSetBinding
import com.braberia.ipos.food.ui.printer.adapter.PrinterAdapter
import com.braberia.ipos.food.ui.setting.viewmodel.ElemeSetViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class ElemeSetFragment : BaseFragment<ElemeSetViewModel, FragmentElemeSetBinding>() {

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
