/*
 * Dialog that takes a voucher code from a hardware scanner or from manual entry and hands it to
 * the onComplete callback. While it is showing, keys other than Back go to a ScanKeyManager unless
 * the soft keyboard is up. Each decoded code is posted to the view model's scanKeyCode, and the
 * observer of that value delivers the code and dismisses the dialog. Dismissal drops the manager,
 * and onStart builds a new one.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentScanVoucherBinding
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.utils.SingleClickUtil

//扫描兑换券
class ScanVoucherDialog : BaseDialogFragment<BaseViewModel, FragmentScanVoucherBinding>() {

    /**
     * Returning true consumes the key so scanner input stays out of the text field. When the
     * keyboard is showing, or after dismissal has cleared the manager, keys pass through as usual.
     */
    private val onKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_BACK && !requireActivity().isShowKeyboard() && scanKeyManager != null) {
            scanKeyManager?.analysisKeyEvent(event)
            return@OnKeyListener true
        }
        false
    }

    private var scanKeyManager: ScanKeyManager? = null

    /**
     * The class's simple name is used as the fragment tag, and the dialog is returned so calls can
     * be chained.
     */
    fun show(manager: FragmentManager): ScanVoucherDialog = run {
        show(manager, javaClass.simpleName)
        return@run this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to exist before observeData subscribes to scanKeyCode.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<BaseViewModel>>(this))
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
        }
        // A manager is built only when none exists, so repeated onStart calls keep the same one.
        scanKeyManager ?: ScanKeyManager {
            LogUtils.i("scanKeyManager(value -> ", it)
            viewModel.scanKeyCode.postValue(it)
            couponCode = it
        }.also { scanKeyManager = it }
    }

    override fun initView() {
        dialog?.setOnKeyListener(onKeyListener)
    }

    override fun initData() {
        binding.tvScanVoucher.setOnClickListener { onClick(it) }
        binding.tvScanVoucherCheck.setOnClickListener { onClick(it) }
        // Shows any code that setVoucherCode stored before the view was created.
        binding.etScanVoucher.setText(couponCode)
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvScanVoucher -> dismiss()
            // Manual confirm passes the trimmed field text but leaves the dialog open.
            binding.tvScanVoucherCheck -> complete?.invoke(binding.etScanVoucher.text?.trim().toString())
        }
    }

    override fun observeData() {
        observeScanKey()
    }

    private fun observeScanKey() {
        viewModel.scanKeyCode.observe(this) {
            // A scanned code both completes and closes the dialog.
            complete?.invoke(it)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With the manager null, the key listener stops intercepting keys.
        scanKeyManager = null
    }

    private var complete: ((String) -> Unit)? = null
    fun onComplete(complete: ((String) -> Unit)? = null) {
        this.complete = complete
    }

    private var couponCode: String? = null
    /**
     * Returns this so it can be chained before show.
     */
    fun setVoucherCode(couponCode: String? = null): ScanVoucherDialog = run {
        this.couponCode = couponCode
        return@run this
    }

}
