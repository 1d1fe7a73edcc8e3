/*
 * Shows a modal payment-recheck prompt with three actions: query, manual success and manual
 * failure. The chainable setters each return the same instance, so a caller can store callbacks
 * and a message and finish with show. A tap goes through onClick, which runs the matching stored
 * lambda. The dialog never dismisses itself, so the callbacks decide when it closes. Back, search
 * and outside touches are blocked, keeping it on screen until code acts.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentPayRecheckBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * @describe 复核dialog
 */
class PayRecheckDialog : BaseDialogFragment<BaseViewModel, FragmentPayRecheckBinding>() {

  /**
   * One callback per button; each stays null until its setter runs, and a tap on a button with a
   * null callback does nothing.
   */
  private var query: (() -> Unit)? = null
  private var manualSuccess: (() -> Unit)? = null
  private var manualFailed: (() -> Unit)? = null

  private var msg: String? = null

  fun setMsg(msg: String?): PayRecheckDialog {
    return this.apply {
      this.msg = msg
    }
  }

  /**
   * Uses the simple class name as the fragment tag, so every instance shares it, and returns this
   * so show can end a builder chain.
   */
  fun show(manager: FragmentManager): PayRecheckDialog {
    super.show(manager, javaClass.simpleName)
    return this
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
    // DialogFragment creates its dialog before onCreateView, so dialog is already set here.
    // Returning true consumes the key, so back cannot close the dialog.
    dialog?.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
        //拦截搜索和返回键
        return@setOnKeyListener true
      }
      false
    }
    //取消外部点击响应
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this).get(getVmClazz<Class<BaseViewModel>>(this))
    //隐藏输入法键盘
    binding.root.setOnClickListener {
      hideSoftInput()
    }
    initView()
    initData()
    observeData()
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setGravity(Gravity.CENTER)
  }

  override fun initData() {
    // All three buttons share one handler, which picks the action by comparing the clicked view.
    binding.tvPayRecheckQuery.setOnClickListener(::onClick)
    binding.tvPayRecheckManuFailed.setOnClickListener(::onClick)
    binding.tvPayRecheckManualSuccess.setOnClickListener(::onClick)
  }

  private fun onClick(view: View) {
    //快速点击屏蔽
    if (SingleClickUtil.isFastDoubleClick(view)) return
    // Compares against the binding's button instances; a view that matches none falls through with
    // no effect.
    when (view) {
      binding.tvPayRecheckQuery -> {
        query?.invoke()
      }
      binding.tvPayRecheckManualSuccess -> {
        manualSuccess?.invoke()
      }
      binding.tvPayRecheckManuFailed -> {
        manualFailed?.invoke()
      }
    }
  }

  override fun initView() {
  }

  override fun observeData() {
  }

  fun onQuery(query: (() -> Unit)? = null): PayRecheckDialog {
    return this.apply {
      this.query = query
    }
  }

  fun onManualSuccess(manualSuccess: (() -> Unit)? = null): PayRecheckDialog {
    return this.apply {
      this.manualSuccess = manualSuccess
    }
  }

  fun onManualFailed(manualFailed: (() -> Unit)? = null): PayRecheckDialog {
    return this.apply {
      this.manualFailed = manualFailed
    }
  }
}
