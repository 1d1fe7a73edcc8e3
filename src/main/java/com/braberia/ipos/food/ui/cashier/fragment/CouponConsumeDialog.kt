/*
 * Runs a dialog that redeems group-purchase coupons. A code can be typed, entered with the IME
 * search action, or read from a key-event scanner, and the view model's prepare request checks it.
 * The returned coupons fill a panel where the cashier picks how many to use. Using them sends a
 * use request, and any error on that request or on its follow-up queries starts repeated query
 * requests until a response arrives or the retries run out. A successful use stores the results
 * and requests a group purchase order; when that order succeeds, a receipt is printed and a full
 * or partial success dialog is shown. All per-search state lives in the view model, and
 * resetCouponData clears it whenever the tab changes, a new search starts, or a result dialog is
 * closed.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.CouponConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.databinding.FragmentCouponConsumeBinding
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.model.coupon.CouponPrepareModel
import com.braberia.ipos.food.model.coupon.CouponPrintModel
import com.braberia.ipos.food.model.coupon.CouponResultModel
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.ui.app.fragment.Dialog1
import com.braberia.ipos.food.ui.cashier.adapter.CouponUseAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.CouponConsumeViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.wrapper.AliyunWrapper

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * binding is assigned in onCreateView and viewModel in onViewCreated, so every method below
 * depends on both having run first.
 */
