/*
 * Shows a centered dialog where a fixed payment amount and its authorization password are entered
 * and saved to MMKV under FIXED_PAY_PRICE and FIXED_PAY_PASSWD. FixedPayPasswdDialog later checks
 * that same password. Callers register a callback with onComplete and call show, and initData
 * attaches the confirm listener and the amount field's input filters. checkInfo validates the
 * amount first and the password second, toasting only the first problem found. Only when both pass
 * are the values stored, the callback run and the dialog dismissed.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.os.Bundle
import android.text.InputFilter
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
import com.braberia.ipos.food.databinding.FragmentFixedPaySettingBinding
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.MoneyInputFilter
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 *<pre>
 *     @describe  固定支付配置弹窗
 *</pre>
 */
class FixedPaySettingDialog : BaseDialogFragment<BaseViewModel, FragmentFixedPaySettingBinding>() {
    private var complete: (()-> Unit)? = null

    fun show(manager: FragmentManager): FixedPaySettingDialog {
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
        binding.tvFixedPaySetting.setOnClickListener { onClick(it) }
        // The amount passes MoneyInputFilter with argument 2 plus a 6-character cap, so "1234.5"
        // fits but a seventh character is refused.
        binding.etFixedPaySettingPrice.filters =
            arrayOf<InputFilter>(MoneyInputFilter(2), InputFilter.LengthFilter(6))
    }

    override fun observeData() {

    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvFixedPaySetting -> checkInfo()
        }
    }

    private fun checkInfo() {
        // An empty amount, or one ComnUtil.isZero accepts, is refused before the password is
        // looked at.
        if (binding.etFixedPaySettingPrice.text.toString().isEmpty() || ComnUtil.isZero(binding.etFixedPaySettingPrice.text.toString())) {
                ToastUtils.showShort("请输入金额")
        } else if (binding.etFixedPaySettingPasswd.text.toString().isEmpty() || binding.etFixedPaySettingPasswd.text.toString().length < 4) {
            // Reached when the password is empty or under 4 characters, the same minimum
            // FixedPayPasswdDialog enforces on entry.
            ToastUtils.showShort("请设置授权密码")
        } else {
            // Both values are saved as raw field text, so the amount stays a string exactly as
            // typed.
            MmkvUtil.putString("FIXED_PAY_PRICE", binding.etFixedPaySettingPrice.text.toString()) //固定支付金额
            MmkvUtil.putString("FIXED_PAY_PASSWD", binding.etFixedPaySettingPasswd.text.toString()) //固定支付授权密码
            // Runs only after both keys are written, so the callback can read the new values.
            complete?.invoke()
            dismiss()
        }
    }



    /**
     * Replaces any earlier callback. Passing nothing clears it, so a later confirm only saves and
     * dismisses.
     */
    fun onComplete(complete: (() -> Unit)? = null) {
        this.complete = complete
    }
}
