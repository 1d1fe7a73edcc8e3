/*
 * Lets the cashier set an order's payable amount either directly or as a whole-number discount
 * percentage of the original amount, and hands the chosen amount back through a callback. The
 * caller is expected to call setPrice and onComplete before show, because initData reads the
 * stored amounts when the view is created. Two text fields are kept in step by a pair of text
 * watchers: each watcher writes the other field only after detaching that field's watcher, so one
 * edit never bounces back. The live amount and ratio are kept in the view model, and confirming
 * passes the view model's amount, not the payAmt field.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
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
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentOrderOffBinding
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.bindEditText
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.listener.TextWatcherImpl
import com.braberia.ipos.food.ui.cashier.viewmodel.OrderOffViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.MoneyInputFilter
import com.braberia.ipos.food.utils.SingleClickUtil
import java.math.BigDecimal
import java.math.RoundingMode

class OrderOffDialog : BaseDialogFragment<OrderOffViewModel, FragmentOrderOffBinding>() {

    /**
     * Receives the final amount when the cashier confirms; while null, confirming only closes the
     * dialog.
     */
    private var complete: ((payAmt: BigDecimal) -> Unit)? = null

    private var scanKeyManager: ScanKeyManager? = null
    /**
     * While the soft keyboard is hidden and a scan manager exists, every key except back is
     * consumed at the dialog instead of being dispatched further; once onDismiss clears the
     * manager, all keys pass through.
     */
    private var onKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        if ((keyCode != KeyEvent.KEYCODE_BACK)
            && (!isShowKeyboard(requireActivity()))
            && (scanKeyManager != null)
        ) {
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    private val priceWatcher =
        TextWatcherImpl(onTextChanged = { s, start, before, count ->
            onPriceChanged(s, start, before, count)
        })
    private val discountWatcher =
        TextWatcherImpl(onTextChanged = { s, start, before, count ->
            onDiscountChanged(s, start, before, count)
        })

    /**
     * Original order amount, the base for every percentage; zero makes the price watcher fall back
     * to a ratio of one.
     */
    private var orgAmt = BigDecimal.ZERO
    /**
     * Preset amount from setPrice, used only to fill the price field at start; later edits go to
     * the view model instead.
     */
    private var payAmt = BigDecimal.ZERO

    fun show(manager: FragmentManager): OrderOffDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getVmClazz<Class<OrderOffViewModel>>(this)]

        binding.root.setOnClickListener {
            hideSoftInput()
        }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {

        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            // Fixed size of 480 by 740 dp, converted to pixels for the current screen.
            it.setLayout(dp2px(480), dp2px(740))
        }

        // Created once per showing and cleared in onDismiss; its presence is what turns on the
        // key-consuming rule in onKeyListener.
        if (scanKeyManager == null) {
            scanKeyManager = ScanKeyManager {
            }
        }
    }

    override fun initView() {
        dialog?.setOnKeyListener(onKeyListener)
    }

    override fun initData() {
        binding.ivOrderOffClose.setOnClickListener(::onClick)
        binding.tvOrderOff.setOnClickListener(::onClick)

        binding.etOrderOffDiscount.setOnFocusChangeListener(::onFocusChanged)
        binding.etOrderOffDiscount.onFocusChangeListener = View.OnFocusChangeListener {v, hasFocus ->
            onFocusChanged(v,hasFocus)
        }
        binding.etOrderOffDiscount.addTextChangedListener(discountWatcher)
        // The discount field accepts at most three characters, enough for 100.
        binding.etOrderOffDiscount.filters = arrayOf(MoneyInputFilter(0), InputFilter.LengthFilter(3))
        binding.etOrderOffPrice.onFocusChangeListener = View.OnFocusChangeListener {v, hasFocus ->
            onFocusChanged(v,hasFocus)
        }
        binding.etOrderOffPrice.addTextChangedListener(priceWatcher)
        // The price field accepts at most six characters.
        binding.etOrderOffPrice.filters = arrayOf(MoneyInputFilter(2), InputFilter.LengthFilter(6))

        // The custom keyboard starts on the price field; onFocusChanged rebinds it when focus
        // moves.
        binding.keyboardView.bindEditText(binding.etOrderOffPrice)
        binding.etOrderOffPrice.post { binding.etOrderOffPrice.selectAll() }
        // The discount watcher is already attached, so setting 100 runs onDiscountChanged, which
        // writes orgAmt scaled by that discount into the price field.
        binding.etOrderOffDiscount.setText("100")
        binding.tvOrderOffPrice.text = ComnUtil.roundPrice2(payAmt).toString()
        // The preset amount is written with the filters removed so the length and money filters
        // cannot trim or reject it, then the filters are restored. Because the price watcher is
        // attached, this also recalculates the discount; for example, a preset of 40 on an
        // original of 50 gives a ratio of 0.80.
        val priceFilters = binding.etOrderOffPrice.filters
        binding.etOrderOffPrice.filters = arrayOf<InputFilter>()
        binding.etOrderOffPrice.setText(ComnUtil.roundPrice2(payAmt).toString())
        binding.etOrderOffPrice.filters = priceFilters
    }

    override fun observeData() {
    }

    /**
     * Registers the confirm callback; passing null clears it.
     */
    fun onComplete(complete: ((payAmt: BigDecimal) -> Unit)? = null) {
        this.complete = complete
    }

    /**
     * A null payAmt becomes zero, which the price watcher turns into a ratio of one; returns this
     * so the call chains with show.
     */
    fun setPrice(payAmt: BigDecimal?, orgAmt: BigDecimal): OrderOffDialog {
        this.orgAmt = orgAmt
        this.payAmt = payAmt ?: BigDecimal.ZERO
        return this
    }


    private fun onClick(v: View) {
        // Ignores rapid repeat taps so the callback cannot fire twice.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivOrderOffClose -> {
                dismiss()
            }

            binding.tvOrderOff -> {
                // Passes the view model's amount, which reflects whichever field was edited last.
                complete?.invoke(viewModel.payAmt)
                dismiss()
            }
        }
    }

    /**
     * Moves the custom keyboard to whichever field gained focus and moves the highlighted outline
     * to it; losing focus does nothing, because the other field's focus gain handles the swap.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {

        when (v) {
            binding.etOrderOffDiscount -> {
                if (hasFocus) {
                    binding.keyboardView.bindEditText(binding.etOrderOffDiscount)
                    binding.vOrderOffDiscount.setBackgroundResource(R.drawable.ic_solid_f2f2f2_stroke_fca315_r8dp)
                    binding.vOrderOffPrice.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
                }
            }
            binding.etOrderOffPrice -> {
                if (hasFocus) {
                    binding.keyboardView.bindEditText(binding.etOrderOffPrice)
                    binding.vOrderOffDiscount.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
                    binding.vOrderOffPrice.setBackgroundResource(R.drawable.ic_solid_f2f2f2_stroke_fca315_r8dp)
                }
            }
        }
    }

    private fun onPriceChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val amt = binding.etOrderOffPrice.text.toString()
        // Invalid or partial text leaves the view model and the discount field unchanged.
        if (ComnUtil.numberValid(amt)) {
            viewModel.payAmt = BigDecimal(amt)
            // A zero price or a zero original amount sets the discount to ONE instead of dividing.
            viewModel.discount = if (viewModel.payAmt.compareTo(BigDecimal.ZERO) == 0
                || orgAmt.compareTo(BigDecimal.ZERO) == 0
            ) {
                BigDecimal.ONE
            } else {
                // Ratio of price to original amount, rounded half up to two decimals: 40 over 50
                // gives 0.80, and 10 over 30 gives 0.33.
                viewModel.payAmt.divide(orgAmt, 2, RoundingMode.HALF_UP)
            }
            // Detach the discount watcher so this update does not trigger it back
            binding.etOrderOffDiscount.removeTextChangedListener(discountWatcher)
            // The ratio is converted by discount2Percent and then truncated to a whole number for
            // the field.
            binding.etOrderOffDiscount.setText(BigDecimal(ComnUtil.discount2Percent(viewModel.discount)).toInt().toString())
            binding.etOrderOffDiscount.addTextChangedListener(discountWatcher)
        }
    }

    private fun onDiscountChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val discount = binding.etOrderOffDiscount.text.toString()
        if (ComnUtil.numberValid(discount)) {
            // The percentage text is turned back into a ratio through discountPercent2.
            viewModel.discount = BigDecimal(ComnUtil.discountPercent2(discount))
            // Detach the price watcher so this update does not trigger it back
            binding.etOrderOffPrice.removeTextChangedListener(priceWatcher)
            // The new amount is the original amount times the ratio; the view model keeps the
            // unrounded product, while the field shows it rounded by roundPrice2.
            viewModel.payAmt = orgAmt * viewModel.discount
            binding.etOrderOffPrice.setText(ComnUtil.roundPrice2(viewModel.payAmt))
            binding.etOrderOffPrice.addTextChangedListener(priceWatcher)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the manager turns off the key-consuming rule in onKeyListener.
        scanKeyManager = null
    }
}
