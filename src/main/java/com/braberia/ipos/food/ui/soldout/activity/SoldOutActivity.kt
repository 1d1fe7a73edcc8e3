/*
 * Hosts the sold-out screen, bound to a SoldOutViewModel, and closes the screen when the back icon
 * is tapped.
 */
package com.braberia.ipos.food.ui.soldout.activity

import android.view.View
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivitySoldOutBinding
import com.braberia.ipos.food.ui.soldout.viewmodel.SoldOutViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class SoldOutActivity : BaseActivity<SoldOutViewModel, ActivitySoldOutBinding>() {

    override fun initData() {
        binding.ivSoldOutBack.setOnClickListener {
            onClick(it)
        }
    }

    private fun onClick(v: View) {
        // A tap that SingleClickUtil reports as a fast double click is dropped, so a quick second
        // tap does not call finish again.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        if (v == binding.ivSoldOutBack) finish()
    }

    override fun observeData() {

    }
}
