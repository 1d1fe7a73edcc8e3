/*
 * Guides the user through adding a USB printer. A child port dialog supplies the printer model and
 * the device label, a single-choice list picks the receipt size, and the filled-in model is handed
 * to a next-step dialog. Every button click goes through one handler guarded against fast double
 * clicks. Cancel and complete callbacks are stored through onCancel and onComplete; the matching
 * callback runs on close or when the next step completes, and this dialog then dismisses itself.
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
import com.braberia.ipos.food.databinding.FragmentUsbPrinterAddBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.ui.printer.adapter.PrintSizeAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.UsbPrinterAddViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class UsbPrinterAddDialog : BaseDialogFragment<UsbPrinterAddViewModel, FragmentUsbPrinterAddBinding>() {
    /**
     * Set from the USB port dialog's result and stays null until a port is chosen; showAdd4 then
     * fills in its type, name and size.
     */
    var printer: PrinterModel? = null
    private var cancel: (() -> Unit)? = null
    private var complete: (() -> Unit)? = null
    /**
     * Holds the receipt size options; its checked item becomes the printer's receiptSize when
     * moving on.
     */
    val adapter by lazy { PrintSizeAdapter() }

    /**
     * Uses the class's simple name as the fragment tag and returns this so the caller can chain
     * onComplete.
     */
    fun show(manager: FragmentManager): UsbPrinterAddDialog {
        super.show(manager, this::class.java.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Outside taps are ignored, so the close button is the path that fires the cancel
        // callback.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initView and initData because setAdapter reads the print sizes from this
        // view model.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<UsbPrinterAddViewModel>>(this))
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setGravity(Gravity.CENTER)
                // Sizing is done in onStart because the dialog's window exists by then; both
                // dimensions are converted from dp.
                setLayout(dp2px(1278), dp2px(740))
            }
        }
    }

    override fun initData() {
        binding.ivUsbPrinterAddClose.setOnClickListener { onClick(it) }
        binding.tvUsbPrinterAddNext.setOnClickListener { onClick(it) }
        binding.tvUsbPrinterAddDevice1.setOnClickListener { onClick(it) }
        setAdapter()
    }

    private fun setAdapter() {
        adapter.setNewInstance(viewModel.getPrintSize())
        binding.recyclerView.adapter = adapter
        // Clearing the animator makes notifyItemChanged redraw the check marks without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
    }

    // Single choice: uncheck every checked size, then check the tapped one.
    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // For example, if item 1 is checked and item 3 is tapped, item 1 is unchecked, then item 3
        // is checked; tapping the checked item unchecks it and checks it again.
        val checkedList = this.adapter.data.filter { it.isChecked }
        checkedList.forEach { itemData ->
            this.adapter.data[this.adapter.data.indexOf(itemData)].isChecked = false
            this.adapter.notifyItemChanged(this.adapter.data.indexOf(itemData))
        }

        this.adapter.data[position].isChecked = true
        this.adapter.notifyItemChanged(position)
    }


    override fun observeData() {

    }

    private fun onClick(view: View) {
        if (SingleClickUtil.isFastDoubleClick(view)) return
        when (view) {
            binding.ivUsbPrinterAddClose -> canceled()
            binding.tvUsbPrinterAddDevice1 -> showUsbPort()
            binding.tvUsbPrinterAddNext -> checkInfo()
        }
    }

    private fun canceled() {
        cancel?.invoke()
        dismiss()
    }


    private fun showUsbPort() {
        // The port dialog hands back a printer model, and the label joins its device name and
        // product name with a space.
        UsbPortDialog().show(childFragmentManager).onComplete {
            printer = it
            binding.tvUsbPrinterAddDevice.text = it.usbDevice?.deviceName + " " + it.usbDevice?.productName
        }
    }

    private fun checkInfo() {
        // The label is only filled by showUsbPort, so an empty label means no port was picked yet;
        // a short toast is shown instead of moving on.
        val usbName = binding.tvUsbPrinterAddDevice.text.toString()
        if (usbName.isEmpty()) {
            ToastUtils.showShort("请选择USB端口")
        } else showAdd4()
    }

    private fun showAdd4() {
        printer?.printerType = PrintConst.PRINT_DEVICE_USB
        printer?.deviceName = binding.tvUsbPrinterAddDevice.text.toString()
        // Takes the first checked size from the list.
        printer?.receiptSize = adapter.data.filter { it.isChecked }[0].name
        // When the next step completes, the complete callback runs first and then this dialog is
        // dismissed.
        PrinterAdd4Dialog().show(childFragmentManager).setPrinter(printer).onComplete {
            complete?.invoke()
            dismiss()
        }
    }

    /**
     * Unlike onComplete, this returns nothing, so it cannot be chained.
     */
    fun onCancel(block: () -> Unit) {
        cancel = block
    }

    fun onComplete(block: () -> Unit): UsbPrinterAddDialog {
        complete = block
        return this
    }
}
