/*
 * Shows the detail of one takeout order and lets staff act on it. The order id comes from the
 * activity-scoped TakeoutViewModel. Each new id makes this fragment's TakeoutDetailViewModel fetch
 * the detail, and a successful response stores the order in model and fills the logistics,
 * reminder, item list and button views. The buttons open dialogs or call view-model requests
 * chosen by the order's status. Each action result has its own observer: success posts true to the
 * shared refreshList, and failure shows a toast.
 */
package com.braberia.ipos.food.ui.takeout.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.constant.TakeoutConst
import com.braberia.ipos.food.databinding.FragmentTakeoutDetailBinding
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.takeout.activity.TakeoutActivity
import com.braberia.ipos.food.ui.takeout.adapter.TakeoutDetailAdapter
import com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutDetailViewModel
import com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakeoutDetailFragment : BaseFragment<TakeoutDetailViewModel, FragmentTakeoutDetailBinding>() {

    private val takeoutViewModel: TakeoutViewModel by lazy {
        // Taken from the hosting activity, so this fragment shares orderId, refreshList and isAll
        // with it. The cast throws if the host is not a TakeoutActivity, and lazy delays the
        // lookup until first use.
        ViewModelProvider(requireActivity() as TakeoutActivity).get(TakeoutViewModel::class.java)
    }
    private val adapter = TakeoutDetailAdapter()
    /**
     * Set only by orderDetailSuccess, so the print and action handlers that read it need a detail
     * to have loaded first. It keeps the last successfully loaded order.
     */
    private lateinit var model: TakeoutDetailModel
    private var takeoutReasonDialog: TakeoutReasonDialog? = null
    private var refundAgreeDialog: Dialog2? = null

    override fun initData() {
        binding.tvTakeoutDetailRemind.setOnClickListener { onClick(it) }
        binding.tvTakeoutDetailPrint.setOnClickListener { onClick(it) }
        binding.tvTakeoutDetailBtn1.setOnClickListener { onClick(it) }
        binding.tvTakeoutDetailBtn2.setOnClickListener { onClick(it) }
        setAdapter()
    }

    private fun setAdapter() {
        binding.rvTakeoutDetailSpu.adapter = adapter
        // With no item animator, replacing the whole list on each load redraws at once without
        // change animations.
        binding.rvTakeoutDetailSpu.itemAnimator = null
    }

    private fun onClick(v: View) {
        // Taps that come too quickly on the same view are dropped, so one double tap does not
        // start two requests or dialogs.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvTakeoutDetailRemind -> remindReply()
            binding.tvTakeoutDetailPrint -> printTakeout()
            binding.tvTakeoutDetailBtn1 -> btn1Click()
            binding.tvTakeoutDetailBtn2 -> btn2Click()
        }
    }

    private fun remindReply() {
        showRemindReplyDialog()
    }

    private fun showRemindReplyDialog() {
        if (takeoutReasonDialog?.dialog?.isShowing == true) return
        // The reply, cancel and refuse dialogs share one field, so the isShowing check stops a
        // second reason dialog while one is open. The dialog's id is stored as remindApplyId
        // before requestRemindReply is called.
        takeoutReasonDialog = TakeoutReasonDialog().show(childFragmentManager).setType("reply").setMsg("催单回复")
                .onComplete { id, _, _ ->
                    viewModel.remindApplyId = id
                    viewModel.requestRemindReply()
                }
    }

    private fun printTakeout() {
        // Printing runs on the IO dispatcher in a new scope that is not tied to the fragment's
        // lifecycle. It uses whatever model was loaded last.
        CoroutineScope(Dispatchers.IO).launch { PrintUtils.printTakeoutData(model) }
    }

    private fun btn1Click() {
        // Every order status other than 1405 goes to the cancel-reason dialog, including 113 and
        // 220, which show only this button.
        if (model.status != TakeoutConst.ORDER_REFUNDING) {
            showCancelReasonDialog()
        } else {
            // 拒绝退款
            showRefundRefuseReasonDialog()
        }
    }

    private fun btn2Click() {
        // Only these three statuses react. For any other status a tap does nothing, and
        // setupBtnStatus hides btn2 for those statuses anyway.
        when (model.status) {
            TakeoutConst.CREATE_ORDER -> { viewModel.requestConfirmOrder() }
            TakeoutConst.CONFIRM_ORDER -> { viewModel.requestPreparationMealComplete() }
            TakeoutConst.ORDER_REFUNDING -> {
                // 同意退款
                showRefundAgreeDialog()
            }
        }
    }

    private fun showCancelReasonDialog() {
        if (takeoutReasonDialog?.dialog?.isShowing == true) return
        // This is the only dialog that is given the order id. Its code and reason both go to the
        // view model before requestOrderCancel.
        takeoutReasonDialog = TakeoutReasonDialog().show(childFragmentManager).setOrderId(model.id)
                .setType("cancel").setMsg("拒绝原因").onComplete { _, code, reason ->
                    viewModel.cancelReason = reason
                    viewModel.cancelReasonCode = code
                    viewModel.requestOrderCancel()
                }
    }

    private fun showRefundRefuseReasonDialog() {
        if (takeoutReasonDialog?.dialog?.isShowing == true) return
        takeoutReasonDialog = TakeoutReasonDialog().show(childFragmentManager).setType("refuse").setMsg("拒绝原因")
                .onComplete { _, _, reason ->
                    viewModel.refundRefuseReason = reason
                    viewModel.requestRejectRefund()
                }
    }

    private fun showRefundAgreeDialog() {
        if (refundAgreeDialog?.dialog?.isShowing == true) return
        // The agree confirmation has its own field and guard, separate from the reason dialogs.
        // Its cancel action has an empty handler.
        refundAgreeDialog = Dialog2().show(childFragmentManager)
                .setContent("同意退款后，该订单款项不再计入结算")
                .onComplete("同意") {
                    viewModel.requestAgreeRefund()
                }.onCancel("取消") {}
    }

    override fun observeData() {
        // observeOrderId is the entry point that triggers the detail fetch, and observeOrderDetail
        // handles the result. The remaining six observers handle the results of the button and
        // dialog actions.
        observeOrderId()
        observeOrderDetail()
        observeConfirmOrder()
        observeOrderCancel()
        observePreparationMealComplete()
        observeRejectRefund()
        observeAgreeRefund()
        observeRemindReply()
    }

    private fun observeOrderId() {
        takeoutViewModel.orderId.observe(this) {
            viewModel.id = it
            // The id is stored even when it is null or empty. An empty string skips the fetch and
            // shows the empty view. A non-empty id always starts a new request, even when the same
            // id is set again.
            if (!it.isNullOrEmpty()) viewModel.requestOrderDetail() else { showEmptyView() }
        }
    }

    private fun observeOrderDetail() {
        viewModel.orderDetailData.responseData(onSuccess = {
            if (it.code == "0000") {
                // Only code "0000" counts as success, and its data is cast to TakeoutDetailModel.
                // Any other code shows the server message and leaves the current views as they
                // are.
                orderDetailSuccess(it.data as TakeoutDetailModel)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun observeConfirmOrder() {
        viewModel.confirmOrderData.responseData(onSuccess = {
            if (it.code == "0000") {
                // The fragment does not request this detail again itself; it only sets refreshList
                // to true. postValue lets the signal come from any thread. The five action
                // observers below follow the same pattern.
                takeoutViewModel.refreshList.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun observeOrderCancel() {
        viewModel.orderCancelData.responseData(onSuccess = {
            if (it.code == "0000") {
                takeoutViewModel.refreshList.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun observePreparationMealComplete() {
        viewModel.preparationMealCompleteData.responseData(onSuccess = {
            if (it.code == "0000") {
                takeoutViewModel.refreshList.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun observeRejectRefund() {
        viewModel.rejectRefundData.responseData(onSuccess = {
            if (it.code == "0000") {
                takeoutViewModel.refreshList.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun observeAgreeRefund() {
        viewModel.agreeRefundData.responseData(onSuccess = {
            if (it.code == "0000") {
                takeoutViewModel.refreshList.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun observeRemindReply() {
        viewModel.remindReplyData.responseData(onSuccess = {
            if (it.code == "0000") {
                takeoutViewModel.refreshList.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = { ToastUtils.showShort(it) })
    }

    private fun showEmptyView() {
        // 显示暂无订单
        binding.iTakeoutDetail.root.visibility = View.VISIBLE
        binding.nsvTakeoutDetail.visibility = View.GONE
        binding.clTakeoutDetail.visibility = View.GONE
        binding.iTakeoutDetail.ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        binding.iTakeoutDetail.tvLoadingEmpty.text = "暂无订单！"
    }

    private fun orderDetailSuccess(model: TakeoutDetailModel) {
        // The field is assigned before the setup calls because setupDetail, setupRemindReply and
        // setupBtnStatus read the field, not the parameter.
        this.model = model
        binding.iTakeoutDetail.root.visibility = View.GONE
        binding.nsvTakeoutDetail.visibility = View.VISIBLE
        binding.clTakeoutDetail.visibility = View.VISIBLE
        // 物流信息
        setupDetail()
        // 催单回复
        setupRemindReply()
        // spu
        adapter.setNewInstance(model.skus)
        // 按钮状态
        setupBtnStatus()
        // 全部订单时隐藏按钮
        setupAllStatus()
    }

    private fun setupDetail() {
        // Both logistics labels become visible only when a shipper name exists. Otherwise they
        // are hidden.
        if (!model.shipperName.isNullOrEmpty()) {
            binding.tvTakeoutDetailLogisticsName.text = model.logisticsName.toString()
            binding.tvTakeoutDetailLogisticsName.visibility = View.VISIBLE
        } else {
            binding.tvTakeoutDetailLogisticsName.visibility = View.GONE
            binding.tvTakeoutDetailLogisticsName1.visibility = View.GONE
        }
        if (!model.shipperName.isNullOrEmpty()) binding.tvTakeoutDetailLogisticsName1.visibility =
            View.VISIBLE
        binding.tvTakeoutDetailShipperName.text = model.shipperName
        binding.tvTakeoutDetailShipperPhone.text = model.shipperPhone
        binding.tvTakeoutDetailRecipientName.text = model.recipientName
        binding.tvTakeoutDetailRecipientPhone.text = model.recipientPhone
        // Only the text before the first "@" is shown: "Road 1@extra" shows "Road 1". A string
        // with no "@" is shown whole, and null shows an empty string.
        binding.tvTakeoutDetailRecipientAddress.text = model.recipientAddress?.split("@")?.get(0) ?: ""
        binding.tvTakeoutDetailRecipientNote.text = "备注：${model.caution ?: "无"}"
        binding.tvTakeoutDetailShippingFee.text = "¥${ComnUtil.roundPrice2(model.shippingFee)}"
        binding.tvTakeoutDetailBoxPriceTotal.text = "¥${ComnUtil.roundPrice2(model.boxPriceTotal)}"
        binding.tvTakeoutDetailOriginalPrice.text = "¥${ComnUtil.roundPrice2(model.originalPrice)}"
        binding.tvTakeoutDetailWmPoiReceiveCent.text = "¥${ComnUtil.roundPrice2(model.wmPoiReceiveCent)}"
    }

    private fun setupRemindReply() {
        // Reset on every load so a group shown for an earlier order does not stay visible. It is
        // shown only for an order with a positive remind count.
        binding.groupTakeoutDetailRemind.visibility = View.GONE
        // A null count and a count of 0 both leave the group hidden. The !! is reached only after
        // the null check has passed.
        if (model.orderRemindCount != null && model.orderRemindCount!! > 0) {
            binding.groupTakeoutDetailRemind.visibility = View.VISIBLE
            binding.tvTakeoutDetailRemindCount.text =
                String.format("用户第" + model.orderRemindCount + "次催单")
            binding.tvTakeoutDetailRemindDate.text =
                String.format("(" + model.remindTime + ")")
            // A null disposeOrderRemind counts as not disposed, so the button is enabled. remindId
            // is copied only in the enabled branch. A disposed reminder therefore leaves any
            // earlier remindId in the view model.
            if (model.disposeOrderRemind == true) {
                binding.tvTakeoutDetailRemind.isEnabled = false
                binding.tvTakeoutDetailRemind.setBackgroundResource(R.drawable.ic_solid_eeeeee_r4dp)
            } else {
                viewModel.remindId = model.remindId
                binding.tvTakeoutDetailRemind.isEnabled = true
                binding.tvTakeoutDetailRemind.setBackgroundResource(R.drawable.ic_solid_fca315_r4dp)
            }
        }
    }

    /**
     * Runs after setupBtnStatus in orderDetailSuccess. In the all-orders view it overrides
     * whatever visibility the status gave both buttons; in other views it leaves them as set.
     */
    private fun setupAllStatus() { if (!takeoutViewModel.isAll) return
        binding.tvTakeoutDetailBtn1.visibility = View.GONE
        binding.tvTakeoutDetailBtn2.visibility = View.GONE
    }

    private fun setupBtnStatus() {
        // The buttons follow the order's own status. Defaults are btn1 shown and btn2 hidden.
        // Statuses 113 and 220 keep these defaults, and statuses not listed hide both buttons.
        var btn1Visibility = View.VISIBLE
        var btn2Text = ""
        var btn2Visibility = View.GONE
        // Example: CREATE_ORDER shows btn1 "拒绝" and btn2 "接单". ORDER_REFUNDING shows "拒绝" and
        // "同意", which btn1Click and btn2Click send to refund refusal and refund agreement.
        when (model.status) { TakeoutConst.CREATE_ORDER -> {
                btn2Text = "接单"
                btn2Visibility = View.VISIBLE
            }
            TakeoutConst.CONFIRM_ORDER -> {
                btn2Text = "已出餐"
                btn2Visibility = View.VISIBLE
            }
            // The empty branch keeps these statuses out of else, which would hide btn1.
            TakeoutConst.ORDER_MAKE_SUCCESS, TakeoutConst.ORDER_SHIPPING -> {
            }
            TakeoutConst.ORDER_REFUNDING -> {
                btn2Text = "同意"
                btn2Visibility = View.VISIBLE
            }
            else -> {
                btn1Visibility = View.GONE
            }
        }
        binding.tvTakeoutDetailBtn1.text = "拒绝"
        binding.tvTakeoutDetailBtn1.visibility = btn1Visibility
        binding.tvTakeoutDetailBtn2.text = btn2Text
        binding.tvTakeoutDetailBtn2.visibility = btn2Visibility
    }

}
