/*
 * Shows a fixed-size modal that lists the printers returned by the view model and starts the
 * add-printer flow for the row that is tapped. onViewCreated creates the view model before
 * initData, so setAdapter can read getPrinters. Tapping a row opens PrinterAdd2Dialog as a child
 * fragment and passes the row position as its msg. When that child completes, the callback stored
 * by onComplete runs and this dialog dismisses itself.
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
import com.braberia.ipos.food.databinding.FragmentPrinterAdd1Binding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.printer.adapter.PrinterAdd1Adapter
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterAdd1ViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class PrinterAdd1Dialog : BaseDialogFragment<PrinterAdd1ViewModel, FragmentPrinterAdd1Binding>() {

    /**
     * Set through onComplete and invoked only after a child PrinterAdd2Dialog reports completion;
     * while null, completion just dismisses this dialog.
     */
    private var complete: (() -> Unit)? = null

    val adapter: PrinterAdd1Adapter = PrinterAdd1Adapter()

    /**
     * Returns this so a caller can chain onComplete right after showing; the fragment tag is the
     * class's simple name.
     */
    fun show(manager: FragmentManager): PrinterAdd1Dialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initData, because setAdapter calls viewModel.getPrinters.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<PrinterAdd1ViewModel>>(this))
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setLayout(dp2px(1278), dp2px(740))
        }
    }

    override fun initData() {
        binding.ivPrinterAdd1Close.setOnClickListener(::onClick)
        setAdapter()
    }



    private fun setAdapter() {
        adapter.setNewInstance(viewModel.getPrinters())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { adapter, view, pos -> itemClick(adapter, view, pos) }
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int ) {
        //展示提示框
        showAdd2(pos)
    }

    /**
     * The row position becomes PrinterAdd2Dialog's type code, where 0, 1 and 2 select its three
     * intro layouts. setMsg is called after show yet still takes effect, because show commits its
     * fragment transaction asynchronously and the child's initData has not run yet.
     */
    private fun showAdd2(pos: Int) {
        PrinterAdd2Dialog()
            .show(childFragmentManager)
            .setMsg(pos)
            .onComplete {
                complete?.invoke()
                dismiss()
            }
    }
    private fun onClick(v: View) {
        // Drops a repeated tap that SingleClickUtil flags as too fast, so Close cannot fire twice.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivPrinterAdd1Close -> dismiss()
        }
    }
    override fun observeData() {}
    fun onComplete(complete: () -> Unit) {
        this@PrinterAdd1Dialog.complete = complete
    }
}
