/*
 * Runs a fixed-amount checkout screen. A scanned code starts an order payment request, and each
 * pay, query or recheck response is passed to orderPaySuccess, which branches on tradeStatus.
 * WAITING results and request errors go through retryPay, which polls requestPayQuery with a
 * counter kept on the view model. Once that counter passes its limit, the user gets a recheck
 * dialog offering a server recheck or a password-gated manual success or failure. Success ends in
 * payEnd, every outcome is logged through AliyunWrapper, and the counter is reset on each final
 * outcome.
 */
package com.braberia.ipos.food.ui.cashier.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.braberia.ipos.food.app.BaseDeviceActivity
import com.braberia.ipos.food.databinding.ActivityFixedCashierBinding
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.network.response.order.OrderPayResponse
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.cashier.fragment.FixedPayPasswdDialog
import com.braberia.ipos.food.ui.cashier.fragment.PayErrorDialog
import com.braberia.ipos.food.ui.cashier.fragment.PayRecheckDialog
import com.braberia.ipos.food.ui.cashier.viewmodel.FixedCashierViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.SystemTts
import com.braberia.ipos.food.wrapper.AliyunWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FixedCashierActivity : BaseDeviceActivity<FixedCashierViewModel, ActivityFixedCashierBinding>() {

    /**
     * Kept so later steps can tell whether the recheck dialog is on screen and can dismiss it once
     * a final result is known; it is replaced each time a new one is shown.
     */
    private var payRecheckDialog: PayRecheckDialog? = null
    private var payRecheckErrorDialog: Dialog2? = null

    override fun initData() {
        // The price label below reads viewModel.model after this call, so the model setup comes
        // first.
        viewModel.setupOrderModel()
        binding.ivFixedCashierBack.setOnClickListener { onClick(it) }
        binding.tvFixedCashierPrice.text = "${ComnUtil.roundPrice2(viewModel.model?.payAmt)}元"
        setAdapter()
    }

    override fun onStart() {
        super.onStart()
        // Only the stored fixed price is logged; the password part of the message is always
        // masked.
        MmkvUtil.getString("FIXED_PAY_PRICE").let { fixedPrice ->
            AliyunWrapper.sendLog("定额收银", "金额：$fixedPrice，授权密码：******")
        }
    }

    private fun onClick(v: View) {
        // Ignores rapid repeat taps so the screen is not finished twice.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        if (v == binding.ivFixedCashierBack) {
            AliyunWrapper.sendLog("定额收银", "退出定额收银")
            finish()
        }
    }

    override fun observeData() {
        observeScanCode()
        observeFixedOrderPay()
        observePayQuery()
        observePayRecheck()
    }

    private fun observeScanCode() {
        viewModel.scanKeyCode.observe(this) {
            // The scanned code is stored as authCode before requestFixedOrder runs so the request
            // can use it; the loading indicator stays up until a final outcome hides it.
            viewModel.authCode = it
            showLoading(false)
            viewModel.requestFixedOrder()
            AliyunWrapper.sendLog("定额收银", "扫码信息：${it}")
        }
    }

    private fun observeFixedOrderPay() {
        // A 0000 code hands the payload to orderPaySuccess, and any other code ends the attempt
        // with an error dialog. The second callback treats the failure as an unknown result and
        // starts polling through retryPay.
        viewModel.fixedOrderPayData.responseData(false, false, false, null, {
            if (it.code == "0000") {
                orderPaySuccess(it.data as OrderPayResponse)
            } else {
                hideLoading()
                showPayErrorDialog(it.msg)
                AliyunWrapper.sendLog(
                    "定额收银",
                    "订单支付失败：${it.msg}，当前订单信息：${Gson().toJson(viewModel.model)}"
                )
            }
        }, {
            AliyunWrapper.sendLog(
                "定额收银",
                "订单支付失败：${it}，当前订单信息：${Gson().toJson(viewModel.model)}"
            )
            retryPay()
        })
    }

    private fun observePayQuery() {
        // Same branching as the pay response: a polled query that still fails to arrive keeps
        // retrying until the counter limit is reached.
        viewModel.payQueryData.responseData(false, false, false, null, {
            if (it.code == "0000") {
                orderPaySuccess(it.data as OrderPayResponse)
            } else {
                hideLoading()
                showPayErrorDialog(it.msg)
                AliyunWrapper.sendLog(
                    "定额收银",
                    "支付查询失败：${it}，当前订单信息：${Gson().toJson(viewModel.model)}"
                )
            }
        }, {
            AliyunWrapper.sendLog(
                "定额收银",
                "支付查询失败：${it}，当前订单信息：${Gson().toJson(viewModel.model)}"
            )
            retryPay()
        })
    }

    private fun observePayRecheck() {
        // Recheck responses are also treated as unknown on failure and start a new polling round.
        viewModel.payRecheckData.responseData(false, false, false, null, {
            if (it.code == "0000") {
                orderPaySuccess(it.data as OrderPayResponse)
            } else {
                hideLoading()
                showPayErrorDialog(it.msg)
                AliyunWrapper.sendLog(
                    "定额收银",
                    "支付反查失败：${it}，当前订单信息：${Gson().toJson(viewModel.model)}"
                )
            }
        }, {
            AliyunWrapper.sendLog(
                "定额收银",
                "支付反查失败：${it}，当前订单信息：${Gson().toJson(viewModel.model)}"
            )
            retryPay()
        })
    }

    private fun orderPaySuccess(response: OrderPayResponse) {
        // Only SUCCESS, WAITING and FAILURE are handled; any other tradeStatus leaves the loading
        // indicator up and does nothing further.
        if (response.tradeStatus == "SUCCESS") {
            hideLoading()
            viewModel.model?.memberPhone = response.memberPhone
            payEnd()
            AliyunWrapper.sendLog("定额收银", "支付成功：${Gson().toJson(response)}")
        } else if (response.tradeStatus == "WAITING") {
            AliyunWrapper.sendLog("定额收银", "支付查询：${Gson().toJson(response)}")
            retryPay()
        } else if (response.tradeStatus == "FAILURE") {
            hideLoading()
            val msg = response.msg
            // When this result follows a recheck started from the recheck dialog, the flag makes
            // the error dialog also close that dialog once it completes.
            val isPayRecheck = payRecheckDialog?.dialog?.isShowing == true
            showPayErrorDialog(msg, isPayRecheck)
            AliyunWrapper.sendLog("定额收银", "支付失败：${Gson().toJson(response)}")
        }
    }

    private fun retryPay() {
        viewModel.run {
            // The comparison uses the value before the increment. Starting from 0, calls one to
            // six schedule a query, and the seventh call sees 6 > 5 and goes to retryFailed, so
            // six queries run.
            if (retryCount++ > 5) {
                retryFailed()
                return
            }
            // Query the payment result again, waiting 5s between repeated queries
            lifecycleScope.launch(Dispatchers.IO) {
                // After the increment, the first call sees 1 and queries at once. Each later call
                // waits 5000 ms first, so the five delayed queries add about 25 s in all.
                if (retryCount > 1) delay(5000)
                flow { emit(0) }.flowOn(Dispatchers.IO).collect {
                    requestPayQuery()
                }
            }
        }
    }

    private fun retryFailed() = viewModel.run {
        AliyunWrapper.sendLog(
            "收银",
            "订单查询超时$retryCount，当前订单信息：${Gson().toJson(viewModel.model)}"
        )
        // Resetting the counter means a recheck from the dialog that ends in WAITING gets a fresh
        // round of six polls.
        retryCount = 0
        hideLoading()
        showRecheckDialog()
    }

    private fun showPaySuccessDialog() {
        viewModel.retryCount = 0
        payRecheckDialog?.dismiss()
        ToastUtils.showShort("结算成功")
    }

    private fun showPayErrorDialog(msg: String?, isPayRecheck: Boolean = false) {
        PayErrorDialog().show(supportFragmentManager).setMsg(msg).onComplete {
            viewModel.retryCount = 0
            if (isPayRecheck) {
                payRecheckDialog?.dismiss()
            }
        }
    }

    private fun showRecheckDialog() {
        // Prevents stacking a second recheck dialog; while one is showing, the user only gets a
        // toast.
        if (payRecheckDialog?.dialog?.isShowing == true) {
            ToastUtils.showShort("支付结果未知，请稍后再试！")
            return
        }
        val dialog = PayRecheckDialog()
        payRecheckDialog = dialog
        dialog.show(supportFragmentManager)
            ?.onQuery {
                showLoading(false)
                viewModel.requestPayRecheck()
                AliyunWrapper.sendLog(
                    "定额收银",
                    "支付反查订单号：${viewModel.outTradeNo}，当前订单信息：${Gson().toJson(viewModel.model)}"
                )
            }
            ?.onManualSuccess {
                showPasswdDialog(1)
            }
            ?.onManualFailed {
                showPasswdDialog(0)
            }
    }

    private fun showPasswdDialog(type: Int) {
        // Type 1 means manual success and 0 means manual failure; either is acted on only from the
        // password dialog's onComplete.
        FixedPayPasswdDialog().show(supportFragmentManager).onComplete {
            payRecheckDialog?.dismiss()
            if (type == 1) {
                payEnd()
                AliyunWrapper.sendLog(
                    "定额收银",
                    "手工确认支付成功，当前订单信息：${Gson().toJson(viewModel.model)}"
                )
            } else {
                val isPayRecheck = payRecheckDialog?.dialog?.isShowing == true
                showPayErrorDialog("手工确认支付失败", isPayRecheck)
                AliyunWrapper.sendLog(
                    "定额收银",
                    "手工确认支付失败，当前订单信息：${Gson().toJson(viewModel.model)}"
                )
            }
        }
    }

    private fun payEnd() {
        // Reached from a SUCCESS status or a manual success. It speaks the result, prints, resets
        // the retry counter through showPaySuccessDialog, and logs.
        SystemTts.getInstance(this).playText("结算成功")
        printCashier()
        showPaySuccessDialog()
        AliyunWrapper.sendLog("定额收银", "结算成功")
    }

    private fun printCashier() {
        // The receipt and then the kitchen ticket are printed in order inside one coroutine tied
        // to the activity lifecycle.
        lifecycleScope.launch {
            PrintUtils.printCashierData(viewModel.model!!)
            PrintUtils.printKitchenData(viewModel.model!!)
        }
    }

    private fun setAdapter() {

    }
}
