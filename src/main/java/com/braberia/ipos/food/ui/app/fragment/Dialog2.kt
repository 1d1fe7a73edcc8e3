/*
 * Two-button confirm dialog with a title, content, and left and right buttons. Callers set texts
 * and callbacks through the chained methods before the view is created. initView runs the optional
 * config hook, then initData copies the stored texts into the views and wires both buttons. Either
 * button runs its callback, if any, and always dismisses; onStart applies the stored size on each
 * start.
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
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.Dialog2Binding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.app.viewmodel.Dialog2ViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class Dialog2 : BaseDialogFragment<Dialog2ViewModel,Dialog2Binding>() {

    private var width:Int = dp2px(720)
    private var height:Int = dp2px(560)
    private var title:String ?= null
    private var content:String ?= null
    /**
     * The hook receives the dialog itself in initView, before initData, so any text it writes to
     * the title, content or buttons is overwritten there.
     */
    private var config:((Dialog2) -> Unit) ?= null
    private var rightBtn:String ?= null
    private var complete:(() -> Unit)?= null
    private var leftBtn:String ?= null
    /**
     * Callback for the left button; when unset, the left button only dismisses.
     */
    private var cancel: (() -> Unit)? = null

    fun show(manager: FragmentManager) :Dialog2{
        super.show(manager, this::class.java.simpleName )
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Touches outside never close this dialog, whatever is passed to cancelable.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getVmClazz<Class<Dialog2ViewModel>>(this)]
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    /**
     * Applies the stored pixel size on every start; defaults come from 720 by 560 dp.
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
        config?.invoke(this)
    }

    override fun initData() {
        // Fields never set stay null and show as empty text, e.g. leftBtn when onCancel is never
        // called, or title when setTitle is never called.
        binding.tvDialog2Left.text = leftBtn
        binding.tvDialog2Right.text = rightBtn
        binding.tvDialog2Content.text = content
        binding.tvDialog2Title.text = title
        binding.tvDialog2Left.setOnClickListener { onClick(it) }
        binding.tvDialog2Right.setOnClickListener { onClick(it) }
    }

    override fun observeData() {}

    private fun onClick(v: View) {
        // A fast repeat tap returns before any callback or dismiss.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvDialog2Left -> cancel?.invoke()
            binding.tvDialog2Right -> complete?.invoke()
        }
        // Dismisses after either button, even when that button's callback is null.
        dismiss()
    }

    fun setSize(width: Int = -1, height: Int = -1) :Dialog2 {
        this.run {
            // Negative (the default) keeps the current size, e.g. setSize(600) keeps the height.
            this.width = if(width < 0) this.width else dp2px(width)
            this.height = if (height < 0) this.height else dp2px(height)
        }
        return this
    }

    /**
     * The empty default applies only when no argument is given; an explicit null is stored as
     * null.
     */
    fun setContent(content:String ?= "" ) :Dialog2{
        this.content = content
        return this
    }

    /**
     * 信息 is used only when setTitle is called with no argument; an explicit null stores null.
     */
    fun setTitle(title:String ?= "信息") :Dialog2{
        this.title = title
        return this
    }

    fun onComplete(value: String ?= null, complete: () -> Unit ) :Dialog2{
        // A null label falls back to 确定.
        this.rightBtn = if(value == null) "确定" else value
        this.complete = complete
        return this
    }

    /**
     * Only false changes anything: back and search keys are consumed and the dialog is made
     * non-cancelable. Before the fragment creates its dialog, these calls do nothing.
     */
    fun cancelable(isCancel:Boolean) :Dialog2{
        if(!isCancel){ //走关闭逻辑
            dialog?.setOnKeyListener { dialog, keyCode, event -> //监听返回键
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
            }
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        }
        return this
    }

    fun onCancel(value: String ?= null, cancel: () -> Unit) :Dialog2{
        // A null label falls back to 取消.
        leftBtn = if(value == null) "取消" else value
        this.cancel = cancel
        return this
    }
    /**
     * Returns Unit, so it ends a chain; the hook is read only in initView, so it has to be set
     * before the view is created.
     */
    fun setDialogConfig(config: ((Dialog2) -> Unit) ?= null){
        this.config = config
    }


}
