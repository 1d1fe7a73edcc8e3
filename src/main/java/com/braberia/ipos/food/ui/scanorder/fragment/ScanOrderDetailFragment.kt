/*
 * Shows the details of one scanned order and lets the cashier refund it or reprint its receipts.
 * The activity-shared view model supplies the selected order id, and each new value either shows
 * the empty view or requests the order info. A successful load stores the order, fills the views,
 * reports the order status back to the activity and sets the refundable amount. A refund request
 * and every follow-up refund query both end in refundAllSuccess, which re-polls through
 * retryRefund while the status is PROCESSING. Final statuses update the local order table, speak
 * the result and reload the order.
 */
package com.braberia.ipos.food.ui.scanorder.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.constant.OrderConst
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.databinding.FragmentScanOrderDetailBinding
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.network.response.order.RefundAllResponse
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.order.adapter.OrderDetailAdapter
import com.braberia.ipos.food.ui.scanorder.activity.ScanOrderActivity
import com.braberia.ipos.food.ui.scanorder.viewmodel.ScanOrderDetailViewModel
import com.braberia.ipos.food.ui.scanorder.viewmodel.ScanOrderViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.SystemTts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ScanOrderDetailFragment :
    BaseFragment<ScanOrderDetailViewModel, FragmentScanOrderDetailBinding>() {

    /**
     * Scoped to the hosting ScanOrderActivity, so it is shared with the activity's other screens.
     * It is lazy because requireActivity only works once the fragment is attached, and the cast
     * throws if the host is any other activity.
     */
    private val scanOrderViewModel by lazy {
        ViewModelProvider(requireActivity() as ScanOrderActivity).get(ScanOrderViewModel::class.java)
    }
    /**
     * Assigned only in orderDetailSuccess, so it holds the latest order loaded from the server.
     */
    private lateinit var orderModel: OrderModel
    private val adapter = OrderDetailAdapter()

    override fun initData() {
        binding.tvScanOrderDetailRefund.setOnClickListener { onClick(it) }
        binding.tvScanOrderDetailPrintReceipt.setOnClickListener { onClick(it) }
        setAdapter()
    }

    private fun setAdapter() {
        binding.rvScanOrderDetailSpu.adapter = adapter
        binding.rvScanOrderDetailSpu.itemAnimator = null
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        // Until the first order load succeeds, both buttons do nothing, which keeps canRefund and
        // printing from touching an unset orderModel.
        if (!::orderModel.isInitialized) return
        when (v) {
            binding.tvScanOrderDetailRefund -> showRefundSelect()
            binding.tvScanOrderDetailPrintReceipt -> printCashier()
        }
    }

    private fun showRefundSelect() {
        if (!canRefund()) return

        // Both dialog buttons start a full refund and differ only in refundType: confirm gives
        // ORIGINAL, cancel gives CASH. The type is set before requestRefundAll so the request
        // carries it.
        Dialog2().show(childFragmentManager)
            .setTitle("退款")
            .setContent("退款金额：¥${ComnUtil.roundPrice2(viewModel.refundableAmt)}")
            .onComplete("原路退款") {
                //原路退款
                viewModel.refundType = "ORIGINAL"
                viewModel.requestRefundAll()
            }
            .onCancel("现金退款") {
                //现金退款
                viewModel.refundType = "CASH"
                viewModel.requestRefundAll()
            }
            .setDialogConfig {
                it.dialog?.setCanceledOnTouchOutside(true)
            }
    }

    /**
     * With NO_REFUND, only a SUCCESS order may be refunded. Otherwise, a FAILURE or PART_SUCCESS
     * refund may be retried whatever the order status, and a SUCCESS or any other refund status
     * blocks it.
     */
    private fun canRefund(): Boolean {
        if (orderModel.refundStatus == "NO_REFUND") {
            return when (orderModel.status) {
                "SUCCESS" -> true
                else -> false
            }
        } else {
            return when (orderModel.refundStatus) {
                "FAILURE", "PART_SUCCESS" -> true
                else -> false
            }
        }
    }

    private fun printCashier() {
        // Both prints run in order inside one coroutine, so the kitchen ticket starts only after
        // the cashier receipt call returns.
        lifecycleScope.launch {
            PrintUtils.printCashierData(orderModel)
            PrintUtils.printKitchenData(orderModel)
        }
    }

    override fun observeData() {
        observeOrderId()
        observeOrderDetail()
        observeRefundAll()
        observeQueryRefund()
    }

    private fun observeOrderId() {
        // A null or empty id shows the empty placeholder and sends no request. Otherwise the id is
        // stored on the detail view model before requestOrderInfo is called.
        scanOrderViewModel.orderId.observe(this) {
            viewModel.orderId = it
            if (!it.isNullOrEmpty()) {
                showContent()
                viewModel.requestOrderInfo()
            } else {
                showEmptyView()
            }
        }
    }

    private fun showEmptyView() {
        binding.iScanOrderDetail.root.visibility = View.VISIBLE
        binding.nsvScanOrderDetail.visibility = View.GONE
        binding.clScanOrderDetail.visibility = View.GONE
        binding.iScanOrderDetail.ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        binding.iScanOrderDetail.tvLoadingEmpty.text = "暂无订单！"
    }

    private fun showContent() {
        binding.iScanOrderDetail.root.visibility = View.GONE
        binding.nsvScanOrderDetail.visibility = View.VISIBLE
        binding.clScanOrderDetail.visibility = View.VISIBLE
    }

    private fun observeOrderDetail() {
        // Only code "0000" counts as success; any other code or a request error just toasts the
        // message.
        viewModel.orderInfoData.responseData(onSuccess = { wrapper ->
            if (wrapper.code == "0000") {
                orderDetailSuccess(wrapper.data as OrderModel)
            } else ToastUtils.showShort(wrapper.msg)
        }, onError = { msg -> ToastUtils.showShort(msg) })
    }

    private fun orderDetailSuccess(orderModel: OrderModel) {
        this.orderModel = orderModel
        // Sends the order number, status and refund status to the activity-level model, so other
        // views can show the current order state.
        scanOrderViewModel.updateCurOrderStatus.postValue(
            Triple(
                orderModel.orderNo,
                orderModel.status,
                orderModel.refundStatus
            )
        )

        binding.tvScanOrderDetailNo.text = orderModel.orderNo
        binding.tvScanOrderDetailDate.text = orderModel.saleTime
        binding.tvScanOrderDetailSource.text = OrderConst.getOrderSource(orderModel.orderFrom)
        binding.tvScanOrderDetailOperator.text = orderModel.cashierName

        //支付信息
        binding.tvScanOrderDetailOrderAmt.text = "¥${ComnUtil.roundPrice2(orderModel.orgAmt)}"
        // For example, orgAmt 100 with wipeAmt 0.5 and payAmt 80 gives offAmt 19.5. A null orgAmt
        // leaves offAmt null.
        orderModel.offAmt = orderModel.orgAmt?.subtract(orderModel.wipeAmt)?.subtract(orderModel.payAmt)
        binding.tvScanOrderDetailOffPrice.text = "¥${ComnUtil.roundPrice2(orderModel.offAmt)}"

        binding.tvScanOrderDetailWipe.text = "¥${ComnUtil.roundPrice2(orderModel.wipeAmt)}"
        binding.tvScanOrderDetailPayAmt.text = "¥${ComnUtil.roundPrice2(orderModel.payAmt)}"
        // Each payment shows as its name followed by ¥ and the rounded amount, and the entries are
        // joined with a full-width semicolon.
        binding.tvScanOrderDetailPayWay.text = orderModel.payWays.joinToString(prefix = "", postfix = "", separator = "；") {
            "${it.name}¥${ComnUtil.roundPrice2(it.amount)}"
        }

        //退款信息
        binding.tvScanOrderDetailStatus.text = OrderConst.getOrderStatus(orderModel.status, orderModel.refundStatus)
        binding.tvScanOrderDetailRefundDate.text = orderModel.refundTime ?: ""
        binding.tvScanOrderDetailRefundAmt.text = "¥${ComnUtil.roundPrice2(orderModel.refundAmount)}"
        binding.tvScanOrderDetailRefund.setBackgroundResource(if (orderModel.refundStatus == "SUCCESS")
            R.drawable.ic_solid_cccccc_r4dp else R.drawable.ic_stroke_fca315_r8dp)
        // After a full refund the button is greyed out and disabled. Any other refund status keeps
        // it active, and canRefund still filters on click.
        binding.tvScanOrderDetailRefund.isEnabled = orderModel.refundStatus != "SUCCESS"

        adapter.setNewInstance(orderModel.items.toMutableList())

        // For example, payAmt 80 with refundAmount 30 leaves 50 to offer in the refund dialog.
        viewModel.refundableAmt = orderModel.payAmt?.subtract(orderModel.refundAmount)
    }

    private fun observeRefundAll() {
        // A refund result with a success code goes to refundAllSuccess, which also decides when to
        // hide the loading. A failed code or a request error hides the loading here.
        viewModel.refundAllData.responseData(onSuccess = { wrapper ->
            if (wrapper.code == "0000") {
                refundAllSuccess(wrapper.data as RefundAllResponse)
            } else {
                ToastUtils.showShort(wrapper.msg)
                hideLoading()
            }
        }, onError = { msg ->
            hideLoading()
            ToastUtils.showShort(msg)
        })
    }

    private fun observeQueryRefund() {
        // Poll results go to the same handler as the first refund call, so a still-PROCESSING
        // answer keeps the polling loop going.
        viewModel.queryRefundData.responseData(onSuccess = { wrapper ->
            if (wrapper.code == "0000") {
                refundAllSuccess(wrapper.data as RefundAllResponse)
            } else {
                ToastUtils.showShort(wrapper.msg)
                hideLoading()
            }
        }, onError = { msg ->
            ToastUtils.showShort(msg)
            hideLoading()
        })
    }

    private fun refundAllSuccess(response: RefundAllResponse) {
        // 退款已有结果（不再处理中）时轮询计数归零，下一笔退款从头查询
        if (response.status != "PROCESSING") viewModel.retryCount = 0
        // SUCCESS and PART_SUCCESS write the result to the local order table, announce the
        // refunded amount by speech and reload the order, which refreshes the buttons and
        // refundableAmt. A status that matches no branch does nothing and leaves the loading
        // shown.
        if (response.status == "SUCCESS") {
            hideLoading()

            val appDao = getAppDatabase().orderDao()
            appDao.updateOrderStatusById(orderModel.id, "SUCCESS")
            SystemTts.getInstance(requireContext()).playText("退款成功，退款${ComnUtil.roundPrice2(response.actualRefundAmt)}元")
            viewModel.requestOrderInfo()
        } else if (response.status == "PART_SUCCESS") {
            hideLoading()

            val appDao = getAppDatabase().orderDao()
            appDao.updateOrderStatusById(orderModel.id, "PART_SUCCESS")
            // A missing actual refund amount is stored as zero.
            appDao.updateOrderRefundAmountById(orderModel.id, response.actualRefundAmt ?: BigDecimal.ZERO)
            SystemTts.getInstance(requireContext()).playText("部分退款成功，退款${ComnUtil.roundPrice2(response.actualRefundAmt)}元")
            viewModel.requestOrderInfo()
        } else if (response.status == "PROCESSING") {
            // The refund order id returned here is kept on the view model for the follow-up
            // requestQueryRefund.
            viewModel.refundOrderId = response.refundOrderId
            retryRefund()
        } else if (response.status == "FAILURE") {
            hideLoading()
            viewModel.requestOrderInfo()
            ToastUtils.showShort(response.msg)
        }
    }

    private fun retryRefund() {
        // The count is read before it is increased, so calls that see 0 through 5 each send a
        // query, six in all. The seventh call, seeing 6, gives up and reloads the order.
        val retryCount = viewModel.retryCount
        viewModel.retryCount++
        if (retryCount > 5) {
            retryFailed()
            viewModel.requestOrderInfo()
            return
        }

        //请求
        lifecycleScope.launch(Dispatchers.IO) {
            // After the increase, the first poll sees 1 and runs at once. Every later poll waits 5
            // seconds first.
            if (viewModel.retryCount > 1) delay(5000)

            // The one-element flow is collected once, so each launch sends exactly one
            // requestQueryRefund.
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO).collect {
                viewModel.requestQueryRefund()
            }
        }
    }

    private fun retryFailed() {
        // Resetting the count lets a later refund start polling from the beginning.
        viewModel.retryCount = 0
        hideLoading()
        ToastUtils.showShort("退款失败，请稍后再试！")
    }
}
