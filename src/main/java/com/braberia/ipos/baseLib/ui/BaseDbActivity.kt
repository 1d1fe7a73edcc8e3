package com.braberia.ipos.baseLib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.braberia.ipos.baseLib.ext.createViewModel
import com.braberia.ipos.baseLib.ui.viewmodel.SuperViewModel
import com.braberia.ipos.baseLib.utils.ViewDBUtil

/**
 * Activity基类：viewModel取自第一个泛型参数，binding取自第二个泛型参数（ViewDBUtil）。
 * onCreate里先建viewModel和binding，再调initData、observeData。
 */
abstract class BaseDbActivity<VM : SuperViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var binding: DB

    /** false：不建binding，也不设置内容视图 */
    open val useDataBinding: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        if (useDataBinding) {
            binding = with(ViewDBUtil) { inflateBinding() }
            setContentView(binding.root)
        }
        // The screen listens before its first request goes out: a reply on a flow without replay is not kept.
        observeData()
        initData()
    }

    abstract fun initData()

    abstract fun observeData()
}
