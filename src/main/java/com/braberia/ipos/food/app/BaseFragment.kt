/*
 * Base for data-binding fragments that adds one tracked loading dialog, a shortcut to
 * WebViewActivity, and a Flow extension that runs a response flow in the fragment's
 * lifecycleScope. That extension drives the dialog: it shows it when loading starts and, unless
 * told otherwise, hides it after the success or error callback has run.
 */
package com.braberia.ipos.food.app

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.braberia.ipos.baseLib.ui.BaseDbFragment
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.network.responseData
import com.braberia.ipos.food.ui.app.fragment.LoadingDialog
import com.braberia.ipos.food.ui.webview.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {

    /**
     * The only dialog this fragment shows; null while none is up.
     */
    private var loadingDialog: LoadingDialog? = null

    open fun showLoading(cancelable: Boolean = true) {
        // Dismissing first keeps repeated calls from stacking dialogs.
        hideLoading()
        loadingDialog = LoadingDialog().show(childFragmentManager).isCancelable(cancelable)
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun goWebView(title: String, url: String) {
        // requireActivity throws if the fragment is not attached, so call this only while it is.
        Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            startActivity(this)
        }
    }

    fun Flow<Any?>.responseData(
        isShowLoading: Boolean = true,
        isHideLoading: Boolean = true,
        isCancelable: Boolean = true,
        onLoading: (suspend CoroutineScope.() -> Unit)? = null,
        onSuccess: (suspend CoroutineScope.(responseWrapper: ResponseWrapper<*>) -> Unit)? = null,
        onError: (suspend CoroutineScope.(e: String?) -> Unit)? = null
    ) {
        responseData(
            lifecycleScope,
            {
                if (isShowLoading) showLoading(isCancelable)
                onLoading?.invoke(this)
            },
            {
                onSuccess?.invoke(this, it)
                // Hiding comes after onSuccess, so with isHideLoading false the dialog stays up
                // for a follow-up request to hide later.
                if (isHideLoading) hideLoading()
            },
            {
                onError?.invoke(this, it)
                if (isHideLoading) hideLoading()
            })
    }
}
