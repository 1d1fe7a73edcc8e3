/*
 * Shows a non-cancelable dialog that reads an IC card through AlriLorReader when its read button
 * is tapped, then hands the card string to a callback registered with onComplete. onViewCreated
 * wires both buttons through initData. Each click first passes a fast-double-click guard, then
 * either closes the dialog or starts a read. A successful read invokes the callback and dismisses
 * the dialog. A failed read or a missing reader only shows a toast, which leaves the dialog open
 * for another try.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentCardReaderBinding
import com.braberia.ipos.food.device.cardreader.AlriLorReader
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * 刷卡弹窗
 */
class CardReaderDialog : BaseDialogFragment<BaseViewModel, FragmentCardReaderBinding>() {
    /**
     * Set through onComplete; when left null, a successful read still dismisses the dialog but the
     * card string is dropped.
     */
    private var complete: ((String) -> Unit)? = null

    /**
     * 显示弹窗
     */
    fun show(manager: FragmentManager): CardReaderDialog {
        // Returning this lets a caller write show(manager).onComplete { ... } in one chain.
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // 屏蔽搜索键和返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
        }
        // The key listener above returns true for back and search, which consumes them. With
        // outside touches and cancel also off, the dialog closes only through dismiss() from the
        // close button or a successful read.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<BaseViewModel>>(this))
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun initView() {

    }

    override fun initData() {
        binding.tvCardReaderClose.setOnClickListener(this::onClick)
        binding.tvCardReaderRead.setOnClickListener(this::onClick)
    }

    override fun observeData() {

    }

    private fun readCard() {
        // The connection is checked on every tap, so a reader attached while the dialog is open is
        // picked up on the next tap.
        if (AlriLorReader.isConnected()) {
            LogUtils.a("AlriLorReader.isConnected")
            // The first lambda receives the card string on success; the second receives the
            // failure reason, which is only shown in a toast.
            AlriLorReader.readIcCard({
                complete?.invoke(it)
                dismiss()
            }, {
                ToastUtils.showShort("刷卡失败，原因：${it}")
            })

        } else {
            ToastUtils.showShort("没有找到刷卡设备连接")
        }
    }

    private fun onClick(v: View) {
        // A rapid second tap on the same view is ignored, so one tap cannot start two reads.
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        if (v == binding.tvCardReaderClose) {
            dismiss()
        } else if (v == binding.tvCardReaderRead) {
            readCard()
        }
    }

    /**
     * 监听刷卡完成
     */
    fun onComplete(complete: ((String) -> Unit)? = null) {
        this.complete = complete
    }
}
