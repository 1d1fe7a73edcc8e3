/*
 * Collects a network printer's IP address and one receipt size, then passes a new printer record
 * to a follow-up PrinterAdd4Dialog. onViewCreated creates the view model first, because initData
 * reads the size list from it. The next button checks the IP, builds the PrinterModel and opens
 * the child dialog. When the child dialog completes, the complete callback runs and this dialog
 * closes. The close button runs the cancel callback and then dismisses.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.databinding.FragmentNetPrinterAddBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.ui.printer.adapter.PrintSizeAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterAddViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * @Description 网络打印机添加
 */
class NetPrinterAddDialog : BaseDialogFragment<NetPrinterAddViewModel, FragmentNetPrinterAddBinding>() {
    /**
     * Callbacks set through onCancel and onComplete; while they are null, nothing is notified.
     */
    private var cancel: (() -> Unit)? = null
    private var complete: (() -> Unit)? = null
    /**
     * Each press of next that passes the IP check replaces this with a new model.
     */
    var printer: PrinterModel? = null
    val adapter = PrintSizeAdapter()

    fun show(manager: FragmentManager): NetPrinterAddDialog {
        // Uses the class's simple name as the tag and returns this so onComplete can be chained.
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ViewDBUtil.inflateBinding(
            this@NetPrinterAddDialog,
            layoutInflater,
            container, false
        )
        // A tap outside the dialog does not close it, so that kind of dismissal cannot bypass the
        // cancel callback.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initData, because setAdapter casts and reads viewModel.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<NetPrinterAddViewModel>>(this))
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            // Fixed at 1278 by 740 dp, converted to pixels; this is set in onStart, when the
            // dialog window exists.
            it.setLayout(dp2px(1278), dp2px(740))
        }
    }

    override fun initData() {
        binding.ivNetPrinterAddClose.setOnClickListener {
            onClick(it)
        }
        binding.tvNetPrinterAddNext.setOnClickListener {
            onClick(it)
        }
        setAdapter()
    }

    private fun setAdapter() {
        adapter.setNewInstance((viewModel as NetPrinterAddViewModel).getPrintSize())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            itemClick(adapter, view, position)
        }
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Single selection: uncheck every checked size before checking the clicked one
        this.adapter.data.filter { it.isChecked }.forEach {
            // The item's index comes from indexOf. For example, if size 2 was checked and size 0
            // is tapped, size 2 is unchecked and redrawn, then size 0 is checked.
            this.adapter.data[this.adapter.data.indexOf(it)].isChecked = false
            this.adapter.notifyItemChanged(this.adapter.data.indexOf(it))
        }
        this.adapter.data[position].isChecked = true
        this.adapter.notifyItemChanged(position)
    }

    private fun onClick(v: View) {
        // A second tap inside the SingleClickUtil window is dropped, so a quick double tap on next
        // opens only one child dialog.
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v) {
            binding.ivNetPrinterAddClose -> canceled()
            binding.tvNetPrinterAddNext -> checkInfo()
        }
    }

    private fun canceled() {
        cancel?.invoke()
        dismiss()
    }

    private fun checkInfo() {
        val net = binding.etNetPrinterAddIp.text.toString().trim()
        if (net.isEmpty()) {
            ToastUtils.showShort("Ip地址不能为空")
            return
        }
        if (!RegexUtils.isIP(net)) {
            ToastUtils.showShort("Ip地址格式错误")
            return
        }
        showAdd4()
    }

    private fun showAdd4() {
        printer = PrinterModel()
        printer!!.printerType = PrintConst.PRINT_DEVICE_NET
        printer?.ipAddr = binding.etNetPrinterAddIp.text.toString().trim()
        // The printer ID is derived from the trimmed IP address.
        printer?.printerId = PrinterModel.genPrinterId(printer?.ipAddr)
        // Network printers are always given port 9100.
        printer?.netPort = "9100"
        // Uses the first checked size; itemClick keeps one size checked at a time.
        printer?.receiptSize = adapter.data.filter { it.isChecked }[0].name
        // Shown on childFragmentManager. Its completion notifies this dialog's caller and then
        // closes this dialog.
        PrinterAdd4Dialog().show(childFragmentManager).setPrinter(printer).onComplete {
            complete?.invoke()
            dismiss()
        }
    }


    override fun observeData() {

    }


    /**
     * This returns Unit, so unlike onComplete it cannot be chained.
     */
    fun onCancel(cancel: () -> Unit) {
        this.cancel = cancel
    }

    fun onComplete(complete: () -> Unit): NetPrinterAddDialog {
        this.complete = complete
        return this
    }


}
