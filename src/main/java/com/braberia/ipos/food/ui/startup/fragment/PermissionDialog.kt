/*
 * A modal confirmation dialog that shows a message with OK and Cancel buttons. Callers chain
 * setMessage, onOk and onCancel, each of which returns the dialog, and then call show(manager).
 * The message is copied into the view only in initData, which runs from onViewCreated, so it must
 * be set before the view is created. Touching outside the dialog or cancelling does not close it;
 * either button runs its callback and then dismisses the dialog.
 */
package com.braberia.ipos.food.ui.startup.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.databinding.FragmentPermissionBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * 权限提示对话框
 */
class PermissionDialog : BaseDialogFragment<BaseViewModel, FragmentPermissionBinding>() {

    /**
     * Shown unchanged if setMessage is never called.
     */
    private var content: String = ""

    /**
     * Optional callback; when it is null, the OK button only dismisses the dialog.
     */
    private var ok: (() -> Unit)? = null

    private var cancel: (() -> Unit)? = null

    fun show(manager: FragmentManager): PermissionDialog {
        // Uses the class's simple name as the fragment tag and returns the dialog, so the call can
        // end a chain.
        super.show(manager, this::class.java.simpleName)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Swallow search and back keys so the dialog can only be closed by its buttons
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
        }
        // These two calls, together with the key listener, leave the buttons as the only way to
        // close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model class comes from getVmClazz and is scoped to this fragment through
        // ViewModelProvider(this).
        viewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<BaseViewModel>)
        // Tapping anywhere on the root view hides the soft keyboard.
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        // These three hooks run in this order, only after binding has been inflated.
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // Gravity is set here because the dialog window exists by the time onStart runs.
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun initView() {
    }

    override fun initData() {
        // The text is read once, so calling setMessage after this point does not update the label.
        binding.tvPermissionContent.text = content
        binding.tvPermissionCancel.setOnClickListener {
            onClick(it)
        }
        binding.tvPermissionOk.setOnClickListener {
            onClick(it)
        }
    }

    override fun observeData() {
    }

    private fun onClick(view: View) {
        // Taps that SingleClickUtil treats as fast double clicks are ignored entirely, so neither
        // the callback nor dismiss runs for them.
        if (SingleClickUtil.isFastDoubleClick(view)) {
            return
        }
        when (view) {
            binding.tvPermissionCancel -> {
                cancel?.invoke()
            }
            binding.tvPermissionOk -> {
                ok?.invoke()
            }
        }
        // Dismisses after either button, once its callback has returned.
        dismiss()
    }

    fun setMessage(content: String) = apply {
        this.content = content
    }

    fun onOk(ok: () -> Unit) = apply {
        this.ok = ok
    }

    fun onCancel(cancel: () -> Unit) = apply {
        this.cancel = cancel
    }
}
