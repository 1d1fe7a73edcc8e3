/*
 * Shows a fixed-size modal with connection instructions for one printer type and, on Next, opens
 * the matching add dialog. The caller sets msg through setMsg before the view is built. initData
 * reads msg to fill the texts and images, and nextStep reads it again to choose
 * InnerPrinterAddDialog, UsbPrinterAddDialog or NetPrinterAddDialog. A completion or cancellation
 * in that child is passed up through the stored complete and cancel callbacks, and then this
 * dialog dismisses itself.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentPrinterAdd2Binding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterAdd2ViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class PrinterAdd2Dialog : BaseDialogFragment<PrinterAdd2ViewModel, FragmentPrinterAdd2Binding>() {

    private var complete: (() -> Unit)? = null

    /**
     * Invoked on Back or when a child add dialog cancels; it stays null unless onCancel was
     * called, and then those paths only dismiss.
     */
    private var cancel: (() -> Unit)? = null

    /**
     * Printer type code 0, 1 or 2. Any other value leaves the intro views as the layout defines
     * them and makes Next do nothing.
     */
    private var msg = 0

    fun show(manager: FragmentManager): PrinterAdd2Dialog {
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
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<PrinterAdd2ViewModel>>(this))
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
        binding.ivPrinterAdd2Back.setOnClickListener(::onClick)
        binding.tvPrinterAdd2Next.setOnClickListener(::onClick)
        // msg must already be set when this runs. Changing it later does not refresh the intro,
        // but it does change what Next opens.
        when(msg) {
            0 -> innerPrinterIntro()
            1 -> usbPrinterIntro()
            2 -> netPrinterIntro()
        }
    }

    private fun innerPrinterIntro() {
        binding.ivPrinterAdd21.setImageResource(R.mipmap.inner_printer_img)
        binding.tvPrinterAdd21.text = "内置打印机"
        binding.tvPrinterAdd21Tips.text = "常用于前台打印"
        binding.tvPrinterAdd22.text = "将打印机电源开关一次（或开关打印机 纸盖一次）"

        binding.ivPrinterAdd22.setImageResource(R.mipmap.inner_printer_intro)

        // Only the network case uses this extra step row, so the other two cases hide it
        // explicitly.
        binding.groupPrinterAdd23.visibility = View.GONE

        binding.tvPrinterAdd24.text = "1 请确保打印机电源开启      " +
                "2. 请确保打印纸安装正常      " +
                "3. 请确保连接没有松动"
    }

    private fun usbPrinterIntro() {
        binding.ivPrinterAdd21.setImageResource(R.mipmap.usb_printer_img)
        binding.tvPrinterAdd21.text = "USB连接"
        binding.tvPrinterAdd21Tips.text = "常用于前台票据/不干胶"
        binding.tvPrinterAdd22.text = "将打印机连接上收银机POS（或重新 插拔一次）"
        binding.ivPrinterAdd22.setImageResource(R.mipmap.usb_printer_intro)
        binding.groupPrinterAdd23.visibility = View.GONE
        binding.tvPrinterAdd24.text = "1 请确保打印机电源开启      " +
                "2. 请确保打印纸安装正常"
    }

    private fun netPrinterIntro() {
        binding.ivPrinterAdd21.setImageResource(R.mipmap.net_printer_img)
        binding.tvPrinterAdd21.text = "网口连接"
        binding.tvPrinterAdd21Tips.text = "常用于后厨票据"
        binding.tvPrinterAdd22.text = "1. 将第一根网线连接打印机与路由器"
        binding.ivPrinterAdd22.setImageResource(R.mipmap.net_printer_intro1)
        // The network setup needs a second cabling step, which is shown in this group that the
        // other cases hide.
        binding.groupPrinterAdd23.visibility = View.VISIBLE
        binding.ivPrinterAdd23.setImageResource(R.mipmap.net_printer_intro2)
        binding.tvPrinterAdd23.text = "2. 将第二根网线连接路由器与收银机POS（或收银POS连接此路由的WiFi，确保在同一局域网内）"

        binding.tvPrinterAdd24.text = "1. 请确保打印机、路由器电源开启      " +
                "2. 请确保打印纸未装反      " +
                "3. 请确保网线没有松动"
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivPrinterAdd2Back -> canceled()
            binding.tvPrinterAdd2Next -> nextStep()
        }
    }

    /**
     * Back counts as a cancel: the parent's cancel callback runs first, then this dialog closes.
     */
    private fun canceled() {
        cancel?.invoke()
        dismiss()
    }

    private fun nextStep() {
        when(msg) {
            0 -> showInnerPrinter()
            1 -> showUSBPrinter()
            2 -> showNetPrinter()
        }
    }

    /**
     * Both outcomes of the child pass the result upward and then close this dialog as well, so the
     * parent sees a single result for the whole flow.
     */
    private fun showInnerPrinter() {
        InnerPrinterAddDialog()
            .show(childFragmentManager)
            .onComplete {
                complete?.invoke()
                dismiss()
            }
            .onCancel {
                cancel?.invoke()
                dismiss()
            }
    }

    private fun showUSBPrinter() {
        UsbPrinterAddDialog()
            .show(childFragmentManager)
            .onComplete {
                complete?.invoke()
                dismiss()
            }
            .onCancel {
                cancel?.invoke()
                dismiss()
            }
    }

    private fun showNetPrinter() {
        NetPrinterAddDialog()
            .show(childFragmentManager)
            .onComplete {
                complete?.invoke()
                dismiss()
            }
            .onCancel {
                cancel?.invoke()
                dismiss()
            }
    }

    override fun observeData() {}
    fun onCancel(cancel: () -> Unit) {
        this@PrinterAdd2Dialog.cancel = cancel
    }
    fun onComplete(complete: () -> Unit) {
        this@PrinterAdd2Dialog.complete = complete
    }
    /**
     * Returns this so the call can sit in a chain between show and onComplete; it must run before
     * initData reads msg.
     */
    fun setMsg(msg: Int): PrinterAdd2Dialog {
        this@PrinterAdd2Dialog.msg = msg
        return this@PrinterAdd2Dialog
    }
}
