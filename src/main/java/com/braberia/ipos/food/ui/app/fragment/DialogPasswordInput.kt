/*
 * Shows a centered, fixed-width dialog that collects a password from hardware keys and reports it
 * through callbacks the caller supplies. Callers chain onCancel and onComplete, then show.
 * initView installs the key and dismiss listeners, and initData wires the buttons and the editor
 * action. Both the check button and the enter key submit through checkInfo, which rejects blank
 * input. The handled flag is set before each intended dismiss, so the dismiss listener calls
 * cancel only for other dismissals.
 */
package com.braberia.ipos.food.ui.app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.DialogPasswordInputBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.app.viewmodel.DialogPasswordInputViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class DialogPasswordInput : BaseDialogFragment<DialogPasswordInputViewModel,DialogPasswordInputBinding  >() {
    /**
     * Set by onCancel. Either the cancel button or the dismiss listener invokes it, never both,
     * because the button sets handled first.
     */
    private var cancel: (()-> Unit)? = null
    /**
     * Receives the raw field text, untrimmed, once checkInfo accepts it.
     */
    private var complete: ((content :String )-> Unit)? =null
    /**
     * Marks that the dialog is closing through complete or cancel, so the dismiss listener in
     * initView does not invoke cancel again.
     */
    private var handled = false
    fun show(manager: FragmentManager) :DialogPasswordInput  {
        // Uses the class simple name as the fragment tag and returns this, so show can end a
        // callback chain.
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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<DialogPasswordInputViewModel>>(this))
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // The width is fixed at 600 dp converted to pixels, and the height follows the
            // content.
            setLayout(
                600.dp2px(),
            ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With showSoftInputOnFocus set to false in initData, the field can take focus without
            // opening the on-screen keyboard, so input arrives from hardware keys.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun initData() {
        binding.tvDialogPasswordInputCheck.setOnClickListener(this::onClick)
        binding.tvDialogPasswordInputCancel.setOnClickListener(this::onClick)
        binding.etDialogPasswordInputContent.showSoftInputOnFocus = false
        binding.etDialogPasswordInputContent.setOnEditorActionListener(this::onSearchAction)
        // Focus is requested in a posted runnable so that it runs after the field is attached and
        // laid out.
        binding.etDialogPasswordInputContent.post {
            binding.etDialogPasswordInputContent.requestFocus()
        }
    }

    private fun onSearchAction(v: View, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return when{
            // IME done, or a key-down of either enter key, submits. False is returned in every
            // case, so the event is never reported as consumed.
            actionId == EditorInfo.IME_ACTION_DONE ||
                    keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN &&
                    (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) -> {
                checkInfo()
                false
            }
            else -> {
                false
            }
        }
    }


    private fun onClick(v: View){
        // Drops a second tap that SingleClickUtil treats as too fast.
        if(SingleClickUtil.isFastDoubleClick(v)){
            return
        }
        when(v){
            binding.tvDialogPasswordInputCancel ->{
                // Set before dismiss so the dismiss listener skips its own cancel call.
                handled = true
                cancel?.invoke()
                dismiss()
            }
            binding.tvDialogPasswordInputCheck ->{
                checkInfo()
            }
        }
    }

    private fun checkInfo() {
        val str = binding.etDialogPasswordInputContent.text.toString()
        // Whitespace-only input counts as blank: a toast is shown and the dialog stays open.
        if(str.trim().isBlank() || str.trim().isEmpty()){
            ToastUtils.showShort("请输入正确密码")
            return
        }
        // Without this, the dismiss listener would also invoke cancel right after complete.
        handled = true
        complete?.invoke(str)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    // On key down, every key except numpad digits and enter keys is consumed.
    private val onKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        LogUtils.a(event.action)
        when(event.action){
            KeyEvent.ACTION_DOWN ->{
                // filterKeyCode returns true for allowed keys, and the negation consumes the rest.
                // For example, KEYCODE_NUMPAD_5 gives false and passes on, while KEYCODE_A gives
                // true and is swallowed.
                !filterKeyCode(keyCode)
            }
            else ->{
                // Key-up and all other actions are never consumed.
                false
            }
        }
    }

    fun filterKeyCode(keyCode: Int): Boolean{
        // The numpad digit key codes are contiguous, so the range covers NUMPAD_0 through
        // NUMPAD_9.
        return (KeyEvent.KEYCODE_NUMPAD_0 ..KeyEvent.KEYCODE_NUMPAD_9 step 1).contains(keyCode) || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
    }

    override fun initView() {
        // This runs from onViewCreated, after the dialog exists, so both listeners attach. A
        // dismissal not caused by completion or the cancel button invokes cancel.
        dialog?.setOnKeyListener(onKeyListener)
        dialog?.setOnDismissListener{
            if (!handled) cancel?.invoke()
        }
    }

    override fun observeData() {

    }

    /**
     * Stores the cancel callback and returns this for chaining.
     */
    public fun onCancel( cancel:()-> Unit) :DialogPasswordInput{
        this.cancel =cancel
return this
    }
    public fun onComplete(complete: (content : String) ->Unit) :DialogPasswordInput{
        this.complete = complete
        return this
    }
}
