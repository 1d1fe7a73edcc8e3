/*
 * Entry screen that forwards straight to LoginActivity through startActivityWithFinish and binds
 * no layout data.
 */
package com.braberia.ipos.food.ui.startup.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.ext.startActivityWithFinish

class SplashActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // When this activity is not the task root, other activities already sit below it in the
        // task, so it just finishes instead of starting a second login flow.
        if (!isTaskRoot) {
            finish()
            return
        }

        startActivityWithFinish(Intent(this, LoginActivity::class.java))
    }

    override fun initData() {

    }

    override fun observeData() {

    }

    override val useDataBinding: Boolean = false
}
