/*
 * Shows a dialog for editing one USB printer's settings: its device name and name, a receipt size
 * list, a purpose list and receipt rows with copy counts. The caller must chain setPrinter, the
 * optional onComplete and onDelete callbacks, and then show; if no printer was set, onViewCreated
 * closes the dialog at once. Choosing a purpose rebuilds the receipt rows and renames the printer.
 * Done checks the input, writes the results into the same PrinterModel, passes it to
 * PrinterModel.mtePrinter and then to the complete callback. Delete removes the printer's database
 * row and then calls the delete callback.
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
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.databinding.FragmentUsbPrinterEditBinding
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.printer.PrinterReceiptModel
import com.braberia.ipos.food.ui.printer.adapter.PrinPurposeAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintReceiptAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintSizeAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.UsbPrinterEditViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.getRandomGUID

class UsbPrinterEditDialog :
    BaseDialogFragment<UsbPrinterEditViewModel, FragmentUsbPrinterEditBinding>() {

    /**
     * This same instance is changed in place by checkInfo, sendData and setPrinter, and is the
     * object handed to both callbacks.
     */
    private var printer: PrinterModel? = null
    private var complete: ((PrinterModel) -> Unit)? = null
    private var delete: ((PrinterModel) -> Unit)? = null
    /**
     * Returns this so show can close a builder chain; the fragment tag is the class's simple name.
     */
    fun show(manager: FragmentManager): UsbPrinterEditDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Touches outside do not close the dialog, so it ends only through close, delete or done.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost its printer and callbacks, so it closes.
        if (printer == null) return dismiss()
        // The view model must exist before initView and initData run, because setAdapter reads all
        // three lists from it.
        viewModel = ViewModelProvider(this)[getVmClazz<Class<UsbPrinterEditViewModel>>(this)]
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // Fixed size of 1278 by 740 dp, converted to pixels. It is set in onStart because the
            // dialog's window exists by then.
            setLayout(dp2px(1278), dp2px(740))
        }
    }

    override fun initData() {
        binding.ivUsbPrinterEditClose.setOnClickListener { onClick(it) }
        binding.tvUsbPrinterEditDelete.setOnClickListener { onClick(it) }
        binding.tvUsbPrinterEditDone.setOnClickListener { onClick(it) }
        binding.tvUsbPrinterEditDevice.text = printer?.deviceName
        binding.etUsbPrinterEditName.setText(printer?.name.toString())
        setAdapter()
    }

    private val sizeAdapter: PrintSizeAdapter = PrintSizeAdapter()
    private var purposeAdapter: PrinPurposeAdapter = PrinPurposeAdapter()
    private var receiptAdapter: PrintReceiptAdapter = PrintReceiptAdapter()

    private fun setAdapter() {
        setSizeAdapter()
        setPurposeAdapter()
        setReceiptAdapter()
    }

    private fun setSizeAdapter() {
        // The printer's receiptSize must be non-null here, or the !! throws.
        sizeAdapter.setNewInstance(viewModel.getPrintSize(printer?.receiptSize!!))
        binding.rvUsbPrinterEditSize.adapter = sizeAdapter
        binding.rvUsbPrinterEditSize.itemAnimator = null
    }


    private fun setPurposeAdapter() {
        purposeAdapter.setNewInstance(viewModel.getPrintPurposes(printer?.purpose))
        binding.rvUsbPrinterEditPurpose.adapter = purposeAdapter
        binding.rvUsbPrinterEditPurpose.itemAnimator = null
        // Purpose rows react to whole-row clicks, which itemClick sends on to purposeItemClick.
        purposeAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            itemClick(
                baseQuickAdapter,
                view,
                position
            )
        }
    }


    private fun setReceiptAdapter() {
        receiptAdapter.setNewInstance(
            viewModel.getPrintReceipts(
                printer?.purpose,
                printer?.receipts
            )
        )
        binding.rvUsbPrinterEditReceipt.adapter = receiptAdapter
        binding.rvUsbPrinterEditReceipt.itemAnimator = null
        // Receipt rows react only to child views, namely the add and reduce buttons handled in
        // itemChildClick.
        receiptAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            itemChildClick(baseQuickAdapter, view, position)
        }
    }

    private fun onClick(v: View) {
        // A second click arriving too soon on the same view is ignored, so done or delete cannot
        // run twice.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivUsbPrinterEditClose -> {
                dismiss()
            }

            binding.tvUsbPrinterEditDelete -> {
                deleteItem()
            }

            binding.tvUsbPrinterEditDone -> {
                checkInfo()
            }
        }
    }

    private fun deleteItem() {
        // The printer must already have a printerId. The row is deleted before the callback runs,
        // so the caller sees a printer that is already removed.
        getAppDatabase().printerDao().deleteById(printer?.printerId!!)
        delete?.invoke(printer!!)
        dismiss()
    }

    /**
     * 检查完成
     */
    private fun checkInfo() {
        //检查小票
        printer?.receipts = PrinterReceiptModel.toReceipt(receiptAdapter.data.filter { it.num > 0 })
        if (binding.etUsbPrinterEditName.text.isNullOrEmpty()) {
            ToastUtils.showShort("请填写打印机名称")
            return
        }
        if (printer?.receipts.isNullOrEmpty()) {
            ToastUtils.showShort("请选择票据及份数")
            return
        }
        sendData()
    }

    private fun sendData() {
        printer?.deviceName = binding.tvUsbPrinterEditDevice.text.toString()
        // At least one purpose row must be checked, or [0] throws. purposeItemClick keeps exactly
        // one checked.
        printer?.purpose = purposeAdapter.data.filter { it.isChecked }[0].name
        printer?.name = binding.etUsbPrinterEditName.text.toString()
        // The model is handed to mtePrinter before the complete callback, and then the dialog
        // closes.
        PrinterModel.mtePrinter(printer)
        complete?.invoke(printer!!)
        dismiss()
    }

    private fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (baseQuickAdapter is PrintSizeAdapter) {
            sizeItemClick(view, position)
        } else if (baseQuickAdapter is PrinPurposeAdapter) {
            purposeItemClick(view, position)
        }
    }

    /**
     * Single selection: every checked row is cleared and redrawn, then the clicked row is checked.
     * For example, with row 1 checked, clicking row 3 unchecks row 1 and checks row 3.
     */
    private fun sizeItemClick(view: View, position: Int) {
        sizeAdapter.data.filter { it.isChecked }.forEach {
            sizeAdapter.data[sizeAdapter.data.indexOf(it)].isChecked = false
            sizeAdapter.notifyItemChanged(sizeAdapter.data.indexOf(it))
        }
        sizeAdapter.data[position].isChecked = true
        sizeAdapter.notifyItemChanged(position)
    }

    private fun purposeItemClick(view: View, position: Int) {
        //用途切换,全部清除
        purposeAdapter.data.filter { it.isChecked }.forEach {
            purposeAdapter.data[purposeAdapter.data.indexOf(it)].isChecked = false
            purposeAdapter.notifyItemChanged(purposeAdapter.data.indexOf(it))
        }
        purposeAdapter.data[position].isChecked = true
        purposeAdapter.notifyItemChanged(position)
        // The receipt list is rebuilt for the new purpose from the saved printer.receipts, not
        // from the counts on screen. Counts changed since the last done are therefore lost.
        receiptAdapter.data.clear()
        receiptAdapter.data.addAll(
            viewModel.getPrintReceipts(
                purposeAdapter.data[position].name,
                printer?.receipts
            )
        )
        // A full refresh is needed because the whole list was replaced.
        receiptAdapter.notifyDataSetChanged()
        // This overwrites any name the user typed with the purpose name plus getSeq3 of a new
        // random GUID.
        binding.etUsbPrinterEditName.setText(purposeAdapter.data[position].name + getRandomGUID().getSeq3())
    }

    private fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            //添加份数
            R.id.ivItemPrintReceiptAdd -> {
                receiptNumAdd(position)
            }

            //减少份数
            R.id.ivItemPrintReceiptReduce -> {
                receiptNumReduce(position)
            }

        }
    }

    private fun receiptNumReduce(position: Int) {
        // Counts stay within 0 to 99. Reducing at 0 or adding at 99 is ignored.
        if (receiptAdapter.data[position].num <= 0) return
        receiptAdapter.data[position].num--
        receiptAdapter.notifyItemChanged(position)
    }

    private fun receiptNumAdd(position: Int) {
        if (receiptAdapter.data[position].num >= 99) return
        receiptAdapter.data[position].num++
        receiptAdapter.notifyItemChanged(position)
    }

    fun setPrinter(printer: PrinterModel?): UsbPrinterEditDialog {
        this.printer = printer
        // The device name is refreshed from connected USB printers with the same printerId. If
        // several match, the last one wins. If none is connected, the stored deviceName is kept.
        UsbPrinter.getConnectedDevices().filter { it.printerId == this.printer?.printerId }.forEach {
            this.printer?.deviceName = it.usbDevice?.deviceName
        }
        return this
    }


    override fun observeData() {

    }

    /**
     * Stores the callback that sendData calls with the edited printer, and returns this for
     * chaining.
     */
    fun onComplete(complete: (PrinterModel) -> Unit): UsbPrinterEditDialog {
        this.complete = complete
        return this
    }

    /**
     * Stores the callback that deleteItem calls after the database delete, and returns this for
     * chaining.
     */
    fun onDelete(delete: (PrinterModel) -> Unit): UsbPrinterEditDialog {
        this.delete = delete
        return this
    }
}
