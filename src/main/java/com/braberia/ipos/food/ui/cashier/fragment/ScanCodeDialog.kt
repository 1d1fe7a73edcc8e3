/*
 * Shows a scan prompt that captures key events from a keyboard-style scanner and passes the
 * resulting code to a completion callback. Keys reach the dialog's key listener, which feeds them
 * to a ScanKeyManager created in onStart. The manager's result is posted to the view model's
 * scanKeyCode LiveData, and the observer set up in observeData runs the callback and dismisses.
 * The manager is dropped on dismiss, and the button closes the dialog without a result.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentScanCodeBinding
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * @describe 扫描页dialog
 */
class ScanCodeDialog : BaseDialogFragment<BaseViewModel, FragmentScanCodeBinding>() {

  private var complete: ((String) -> Unit)? = null
  private var scanKeyManager: ScanKeyManager? = null

  fun show(manager: FragmentManager): ScanCodeDialog {
    super.show(manager, javaClass.simpleName)
    return this
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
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
    // Built once per showing; onDismiss clears it, so a later show creates a fresh one. postValue
    // hands the value to the main thread before observers see it.
    if (scanKeyManager == null) {
      scanKeyManager = ScanKeyManager {
        LogUtils.i("scanKeyManager(value -> ", it)
        viewModel.scanKeyCode.postValue(it)
      }
    }
  }

  override fun initView() {
    // onKeyListener is a property initialized at construction, so it already holds the listener
    // when initView runs.
    dialog?.setOnKeyListener(onKeyListener)
  }

  override fun initData() {
    binding.tvScanCode.setOnClickListener(::onClick)
  }

  private fun onClick(view: View) {
    //快速点击屏蔽
    if (SingleClickUtil.isFastDoubleClick(view)) return
    if (view == binding.tvScanCode) {
      dismiss()
    }
  }

  override fun observeData() {
    observeScanKey()
  }

  private fun observeScanKey() {
    // With the fragment as lifecycle owner, the callback fires only while the fragment is at least
    // started.
    viewModel.scanKeyCode.observe(this) {
      complete?.invoke(it)
      // Dismisses after delivering the code, so one scan yields one callback.
      dismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Once this is null, the key listener stops consuming keys.
    scanKeyManager = null
  }

  fun onComplete(complete: ((String) -> Unit)? = null) {
    this.complete = complete
  }

  /**
   * Back keys pass through, as do all keys while the soft keyboard is showing or before the
   * manager exists. Every other key is fed to the manager and consumed, so scanner keystrokes do
   * not reach other views.
   */
  private var onKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
    if (keyCode != KeyEvent.KEYCODE_BACK && !isShowKeyboard(requireActivity()) && scanKeyManager != null) {
      scanKeyManager?.analysisKeyEvent(event)
      return@OnKeyListener true
    }
    false
  }
}
