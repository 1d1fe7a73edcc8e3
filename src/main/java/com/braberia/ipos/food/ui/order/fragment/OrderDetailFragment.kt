/*
 * Shows one order's details and runs its refund flow. The activity-scoped OrderViewModel supplies
 * the selected order id; this fragment loads the order, renders it and reports its status back to
 * the activity. Refund requests go through OrderDetailViewModel. A PROCESSING result starts a
 * polling loop that queries the refund until it settles or the retries run out, and a settled
 * refund reloads the order. The loading indicator stays up across that whole chain and is hidden
 * only on a final result or an error.
 */
package com.braberia.ipos.food.ui.order.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.constant.OrderConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.databinding.FragmentOrderDetailBinding
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.network.response.order.RefundAllResponse
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.order.activity.OrderActivity
import com.braberia.ipos.food.ui.order.adapter.OrderDetailAdapter
import com.braberia.ipos.food.ui.order.viewmodel.OrderDetailViewModel
import com.braberia.ipos.food.ui.order.viewmodel.OrderViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.SystemTts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.math.BigDecimal

class OrderDetailFragment : BaseFragment<OrderDetailViewModel, FragmentOrderDetailBinding>() {
    /**
     * Obtained from the activity so that the order list and this detail pane share the selected
     * order id and the status updates.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(requireActivity() as OrderActivity)[OrderViewModel::class.java]
    }

    private val adapter = OrderDetailAdapter()
    /**
     * Set only in orderDetailSuccess, so refund, print and showContent must run only after an
     * order has loaded.
     */
    private lateinit var orderModel: OrderModel

    override fun initData() {
        binding.run {
            tvOrderDetail1More.setOnClickListener { onClick(it) }
            tvOrderDetailRefund.setOnClickListener { onClick(it) }
            tvOrderDetailPrintKitchen.setOnClickListener { onClick(it) }
            tvOrderDetailPrintReceipt.setOnClickListener { onClick(it) }
        }
        setAdapter()
    }

    private fun setAdapter() {
        binding.rvOrderDetailSpu.adapter = adapter
        // Turning the item animator off means setNewInstance swaps the rows without change
        // animations.
        binding.rvOrderDetailSpu.itemAnimator = null
    }

    private fun onClick(v: View) {
        // Repeated fast taps on the same view are dropped before any branch runs.
        if (SingleClickUtil.isFastDoubleClick(v)) return

        if (v == binding.tvOrderDetail1More) {


        } else if (v == binding.tvOrderDetailRefund) {
            showRefundSelect()

        } else if (v == binding.tvOrderDetailPrintKitchen) {
            printKitchen()

        } else if (v == binding.tvOrderDetailPrintReceipt) {
            printCashier()
        }
    }

    private fun showRefundSelect() {
        // The dialog opens only when canRefund allows it, so the guard decides visibility, not the
        // button state.
        if (!canRefund()) {
            return
        }
        Dialog2().show(childFragmentManager)
            .setTitle("退款")
            .setContent("退款金额：¥${ComnUtil.roundPrice2(viewModel.refundableAmt)}")
            .onComplete("原路退款") {
                // The confirm button selects an ORIGINAL refund and the cancel button a CASH
                // refund; both then refund the full refundableAmt.
                viewModel.refundType = "ORIGINAL"
                viewModel.requestRefundAll()

            }
            .onCancel("现金退款") {
                viewModel.refundType = "CASH"
                viewModel.requestRefundAll()
            }
            .setDialogConfig {
                it.dialog?.setCanceledOnTouchOutside(true)
            }
    }


    /**
     * 是否可以退款
     * 若退款状态为：未退款，则仅订单状态为成功时可退款
     * 若退款状态为：退款失败、部分退款，可退款
     * 若退款状态为：退款成功、退款中，不可退款
     */
    private fun canRefund(): Boolean {
        // Any refundStatus or status not listed falls through to the final false, so unknown
        // values block refunds.
        when (orderModel.refundStatus) {
            "SUCCESS" -> return false
            "FAILURE" -> return true
            "PROCESSING" -> return false
            "PART_SUCCESS" -> return true
            "NO_REFUND" -> {
                when (orderModel.status) {
                    "WAITING" -> return false
                    "SUCCESS" -> return true
                    "FAILURE" -> return false
                    "WAITPAY" -> return false
                }
            }
        }
        return false
    }


