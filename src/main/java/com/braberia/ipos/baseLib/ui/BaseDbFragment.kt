/*
 * Base fragment: onCreate creates viewModel once, onCreateView inflates binding from the generic
 * type, and onViewCreated calls observeData then initData. Because onCreate does not rerun when
 * only the view is recreated, viewModel outlives a rebuilt binding. With useDataBinding false,
 * binding stays unset and reading it throws UninitializedPropertyAccessException.
 */
package com.braberia.ipos.baseLib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.braberia.ipos.baseLib.ext.createViewModel
import com.braberia.ipos.baseLib.ui.viewmodel.SuperViewModel
import com.braberia.ipos.baseLib.utils.ViewDBUtil

/**
 * Fragment基类：viewModel取自第一个泛型参数，binding取自第二个泛型参数（ViewDBUtil）。
 * 视图建好后调initData、observeData。
 */
abstract class BaseDbFragment<VM : SuperViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var binding: DB

    /** false：不建binding，视图由子类给出 */
    open val useDataBinding: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Falls back to Fragment's own onCreateView, which returns null unless the fragment was
        // constructed with a layout id.
        if (!useDataBinding) return super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = with(ViewDBUtil) { inflateBinding(inflater, container, false) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen listens before its first request goes out: a reply on a flow without replay is not kept.
        observeData()
        initData()
    }

    abstract fun initData()

    abstract fun observeData()
}