class CouponConsumeDialog :
    BaseDialogFragment<CouponConsumeViewModel, FragmentCouponConsumeBinding>() {
    /**
     * Holds whatever setMsg stores; it is only written here.
     */
    private var msg: String? = null

    //验券模板数据
    private val adapter: CouponUseAdapter = CouponUseAdapter()

    /**
     * Uses the class's simple name as the fragment tag and returns this, so calls can be chained
     * after show.
     */
    fun show(manager: FragmentManager): CouponConsumeDialog {
        super.show(manager, this::class.java.simpleName)
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ViewDBUtil.inflateBinding<FragmentCouponConsumeBinding>(
            this@CouponConsumeDialog, layoutInflater, container, false
        )
        // Touching outside cannot dismiss the dialog, so it closes only through the close button
        // or the normal dialog keys.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound to this fragment. All coupon state below (type, counts, models,
        // retry count) therefore lasts only as long as this dialog.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<CouponConsumeViewModel>>(this))
        // A tap on empty space in the root closes the soft keyboard.
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        // The order matters: the key listener is set first, then the click and editor listeners,
        // then the LiveData observers.
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            it.setGravity(Gravity.CENTER)
            // The window is 800 by 600 dp, converted to pixels, and centred.
            it.setLayout(800.dp2px(), 600.dp2px())
        }
        // The scanner is created only when absent. onDismiss sets it to null, so the next onStart
        // builds a new one.
        if (scanKeyManager == null) {
            scanKeyManager = ScanKeyManager {
                LogUtils.i("scanKeyManager(value -> ", it)
                // Each full code the scanner assembles is posted to scanKeyCode. observeScanKey
                // then writes it into the edit text and searches.
                viewModel.scanKeyCode.postValue(it)
            }
        }
    }

    private var scanKeyManager: ScanKeyManager? = null

    override fun initView() {
        // Hands key events to onKeyListener so scanner keystrokes can be captured while the soft
        // keyboard is hidden.
        dialog?.setOnKeyListener(onKeyListener)
    }

    override fun initData() {

        binding.ivCouponConsumeClose.setOnClickListener(this::onClick)
        binding.tvCouponConsumeDouyin.setOnClickListener(this::onClick)
        binding.tvCouponConsumeKuaishou.setOnClickListener(this::onClick)
        binding.tvCouponConsumeMeituan.setOnClickListener(this::onClick)
        binding.tvCouponConsumeCheck.setOnClickListener(this::onClick)
        binding.iCouponConsume.ivCouponConsumeReduce.setOnClickListener(this::onClick)
        binding.iCouponConsume.ivCouponConsumeAdd.setOnClickListener(this::onClick)
        binding.iCouponConsume.tvCouponConsumeUse.setOnClickListener(this::onClick)
        // Pressing Enter or the IME search action in the code field runs the same search as the
        // check button.
        binding.etCouponConsume.setOnEditorActionListener(this::onSearchAction)
        setAdapter()
    }

    private fun setAdapter() {
        binding.recyclerView.adapter = adapter
        // Clearing the item animator stops change animations when the list's items are updated.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Tab switches are handled before the fast-double-click check, so they are never throttled.
     * The close, check, use, reduce and add actions return early on a fast repeat tap.
     */
    private fun onClick(v: View) {
        when (v) {
            binding.tvCouponConsumeDouyin -> {
                // Tabs map to couponType 0, 1 and 2 in the order they are checked here.
                switchCouponType(0)
            }

            binding.tvCouponConsumeKuaishou -> {
                switchCouponType(1)
            }

            binding.tvCouponConsumeMeituan -> {
                switchCouponType(2)
            }
        }
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v) {
            binding.ivCouponConsumeClose -> {
                dismiss()
            }

            binding.tvCouponConsumeCheck -> {
                doSearch()
            }

            binding.iCouponConsume.tvCouponConsumeUse -> {
                couponUse()
            }

            binding.iCouponConsume.ivCouponConsumeReduce -> {
                couponReduce()
            }

            binding.iCouponConsume.ivCouponConsumeAdd -> {
                couponAdd()
            }
        }
    }

    private fun onSearchAction(v: View, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // searchName is updated on every editor action, even one that does not start a search.
        viewModel.searchName = binding.etCouponConsume.text.toString().trim()
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            doSearch()
            hideSoftInput(binding.etCouponConsume)
        }
        // Returning false lets the edit text go on with its default handling of the action.
        return false
    }

    private fun doSearch() {
        // The fast-click check is keyed on the edit text, so searches from the scanner, the IME
        // and the check button all share it.
        if (SingleClickUtil.isFastDoubleClick(binding.etCouponConsume)) return
        if (binding.etCouponConsume.text?.trim()?.isEmpty() == true) {
            ToastUtils.showShort("请填入团购券码")
            return
        }
        // Earlier results are cleared before the new request, so a failed search never leaves an
        // old coupon panel showing.
        resetCouponData()
        viewModel.searchName = binding.etCouponConsume.text?.trim().toString()
        couponConsume()
    }

    /**
     * Changing the platform also empties the code field and clears any loaded coupons, so a code
     * cannot be checked against a different type.
     */
    private fun switchCouponType(type: Int) {
        viewModel.couponType = type
        binding.etCouponConsume.setText("")
        resetCouponData()
        updateTypeView()
    }

    /**
     * For each tab, the one whose index equals couponType gets the highlight colour and the bottom
     * indicator. The others get the plain colour and background resource 0, which removes the
     * background.
     */
    private fun updateTypeView() {
        val dianping = if (viewModel.couponType == 0) R.color.cFCA315 else R.color.c333333
        binding.tvCouponConsumeDouyin.setTextColor(
            getColorExt(
                dianping
            )
        )
        val douyin = if (viewModel.couponType == 1) R.color.cFCA315 else R.color.c333333
        binding.tvCouponConsumeKuaishou.setTextColor(getColorExt(douyin))
        val kuaishou = if (viewModel.couponType == 2) R.color.cFCA315 else R.color.c333333
        binding.tvCouponConsumeMeituan.setTextColor(getColorExt(kuaishou))

        val dianpingBg =
            if (viewModel.couponType == 0) {
                R.drawable.indicator_fca315_4dp_bottom
            } else {
                0
            }
        binding.tvCouponConsumeDouyin.setBackgroundResource(dianpingBg)

        val douyinBg =
            if (viewModel.couponType == 1) {
                R.drawable.indicator_fca315_4dp_bottom
            } else {
                0
            }
        binding.tvCouponConsumeKuaishou.setBackgroundResource(douyinBg)

        val kuaishouBg =
            if (viewModel.couponType == 2) {
                R.drawable.indicator_fca315_4dp_bottom
            } else {
                0
            }
        binding.tvCouponConsumeMeituan.setBackgroundResource(kuaishouBg)
    }

    private fun couponConsume() {
        viewModel.requestCouponPrepare()
    }

    private fun couponUse() {
        // A count of 0 means no coupons are loaded or none are chosen, so nothing is sent.
        if (viewModel.couponCount == 0) {
            ToastUtils.showShort("请选择券数量")
            return
        }
        val coupons = viewModel.couponModel?.coupons
        // Only the first couponCount coupons are marked checked. For example, with 5 coupons and a
        // count of 3, indices 0 to 2 are sent as checked and 3 and 4 are not.
        coupons?.forEachIndexed { index, model ->
            model.isChecked = index < viewModel.couponCount
        }
        // The loading indicator stays up until couponUseResponse or retryFailed hides it.
        showLoading(false)
        viewModel.requestCouponUse(viewModel.couponModel!!)
    }

    private fun couponReduce() {
        // The count cannot go below 1. At 1 the minus button does nothing, so 0 is only possible
        // when no coupons are loaded.
        if (viewModel.couponCount <= 1) return
        viewModel.couponCount--
        binding.iCouponConsume.tvCouponConsumeQuantity.setText(viewModel.couponCount.toString())
    }

    private fun couponAdd() {
        // The count cannot go above the number of coupons returned. For example, with couponTotal
        // 4 the plus button stops at 4.
        if (viewModel.couponCount >= viewModel.couponTotal) return
        viewModel.couponCount++
        binding.iCouponConsume.tvCouponConsumeQuantity.setText(viewModel.couponCount.toString())
    }

    override fun observeData() {
        observeScanKey()
        observeCouponPrepare()
        observeCouponUse()
        observeCouponQuery()
        observeGroupPurchaseOrder()
    }

    private fun observeScanKey() {
        // A scanned code replaces the field's text and runs doSearch, the same path as the check
        // button.
        viewModel.scanKeyCode.observe(this) {
            binding.etCouponConsume.setText(it)
            doSearch()
        }
    }


    private fun observeCouponPrepare() {
        viewModel.couponPrepareData.responseData(
            onSuccess = {
                if (it.code == "0000") {
                    // Only code "0000" counts as success; any other code shows the server message
                    // in the error dialog.
                    updateCouponData(it.data as CouponPrepareModel)
                    AliyunWrapper.sendLog(
                        "团购券",
                        "验券成功：${Gson().toJson(it.data)}"
                    )
                } else {
                    showErrorDialog(it.msg)
                    AliyunWrapper.sendLog(
                        "团购券",
                        "验券失败：${Gson().toJson(it)}"
                    )
                }
            },
            onError = {
                showErrorDialog(it)
                AliyunWrapper.sendLog(
                    "团购券",
                    "验券失败：${Gson().toJson(it)}"
                )
            }
        )
    }

    /**
     * Both a use error and a query error lead to retryCouponUse, which sends a query. A failed use
     * is therefore followed by result queries, not by a second use request.
     */
    private fun observeCouponUse() {
        viewModel.couponUseData.responseData(
            false,
            false,
            onSuccess = {
                couponUseResponse(it as ResponseWrapper<CouponResultModel>)
            },
            onError = {
                retryCouponUse()
            }
        )
    }

    /**
     * Query responses go through the same handler as use responses, so a late success from a query
     * completes the redemption in the same way.
     */
    private fun observeCouponQuery() {
        viewModel.couponQueryData.responseData(
            false,
            false,
            onSuccess = {
                couponUseResponse(it as ResponseWrapper<CouponResultModel>)
            },
            onError = {
                retryCouponUse()
            }
        )
    }

    /**
     * Any response ends the retry cycle: loading is hidden and retryCount is reset before the
     * result is checked.
     */
    private fun couponUseResponse(it: ResponseWrapper<CouponResultModel>) {
        hideLoading()
        viewModel.retryCount = 0
        if (it.code == "0000") {
            val selectedCoupons = viewModel.couponModel?.coupons?.filter { coupon -> coupon.isChecked }
            val successCount = it.data!!.results?.filter { res -> res.result == 0 }
            // A "0000" reply counts as failed when it has no results or no result equal to 0. The
            // message then gives how many coupons were selected, zero redeemed, and the first
            // result's message. For example, 3 selected with every result failing gives 3 and 0.
            if (it.data!!.results.isNullOrEmpty() || successCount.isNullOrEmpty()) {
                val selectedCouponCount = selectedCoupons?.size
                val resultMsg = it.data!!.results?.getOrNull(0)?.msg
                showErrorDialog(
                    "本次核券$selectedCouponCount" + "张，" +
                            "成功核销0张。\n" +
                            resultMsg
                )
                AliyunWrapper.sendLog(
                    "团购券",
                    "核券失败：${Gson().toJson(it.data!!)}"
                )
                return
            }
            // A reply with at least one result of 0 is treated as redeemed and moves on to
            // creating the order.
            couponUseSuccess(it.data!!)
            AliyunWrapper.sendLog(
                "团购券",
                "核券成功：${Gson().toJson(it.data!!)}"
            )
        } else {
            showErrorDialog(it.msg)
            AliyunWrapper.sendLog(
                "团购券",
                "核券失败：${Gson().toJson(it)}"
            )
        }
    }

    private fun couponUseSuccess(data: CouponResultModel) {
        viewModel.couponResultModel = data
        // The order number and the success count are stored for the order request and for printing
        // later.
        viewModel.orderNo = data.outOrderId
        viewModel.couponSuccessCount = data.results?.filter { it.result == 0 }?.size ?: 0
        // Sums the amounts of the consumed coupons, with a missing amount counted as zero. For
        // example, consumed coupons of 30 and 20 give 50.
        viewModel.payAmount = viewModel.couponModel?.coupons
            ?.filter { c -> data.results?.any { it.result == 0 && it.code == c.encryptedCode } == true }
            ?.let { checkedCoupons ->
                var temp = BigDecimal.valueOf(0.toLong())
                for (coupon in checkedCoupons) {
                    val price = coupon.amount ?: BigDecimal.ZERO
                    temp = temp.add(price)
                }
                temp
            }

        // The order is requested only after the results and the pay amount have been stored in the
        // view model.
        viewModel.requestGroupPurchaseOrder()
    }

    private fun retryCouponUse() {
        // The check runs on the value before the increment, so queries are retried while the old
        // count is 0 to 5, six in all; the seventh error gives up. Both the use and the query
        // responses end in couponUseResponse, which resets this count, as does retryFailed.
        if (viewModel.retryCount++ > 5) {
            retryFailed()
            return
        }
        // The query runs in a coroutine tied to this fragment's lifecycle, so closing the dialog
        // also stops any pending retry.
        lifecycleScope.launch(Dispatchers.IO) {
            if (viewModel.retryCount > 1) {
                // retryCount has already been incremented. The first retry (count 1) queries at
                // once, and each later one waits 5 seconds.
                delay(5000)
            }
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO)
                .collect {
                    viewModel.requestCouponQuery(viewModel.couponModel!!)
                }
        }
    }

    private fun retryFailed() {
        // The log gives the retry count reached and the coupons that were being used; the count is
        // reset after logging.
        AliyunWrapper.sendLog(
            "团购券",
            "核券查询超时" +
                    "${viewModel.retryCount}，" +
                    "当前核券信息：${Gson().toJson(viewModel.couponModel)}"
        )
        viewModel.retryCount = 0
        hideLoading()
        showErrorDialog("核券结果查询超时，请稍后重试！")
    }

    private fun observeGroupPurchaseOrder() {
        viewModel.groupPurchaseOrderData.responseData(
            onSuccess = {
                if (it.code == "0000") {
                    // The results come from couponUseSuccess, which ran before this order was
                    // requested.
                    val couponResults = viewModel.couponResultModel?.results
                    if (couponResults.isNullOrEmpty()) {
                        AliyunWrapper.sendLog(
                            "团购券",
                            "核销：${Gson().toJson(couponResults)}}"
                        )
                        // With no stored results, the order success is only logged: no dialog is
                        // shown and nothing is printed.
                        return@responseData
                    }
                    // Printing is started before the dialog, and only when at least one coupon was
                    // redeemed.
                    printCoupon()
                    val successCoupons = couponResults.filter { result -> result.result == 0 }
                    var msg = "本次核券${couponResults.size}张，成功核销${successCoupons.size}张。"

                    // A partial success lists each failed result as its origin code and message on
                    // its own line. For example, 3 results with 2 successes give a message saying
                    // 3 and 2, followed by one failure line.
                    if (successCoupons.size < couponResults.size) {
                        msg += "\n${
                            couponResults.filter { res -> res.result != 0 }.joinToString("\n") { res ->
                                "${res.originCode}：${res.msg}"
                            }
                        }"
                        showUseSuccessPartDialog(msg)
                    } else {
                        showUseSuccessDialog(msg)
                    }
                    AliyunWrapper.sendLog(
                        "团购券",
                        "核销：${Gson().toJson(couponResults)}, " +
                                "核销成功：${Gson().toJson(successCoupons)}"
                    )
                } else {
                    showErrorDialog(it.msg)
                    AliyunWrapper.sendLog(
                        "团购券",
                        "订单创建失败：${Gson().toJson(it)}"
                    )
                }
            },
            onError = {
                showErrorDialog(it)
                AliyunWrapper.sendLog(
                    "团购券",
                    "订单创建失败：${Gson().toJson(it)}"
                )
            }
        )
    }

    private fun printCoupon() {
        // Only successful results are printed. If there are none, no receipt is made.
        val couponResults = viewModel.couponResultModel?.results?.filter { it.result == 0 } ?: emptyList()
        if (couponResults.isEmpty()) return
        val allCoupons = viewModel.couponModel?.coupons ?: emptyList()
        var couponAmount = BigDecimal.ZERO
        // The printed amount adds up the coupons whose encryptedCode matches a successful result's
        // code. For example, successes on coupons of 30 and 20 print 50.
        allCoupons.forEach { coupon ->
            if (couponResults.any { it.code == coupon.encryptedCode }) {
                couponAmount = couponAmount.add(coupon.amount!!)
            }
        }

        val model = CouponPrintModel().apply {
            orderFrom = CouponConst.getPlatformName(viewModel.couponType)
            shopId = UserConst.shopId ?: ""
            // The title is taken from the first coupon, whether or not that coupon was redeemed.
            title = viewModel.couponModel?.coupons?.get(0)?.sku?.title ?: ""
            orderId = viewModel.orderNo ?: ""
            // The successful results' origin codes are joined with commas, and a missing code
            // becomes empty text.
            originCode = couponResults.joinToString(",") { it.originCode ?: "" }
            amount = couponAmount
        }
        // Printing runs in a coroutine tied to this fragment's lifecycle, outside the click and
        // response handlers.
        lifecycleScope.launch {
            PrintUtils.printCouponData(model)
        }
    }

    private fun updateCouponData(data: CouponPrepareModel) {
        viewModel.couponModel = data
        binding.iCouponConsume.root.visibility = View.VISIBLE
        val model = data.coupons?.get(0)
        // Count and total both start at the number of returned coupons, so all of them are
        // preselected. The add and reduce buttons then move the count between 1 and that total.
        viewModel.couponCount = data.coupons?.size ?: 0
        viewModel.couponTotal = data.coupons?.size ?: 0
        // The price and name shown are those of the first coupon only.
        binding.iCouponConsume.tvCouponConsumePrice.setText("¥${model?.amount}")
        binding.iCouponConsume.tvCouponConsumeName.setText(model?.sku?.title)
        binding.iCouponConsume.tvCouponConsumeCount.setText("${viewModel.couponCount}张可用")
        binding.iCouponConsume.tvCouponConsumeQuantity.setText("${viewModel.couponCount}")
    }

    private fun showUseSuccessDialog(msg: String) {
        PaySuccessDialog()
            .show(childFragmentManager)
            .setMsg(msg)
            .onComplete {
                // Closing the success dialog clears the field and resets state, ready for the next
                // coupon.
                clearSearchContent()
                resetCouponData()
            }
    }

    private fun showUseSuccessPartDialog(msg: String) {
        Dialog1().show(childFragmentManager)
            .setContent(msg)
            .onComplete("确定") {
                clearSearchContent()
                resetCouponData()
            }
    }

    private fun clearSearchContent() {
        binding.etCouponConsume.setText("")
        binding.etCouponConsume.clearFocus()
        hideSoftInput(binding.etCouponConsume)
    }

    /**
     * Sets every per-search value back to empty or zero and hides the coupon panel and the list.
     * couponUse then refuses to run, because couponCount is 0.
     */
    private fun resetCouponData() {
        viewModel.couponModel = null
        viewModel.couponSuccessCount = 0
        viewModel.couponResultModel = null
        viewModel.couponCount = 0
        viewModel.couponTotal = 0
        viewModel.payAmount = BigDecimal.ZERO
        viewModel.amount = BigDecimal.ZERO
        viewModel.orderNo = null
        binding.iCouponConsume.root.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
    }

    private fun showErrorDialog(msg: String?) {
        // Every error dialog, whether for a failed check, a failed use, a timeout or a failed
        // order, clears the search and the state when it is closed.
        PayErrorDialog()
            .show(childFragmentManager)
            .setMsg(msg)
            .onComplete {
                clearSearchContent()
                resetCouponData()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the scanner stops onKeyListener from capturing keys until onStart creates a new
        // one.
        scanKeyManager = null
    }

    /**
     * 用户按键
     */
    private var onKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_BACK && !requireActivity().isShowKeyboard()) {
            val manager = scanKeyManager
            if (manager != null) {
                manager.analysisKeyEvent(event)
                return@OnKeyListener true
            }
        }
        return@OnKeyListener false
    }


    /**
     * Holds whatever onComplete stores; it is only assigned here.
     */
    private var complete: ((String) -> Unit)? = null
    fun onComplete(complete: ((String) -> Unit)? = null): CouponConsumeDialog {
        this.complete = complete
        return this
    }

    /**
     * Stores the message and returns this for chaining, in the same style as show and onComplete.
     */
    fun setMsg(msg: String?): CouponConsumeDialog {
        this.msg = msg
        return this
    }
}
