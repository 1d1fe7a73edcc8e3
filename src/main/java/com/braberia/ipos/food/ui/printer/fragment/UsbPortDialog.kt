/*
 * Shows a fixed-size dialog that lists USB ports, which the view model supplies as PrinterModel
 * rows. Choosing a row passes that PrinterModel to the callback set by onComplete and closes the
 * dialog. The close icon only dismisses the dialog, so the callback does not run on that path.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentUsbPortBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.ui.printer.adapter.UsbPortAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.UsbPortViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class UsbPortDialog : BaseDialogFragment<UsbPortViewModel, FragmentUsbPortBinding>() {

  /**
   * Receives the chosen row; when it is unset, a choice just closes the dialog.
   */
  private var complete: ((PrinterModel) -> Unit)? = null

  fun show(manager: FragmentManager): UsbPortDialog {
    super.show(manager, this::class.java.simpleName)
    return this
  }

  val adapter: UsbPortAdapter = UsbPortAdapter()


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
      ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
    dialog?.setCanceledOnTouchOutside(false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Created before initData because setAdapter asks it for the port list.
    viewModel = ViewModelProvider(this).get(getVmClazz<Class<UsbPortViewModel>>(this))
    binding.root.setOnClickListener {
      hideSoftInput()
    }
    initView()
    initData()
    observeData()
  }

  override fun initData() {
    binding.ivUsbPortClose.setOnClickListener { onClick(it) }
    setAdapter()
  }

  override fun observeData() {
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.let {
      it.setGravity(Gravity.CENTER)
      // Centred window with a fixed size of 540 by 440 dp.
      it.setLayout(540.dp2px(), 440.dp2px())
    }
  }

  private fun setAdapter() {
    adapter.setNewInstance(viewModel.getUsbPorts())

    binding.recyclerView.adapter = adapter
    binding.recyclerView.itemAnimator = null

    adapter.setOnItemClickListener { a, v, i -> itemClick(a, v, i) }
  }

  private fun itemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
    // The row position is passed to the fast double-click guard together with the view, unlike the
    // check for the close icon.
    if (SingleClickUtil.isFastDoubleClick(v, p)) return
    sendData(p)
  }

  private fun sendData(p: Int) {
    // The callback runs before dismiss and receives the PrinterModel object that the adapter holds
    // at position p.
    complete?.invoke(adapter.data[p])
    dismiss()
  }

  private fun onClick(v: View) {
    if (SingleClickUtil.isFastDoubleClick(v)) return

    when (v) {
      binding.ivUsbPortClose -> dismiss()
    }
  }

  fun onComplete(complete: ((PrinterModel) -> Unit)?) {
    this.complete = complete
  }
}
