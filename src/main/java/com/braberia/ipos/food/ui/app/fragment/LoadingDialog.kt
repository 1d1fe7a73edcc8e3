/*
 * Shows a centered, content-sized loading dialog that takes no input of its own. Callers may chain
 * isCancelable(false) before show. onCreateView then reads that flag and makes the dialog ignore
 * cancellation and the search and back keys. The init hooks are empty, so the base view model and
 * binding only back the layout.
 */
package com.braberia.ipos.food.ui.app.fragment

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
import com.braberia.ipos.food.databinding.ViewGlobalLoadingBinding
import com.braberia.ipos.food.ext.hideSoftInput

class LoadingDialog : BaseDialogFragment<BaseViewModel,ViewGlobalLoadingBinding>() {
    /**
     * Read only in onCreateView, so changing it after the view is created has no effect.
     */
    private var cancelable = true
    fun show(manager: FragmentManager) : LoadingDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this,layoutInflater,container,false)
        dialog?.setCanceledOnTouchOutside(false)
        // Every instance ignores outside taps. Only the non-cancelable case also blocks cancel and
        // the keys below.
        if(!cancelable){
            dialog?.setCancelable(false)
            // Swallow search and back keys so the dialog stays open.
            dialog?.setOnKeyListener { dialog, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<BaseViewModel>>(this))
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
    /**
     * Defaults to true, so calling isCancelable() with no argument keeps the dialog cancelable.
     * Returns this for chaining with show.
     */
    fun isCancelable(cancelable: Boolean=true) :LoadingDialog{
        this.cancelable = cancelable
        return this

    }
    override fun initData() {

    }

    override fun initView() {

    }

    override fun observeData() {

    }
}
