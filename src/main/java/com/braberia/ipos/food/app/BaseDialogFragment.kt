/*
 * Base for dialog fragments that own a view model and data binding, and that show a shared loading
 * dialog around flow requests. The responseData wrapper binds a flow to this fragment's
 * lifecycleScope. It shows the loading dialog when the request starts and hides it after the
 * success or error callback has run. Subclasses supply observeData and initData.
 */
package com.braberia.ipos.food.app

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.braberia.ipos.baseLib.ui.viewmodel.SuperViewModel
import com.braberia.ipos.food.R
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.network.responseData
import com.braberia.ipos.food.ui.app.fragment.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseDialogFragment<VM : SuperViewModel, DB : ViewDataBinding> : DialogFragment() {
    /**
     * lateinit means that reading viewModel or binding before either is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    lateinit var binding: DB
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentNoAnim)
    }

    open fun initView() {}

    abstract fun observeData()

    abstract fun initData()

    /**
     * The isShowing guard keeps overlapping requests from stacking several loading dialogs.
     */
    open fun showLoading(cancelable: Boolean = true) {
        if (loadingDialog?.dialog?.isShowing == true) return
        loadingDialog =
            LoadingDialog().show(childFragmentManager).isCancelable(cancelable)
    }

    /**
     * The dialog is dismissed and the reference cleared only while it is showing; otherwise the
     * reference is kept.
     */
    open fun hideLoading() {
        if (loadingDialog?.dialog?.isShowing == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Returning true marks search and back presses as handled, so a dialog using this listener
     * will not react to them.
     */
    private val onKeyListener =
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_SEARCH ||
                    keyCode == KeyEvent.KEYCODE_BACK
        }

    /**
     * Wraps the top-level responseData with lifecycleScope, so collection stops when this
     * fragment's lifecycle ends. isHideLoading set to false leaves the dialog open for a follow-up
     * request.
     */
    fun Flow<Any?>.responseData(
        isShowLoading: Boolean = true,
        isHideLoading: Boolean = true,
        isCancelable: Boolean = true,
        onLoading: (suspend CoroutineScope.() -> Unit)? = null,
        onSuccess: (suspend CoroutineScope.(response: ResponseWrapper<*>) -> Unit)? = null,
        onError: (suspend CoroutineScope.(error: String?) -> Unit)? = null,
    ) = responseData(
        lifecycleScope,
        {
            if (isShowLoading) showLoading(isCancelable)
            onLoading?.invoke(this)
        },
        {
            // The caller's callback runs before hideLoading, so the loading dialog stays visible
            // while the callback works.
            onSuccess?.invoke(this, it)
            if (isHideLoading) hideLoading()
        }, {
            onError?.invoke(this, it)
            if (isHideLoading) hideLoading()
        }
    )

}
