/*
 * Edits one printer record in a fixed-size dialog. The caller supplies the printer and the delete
 * and complete callbacks, then shows it. onViewCreated fills three lists (size, purpose, receipts)
 * from the view model using the printer's stored values. Choosing a purpose is single-choice and
 * rebuilds the receipt list and the name. Receipt copy counts stay within 0 to 99. Done checks the
 * name and the counts, writes the choices back into the same printer object, passes it to
 * PrinterModel.mtePrinter and hands it to the complete callback, while Delete removes the row
 * through the printer DAO.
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
import com.braberia.ipos.food.databinding.FragmentInnerPrinterEditBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.printer.PrinterReceiptModel
import com.braberia.ipos.food.ui.printer.adapter.PrinPurposeAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintReceiptAdapter
import com.braberia.ipos.food.ui.printer.adapter.PrintSizeAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.InnerPrinterEditViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.getRandomGUID

class InnerPrinterEditDialog :
    BaseDialogFragment<InnerPrinterEditViewModel, FragmentInnerPrinterEditBinding>() {
    /**
     * Holds the caller's own reference, so sendData and checkInfo change the caller's object in
     * place.
     */
    private var printer: PrinterModel? = null
    private var delete: ((PrinterModel) -> Unit)? = null
    private var complete: ((PrinterModel) -> Unit)? = null
    private val sizeAdapter = PrintSizeAdapter()
    private var purposeAdapter = PrinPurposeAdapter()
    private var receiptAdapter = PrintReceiptAdapter()

    /**
     * Returns this so it can end a chain; setPrinter has to come first, because onViewCreated
     * dismisses at once when printer is null.
     */
    fun show(manager: FragmentManager): InnerPrinterEditDialog {
        super.show(manager, this::class.java.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // With outside touches ignored, the dialog closes only through the close, delete or done
        // actions.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost its printer and callbacks, so it closes.
        if (printer == null) return dismiss()
        // Created only after the null check, so a dialog that is closing straight away never
        // builds a view model.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<InnerPrinterEditViewModel>>(this))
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
            // Applied on every start, converting the fixed dp size to pixels for this screen.
            it.setLayout(dp2px(1278), dp2px(740))
        }
    }

    override fun initData() {
        binding.ivInnerPrinterEditClose.setOnClickListener(this::onClick)
        binding.tvInnerPrinterEditDelete.setOnClickListener(this::onClick)
        binding.tvInnerPrinterEditDone.setOnClickListener(this::onClick)
        binding.tvInnerPrinterEditDevice.text = printer?.deviceName
        binding.etInnerPrinterEditName.setText(printer?.name.toString())
        setAdapter()
    }

    private fun setAdapter() {
        setSizeAdapter()
        setPurposeAdapter()
        setReceiptAdapter()
    }

    private fun setSizeAdapter() {
        // The !! throws if the printer or its receiptSize is null.
        sizeAdapter.setNewInstance(viewModel.getPrintSize(printer?.receiptSize!!))
        binding.rvInnerPrinterEditSize.adapter = sizeAdapter
        // With no item animator, notifyItemChanged redraws rows without the default change
        // animation.
        binding.rvInnerPrinterEditSize.itemAnimator = null
    }

    private fun setPurposeAdapter() {
        // Receipts depend on the purpose, so this list is built before the receipt list that reads
        // the same stored purpose.
        purposeAdapter.setNewInstance(viewModel.getPrintPurposes(printer?.purpose))
        binding.rvInnerPrinterEditPurpose.adapter = purposeAdapter
        binding.rvInnerPrinterEditPurpose.itemAnimator = null
        purposeAdapter.setOnItemClickListener(this::itemClick)
    }

    private fun setReceiptAdapter() {
        receiptAdapter.setNewInstance(
            viewModel.getPrintReceipts(
                printer?.purpose,
                printer?.receipts
            )
        )
        binding.rvInnerPrinterEditReceipt.adapter = receiptAdapter
        binding.rvInnerPrinterEditReceipt.itemAnimator = null
        receiptAdapter.setOnItemChildClickListener(this::itemChildClick)
    }

    private fun onClick(v: View) {
        // Skips a repeated tap that SingleClickUtil counts as too fast, so a save or delete does
        // not run twice.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivInnerPrinterEditClose -> dismiss()
            binding.tvInnerPrinterEditDelete -> deleteItem()
            binding.tvInnerPrinterEditDone -> checkInfo()
        }
    }

    private fun deleteItem() {
        // The row is deleted by id before the callback runs. The !! throws when the printer or its
        // id is null.
        getAppDatabase().printerDao().deleteById(printer?.printerId!!)
        delete?.invoke(printer!!)
        dismiss()
    }

    private fun checkInfo() {
        // Runs before validation, so the printer's receipts are replaced even when a toast stops
        // the save. Only entries with a count above zero are kept; counts 2, 0 and 1 keep two
        // entries.
        printer?.receipts = PrinterReceiptModel
            .toReceipt(receiptAdapter.data.filter { it.num > 0 })
        // The empty-name check comes first, so when the name is blank, the receipt message is not
        // shown.
        if (binding.etInnerPrinterEditName.text.isNullOrEmpty()) {
            ToastUtils.showShort("\u8bf7\u586b\u5199\u6253\u5370\u673a\u540d\u79f0")
        } else if (printer?.receipts.isNullOrEmpty()) {
            ToastUtils.showShort("\u8bf7\u9009\u62e9\u7968\u636e\u53ca\u4efd\u6570")
        } else sendData()
    }

    private fun sendData() {
        printer?.deviceName = binding.tvInnerPrinterEditDevice.text.toString()
        // Takes the first checked purpose, and throws IndexOutOfBoundsException if none is
        // checked.
        printer?.purpose = purposeAdapter.data.filter { it.isChecked }[0].name
        printer?.name = binding.etInnerPrinterEditName.text.toString()
        PrinterModel.mtePrinter(printer)
        // Runs after mtePrinter, so the callback gets the printer with the new name, purpose and
        // receipts.
        complete?.invoke(printer!!)
        dismiss()
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (adapter is PrintSizeAdapter) sizeItemClick(v, position)
        else if (adapter is PrinPurposeAdapter) purposeItemClick(v, position)
    }

    private fun sizeItemClick(v: View, position: Int) {
        // Unchecks every checked row and refreshes it, then checks the clicked row. With row 1
        // checked and row 3 clicked, rows 1 and 3 are redrawn.
        val indexList = sizeAdapter.data.filter { it.isChecked }
        indexList.forEach {
            sizeAdapter.data[sizeAdapter.data.indexOf(it)].isChecked = false
            sizeAdapter.notifyItemChanged(sizeAdapter.data.indexOf(it))
        }
        val checked = sizeAdapter.data[position]
        checked.isChecked = true
        sizeAdapter.notifyItemChanged(position)
    }

    private fun purposeItemClick(v: View, position: Int) {
        val indexList = purposeAdapter.data.filter { it.isChecked }
        indexList.forEach {
            purposeAdapter.data[purposeAdapter.data.indexOf(it)].isChecked = false
            purposeAdapter.notifyItemChanged(purposeAdapter.data.indexOf(it))
        }
        val checked = purposeAdapter.data[position]
        checked.isChecked = true
        purposeAdapter.notifyItemChanged(position)
        // Rebuilt from printer.receipts, which change only in checkInfo, so counts edited since
        // the last save attempt are not carried into the new list.
        receiptAdapter.data.clear()
        receiptAdapter.data.addAll(
            viewModel.getPrintReceipts(
                purposeAdapter.data[position].name,
                printer?.receipts
            )
        )
        receiptAdapter.notifyDataSetChanged()
        // Overwrites any typed name with the purpose name followed by getSeq3 of a new GUID.
        binding.etInnerPrinterEditName.setText(purposeAdapter.data[position].name + getRandomGUID().getSeq3())
    }

    private fun itemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Child clicks are told apart by view id, since add and reduce share one row.
        when (v.id) {
            R.id.ivItemPrintReceiptAdd -> receiptNumAdd(position)
            R.id.ivItemPrintReceiptReduce -> receiptNumReduce(position)
        }
    }

    private fun receiptNumReduce(position: Int) {
        // Keeps the count from going below zero; together with receiptNumAdd, counts stay between
        // 0 and 99.
        if (receiptAdapter.data[position].num <= 0) return
        receiptAdapter.data[position].num--
        receiptAdapter.notifyItemChanged(position)
    }

    private fun receiptNumAdd(position: Int) {
        // At 99, a further add is ignored and the row is not refreshed.
        if (receiptAdapter.data[position].num >= 99) return
        receiptAdapter.data[position].num++
        receiptAdapter.notifyItemChanged(position)
    }

    override fun observeData() {
    }

    /**
     * Stores the callback that sendData runs after saving; passing null means nothing is called.
     */
    fun onComplete(close: ((PrinterModel) -> Unit)?): InnerPrinterEditDialog {
        complete = close
        return this
    }

    /**
     * The stored callback gets the printer after its row is deleted.
     */
    fun onDelete(close: ((PrinterModel) -> Unit)?): InnerPrinterEditDialog {
        delete = close
        return this
    }

    fun setPrinter(data: PrinterModel?): InnerPrinterEditDialog {
        printer = data
        return this
    }
}
