/*
 * Shows a centered dialog asking for the fixed-payment authorization password and compares the
 * entry with the value stored in MMKV under FIXED_PAY_PASSWD. Callers register a callback through
 * onComplete and call show. onViewCreated then wires the confirm button in initData. Each tap
 * passes a double-click guard before checkInfo runs. checkInfo either shows an error toast and
 * leaves the dialog open, or runs the callback and dismisses.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentFixedPayPasswdBinding
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 *<pre>
 *     @describe  固定支付密码弹窗
 *</pre>
 */
class FixedPayPasswdDialog : BaseDialogFragment<BaseViewModel, FragmentFixedPayPasswdBinding>() {
    /**
     * Set by onComplete. While it is null, a correct password only dismisses the dialog.
     */
    private var complete:  (() -> Unit)? = null

    /**
     * Tags the fragment with the class's simple name and returns this, so onComplete can follow
     * show in one chain.
     */
    fun show(manager: FragmentManager): FixedPayPasswdDialog {
        super.show(manager, this.javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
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
        dialog?.apply {
            val window: Window? = this.window
            window?.run {
                setGravity(Gravity.CENTER)
                //设置宽高
                setLayout(600.dp2px(), 400.dp2px())
            }
        }
    }

    override fun initView() {

    }

    override fun initData() {
        binding.tvFixedPayPasswd.setOnClickListener { onClick(it) }
    }

    override fun observeData() {

    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvFixedPayPasswd -> checkInfo()
        }
    }

    private fun checkInfo() {
        val etFixedPayPasswdTxt = binding.etFixedPayPasswd.text.toString()
        val fixedPayPasswdSp: String? =
            MmkvUtil.getString("FIXED_PAY_PASSWD")

        // Rejects an empty entry, one shorter than 4 characters, or one unequal to the stored
        // value. With nothing stored, the null never matches, so every entry fails.
        if (etFixedPayPasswdTxt.isEmpty() || etFixedPayPasswdTxt.length < 4 || etFixedPayPasswdTxt != fixedPayPasswdSp) {
            ToastUtils.showShort("授权密码错误！")
        } else {
            // The callback runs before dismiss, while the dialog is still showing.
            complete?.invoke()
            dismiss()
        }
    }

    fun onComplete(complete:( (() -> Unit)?) = null) {
        this.complete = complete
    }
}
