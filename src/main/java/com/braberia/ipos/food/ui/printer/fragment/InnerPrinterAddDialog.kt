/*
 * Runs a dialog for adding the built-in printer. Once the view exists it creates the view model,
 * wires the click listeners and fills the device label from SunmiPrinter when that reports a
 * connection. It also loads the print sizes into a single-choice list. Next checks the label,
 * builds a PrinterModel from the label and the checked size, and opens PrinterAdd4Dialog. When
 * that dialog completes, this one fires its complete callback and dismisses itself, while Close
 * fires the cancel callback first.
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
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.databinding.FragmentInnerPrinterAddBinding
import com.braberia.ipos.food.device.printer.SunmiPrinter
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.ui.printer.adapter.PrintSizeAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.InnerPrinterAddViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class InnerPrinterAddDialog :
    BaseDialogFragment<InnerPrinterAddViewModel, FragmentInnerPrinterAddBinding>() {

    /**
     * Stays null until Next passes the checks in checkInfo.
     */
    var printer: PrinterModel?=null
    private var cancel: (() -> Unit)? = null
    val adapter: PrintSizeAdapter = PrintSizeAdapter()
    private var complete:(()->Unit)?=null
    /**
     * Returns this so onComplete can be chained right after showing.
     */
    fun show(manager: FragmentManager): InnerPrinterAddDialog {
        super.show(manager, this::class.java.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initData runs, because setAdapter reads
        // viewModel.getPrintSize().
        viewModel = ViewModelProvider(this)[getVmClazz<Class<InnerPrinterAddViewModel>>(this)]
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        this.initView()
        this.initData()
        this.observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(1278.dp2px(),740.dp2px())
        }
    }


    override fun initData() {
        binding.apply {
            ivInnerPrinterAddClose.setOnClickListener(::onClick)
            tvInnerPrinterAddNext.setOnClickListener(::onClick)
            tvInnerPrinterAddDevice1.setOnClickListener(::onClick)
            // The label is filled only in this case, and checkInfo treats an empty label as no
            // printer found.
            if (SunmiPrinter.isConnected()){
                // Combines the model with newlines trimmed from both ends, a slash and the serial
                // number.
                tvInnerPrinterAddDevice.text = (SunmiPrinter.getPrinterModal()?.trim('\n')) + "/" + SunmiPrinter.getPrinterSerialNo()
            }
        }
        setAdapter()
    }

    private fun setAdapter() {
        adapter.setNewInstance(viewModel.getPrintSize())
        binding.recyclerView.adapter = adapter
        // With no animator, notifyItemChanged redraws rows without the default change animation.
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener(::itemClick)
    }

    // Single choice: uncheck every checked size, then check the clicked one
    private fun itemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // For example, with row 0 checked and a click on row 2, row 0 is cleared and redrawn, then
        // row 2 is checked. Clicking the checked row clears it and then checks it again.
        adapter.data.filter { it.isChecked }.map {
            adapter.data[adapter.data.indexOf(it)].isChecked = false
            adapter.notifyItemChanged(adapter.data.indexOf(it))
        }
        adapter.data[position].isChecked = true
        adapter.notifyItemChanged(position)
    }

    override fun observeData() {
    }

    private fun onClick(v: View) {
        // Repeated taps that SingleClickUtil counts as a fast double click are dropped.
        if (SingleClickUtil.isFastDoubleClick(v))return
        when (v) {
            binding.ivInnerPrinterAddClose -> canceled()
            binding.tvInnerPrinterAddNext -> checkInfo()

        }
    }

    private fun canceled() {
        cancel?.invoke()
        dismiss()
    }

    private fun checkInfo() {
        // The device label text, not a fresh connection check, decides whether a printer was
        // found.
        if (binding.tvInnerPrinterAddDevice.text.toString().trim().isEmpty()){
            ToastUtils.showShort("未检测到内置打印机")
            return
        }
        showAdd4()
    }

    private fun showAdd4() {
        printer = PrinterModel().apply {
            printerType = PrintConst.PRINT_DEVICE_INNER
        }
        printer?.deviceName = binding.tvInnerPrinterAddDevice.text.toString()
        // Expects a checked size, because indexing the empty filter result with [0] throws.
        printer?.receiptSize = adapter.data.filter { it.isChecked }[0].name
        // The nested dialog uses childFragmentManager, and its completion also closes this dialog.
        PrinterAdd4Dialog().show(childFragmentManager).setPrinter(printer).onComplete {
            complete?.invoke()
            dismiss()
        }
    }


    /**
     * Unlike onComplete, this returns Unit, so it cannot be chained.
     */
    fun onCancel(block: () -> Unit) {
        cancel = block
    }
    fun onComplete(block: () -> Unit):InnerPrinterAddDialog {
        complete = block
       return this
    }
}
