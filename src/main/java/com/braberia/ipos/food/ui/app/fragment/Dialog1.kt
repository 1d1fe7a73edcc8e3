/*
 * Single-button dialog fragment that shows scrollable text. Callers set size, content and the
 * button through the setters and onComplete, then call show. initData copies the stored label and
 * content into the views once the view is created, and onStart applies the size. Pressing the
 * button runs the stored callback and then dismisses.
 */
package com.braberia.ipos.food.ui.app.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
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
import com.braberia.ipos.food.databinding.Dialog1Binding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.app.viewmodel.Dialog1ViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class Dialog1 : BaseDialogFragment<Dialog1ViewModel, Dialog1Binding>() {

    /**
     * Stored in pixels; the defaults come from 720 by 560 dp, and setSize takes dp values.
     */
    private var width:Int = dp2px(720)
    private var height:Int = dp2px(560)
    private var content:String ?= null
    private var btnMsg:String ?= null
    private var complete:(() -> Unit) ?= null

    fun show(manager: FragmentManager) :Dialog1{
        super.show(manager, this::class.java.simpleName )
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Touches outside the window never close this dialog.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getVmClazz<Class<Dialog1ViewModel>>(this)]
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    /**
     * Runs on every start, so the stored size is applied again each time; nothing happens while
     * dialog or its window is null.
     */
    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        win?.run {
            setGravity(Gravity.CENTER)
            setLayout(width, height)
        }
    }

    override fun initView() {
        //设置文本框可滚动
        binding.tvDialog1Content.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun initData() {
        binding.tvDialog1.setOnClickListener { onClick(it) }
        // Without a label from onComplete, the button keeps the text from the layout.
        btnMsg?.let { binding.tvDialog1.text = it }
        binding.tvDialog1Content.text = content
    }

    override fun observeData() {}

    private fun onClick(v: View) {
        // A fast repeat tap returns before anything runs; the callback runs before dismiss, and
        // with no callback the button only dismisses.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvDialog1 -> {
                complete?.invoke()
                dismiss()
            }
        }
    }

    fun setSize(width: Int = -1, height: Int = -1): Dialog1 {
        this.run {
            // Negative (the default) keeps the current size: setSize(600) sets width to
            // dp2px(600) and keeps the height.
            this.width = if(width < 0) this.width else dp2px(width)
            this.height = if (height < 0) this.height else dp2px(height)
        }
        return this
    }

    fun setContent(content:String ?= "") :Dialog1{
        this.content = content
        return this
    }

    /**
     * Returns Unit, so it must be the last call in a chain; a null value keeps the layout's label.
     */
    fun onComplete(value: String ?= null, complete: () -> Unit) {
        this.btnMsg = value
        this.complete = complete
    }

    /**
     * Only false changes anything: back and search keys are consumed and the dialog is made
     * non-cancelable. dialog is null until the fragment creates it, so before then these calls do
     * nothing.
     */
    fun cancelable(isCancel:Boolean) :Dialog1{
        if(!isCancel){ //走关闭逻辑
            dialog?.setOnKeyListener { dialog, keyCode, event -> //监听返回键
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
            }
            dialog?.setCancelable(false)
        }
        return this
    }
}
