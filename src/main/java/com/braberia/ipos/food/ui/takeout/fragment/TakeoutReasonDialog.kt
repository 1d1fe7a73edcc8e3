/*
 * Dialog that lists reasons of one kind, lets the user pick one and returns the pick through the
 * onComplete callback. Callers chain setType, setMsg, setOrderId and onComplete around show, and
 * initData reads those fields once when the view is created. For "cancel" the list arrives
 * asynchronously: the view model requests codes for the order, and observeData turns a successful
 * response map into rows. The other two types fill the list at once from the view model. confirm
 * passes back reasonId, reasonCode and either the row's text or the typed reason, then dismisses.
 */
package com.braberia.ipos.food.ui.takeout.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentTakeoutReasonBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.takeout.adapter.TakeoutReasonAdapter
import com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutReasonViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * 外卖原因弹窗：type "cancel" 取消原因（服务端按订单给出）、"refuse" 拒绝退款原因、"reply" 催单回复。
 * 确定时回调 (reasonId, reasonCode, reason)。
 */
class TakeoutReasonDialog : BaseDialogFragment<TakeoutReasonViewModel, FragmentTakeoutReasonBinding>() {

    private var type: String? = null
    private var msg: String? = null
    private var orderId: String? = null
    /**
     * Receives reasonId, reasonCode and the final reason text, in that order, from confirm.
     */
    private var complete: ((Int?, String?, String?) -> Unit)? = null
    private val adapter = TakeoutReasonAdapter()

    fun show(manager: FragmentManager): TakeoutReasonDialog {
        // The fragment tag is the class's simple name.
        super.show(manager, javaClass.simpleName)
        return this
    }

    fun setType(type: String): TakeoutReasonDialog {
        this.type = type
        return this
    }

    fun setMsg(msg: String): TakeoutReasonDialog {
        this.msg = msg
        return this
    }

    fun setOrderId(orderId: String?): TakeoutReasonDialog {
        this.orderId = orderId
        return this
    }

    fun onComplete(complete: (Int?, String?, String?) -> Unit): TakeoutReasonDialog {
        this.complete = complete
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Outside taps do not close the dialog. The close icon or a successful confirm ends it.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here, before initData and observeData, both of which use it.
        viewModel = ViewModelProvider(this)[TakeoutReasonViewModel::class.java]
        binding.vm = viewModel
        // Tapping any blank part of the dialog hides the keyboard that the other-reason box may
        // have opened.
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        // The window is sized here, after the dialog window exists, to a fixed 720 by 560 dp
        // converted to pixels.
        dialog?.window?.setLayout(dp2px(720), dp2px(560))
    }

    override fun initData() {
        binding.tvTakeoutReasonTitle.text = msg
        binding.ivTakeoutReasonClose.setOnClickListener { onClick(it) }
        binding.tvTakeoutReason.setOnClickListener { onClick(it) }
        binding.recyclerView.adapter = adapter
        // Without an item animator, the full rebind in itemClick redraws rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { _, view, position -> itemClick(view, position) }
        // Any other type leaves the list empty, so confirm can only report that no reason was
        // chosen.
        when (type) {
            "cancel" -> {
                // 取消原因由服务端按订单给出
                viewModel.orderId = orderId
                // orderId is passed as given, even when null.
                viewModel.requestOrderCancelReasonCode()
            }
            "refuse" -> adapter.setNewInstance(viewModel.getRefundRefuseReason())
            "reply" -> adapter.setNewInstance(viewModel.getRemindReason())
        }
    }

    override fun observeData() {
        // A success is code "0000". If data is not a Map, the safe cast leaves cancelReasonMap
        // null before getCancelReason builds the list.
        viewModel.orderCancelReasonData.responseData(onSuccess = {
            if (it.code == "0000") {
                @Suppress("UNCHECKED_CAST")
                viewModel.cancelReasonMap = (it.data as? Map<String, String>)?.toMutableMap()
                adapter.setNewInstance(viewModel.getCancelReason())
            } else {
                // A non-success code shows the server's msg, and onError shows the error text; the
                // list stays empty in both cases.
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    /** 单选 */
    private fun itemClick(view: View, position: Int) {
        // The position is part of the debounce key. A second tap on row 2 within 500 ms is
        // ignored, while a tap on row 3 right after goes through.
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        // Only the tapped row becomes checked. Tapping the already checked row keeps it checked,
        // so a choice can be changed but not cleared.
        adapter.data.forEachIndexed { index, model -> model.isChecked = index == position }
        // Both the old and new checked rows change, and so does the edit box visibility, so every
        // row is rebound.
        adapter.notifyDataSetChanged()
    }

    private fun onClick(v: View) {
        // Close and confirm are debounced with the default position -1.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivTakeoutReasonClose -> dismiss()
            binding.tvTakeoutReason -> confirm()
        }
    }

    private fun confirm() {
        // itemClick leaves at most one row checked, so the first checked row is the selection.
        val checked = adapter.data.firstOrNull { it.isChecked }
        if (checked == null) {
            ToastUtils.showShort("请选择原因")
            return
        }
        // For the "other" row the typed text is trimmed: "  late  " becomes "late", and a box with
        // only spaces becomes empty and is refused below.
        val reason = if (adapter.isOther(checked)) adapter.otherReason.trim() else checked.reason
        if (reason.isNullOrEmpty()) {
            ToastUtils.showShort("请输入原因")
            return
        }
        // If no callback was set, the dialog still dismisses and the choice is dropped.
        complete?.invoke(checked.reasonId, checked.reasonCode, reason)
        dismiss()
    }
}
