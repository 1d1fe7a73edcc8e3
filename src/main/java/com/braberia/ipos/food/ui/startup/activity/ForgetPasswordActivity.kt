/*
 * Screen with empty initData and observeData hooks; its only logic is a guard against repeated
 * taps.
 */
package com.braberia.ipos.food.ui.startup.activity

import android.view.View

import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivityForgetPasswordBinding
import com.braberia.ipos.food.ui.startup.viewmodel.ForgetPasswordViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class ForgetPasswordActivity :
    BaseActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding>() {

    override fun initData() {

    }

    override fun observeData() {

    }

    /**
     * Returns early on a fast repeat tap as judged by SingleClickUtil; past that check it takes no
     * action.
     */
    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
    }
}
