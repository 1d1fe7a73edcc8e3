/*
 * Runs the checkout dialog for one order. The caller passes in an order and an optional member
 * through the chained setters, then calls show(). setData copies the amounts into the view model,
 * and updatePriceText shows them on screen and on the customer display. Before anything is paid,
 * the cashier may wipe off the fractional yuan or set a manual total, then picks a payment;
 * checkPayWay routes it to payOrder, either directly or after a scan, voucher or card-reader
 * sub-dialog. The first payment creates the order and pays it, while later ones pay against the
 * existing orderId; the response observers lead into payEnd, retryPay or offlineOrder. payEnd
 * records each settled payment until the total is covered, then prints, opens the cash box, marks
 * the local order SUCCESS and shows the success dialog.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.annotation.SuppressLint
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
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.DualScreenConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.OrderEntity
import com.braberia.ipos.food.databinding.FragmentCashierPayBinding
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.device.dualscreen.DualScreenMessage
import com.braberia.ipos.food.device.dualscreen.DualScreenUtil
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.bindEditText
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.mobile.model.cashier.CardInfoModel
import com.braberia.ipos.food.model.CheckableModel
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.order.PayItemModel
import com.braberia.ipos.food.model.user.MemberInfoModel
import com.braberia.ipos.food.network.response.order.OrderCreateResponse
import com.braberia.ipos.food.network.response.order.OrderPayResponse
import com.braberia.ipos.food.ui.app.fragment.Dialog1
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.app.fragment.DialogPasswordInput
import com.braberia.ipos.food.ui.cashier.adapter.PayPaidItemAdapter
import com.braberia.ipos.food.ui.cashier.adapter.PayPaymentAdapter
import com.braberia.ipos.food.ui.cashier.adapter.PayPromotionAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierPayViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.ComnUtil.roundPrice2
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.MoneyInputFilter
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.SystemTts
import com.braberia.ipos.food.utils.getRandomGUID
import com.braberia.ipos.food.wrapper.AliyunWrapper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CashierPayDialog : BaseDialogFragment<CashierPayViewModel, FragmentCashierPayBinding>() {
    /**
     * complete is invoked only from the success dialog, and only when paidAmt covers payAmt;
     * cancel is invoked only when the dialog is closed with nothing paid.
     */
    private var complete: (() -> Unit)? = null
    private var cancel: (() -> Unit)? = null

    /**
     * Created in onStart if absent and set back to null in onDismiss; while it is non-null,
     * onKeyListener consumes non-back keys whenever the soft keyboard is hidden.
     */
    private var scanKeyManager: ScanKeyManager? = null

    /**
     * Holds the last recheck dialog shown; its isShowing state keeps a second one from stacking
     * and tells a FAILURE result whether to close it as well.
     */
    private var payRecheckDialog: PayRecheckDialog? = null

    /**
     * Must be set before show, because setData reads it in initData; it is mutated in place during
     * payment (payAmt, wipeAmt, changeAmt, payWays, items) and is then printed.
     */
    private var orderModel: OrderModel? = null
    private var memberModel: MemberInfoModel? = null
    /**
     * The payment attempt in progress; checkPayWay replaces it on each Pay click, and the response
     * observers, payEnd and offlineOrder all act on whichever item it currently holds.
     */
    private var payItem: PayItemModel? = null

    // Swallows non-back keys while the soft keyboard is hidden and the scanner is active
    private val onKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        when (keyCode) {
            // Back is never consumed here; because the dialog is made non-cancelable in
            // onCreateView, back still does not close it.
            KeyEvent.KEYCODE_BACK -> {
                return@OnKeyListener false
            }

            else -> {
                // While the keyboard is showing, keys pass through, so typed digits reach
                // etCashierPay.
                return@OnKeyListener !requireActivity().isShowKeyboard() && scanKeyManager != null
            }
        }
    }

    /**
     * Tags the fragment with the class's simple name and returns this, so the setters can be
     * chained after it.
     */
    fun show(manager: FragmentManager): CashierPayDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Until initView installs onKeyListener, this listener consumes only the search and back
        // keys.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
        }
        // Together with the next line, this leaves showCloseDialog as the only way out, and it
        // refuses to close once anything is paid.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model class comes from the generic parameter; it must be resolved before
        // initView, initData and observeData, which all read viewModel.
        viewModel = ViewModelProvider(this)[getVmClazz<Class<CashierPayViewModel>>(this)]
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            // The fixed window size in dp is converted to pixels on every start.
            setLayout(1278.dp2px(), 740.dp2px())
        }
        if (scanKeyManager == null) {
            // The existing manager is kept across repeated onStart calls; only onDismiss clears
            // it.
            scanKeyManager = ScanKeyManager(CashierPayDialogOnStartCallback)
        }
    }

    override fun initView() {
        dialog?.setOnKeyListener(onKeyListener)
    }

    override fun initData() {
        // 付款期间客显显示结算屏（应付金额随 updatePriceText 更新），onDismiss 时关闭
        DualScreenUtil.getInstance().initSettlementScreen(requireContext())
        // setData must run first so that the announced total is the order's payable amount.
        setData()
        SystemTts.getInstance(requireContext()).playText("合计${viewModel.payAmt}元，请付款")
        AliyunWrapper.sendLog("收银", "当前订单信息：${Gson().toJson(orderModel)}，会员信息：${Gson().toJson(memberModel)}")
        setListener()
        setAdapter()
        // Runs after setAdapter so that the payment list is already filled when MC is preselected;
        // if run earlier, the MC lookup would find nothing.
        setupMember()
    }

    private fun setData() {
        viewModel.tradeNo = orderModel?.tradeNo
        viewModel.orderAmt = orderModel?.amt ?: BigDecimal.ZERO
        // orgAmt is the payable amount before any wipe or manual change. For example, with 58.60
        // payable and 0 paid, both payAmt and remainAmt start at 58.60.
        viewModel.orgAmt = orderModel?.payAmt ?: BigDecimal.ZERO
        viewModel.payAmt = viewModel.orgAmt
        viewModel.remainAmt = viewModel.payAmt.subtract(viewModel.paidAmt)
        viewModel.memberId = memberModel?.id
        viewModel.calcSkuChangeAmt()
        updatePriceText()
    }

    private fun setupMember() {
        if (memberModel == null) {
            binding.groupMember.visibility = View.GONE
        } else {
            binding.groupMember.visibility = View.VISIBLE
            binding.tvCashierPayMember.text = memberModel?.phone
            // The balance shown is realBalance plus giftBalance, rounded to two decimals.
            binding.tvCashierPayMemberBalance.text =
                "¥${ComnUtil.roundPrice2(memberModel?.realBalance?.add(memberModel?.giftBalance))}"
            // With a member present, MC is preselected in place of any other checked payment,
            // such as the first one, which setPaymentsAdapter checks by default. If no MC entry
            // exists the current choice stays checked.
            paymentAdapter.data.find { it.type == "MC" }?.let {
                paymentAdapter.data.forEach { item -> item.isChecked = false }
                it.isChecked = true
                paymentAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setListener() {
        binding.ivCashierPayClose.setOnClickListener { onClick(it) }
        binding.tvCashierPayWipe.setOnClickListener { onClick(it) }
        binding.tvCashierPayOrderManual.setOnClickListener { onClick(it) }
        binding.tvCashierPayNote.setOnClickListener { onClick(it) }
        binding.tvCashierPay.setOnClickListener { onClick(it) }
        binding.etCashierPay.setOnClickListener { onClick(it) }
        binding.etCashierPay.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        // Typed amounts are limited to six characters, such as 999.99; updatePriceText lifts this
        // limit while it writes values itself.
        binding.etCashierPay.filters = arrayOf(MoneyInputFilter(2), InputFilter.LengthFilter(6))
        binding.keyboardView.bindEditText(binding.etCashierPay)
    }

    private val promotionAdapter = PayPromotionAdapter()
    private val paidAdapter = PayPaidItemAdapter()
    private val paymentAdapter = PayPaymentAdapter()

    private fun setAdapter() {
        setPromotionAdapter()
        setPaidItemsAdapter()
        setPaymentsAdapter()
    }

    private fun setPromotionAdapter() {
        promotionAdapter.setNewInstance(viewModel.getPromotions())
        binding.rvCashierPayPromotion.adapter = promotionAdapter
        binding.rvCashierPayPromotion.itemAnimator = null
    }

    private fun setPaidItemsAdapter() {
        binding.rvCashierPayPaidItems.adapter = paidAdapter
        binding.rvCashierPayPaidItems.itemAnimator = null
    }

    private fun setPaymentsAdapter() {
        paymentAdapter.setNewInstance(viewModel.getPayments())
        // Preselects the first payment, so getPayments must return at least one entry.
        paymentAdapter.data[0].isChecked = true
        paymentAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
        binding.rvCashierPayments.adapter = paymentAdapter
        binding.rvCashierPayments.itemAnimator = null
    }

    private fun getPayItem(cModel: CheckableModel): PayItemModel {
        return PayItemModel().apply {
            // Each attempt gets a fresh random id, so choosing the same method again after a
            // failure produces a new payment record.
            id = getRandomGUID().gId()
            // The mapping is: tag becomes code, type becomes codeType, and num becomes online (1
            // marks a method that must succeed online; otherwise failures fall back to
            // offlineOrder).
            code = cModel.tag
            codeType = cModel.type
            online = cModel.num
            name = cModel.name
            tradeNo = orderModel?.tradeNo
            userId = orderModel?.userId
        }
    }

    private fun onClick(v: View) {
        // Fast repeated clicks on the same view are ignored.
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v) {
            binding.ivCashierPayClose -> {
                showCloseDialog()
            }

            binding.tvCashierPayNote -> {
                showCashierNoteDialog()
            }

            binding.tvCashierPayWipe -> {
                orderWipe()
            }

            binding.tvCashierPayOrderManual -> {
                orderManualPrice()
            }

            binding.etCashierPay -> {

            }

            binding.tvCashierPay -> {
                checkPayWay()
            }
        }
        // After every handled click, focus returns to the amount field with its text selected, so
        // the next keypad entry replaces it.
        setFocus()
    }

    private fun showCloseDialog() {
        // Closing is allowed only while nothing has been paid; the caller's cancel callback runs
        // before dismiss.
        if (viewModel.paidAmt <= BigDecimal.ZERO) {
            AliyunWrapper.sendLog("收银", "当前订单未支付，退出收银")
            cancel?.invoke()
            dismiss()
        } else {
            AliyunWrapper.sendLog(
                "收银",
                "当前订单已部分支付，无法退出。支付信息：${Gson().toJson(paidAdapter.data)}"
            )
            // Once something is paid, the dialog only tells the cashier to finish the order and
            // stays open.
            Dialog1().show(childFragmentManager)
                .setContent("请先完成当前订单")
                .onComplete("确定", CashierPayCloseAction)
        }
    }

    private fun clearFocus() {
        binding.etCashierPay.clearFocus()
    }

    private fun setFocus() {
        // Posted to the view's queue so that it runs after the current click has been handled.
        binding.etCashierPay.post {
            binding.etCashierPay.requestFocus()
            binding.etCashierPay.setSelectAllOnFocus(true)
            binding.etCashierPay.selectAll()
        }
    }

    private fun orderWipe() {
        // Allowed only before any payment and before the order exists on the server. After a
        // manual total of 50.50 on an orgAmt of 58.60 (orderManualAmt 8.10), payAmt floors to 50
        // and wipeAmt = 58.60 − 50 − 8.10 = 0.50; running it again gives the same result.
        if (viewModel.paidAmt <= BigDecimal.ZERO && viewModel.orderId == null) {
            viewModel.payAmt = viewModel.payAmt.setScale(0, RoundingMode.FLOOR)
            viewModel.remainAmt = viewModel.payAmt
            viewModel.wipeAmt =
                (orderModel?.payAmt ?: BigDecimal.ZERO).subtract(viewModel.payAmt)
                    .subtract(viewModel.orderManualAmt)
            orderModel?.wipeAmt = viewModel.wipeAmt
            updatePriceText()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceText() {
        // Each label is rounded to two decimals and drawn from the view model, so every amount
        // change must be followed by a call here.
        binding.tvCashierPayOrder.text = "¥${roundPrice2(viewModel.orderAmt)}"
        binding.tvCashierPaySkuManualAmt.text = "¥${roundPrice2(viewModel.skuManualAmt)}"
        binding.tvCashierPayOrderManualAmt.text = "¥${roundPrice2(viewModel.orderManualAmt)}"
        binding.tvCashierPayWipeOff.text = "¥${roundPrice2(viewModel.wipeAmt)}"

        binding.tvCashierPayTotal.text = "¥${roundPrice2(viewModel.payAmt)}"
        binding.tvCashierPayTotal1.text = "¥${roundPrice2(viewModel.payAmt)}"
        binding.tvCashierPayPaid1.text = "¥${roundPrice2(viewModel.paidAmt)}"
        binding.tvCashierPayRemain1.text = "¥${roundPrice2(viewModel.remainAmt)}"
        // The filters are removed for the duration of setText so that a remaining amount longer
        // than six characters, such as 1234.50, is written in full; they are restored afterwards
        // to limit typing again.
        val payFilters = binding.etCashierPay.filters
        binding.etCashierPay.filters = arrayOf<InputFilter>()
        binding.etCashierPay.setText(roundPrice2(viewModel.remainAmt).toString())
        binding.etCashierPay.filters = payFilters
        // Each refresh pushes the remaining amount and the member to the customer display's
        // settlement screen.
        DualScreenUtil.getInstance().sendSettlementDualBroadcast(DualScreenConst.SHOW_CASH_DIALOG, Gson().toJson(DualScreenMessage("", memberModel, viewModel.remainAmt)))
        // Each refresh also requests the member info again; observeMemberInfo then replaces
        // memberModel and reruns setupMember.
        viewModel.requestMemberInfo()
    }

    private fun orderManualPrice() {
        // Uses the same precondition as orderWipe: nothing paid and no server order yet.
        if (viewModel.paidAmt <= BigDecimal.ZERO && viewModel.orderId == null) {
            OrderOffDialog().show(childFragmentManager)
                .setPrice(viewModel.payAmt, viewModel.orgAmt)
                .onComplete {
                    viewModel.payAmt = it
                    viewModel.remainAmt = it
                    // orderManualAmt = orgAmt − new total − wipeAmt. For example, 58.60 − 50.00 −
                    // 0 = 8.60; calcOrderChange later adds it to the order's offAmt.
                    viewModel.orderManualAmt =
                        viewModel.orgAmt.subtract(viewModel.payAmt).subtract(viewModel.wipeAmt)
                    orderModel?.changeAmt = viewModel.orderManualAmt
                    updatePriceText()
                }
        }
    }

    private fun showCashierNoteDialog() {
        var list: MutableList<String>? = null
        // Note history is stored in MMKV as a JSON string; an empty string leaves list null.
        val orderNoteHistories = MmkvUtil.decodeString("order_note_histories")
        if (orderNoteHistories.isNotEmpty()) {
            list = Gson().fromJson(orderNoteHistories, CashierNoteTypeToken().type)
        }
        val note = binding.tvCashierPayNote.text.toString()
        CashierNoteDialog().show(childFragmentManager)
            .setMsg(note)
            .setHistories(list)
            .onComplete { msg, histories ->
                binding.tvCashierPayNote.text = msg
                MmkvUtil.encodeString("order_note_histories", histories)
            }
    }

    private fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Debounced per view and position, so taps on different rows are not blocked by each
        // other.
        if (SingleClickUtil.isFastDoubleClick(view, position)) {
            return
        }
        setFocus()
        // Clears every check and redraws every row before checking the tapped one, which keeps
        // exactly one payment selected.
        paymentAdapter.data.forEach {
            it.isChecked = false
        }
        for (i in paymentAdapter.data.indices) {
            paymentAdapter.notifyItemChanged(i)
        }
        paymentAdapter.data[position].isChecked = true
        paymentAdapter.notifyItemChanged(position)
    }

    private fun checkPayWay() {
        // If no payment is checked, nothing happens.
        val cModel = paymentAdapter.data.find { it.isChecked }
        if (cModel != null) {
            // The previous attempt is removed from payWays, compared by identity, unless it
            // reached the paid list; this keeps abandoned or failed attempts from being sent with
            // the order. For example, a failed scan followed by cash leaves only the cash item.
            payItem?.let { old ->
                if (paidAdapter.data.none { it === old }) {
                    orderModel?.payWays?.removeAll { it === old }
                }
            }
            payItem = getPayItem(cModel)
            AliyunWrapper.sendLog(
                "收银",
                "当前选择支付方式${payItem?.name}。已支付信息：${Gson().toJson(paidAdapter.data)}"
            )
            // Code types that have no branch here, and codes whose branches are empty, leave the
            // new payItem unsent.
            when (payItem?.codeType) {
                "CASH", "USER_DEFINED" -> {
                    cashPay()
                }

                "MC" -> {
                    memberCardType()
                }

                "VC" -> {
                    valueCardType()
                }

                "COUPON" -> {
                    couponType()
                }

                "SCAN" -> {
                    scanType()
                }

                "FACE" -> {
                    faceType()
                }

                "BC" -> {
                    bankCardType()
                }
            }
        }
    }

    private fun cashPay() {
        payOrder()
    }

    private fun scanType() {
        when (payItem?.code) {
            "SCAN_R" -> {
                showScanCodeDialog()
            }

            "MIS_SCAN_ICBC", "MIS_SCAN_ABC" -> {

            }
        }
    }

    private fun faceType() {
        when (payItem?.code) {
            "MIS_FACE_ZHIXIAOMI" -> {

            }

            "MIS_FACE_BEIMI" -> {

            }
        }
    }

    private fun bankCardType() {
        when (payItem?.code) {
            "MIS_BC_ICBC" -> {

            }

            "MIS_BC_ABC" -> {

            }
        }
    }

    private fun memberCardType() {
        when (payItem?.code) {
            "MC_R" -> {
                // The member id is null when no member is attached.
                payItem?.memberId = memberModel?.id
                payOrder()
            }
        }
    }

    private fun valueCardType() {
        when (payItem?.code) {
            "VC_R" -> {
                showCardPay()
            }
        }
    }

    private fun couponType() {
        when (payItem?.code) {
            "COUPON_R" -> {
                showCouponPay()
            }
        }
    }

    private fun showScanCodeDialog() {
        ScanCodeDialog().show(childFragmentManager)
            .onComplete {
                // The scanned code is stored on the view model before payOrder, so the pay request
                // can carry it.
                viewModel.authCode = it
                scanPay()
            }
    }

    private fun scanPay() {
        payOrder()
    }

    private fun valueCardPay() {
        payOrder()
    }

    private fun voucherPay() {
        payOrder()
    }

    private fun showCardPay() {
        when (payItem?.code) {
            "VC_R" -> {
                showCardReaderDialog()
            }
        }
    }

    private fun showCouponPay() {
        when (payItem?.code) {
            "COUPON_R" -> {
                showCouponDialog()
            }
        }
    }

    private fun showCouponDialog() {
        // Cleared first, so the voucher dialog opens empty instead of showing a code from an
        // earlier attempt.
        viewModel.authCode = null
        ScanVoucherDialog()
            .show(childFragmentManager)
            .setVoucherCode(viewModel.authCode)
            .onComplete {
                viewModel.authCode = it
                voucherPay()
            }
    }

    private fun showCardReaderDialog() {
        CardReaderDialog().show(childFragmentManager)
            .onComplete {
                viewModel.cardGid = it
                // The result arrives in observeCardInfo, which continues to the password dialog or
                // straight to payment.
                viewModel.requestCardInfo()
            }
    }

    private fun observeCardInfo() {
        viewModel.cardInfoData.responseData(
            isShowLoading = false,
            onSuccess = {
                if (it.code == "0000") {
                    val cardInfo: CardInfoModel = it.data as CardInfoModel
                    // An inactive card stops the flow. An active one stores cardId for the pay
                    // request and asks for the password only when supplyPassword is true.
                    if (cardInfo.active == true) {
                        viewModel.cardId = cardInfo.id
                        if (cardInfo.supplyPassword == true) {
                            showValueCardPasswordDialog()
                        } else {
                            valueCardPay()
                        }
                    } else {
                        ToastUtils.showShort("卡未激活！")
                        hideLoading()
                    }
                    AliyunWrapper.sendLog("收银", "获取预付卡信息成功：${Gson().toJson(it.data)}")
                } else {
                    hideLoading()
                    ToastUtils.showShort(it.msg)
                }
            },
            onError = {
                hideLoading()
                AliyunWrapper.sendLog("收银", "获取预付卡信息失败：${Gson().toJson(it)}")
            }
        )
    }

    private fun showValueCardPasswordDialog() {
        DialogPasswordInput().show(childFragmentManager)
            .onComplete {
                // The password is kept on the view model for the pay request that follows.
                viewModel.payPassword = it
                valueCardPay()
            }
            .onCancel {
                hideLoading()
            }
    }

    private fun payOrder() {
        val payAmtInput = binding.etCashierPay.text.toString()
        // Invalid input stops before any order or payment state is touched.
        if (ComnUtil.numberInvalid(payAmtInput)) {
            ToastUtils.showShort("请输入正确的金额")
        } else {
            val payAmount = BigDecimal(payAmtInput)
            // Only code "CASH" may exceed the remaining amount: amount is capped at remainAmt
            // while orgAmount keeps the tendered sum. For example, tendering 50 against 37.40
            // remaining records 37.40, and payEnd derives 12.60 change.
            if (payAmount > viewModel.remainAmt) {
                if (payItem?.code == "CASH") {
                    payItem?.amount = viewModel.remainAmt
                } else {
                    ToastUtils.showShort("该支付方式不支持找零")
                    return
                }
            } else {
                payItem?.amount = payAmount
            }
            val cashierNote = binding.tvCashierPayNote.text.toString()
            // Copies the possibly wiped or manually set total into the order before it is sent.
            orderModel?.payAmt = viewModel.payAmt
            payItem?.orgAmount = payAmount
            orderModel?.saleTime = TimeUtils.getNowString()
            orderModel?.userId = UserConst.userId
            orderModel?.memberId = memberModel?.id
            orderModel?.memberPhone = memberModel?.phone
            orderModel?.remark = cashierNote
            // A total of zero or less, for example a manual price of 0, is rejected before
            // anything is added to payWays.
            if ((orderModel?.payAmt ?: BigDecimal.ZERO) <= BigDecimal.ZERO) {
                ToastUtils.showShort("支付金额不能小于0元")
                return
            }
            // The attempt joins payWays now; checkPayWay removes it again if it never settles.
            orderModel?.payWays?.add(payItem!!)
            showLoading(false)
            // With an existing server order, the request only pays. Otherwise the items are
            // reallocated off the main thread, the order is created, and createOrderSuccess then
            // issues the pay request for the same payItem.
            if (viewModel.orderId != null) {
                PayItemModel.mtePayItem(payItem)
                viewModel.requestOrderPay(payItem)
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    calcOrderChange()
                    OrderModel.mteOrder(orderModel)
                    viewModel.requestCreateOrder(orderModel)
                }
            }
        }
    }

    /**
     * Snapshot of offAmt and the per-item payAmt, taken on the first call and restored on every
     * later call, so a repeated create attempt scales from the original values instead of
     * compounding.
     */
    private var baseOffAmt: BigDecimal? = null
    private var baseItemPayAmts: List<BigDecimal?>? = null

    // Spreads the manual discount and wipe-off over the order items in proportion to their amounts
    private fun calcOrderChange() {
        if (baseItemPayAmts == null) {
            baseOffAmt = orderModel?.offAmt
            baseItemPayAmts = orderModel?.items?.map { it.payAmt }
        }
        orderModel?.offAmt = baseOffAmt
        orderModel?.items?.forEachIndexed { i, item -> item.payAmt = baseItemPayAmts?.getOrNull(i) }
        orderModel?.items?.forEach {
            // totalSkuAmt is reset to sku price × quantity (zero when either is missing) before
            // any scaling.
            it.totalSkuAmt = it.sku?.price?.multiply(it.quantity) ?: BigDecimal.ZERO
        }
        orderModel?.let {
            it.offAmt = it.offAmt?.add(viewModel.orderManualAmt) ?: viewModel.orderManualAmt
        }
        // payWipeAmt is the total reduction. orgOrderAmt adds it back to the reduced total; with
        // no reduction, the items keep their restored amounts.
        val payWipeAmt = viewModel.orderManualAmt.add(viewModel.wipeAmt)
        val orgOrderAmt = orderModel?.payAmt?.add(payWipeAmt)
        if (payWipeAmt.compareTo(BigDecimal.ZERO) == 0) {
            return
        }
        orderModel?.items?.forEachIndexed { index, itemModel ->
            val quantity = itemModel.quantity ?: BigDecimal.ZERO
            // rate = reduced total ÷ original total, to six decimals. For example, 50.00 ÷ (50.00
            // + 8.60) = 0.853242, which scales the item payAmt, sku price × quantity, and
            // ingredient sum alike.
            val rate =
                orderModel?.payAmt?.divide(orgOrderAmt, 6, RoundingMode.HALF_UP)
            itemModel.payAmt = itemModel.payAmt?.multiply(rate)
            var price = itemModel.sku?.price?.multiply(rate)?.multiply(quantity)
                ?: BigDecimal.ZERO
            itemModel.totalSkuAmt = price
            var ingredientAmt = BigDecimal.ZERO
            // Sums payPrice × num over the ingredients before scaling by quantity and rate.
            itemModel.ingredientDetails?.forEach { ingredient ->
                ingredientAmt = ingredientAmt.add(
                    (ingredient.payPrice?.multiply(BigDecimal(ingredient.num))
                        ?: BigDecimal.ZERO)
                )
            }
            ingredientAmt = ingredientAmt.multiply(quantity).multiply(rate)
            // The last item absorbs the rounding remainder
            if (index == (orderModel?.items?.lastIndex ?: 0)) {
                // For the final item, totalSkuAmt becomes its scaled payAmt minus its ingredient
                // share, so its sku and ingredient parts add up exactly to payAmt before both are
                // rounded to cents.
                val otherLeft = ingredientAmt.add(itemModel.totalSkuAmt)
                val left = itemModel.payAmt?.subtract(otherLeft) ?: BigDecimal.ZERO
                itemModel.totalSkuAmt = itemModel.totalSkuAmt?.add(left)
            }
            itemModel.totalSkuAmt = itemModel.totalSkuAmt?.setScale(2, RoundingMode.HALF_UP)
            itemModel.payAmt = itemModel.payAmt?.setScale(2, RoundingMode.HALF_UP)
        }
    }

    private fun payEnd() {
        // Resets the retry counter and closes any recheck dialog before counting the payment as
        // settled.
        viewModel.retryCount = 0
        payRecheckDialog?.dismiss()
        // payItem.amount, which is capped for cash overpayment, is what counts toward paidAmt.
        viewModel.paidAmt = viewModel.paidAmt.add(payItem?.amount)
        paidAdapter.data.add(payItem!!)
        paidAdapter.notifyDataSetChanged()
        // Partially paid: the remainder is recomputed and written back into the amount field for
        // the next payment.
        if (viewModel.payAmt > viewModel.paidAmt) {
            viewModel.remainAmt = viewModel.payAmt.subtract(viewModel.paidAmt)
            setFocus()
            updatePriceText()
            AliyunWrapper.sendLog(
                "收银",
                "该订单支付未完成，剩余金额：${viewModel.remainAmt}，已支付信息：${Gson().toJson(paidAdapter.data)}"
            )
        } else {
            AliyunWrapper.sendLog(
                "收银",
                "支付成功，当前订单信息：${Gson().toJson(orderModel)}，当前支付信息：${Gson().toJson(payItem)}，已支付信息：${Gson().toJson(paidAdapter.data)}"
            )
            // Change exists only when the tendered orgAmount exceeds the accepted amount, which
            // happens only for capped cash payments.
            if (payItem?.orgAmount?.compareTo(payItem?.amount)!! > 0) {
                viewModel.cashChangeAmt = payItem!!.orgAmount!!.subtract(payItem?.amount)
                orderModel?.cashBackAmt = viewModel.cashChangeAmt
            } else {
                payItem?.orgAmount?.compareTo(viewModel.remainAmt)!!
            }
            // Remaining is zeroed so that the screen, the input field and the customer display all
            // show 0.
            viewModel.remainAmt = BigDecimal.ZERO
            updatePriceText()
            SystemTts.getInstance(requireContext())
                .playText("结算成功${if (viewModel.cashChangeAmt > BigDecimal.ZERO) "找零${viewModel.cashChangeAmt}元" else ""}")
            AliyunWrapper.sendLog(
                "收银",
                "结算成功${if (viewModel.cashChangeAmt > BigDecimal.ZERO) "找零${viewModel.cashChangeAmt}元" else ""}"
            )
            // Printing, the cash drawer, the local status update and the success dialog follow in
            // this order once the total is covered.
            printCashier()
            openCashBox()
            // Marks the local order row, looked up by id (an empty id when there is no order), as
            // SUCCESS.
            appDatabase.orderDao().updateOrderStatusById((orderModel?.id ?: ""), "SUCCESS")
            showPaySuccessDialog()
        }
    }

    private fun printCashier() {
        // Prints the cashier receipt, the kitchen ticket and the cup labels in turn inside the
        // fragment's lifecycle scope.
        lifecycleScope.launch {
            orderModel?.memberPhone = memberModel?.phone
            PrintUtils.printCashierData(orderModel!!)
            PrintUtils.printKitchenData(orderModel!!)
            PrintUtils.printCupLabelData(orderModel!!)
        }
    }

    private fun openCashBox() {
        // The drawer opens if any settled payment has code CASH, so a mixed payment that includes
        // cash opens it too.
        paidAdapter.data.find { it.code == "CASH" } ?: return
        DeviceManager.openCashBox()
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (v == binding.etCashierPay) {
            if (hasFocus) {
                // The on-screen keypad is rebound whenever the amount field regains focus.
                binding.keyboardView.bindEditText(binding.etCashierPay)
            }
        }
    }

    override fun observeData() {
        // Registers the six response observers once; the request methods in the view model feed
        // them.
        observeMemberInfo()
        observeCardInfo()
        observeCreateOrder()
        observeOrderPay()
        observePayQuery()
        observePayRecheck()
    }

    private fun observeMemberInfo() {
        viewModel.memberInfoData.responseData(
            onSuccess = {
                if (it.code == "0000") {
                    // Only a "0000" response replaces memberModel; the new member info is then
                    // used by later payOrder calls and by printing.
                    memberModel = it.data as MemberInfoModel
                    setupMember()
                    AliyunWrapper.sendLog("收银", "刷新会员信息成功：${Gson().toJson(memberModel)}")
                }
            },
            onError = {
                AliyunWrapper.sendLog("收银", "刷新会员信息失败：${Gson().toJson(memberModel)}")
            }
        )
    }

    private fun observeCreateOrder() {
        viewModel.createOrderData.responseData(
            false,
            false,
            onSuccess = {
                if (it.code == "0000") {
                    createOrderSuccess(it.data as OrderCreateResponse)
                } else {
                    // When creation fails, online-only methods just show the error; other methods
                    // settle the payment offline.
                    hideLoading()
                    if (payItem?.online == 1) {
                        ToastUtils.showShort(it.msg)
                    } else {
                        offlineOrder()
                    }
                    AliyunWrapper.sendLog("收银", "订单创建失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                }
            },
            onError = {
                hideLoading()
                if (payItem?.online == 1) {
                    ToastUtils.showShort(it)
                } else {
                    offlineOrder()
                }
                AliyunWrapper.sendLog("收银", "订单创建失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
            }
        )
    }

    /**
     * Marks the order offline both in the model and in its local database row (when one exists),
     * then settles the payment through payEnd without server confirmation.
     */
    private fun offlineOrder() {
        viewModel.retryCount = 0
        orderModel?.online = 0
        var order: OrderEntity? = appDatabase.orderDao().queryOrderById(orderModel?.id ?: "")
        if (order != null) {
            order.online = 0
            appDatabase.orderDao().insert(order)
        }
        PayItemModel.mtePayItem(payItem)
        payEnd()
        AliyunWrapper.sendLog(
            "收银",
            "离线支付订单信息：${Gson().toJson(orderModel)}，离线支付信息：${Gson().toJson(payItem)}"
        )
    }

    private fun createOrderSuccess(
        it: OrderCreateResponse
    ) {
        AliyunWrapper.sendLog("收银", "订单创建成功：${Gson().toJson(it)}")
        // Creating the order and paying it are two requests; success here starts the pay request
        // for the same payItem.
        viewModel.requestOrderPay(payItem)
    }

    private fun observeOrderPay() {
        viewModel.orderPayData.responseData(
            false,
            false,
            onSuccess = {
                if (it.code == "0000") {
                    orderPaySuccess(it.data as OrderPayResponse)
                } else {
                    hideLoading()
                    // A rejected payment shows the error dialog for online-only methods and
                    // settles other methods offline.
                    if (payItem?.online == 1) {
                        showPayErrorDialog(it.msg)
                    } else {
                        offlineOrder()
                    }
                    AliyunWrapper.sendLog("收银", "订单支付失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                }
            },
            onError = {
                AliyunWrapper.sendLog("收银", "订单支付失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                if (payItem?.online == 1) {
                    // A transport error on an online-only payment leaves the loading indicator up
                    // and starts polling through retryPay.
                    retryPay()
                } else {
                    hideLoading()
                    offlineOrder()
                }
            }
        )
    }


    private fun observePayQuery() {
        viewModel.payQueryData.responseData(
            false,
            false,
            onSuccess = {
                if (it.code == "0000") {
                    val orderPayResponse = it.data as OrderPayResponse
                    // Query and recheck responses go through the same tradeStatus handling as a
                    // direct pay response.
                    orderPaySuccess(orderPayResponse)
                } else {
                    hideLoading()
                    // A server-side error ends polling with the error dialog, whereas a transport
                    // error keeps polling.
                    showPayErrorDialog(it.msg)
                    AliyunWrapper.sendLog("收银", "支付查询失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                }
            },
            onError = {
                AliyunWrapper.sendLog("收银", "支付查询失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                retryPay()
            }
        )
    }

    private fun observePayRecheck() {
        viewModel.payRecheckData.responseData(
            false,
            false,
            onSuccess = {
                if (it.code == "0000") {
                    val orderPayResponse = it.data as OrderPayResponse
                    // Recheck requests start from the recheck dialog's Query action.
                    orderPaySuccess(orderPayResponse)
                } else {
                    hideLoading()
                    showPayErrorDialog(it.msg)
                    AliyunWrapper.sendLog("收银", "支付反查失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                }
            },
            onError = {
                AliyunWrapper.sendLog("收银", "支付反查失败：${Gson().toJson(it)}，当前支付信息：${Gson().toJson(payItem)}")
                retryPay()
            }
        )
    }

    private fun orderPaySuccess(orderPayResponse: OrderPayResponse) {
        // SUCCESS settles the payment, WAITING keeps polling, and FAILURE shows an error or
        // settles offline; any other status leaves the state unchanged.
        if (orderPayResponse.tradeStatus == "SUCCESS") {
            hideLoading()
            if (orderPayResponse.coupon != null) {
                // For coupon payments, the coupon title and its offPrice, scaled to two decimals,
                // replace the name and amount before the payment is recorded.
                payItem?.name = orderPayResponse.coupon.title
                payItem?.amount = ComnUtil.priceScale2D(orderPayResponse.coupon.offPrice)
            }
            viewModel.updatePayItem(payItem!!)
            payEnd()
        } else if (orderPayResponse.tradeStatus == "WAITING") {
            retryPay()
        } else if (orderPayResponse.tradeStatus == "FAILURE") {
            hideLoading()
            if (payItem?.online == 1) {
                // The second argument closes the recheck dialog when the error is acknowledged, if
                // that dialog is currently open.
                showPayErrorDialog(
                    orderPayResponse.msg,
                    payRecheckDialog?.dialog?.isShowing == true
                )
            } else {
                offlineOrder()
            }
            AliyunWrapper.sendLog(
                "收银",
                "订单失败：${Gson().toJson(orderPayResponse)}，当前支付信息：${Gson().toJson(payItem)}"
            )
        }
    }

    private fun retryPay() {
        // retryCount is shared with payEnd, offlineOrder and the dialogs, which reset it to 0.
        // Attempts 1 to 6 run, with no wait before the first and 5 s before each later one (about
        // 25 s of waiting); the seventh call gives up.
        viewModel.retryCount++
        if (viewModel.retryCount <= 6) {
            lifecycleScope.launch(Dispatchers.IO) {
                if (viewModel.retryCount > 1) {
                    delay(1000 * 5)
                }
                flow {
                    emitZero()
                }.flowOn(Dispatchers.IO)
                    .collect(RetryPayQueryCollector(this@CashierPayDialog))
            }
        } else {
            retryFailed()
        }
    }

    /**
     * After the attempts run out, the counter resets and the cashier decides through the recheck
     * dialog.
     */
    private fun retryFailed() {
        AliyunWrapper.sendLog(
            "收银",
            "订单查询超时${viewModel.retryCount}，当前支付信息：${Gson().toJson(payItem)}"
        )
        viewModel.retryCount = 0
        hideLoading()
        showRecheckDialog()
    }

    private fun showPaySuccessDialog() {
        val cashChangeMsg: String? =
            if (viewModel.cashChangeAmt > BigDecimal.ZERO) "找零${roundPrice2(viewModel.cashChangeAmt)}元" else null
        PaySuccessDialog().show(childFragmentManager)
            .setMsg(cashChangeMsg)
            .onComplete {
                // complete fires only when the order is fully paid; the dialog is dismissed either
                // way.
                if (viewModel.paidAmt >= viewModel.payAmt) {
                    complete?.invoke()
                }
                dismiss()
            }
    }

    private fun showPayErrorDialog(msg: String?, isPayRecheck: Boolean = false) {
        PayErrorDialog().show(childFragmentManager)
            .setMsg(msg)
            .onComplete {
                // Acknowledging the error resets the retry counter so that a later attempt starts
                // from zero.
                viewModel.retryCount = 0
                if (isPayRecheck) {
                    payRecheckDialog?.dismiss()
                }
            }
    }

    private fun showRecheckDialog() {
        // Only one recheck dialog at a time; while it is open, a further timeout only shows a
        // toast.
        if (payRecheckDialog?.dialog?.isShowing == true) {
            ToastUtils.showShort("支付结果未知，请稍后再试！")
        } else {
            val recheckDialog = PayRecheckDialog()
            payRecheckDialog = recheckDialog
            recheckDialog.show(childFragmentManager)
                ?.onQuery {
                    // Query shows loading and sends a recheck request, which is handled by
                    // observePayRecheck.
                    showLoading(false)
                    viewModel.requestPayRecheck()
                }
                ?.onManualSuccess {
                    showRecheckErrorDialog(code = 1)
                }?.onManualFailed {
                    showRecheckErrorDialog(code = 0)
                }
        }
    }

    private fun showRecheckErrorDialog(code: Int) {
        // code 1 means manual success, which settles payItem through payEnd without server
        // confirmation. code 0 only logs and closes the recheck dialog, leaving the payment
        // unsettled so another method can be chosen.
        Dialog2().show(childFragmentManager)
            .setContent("系统无法确认顾客的支付结果，请与顾客核实支付结果，并根据支付结果选择以下操作。")
            .onComplete(
                if (code == 1) "确认支付成功" else "确认支付失败",
                complete = {
                    viewModel.retryCount = 0
                    payRecheckDialog?.dismiss()
                    if (code == 1) {
                        payEnd()
                        AliyunWrapper.sendLog(
                            "收银",
                            "手工确认支付成功，当前支付信息：${Gson().toJson(payItem)}"
                        )
                    } else {
                        AliyunWrapper.sendLog(
                            "收银",
                            "手工确认支付失败，当前支付信息：${Gson().toJson(payItem)}"
                        )
                    }
                }
            )
            .onCancel("取消", RecheckErrorAction)
    }

    fun setOrderItems(items: MutableList<OrderItemModel>): CashierPayDialog {
        // Has no effect until setOrderModel has been called, since orderModel is still null.
        orderModel?.items = items
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the scanner so the key listener stops swallowing keys, and tears down the
        // customer display's settlement screen opened in initData.
        scanKeyManager = null
        DualScreenUtil.getInstance().destroySettlementScreen()
    }

    /**
     * Unlike the other setters, this returns Unit and cannot be chained.
     */
    fun onCancel(cancel: (() -> Unit)? = null) {
        this.cancel = cancel
    }

    fun onComplete(complete: (() -> Unit)? = null): CashierPayDialog {
        this.complete = complete
        return this
    }

    fun setMember(member: MemberInfoModel?): CashierPayDialog {
        // A null member hides the member row and leaves memberId null on the order.
        memberModel = member
        return this
    }

    fun setOrderModel(orderModel: OrderModel): CashierPayDialog {
        this.orderModel = orderModel
        return this
    }
}
