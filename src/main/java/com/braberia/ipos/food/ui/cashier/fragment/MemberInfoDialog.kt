/*
 * Shows a dialog with a member's name, phone number and combined balance. It offers a confirm
 * button that runs the callback and a close icon, and any click on either closes the dialog. The
 * member must be supplied with setMember before the view is created, because initData reads it
 * only once.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentMemberInfoBinding
import com.braberia.ipos.food.model.user.MemberInfoModel
import com.braberia.ipos.food.ui.cashier.viewmodel.MemberInfoViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil

class MemberInfoDialog : BaseDialogFragment<MemberInfoViewModel, FragmentMemberInfoBinding>() {

    private val width by lazy {
        920.dp2px()
    }

    private val height by lazy {
        560.dp2px()
    }

    /**
     * Runs only when tvMemberInfo is clicked, just before the dialog is dismissed.
     */
    private var complete: (() -> Unit)? = null

    /**
     * Read only in initData, so calling setMember after the view exists does not refresh what is
     * shown.
     */
    private var memberModel: MemberInfoModel? = null

    /**
     * Uses the class simple name as the fragment tag and returns this.
     */
    fun show(manager: FragmentManager) =
        apply { super.show(manager, this::class.java.simpleName) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<MemberInfoViewModel>>(this))
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to a fixed centered size each time the dialog starts.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setLayout(width, height)
        }
    }

    override fun initView() {

    }

    override fun initData() {
        binding.tvMemberInfo.setOnClickListener(::onClick)
        binding.ivMemberInfoClose.setOnClickListener(::onClick)
        // With a null member, the name and phone fields are left empty.
        binding.tvMemberInfoName.text = memberModel?.nickName
        binding.tvMemberInfoMobile.text = memberModel?.phone
        // The balance is realBalance plus giftBalance; for example, 10.5 and 2 are summed to 12.5,
        // then formatted by ComnUtil.roundPrice2 and prefixed with ¥.
        binding.tvMemberInfoBalance.text = "¥${ComnUtil.roundPrice2(memberModel?.realBalance?.add(memberModel?.giftBalance))}"
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvMemberInfo -> {
                complete?.invoke()
            }
        }
        // This sits outside the when block, so both the close icon and the confirm button dismiss
        // the dialog.
        dismiss()
    }

    override fun observeData() {
    }

    /**
     * Calling this with no argument clears any callback set earlier.
     */
    fun onComplete(complete: (() -> Unit)? = null) {
        this.complete = complete
    }

    /**
     * Returns this so it can be chained before show.
     */
    fun setMember(memberModel: MemberInfoModel?) = apply {
        this.memberModel = memberModel
    }

}
