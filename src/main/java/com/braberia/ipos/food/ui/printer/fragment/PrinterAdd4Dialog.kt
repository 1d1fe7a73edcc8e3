/*
 * Shows the last step of adding a printer. It shows an intro for the printer's connection kind,
 * lets the user pick one purpose and set copy counts per receipt, then writes the name, purpose
 * and receipts into the same PrinterModel. Callers must call setPrinter before show, because
 * initData reads the printer when the view is created. Picking a purpose reloads the receipt rows
 * from the view model. Done validates the input, passes the printer to PrinterModel.mtePrinter,
 * runs complete and dismisses; back runs cancel and dismisses.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.databinding.FragmentPrinterAdd4Binding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.printer.PrinterReceiptModel
import com.braberia.ipos.food.ui.printer.adapter.PrinPurposeAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintReceiptAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterAdd4ViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.getRandomGUID

class PrinterAdd4Dialog :
  BaseDialogFragment<PrinterAdd4ViewModel, FragmentPrinterAdd4Binding>() {

  /**
   * Edited in place: the intro methods and sendData write into this same object, so the caller's
   * reference sees every change.
   */
  private var printer: PrinterModel? = null
  private var complete: (() -> Unit)? = null
  private var cancel: (() -> Unit)? = null

  fun show(manager: FragmentManager): PrinterAdd4Dialog {
    super.show(manager, this::class.java.simpleName)
    return this
  }

  private var purposeAdapter = PrinPurposeAdapter()
  private var receiptAdapter = PrintReceiptAdapter()


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
      ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
    // Tapping outside the dialog does not dismiss it.
    dialog?.setCanceledOnTouchOutside(false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model must exist before initData, since setAdapter reads purposes and receipts from
    // it.
    viewModel = ViewModelProvider(this).get(getVmClazz<Class<PrinterAdd4ViewModel>>(this))
    binding.root.setOnClickListener {
      hideSoftInput()
    }
    initView()
    initData()
    observeData()
  }

  override fun initData() {
    binding.ivPrinterAdd4Back.setOnClickListener { onClick(it) }
    binding.tvPrinterAdd4Done.setOnClickListener { onClick(it) }

    // A null printer, or a type other than these three, shows no intro and leaves connType and
    // deviceType unchanged.
    when (printer?.printerType) {
      PrintConst.PRINT_DEVICE_INNER -> innerPrinterIntro()
      PrintConst.PRINT_DEVICE_USB -> usbPrinterIntro()
      PrintConst.PRINT_DEVICE_NET -> netPrinterIntro()
    }

    setAdapter()
  }

  override fun observeData() {
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.let {
      it.setGravity(Gravity.CENTER)
      it.setLayout(1278.dp2px(), 740.dp2px())
    }
  }

  /**
   * 内置打印机介绍
   */
  private fun innerPrinterIntro() {
    binding.ivPrinterAdd41.setImageResource(R.mipmap.inner_printer_img)
    binding.tvPrinterAdd41.text = "内置打印机"
    binding.tvPrinterAdd41Tips.text = "常用于前台打印"
    printer?.connType = "内置"
    printer?.deviceType = PrintConst.PRINT_DEVICE_INNER
  }

  /**
   * USB打印机介绍
   */
  private fun usbPrinterIntro() {
    binding.ivPrinterAdd41.setImageResource(R.mipmap.usb_printer_img)
    binding.tvPrinterAdd41.text = "USB连接"
    binding.tvPrinterAdd41Tips.text = "常用于前台票据/不干胶"
    printer?.connType = "USB"
    printer?.deviceType = PrintConst.PRINT_DEVICE_USB
  }

  /**
   * 网口打印机介绍
   */
  private fun netPrinterIntro() {
    binding.ivPrinterAdd41.setImageResource(R.mipmap.net_printer_img)
    binding.tvPrinterAdd41.text = "网口连接"
    binding.tvPrinterAdd41Tips.text = "常用于后厨票据"
    printer?.connType = "网口"
    printer?.deviceType = PrintConst.PRINT_DEVICE_NET
  }

  private fun setAdapter() {
    // 用途
    setPurposeAdapter()
    // 打印票据
    setReceiptAdapter()
  }

  private fun setPurposeAdapter() {
    // The default printer name is the first purpose's name followed by getSeq3 of a new random
    // GUID; itemClick rebuilds it the same way for the chosen purpose.
    purposeAdapter.setNewInstance(viewModel.getPrintPurposes())

    //  设置默认名称
    binding.etPrinterAdd4Name.setText(purposeAdapter.data[0].name + getRandomGUID().getSeq3())

    binding.rvPrinterAdd4Use.adapter = purposeAdapter
    binding.rvPrinterAdd4Use.itemAnimator = null
    purposeAdapter.setOnItemClickListener { a, v, i -> itemClick(a, v, i) }
  }

  private fun setReceiptAdapter() {
    receiptAdapter.setNewInstance(viewModel.getPrintReceipts())

    binding.rvPrinterAdd4Receipt.adapter = receiptAdapter
    binding.rvPrinterAdd4Receipt.itemAnimator = null

    receiptAdapter.setOnItemChildClickListener { a, v, i -> itemChildClick(a, v, i) }
  }

  private fun onClick(v: View) {
    // Drops a tap that SingleClickUtil judges a fast repeat on this view.
    if (SingleClickUtil.isFastDoubleClick(v)) return

    when (v) {
      // 返回
      binding.ivPrinterAdd4Back -> canceled()
      // 确定
      binding.tvPrinterAdd4Done -> checkInfo()
    }
  }

  /**
   * 取消
   */
  private fun canceled() {
    cancel?.invoke()
    dismiss()
  }

  /**
   * 信息检测
   */
  private fun checkInfo() {
    // Receipts are rebuilt from rows with a count above zero before validation, so the printer
    // keeps this list even when a check below fails. Example: rows with counts 2, 0 and 1 give two
    // receipts.
    printer?.receipts = PrinterReceiptModel.toReceipt(receiptAdapter.data.filter { it.num > 0 })

    if (binding.etPrinterAdd4Name.text.isNullOrEmpty()) {
      ToastUtils.showShort("请填写打印机名称")
    } else if (printer?.receipts.isNullOrEmpty()) {
      ToastUtils.showShort("请选择票据及份数")
    } else {
      sendData()
    }
  }

  /**
   * 发送数据
   */
  private fun sendData() {
    printer?.name = binding.etPrinterAdd4Name.text.toString()
    printer?.purpose = purposeAdapter.data.filter { it.isChecked }[0].name
    PrinterModel.mtePrinter(printer)
    complete?.invoke()
    dismiss()
  }

  private fun itemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
    // Single selection: every checked row is unchecked and redrawn, then row p is checked, so
    // exactly one purpose ends up selected even when p was already checked.
    purposeAdapter.data.filter { it.isChecked }.forEach {
      purposeAdapter.data[purposeAdapter.data.indexOf(it)].isChecked = false
      purposeAdapter.notifyItemChanged(purposeAdapter.data.indexOf(it))
    }
    purposeAdapter.data[p].isChecked = true
    purposeAdapter.notifyItemChanged(p)

    // The receipt rows are replaced with the chosen purpose's list, so the adapter does not keep
    // counts set under the earlier purpose.
    receiptAdapter.data.clear()
    receiptAdapter.data.addAll(viewModel.getPrintReceipts(purposeAdapter.data[p].name))
    receiptAdapter.notifyDataSetChanged()

    // Choosing a purpose overwrites any name the user typed with a new default.
    binding.etPrinterAdd4Name.setText(purposeAdapter.data[p].name + getRandomGUID().getSeq3())
  }

  private fun itemChildClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
    when (v.id) {
      // 加
      R.id.ivItemPrintReceiptAdd -> {
        receiptNumAdd(p)
      }
      // 减
      R.id.ivItemPrintReceiptReduce -> {
        receiptNumReduce(p)
      }
    }
  }

  private fun receiptNumReduce(p: Int) {
    // Counts stay within 0 to 99: at 0 a reduce tap does nothing, and at 99 an add tap does
    // nothing.
    if (receiptAdapter.data[p].num <= 0) return
    receiptAdapter.data[p].num--
    receiptAdapter.notifyItemChanged(p)
  }

  private fun receiptNumAdd(p: Int) {
    if (receiptAdapter.data[p].num >= 99) return
    receiptAdapter.data[p].num++
    receiptAdapter.notifyItemChanged(p)
  }

  /**
   * Stores the callback that the back button runs before dismissal.
   */
  fun onCancel(cancel: (() -> Unit)?) {
    this.cancel = cancel
  }

  fun onComplete(complete: (() -> Unit)?) {
    this.complete = complete
  }

  /**
   * Returns this so setPrinter and show can be chained; it must come before show so that initData
   * sees the printer.
   */
  fun setPrinter(printer: PrinterModel?): PrinterAdd4Dialog {
    this.printer = printer
    return this
  }
}
