/*
 * Edits one network printer in a fixed-size modal dialog that the caller builds by chaining
 * setPrinter, onComplete, onDelete and show. Once the view exists, the IP and name fields and
 * three lists (paper size, purpose, receipts) are filled from that printer. Choosing a purpose
 * rebuilds the receipt list and resets the name, and the add and reduce buttons change copy counts
 * within 0 to 99. Done validates the input and saves the same PrinterModel instance, changed in
 * place. Delete removes its database row. Each path ends by calling the matching callback and
 * dismissing.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.databinding.FragmentNetPrinterEditBinding
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.printer.PrinterReceiptModel
import com.braberia.ipos.food.ui.printer.adapter.PrinPurposeAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintReceiptAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintSizeAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterEditViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.getRandomGUID

class NetPrinterEditDialog :
    BaseDialogFragment<NetPrinterEditViewModel, FragmentNetPrinterEditBinding>() {

    /**
     * Brings the callback of NetPrinter.close back to the main thread before the database and
     * views are touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both callbacks are optional; when one is null, the matching action still saves or deletes
     * but nobody is told.
     */
    private var complete: ((PrinterModel) -> Unit)? = null
    private var delete: ((PrinterModel) -> Unit)? = null

    /**
     * Edited in place and handed to the callbacks, so the caller's object sees the new values; it
     * must be set before show.
     */
    private var printer: PrinterModel? = null

    private val sizeAdapter = PrintSizeAdapter()
    private var purposeAdapter = PrinPurposeAdapter()
    private var receiptAdapter = PrintReceiptAdapter()

    /**
     * Tags the fragment with the class's simple name and returns this so it can end a builder
     * chain.
     */
    fun show(manager: FragmentManager): NetPrinterEditDialog {
        show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Tapping outside does not close the dialog, so it only closes through close, delete or
        // done.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost its printer and callbacks, so it closes.
        if (printer == null) return dismiss()
        // The ViewModel is created only after the printer check, so a dialog that is dismissed at
        // once never builds one.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<NetPrinterEditViewModel>>(this))
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.setGravity(Gravity.CENTER)
            // Fixed 1278 by 740 dp, converted to pixels and centered.
            it.setLayout(dp2px(1278), dp2px(740))
        }
    }

    override fun initData() {
        binding.ivNetPrinterEditClose.setOnClickListener {
            onClick(it)
        }
        binding.tvNetPrinterEditDelete.setOnClickListener {
            onClick(it)
        }
        binding.tvNetPrinterEditDone.setOnClickListener {
            onClick(it)
        }

        binding.etNetPrinterEditIp.setText(printer?.ipAddr)
        binding.etNetPrinterEditName.setText(printer?.name.toString())
        setAdapter()

    }

    private fun setAdapter() {
        setSizeAdapter()
        setPurposeAdapter()
        setReceiptAdapter()
    }

    private fun setSizeAdapter() {
        // The printer must have a non-null receiptSize here.
        sizeAdapter.setNewInstance(viewModel.getPrintSize(printer?.receiptSize!!))
        binding.rvNetPrinterEditSize.adapter = sizeAdapter
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        binding.rvNetPrinterEditSize.itemAnimator = null
    }

    private fun setPurposeAdapter() {
        purposeAdapter.setNewInstance(viewModel.getPrintPurposes(printer?.purpose))
        binding.rvNetPrinterEditPurpose.adapter = purposeAdapter
        binding.rvNetPrinterEditPurpose.itemAnimator = null
        // Only the purpose list gets a row click listener; receipt rows react through child-view
        // clicks instead.
        purposeAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
    }

    private fun setReceiptAdapter() {
        receiptAdapter.setNewInstance(
            viewModel.getPrintReceipts(
                printer?.purpose,
                printer?.receipts
            )
        )
        binding.rvNetPrinterEditReceipt.adapter = receiptAdapter
        binding.rvNetPrinterEditReceipt.itemAnimator = null
        receiptAdapter.setOnItemChildClickListener { adapter, view, position ->
            itemChildClick(adapter, view, position)
        }
    }

    private fun onClick(view: View) {
        // Repeated taps on the same view are dropped, so a double tap on done cannot save twice.
        if (SingleClickUtil.isFastDoubleClick(view)) return
        when (view) {
            binding.ivNetPrinterEditClose -> dismiss()
            binding.tvNetPrinterEditDelete -> deleteItem()
            binding.tvNetPrinterEditDone -> checkInfo()
        }

    }

    private fun deleteItem() {
        // The row is removed before the delete callback runs, so the caller gets a printer that is
        // no longer stored.
        getAppDatabase().printerDao().deleteById(printer?.printerId!!)
        delete?.let { it(printer!!) }
        dismiss()
    }

    private fun checkInfo() {

        printer?.let {
            // Receipts are rebuilt from rows whose count is above zero before validation, so
            // counts of 2, 0 and 1 keep two rows. This happens even when a later check fails.
            it.receipts = PrinterReceiptModel.toReceipt(receiptAdapter.data.filter { item -> item.num > 0 })
        }

        // The checks run in order: empty IP, bad IP format, empty name, no receipts. The first
        // failure shows a toast and nothing is saved.
        val ip = binding.etNetPrinterEditIp.text.toString().trim()
        if (ip.isEmpty()) {
            ToastUtils.showShort("Ip地址不能为空")
        } else if (!RegexUtils.isIP(ip)) {
            ToastUtils.showShort("Ip地址格式错误")
        } else if (binding.etNetPrinterEditName.text.isNullOrEmpty()) {
            ToastUtils.showShort("请填写打印机名称")
        } else if (printer?.receipts.isNullOrEmpty()) {
            ToastUtils.showShort("请选择票据及份数")
        } else {
            sendData()
        }

    }

    private fun sendData() {
        val ipAddr = binding.etNetPrinterEditIp.text.toString().trim()
        // The old id is captured here because the IP-change branch overwrites printerId before the
        // old record is deleted.
        val printerId = printer?.printerId

        // A new IP gets a new id from genPrinterId and is marked disconnected. The old connection
        // is closed through a bare PrinterModel that carries only the old id.
        if (printer?.ipAddr != ipAddr) {
            // IP changed: close the old connection, then drop the old record before saving
            printer?.printerId = PrinterModel.genPrinterId(ipAddr)
            printer?.isConnected = false
            printer?.ipAddr = ipAddr
            NetPrinter.close(PrinterModel().also { model -> model.printerId = printerId }) {
                mainHandler.post {
                    getAppDatabase().printerDao().deleteById(printerId ?: "")
                    // The purpose stored is the name of the first checked purpose row.
                    printer?.purpose = purposeAdapter.data.filter { item -> item.isChecked }[0].name
                    printer?.name = binding.etNetPrinterEditName.text.toString()
                    PrinterModel.mtePrinter(printer)
                    complete?.let { complete -> complete(printer!!) }
                    dismiss()
                }
            }
        } else {
            // With an unchanged IP the record keeps its id and is saved at once, without closing
            // any connection.
            printer?.purpose = purposeAdapter.data.filter { it.isChecked }[0].name
            printer?.name = binding.etNetPrinterEditName.text.toString()
            PrinterModel.mtePrinter(printer)
            complete?.let { it(printer!!) }
            dismiss()
        }
    }

    /**
     * Rows are routed by adapter type; other adapters are ignored.
     */
    private fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (baseQuickAdapter) {
            is PrintSizeAdapter -> sizeItemClick(view, position)
            is PrinPurposeAdapter -> purposeItemClick(view, position)
        }
    }

    private fun sizeItemClick(view: View, position: Int) {
        // Single choice: every checked row is cleared and redrawn, then only the tapped row is
        // checked.
        sizeAdapter.data.filter { it.isChecked }.forEach { item ->
            sizeAdapter.data[sizeAdapter.data.indexOf(item)].isChecked = false
            sizeAdapter.notifyItemChanged(sizeAdapter.data.indexOf(item))
        }
        sizeAdapter.data[position].isChecked = true
        sizeAdapter.notifyItemChanged(position)
    }

    private fun purposeItemClick(view: View, position: Int) {
        // Same single choice as sizes. The selection also drives the receipt list and the name
        // below.
        purposeAdapter.data.filter { it.isChecked }.forEach { item ->
            purposeAdapter.data[purposeAdapter.data.indexOf(item)].isChecked = false
            purposeAdapter.notifyItemChanged(purposeAdapter.data.indexOf(item))
        }
        purposeAdapter.data[position].isChecked = true
        purposeAdapter.notifyItemChanged(position)

        receiptAdapter.data.clear()
        // The list is rebuilt from printer.receipts, which changes only when done is pressed, so
        // counts edited but not saved are lost when the purpose changes.
        receiptAdapter.data.addAll(viewModel.getPrintReceipts(purposeAdapter.data[position].name,printer?.receipts))
        receiptAdapter.notifyDataSetChanged()

        // Any name the user typed is replaced with the purpose name followed by getSeq3 of a
        // random GUID.
        binding.etNetPrinterEditName.setText(purposeAdapter.data[position].name + getRandomGUID().getSeq3())
    }

    private fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the add and reduce buttons inside a receipt row are handled; other child ids are
        // ignored.
        when (view.id) {
            R.id.ivItemPrintReceiptAdd -> receiptNumAdd(position)
            R.id.ivItemPrintReceiptReduce -> receiptNumReduce(position)
        }
    }

    private fun receiptNumReduce(position: Int) {
        // Counts never go below zero; a row at 0 is left as it is.
        if (receiptAdapter.data[position].num <= 0) return
        receiptAdapter.data[position].let {
            it.num -= 1
        }
        receiptAdapter.notifyItemChanged(position)
    }

    private fun receiptNumAdd(position: Int) {
        // Counts are capped at 99, so tapping add at 99 changes nothing.
        if (receiptAdapter.data[position].num >= 99) return
        receiptAdapter.data[position].let {
            it.num += 1
        }
        receiptAdapter.notifyItemChanged(position)
    }

    /**
     * Nothing is observed; every list is filled directly in initData.
     */
    override fun observeData() {

    }

    fun onComplete(complete: (PrinterModel) -> Unit): NetPrinterEditDialog {
        this.complete = complete
        return this
    }

    fun onDelete(delete: (PrinterModel) -> Unit): NetPrinterEditDialog {
        this.delete = delete
        return this
    }

    /**
     * Must be called before show; otherwise onViewCreated finds no printer and dismisses the
     * dialog.
     */
    fun setPrinter(printer: PrinterModel?): NetPrinterEditDialog {
        this.printer = printer
        return this
    }
}