    private fun printCashier() {
        // Printing runs in lifecycleScope and ends if the fragment's lifecycle ends.
        lifecycleScope.launch {
            PrintUtils.printCashierData(orderModel)
        }
    }

    private fun printKitchen() {
        lifecycleScope.launch {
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
        orderViewModel.orderId.observe(this) {
            viewModel.orderId = it
            // A null or empty id shows the empty view instead of requesting the order, and
            // viewModel.orderId is still overwritten first.
            if (it.isNullOrEmpty())
                showEmptyView()
            else
                viewModel.requestOrderInfo()

        }
    }

    private fun showEmptyView() {
        binding.iOrderDetail.root.visibility = View.VISIBLE
        binding.nsvOrderDetail.visibility = View.GONE
        binding.clOrderDetail.visibility = View.GONE
        binding.iOrderDetail.ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        binding.iOrderDetail.tvLoadingEmpty.text = "暂无订单！"
    }

    private fun observeOrderDetail() {
        viewModel.orderInfoData.responseData(
            onSuccess = {
                if (it.code == "0000") {
                    orderDetailSuccess(it.data as OrderModel)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            },
            onError = {
                ToastUtils.showShort(it)
            },
        )

    }

    private fun orderDetailSuccess(orderModel: OrderModel) {
        // Posts number, status and refund status back to the activity so it can update the
        // matching row.
        orderViewModel.updateCurOrderStatus.postValue(
            Triple(
                orderModel.orderNo,
                orderModel.status,
                orderModel.refundStatus
            )
        )
        binding.tvOrderDetailNo.text = orderModel.orderNo
        binding.tvOrderDetailDate.text = orderModel.saleTime
        binding.tvOrderDetailSource.text = orderModel.orderFromName
        binding.tvOrderDetailOperator.text = orderModel.cashierName

        binding.tvOrderDetailOrdeAmt.text = "¥${ComnUtil.roundPrice2(orderModel.orgAmt)}"
        // Discount is original minus wipe-off minus paid, for example 100 − 0.5 − 90 = 9.5. A null
        // orgAmt yields a null offAmt through the safe calls.
        orderModel.offAmt = orderModel.orgAmt?.subtract(orderModel.wipeAmt)?.subtract(orderModel.payAmt)
        binding.tvOrderDetailOffPrice.text = "¥${ComnUtil.roundPrice2(orderModel.offAmt)}"
        binding.tvOrderDetailWipe.text = "¥${ComnUtil.roundPrice2(orderModel.wipeAmt)}"
        binding.tvOrderDetailPayAmt.text = "¥${ComnUtil.roundPrice2(orderModel.payAmt)}"
        // Each payment becomes name plus rounded amount, joined by a full-width semicolon.
        binding.tvOrderDetailPayWay.text = orderModel.payWays.joinToString("；"){
            "${it.name}¥${ComnUtil.roundPrice2(it.amount)}"
        }
        binding.tvOrderDetailStatus.text = OrderConst.getOrderStatus(orderModel.status, orderModel.refundStatus)
        binding.tvOrderDetailRefundDate.text = orderModel.refundTime ?: ""
        binding.tvOrderDetailRefundAmt.text = "¥${ComnUtil.roundPrice2(orderModel.refundAmount)}"
        binding.tvOrderDetailRefund.setBackgroundResource(
            if (orderModel.refundStatus == "SUCCESS") {
                R.drawable.ic_solid_cccccc_r4dp
            } else {
                R.drawable.ic_stroke_fca315_r8dp
            }
        )
        // The button is disabled and greyed only for a fully refunded order; other states keep it
        // enabled and leave the final check to canRefund.
        binding.tvOrderDetailRefund.isEnabled = orderModel.refundStatus != "SUCCESS"

        adapter.setNewInstance(orderModel.items.toMutableList())

        // This assignment must come before showContent, which reads orderModel.orderFrom.
        this.orderModel = orderModel
        //逻辑：（实付金额-退款金额）
        viewModel.refundableAmt = orderModel.payAmt?.subtract(orderModel.refundAmount)
        showContent()
    }

    private fun showContent() {
        binding.iOrderDetail.root.visibility = View.GONE
        binding.nsvOrderDetail.visibility = View.VISIBLE
        if (orderModel.orderFrom == "POS") {
            // The action bar with refund and print is shown only for orders whose source is POS.
            binding.clOrderDetail.visibility = View.VISIBLE
        } else {
            binding.clOrderDetail.visibility = View.GONE
        }
    }

    /**
     * 退款
     */
    private fun observeRefundAll() {
        // isHideLoading = false keeps the spinner up after the refund response, because a
        // PROCESSING result continues into polling.
        viewModel.refundAllData.responseData(
            isHideLoading = false,
            onSuccess = {
                if (it.code == "0000") {
                    refundAllSuccess(it.data as RefundAllResponse)
                } else {
                    ToastUtils.showShort(it.msg)
                    hideLoading()
                }
            },
            onError = {
                hideLoading()
                ToastUtils.showShort(it)
            }
        )
    }

    /**
     * 退款查询
     */
    private fun observeQueryRefund() {
        // Query responses neither show nor hide loading, so the spinner from the first refund call
        // persists across every poll.
        viewModel.queryRefundData.responseData(
            isShowLoading = false,
            isHideLoading = false,
            onSuccess = {
                if (it.code == "0000") {
                    // Query results share refundAllSuccess, so each poll either settles the refund
                    // or schedules another poll.
                    refundAllSuccess(it.data as RefundAllResponse)
                } else {
                    ToastUtils.showShort(it.msg)
                    hideLoading()
                }
            },
            onError = {
                ToastUtils.showShort(it)
                hideLoading()
            }
        )
    }

    private fun refundAllSuccess(response: RefundAllResponse) {
        // 退款已有结果（不再处理中）时轮询计数归零，下一笔退款从头查询
        if (response.status != "PROCESSING") viewModel.retryCount = 0
        if (response.status == "SUCCESS") {
            hideLoading()
            // On full success the local order row is marked SUCCESS before the order is
            // re-requested from the server.
            val dao = appDatabase.orderDao()
            dao.updateOrderStatusById(
                orderModel.id,
                "SUCCESS"
            )
            SystemTts.getInstance(requireContext()).playText("退款成功，退款${ComnUtil.roundPrice2(response.actualRefundAmt)}元")
            viewModel.requestOrderInfo()
        } else if (response.status == "PART_SUCCESS") {
            hideLoading()
            val dao = appDatabase.orderDao()
            dao.updateOrderStatusById(
                orderModel.id, "PART_SUCCESS"
            )
            // A partial refund also stores the actually refunded amount locally, or zero when the
            // response carries none.
            dao.updateOrderRefundAmountById(
                orderModel.id, response.actualRefundAmt ?: BigDecimal.ZERO
            )
            SystemTts.getInstance(requireContext()).playText("部分退款成功，退款${ComnUtil.roundPrice2(response.actualRefundAmt)}元")
            viewModel.requestOrderInfo()
        } else if (response.status == "PROCESSING") {
            // Stores the refund order id that requestQueryRefund polls with.
            viewModel.refundOrderId = response.refundOrderId
            retryRefund()
        } else if (response.status == "FAILURE") {
            hideLoading()
            // A failure reloads the order so the status and refund button reflect the server
            // state.
            viewModel.requestOrderInfo()
            ToastUtils.showShort(response.msg)
        }
    }

    /*******************   订单流程------退款重试轮询   *******************/

    private fun retryRefund() {
        // The postfix increment compares the old count. Old values 0 to 5 each send a query, six
        // in all, and an old value of 6 gives up and reloads the order.
        if (viewModel.retryCount++ > 5) return retryFailed().also {
            viewModel.requestOrderInfo()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The first query after the refund call goes out at once. Each later one waits 5
            // seconds, and the wait runs on the IO dispatcher rather than blocking the main
            // thread.
            if (viewModel.retryCount > 1) delay(5000)
            // The single-value flow just runs requestQueryRefund once on the IO dispatcher.
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO)
                .collect {
                    viewModel.requestQueryRefund()
                }
        }
    }

    private fun retryFailed() {
        // Resetting the counter lets a later refund attempt poll from zero again.
        viewModel.retryCount = 0
        hideLoading()
        ToastUtils.showShort("退款失败，请稍后再试！")
    }
}
