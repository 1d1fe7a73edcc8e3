/*
 * Shows a modal payment-success notice with the message passed to setMsg, or a built-in success
 * text when the message is null. Its single button runs the completion callback and then dismisses
 * the dialog. The message must be set before the view is created, because initData reads it only
 * once. Back, search and outside touches are blocked, so the user closes it through the button.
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
import com.braberia.ipos.food.databinding.FragmentPaySuccessBinding
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * @describe 支付成功提示dialog
 */
class PaySuccessDialog : BaseDialogFragment<BaseViewModel, FragmentPaySuccessBinding>() {

  private var msg: String? = null
  private var complete: (() -> Unit)? = null

  /**
   * Chainable; call before show, since the text is copied into the view only during initData.
   */
  fun setMsg(msg: String? = null): PaySuccessDialog {
    return this.apply {
      this.msg = msg
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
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
    initView()
    initData()
    observeData()
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setGravity(Gravity.CENTER)
  }

  override fun initData() {
    // Only null falls back to the built-in text; any string that was set is shown as given.
    binding.tvPaySuccess1.text = msg ?: "支付成功！"
    binding.tvPaySuccess.setOnClickListener(::onClick)
  }

  private fun onClick(view: View) {
    //快速点击屏蔽
    if (SingleClickUtil.isFastDoubleClick(view)) return
    // The callback runs before dismiss, so it executes while the dialog is still attached.
    if (view == binding.tvPaySuccess) {
      complete?.invoke()
      dismiss()
    }
  }

  override fun observeData() {
    observeScanKey()
  }

  private fun observeScanKey() {
  }

  fun show(manager: FragmentManager): PaySuccessDialog {
    super.show(manager, javaClass.simpleName)
    return this
  }

  override fun initView() {
  }

  /**
   * Returns Unit, unlike the other setters, so it cannot sit inside a builder chain and must be
   * called on the reference.
   */
  fun onComplete(complete: (() -> Unit)? = null) {
    this.complete = complete
  }

}
