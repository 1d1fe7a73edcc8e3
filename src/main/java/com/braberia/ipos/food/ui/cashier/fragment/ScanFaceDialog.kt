/*
 * Shows a modal face-scan-in-progress prompt whose only action is a button that dismisses it.
 * Back, search and outside touches are blocked, so it stays up until that button is tapped or code
 * dismisses it. Like the other payment dialogs, show tags the fragment with the simple class name
 * and returns the instance, so a caller can keep a reference.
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
import com.braberia.ipos.food.databinding.FragmentScanFaceBinding
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * @describe 人脸支付正在扫描dialog
 */
class ScanFaceDialog : BaseDialogFragment<BaseViewModel, FragmentScanFaceBinding>() {

  /**
   * Set through onComplete; the same String callback shape as the scan-code dialog.
   */
  private var complete: ((String) -> Unit)? = null

  fun show(manager: FragmentManager): ScanFaceDialog {
    super.show(manager, javaClass.simpleName)
    return this
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
    //拦截搜索和返回键
    dialog?.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
        return@setOnKeyListener true
      }
      false
    }
    // Together with setCancelable(false), this means neither an outside tap nor a cancel request
    // closes the dialog.
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setCancelable(false)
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

  override fun initView() {
  }

  override fun initData() {
    binding.tvScanFace.setOnClickListener(::onClick)
  }

  private fun onClick(view: View) {
    //快速点击屏蔽
    if (SingleClickUtil.isFastDoubleClick(view)) return
    // Dismisses without any result once the fast repeat-tap check has passed.
    if (view == binding.tvScanFace) {
      dismiss()
    }
  }

  override fun observeData() {
  }

  fun onComplete(complete: ((String) -> Unit)? = null) {
    this.complete = complete
  }

}
