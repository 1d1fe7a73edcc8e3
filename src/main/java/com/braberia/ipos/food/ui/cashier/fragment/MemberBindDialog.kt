/*
 * Shows a dialog that takes a member number and asks the view model to look that member up. The
 * number can be typed into the edit field or read from a scanner. Scanner keys flow from
 * onKeyListener into ScanKeyManager, then through viewModel.scanKeyCode to observeScanKey, which
 * fills the field and calls checkInfo. The lookup result comes back through memberInfoData to
 * observeMemberInfo, which either hands the member to the callback and closes the dialog or shows
 * a message. scanKeyManager exists only between onStart and onDismiss, so scanner input is handled
 * only while the dialog is showing.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentMemberBindBinding
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.model.user.MemberInfoModel
import com.braberia.ipos.food.ui.cashier.viewmodel.MemberBindViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class MemberBindDialog : BaseDialogFragment<MemberBindViewModel, FragmentMemberBindBinding>() {

    /**
     * Set through onComplete and invoked only for a "0000" response; when it is null, a successful
     * lookup just closes the dialog.
     */
    private var complete: ((MemberInfoModel) -> Unit)? = null

    /**
     * While this is null, onKeyListener returns false for every key, so all keys get default
     * handling.
     */
    private var scanKeyManager: ScanKeyManager? = null

    // Forwards key events to the scanner unless it is the back key or the soft keyboard is open
    private val onKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_BACK && !requireActivity().isShowKeyboard() && scanKeyManager != null) {
            // Returning true consumes the key, so scanner keystrokes are not also handled by the
            // dialog's default key dispatch.
            scanKeyManager?.analysisKeyEvent(event)
            return@OnKeyListener true
        } else {
            //默认实现
            return@OnKeyListener false
        }
    }

    /**
     * The pixel size is computed once, on first use in onStart; for example, 920 dp at density 2.0
     * gives 1840 px.
     */
    private val width by lazy {
        920.dp2px()
    }

    private val height by lazy {
        560.dp2px()
    }

    /**
     * Uses the class simple name as the fragment tag and returns this, so onComplete can be
     * chained after show.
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
        // The view model is scoped to this dialog and must be assigned before observeData and
        // checkInfo touch it.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<MemberBindViewModel>>(this))
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setLayout(width, height)
        }
        // This guard keeps a single manager across repeated onStart calls, and onDismiss clears it
        // so a later show starts fresh.
        if (scanKeyManager == null) {
            scanKeyManager = ScanKeyManager {
                LogUtils.i("scanKeyManager(value -> ", it)
                // postValue delivers the scanned code on the main thread, where observeScanKey
                // picks it up.
                viewModel.scanKeyCode.postValue(it)
            }
        }
    }

    override fun initView() {
        dialog?.setOnKeyListener(onKeyListener)
    }

    override fun initData() {
        binding.ivMemberBindClose.setOnClickListener(::onClick)
        binding.tvMemberBind.setOnClickListener(::onClick)
        binding.etMemberBind.setOnClickListener(::onClick)
        binding.etMemberBind.setOnEditorActionListener(::onSearchAction)
        // Focusing the field on open sends keyboard and IME input straight to the member number.
        setFocus()
    }

    private fun onClick(v: View) {
        // Clicks that come too quickly are ignored, so one tap cannot start two lookups.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivMemberBindClose -> {
                dismiss()
            }

            binding.etMemberBind -> {
                setFocus()
            }

            binding.tvMemberBind -> {
                checkInfo()
            }
        }
    }

    private fun setFocus() {
        binding.etMemberBind.requestFocus()
        // Selecting all on focus lets a new entry or scan replace the previous number instead of
        // appending to it.
        binding.etMemberBind.setSelectAllOnFocus(true)
        binding.etMemberBind.selectAll()
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?) : Boolean{
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            checkInfo()
        }
        return false
    }

    private fun checkInfo() {
        // The text is stored on the view model before the empty check, so it holds the latest
        // input even when no request is sent.
        viewModel.value = binding.etMemberBind.text.toString()
        if (binding.etMemberBind.text.toString().isEmpty()) {
            ToastUtils.showShort("请输入会员号码")
        } else {
            viewModel.requestMemberInfo()
        }
    }

    override fun observeData() {
        observeScanKey()
        observeMemberInfo()
    }

    private fun observeMemberInfo() {
        viewModel.memberInfoData.responseData(
            onSuccess = {
                if (it.code == "0000") {
                    // The response data is cast to MemberInfoModel before it is passed on.
                    complete?.invoke(it.data as MemberInfoModel)
                    dismiss()
                }else {
                    ToastUtils.showShort(it.msg)
                }
            }, onError = {
                ToastUtils.showShort(it)
            })
    }

    private fun observeScanKey(){
        viewModel.scanKeyCode.observe(this) {
            // The scanned value is written into the field first because checkInfo reads the field,
            // not the scanned value.
            binding.etMemberBind.setText(it)
            checkInfo()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the manager makes onKeyListener fall back to default key handling after the
        // dialog is dismissed.
        scanKeyManager = null
    }

    /**
     * Calling this with no argument clears any callback set earlier.
     */
    fun onComplete(complete: ((MemberInfoModel) -> Unit)? = null) {
        this.complete = complete
    }

}
