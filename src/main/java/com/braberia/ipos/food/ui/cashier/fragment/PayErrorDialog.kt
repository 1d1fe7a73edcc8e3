/*
 * Shows a payment error message in a blocking dialog that the cashier can close only with its
 * confirm button. setMsg stores the message and initData writes it to the view, so it must be set
 * before show. The optional callback from onComplete runs just before the dialog dismisses itself.
 * Back and search keys are consumed, and cancelling and outside taps are disabled, so neither a
 * key nor an outside tap closes it.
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
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentPayErrorBinding
import com.braberia.ipos.food.utils.SingleClickUtil

class PayErrorDialog : BaseDialogFragment<BaseViewModel, FragmentPayErrorBinding>() {

    private var complete: (() -> Unit)? = null

    private var msg: String? = null

    fun show(manager: FragmentManager): PayErrorDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Returning true for search and back consumes those keys; every other key falls through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getVmClazz<Class<BaseViewModel>>(this)]

        initView()
        initData()
        observeData()
    }

    override fun onStart() {

        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            // Fixed size of 720 by 560 dp, converted to pixels for the current screen.
            it.setLayout(dp2px(720), dp2px(560))
        }
    }

    override fun initView() {

    }

    override fun initData() {
        binding.tvPayError1.text = msg
        binding.tvPayError.setOnClickListener(::onClick)
    }

    override fun observeData() {
        observeScanKey()
    }

    fun onComplete(complete: (() -> Unit)? = null) {
        this.complete = complete
    }

    private fun observeScanKey() {

    }

    /**
     * Stores the text for initData to display, so it only takes effect if called before the view
     * is created; returns this so the call chains with show.
     */
    fun setMsg(msg: String?): PayErrorDialog {
        this.msg = msg
        return this
    }

    private fun onClick(v: View) {
        // Ignores rapid repeat taps so the callback runs only once.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        if (v == binding.tvPayError) {
            complete?.invoke()
            dismiss()
        }
    }


}
