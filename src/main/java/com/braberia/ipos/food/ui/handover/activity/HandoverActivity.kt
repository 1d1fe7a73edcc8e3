/*
 * Shows a shift handover summary. On start it fetches statistics and fills four lists (sold items,
 * refunded items, income and payment methods), each with a total label. The handover button sets a
 * flag and fetches statistics again. The fresh statistics then trigger a save request, and the
 * save reply's end time is copied into the held response. After that comes an optional receipt
 * print, a one-second pause and a logout to the login screen. The response field is shared by the
 * statistics observer, the fill methods, the save observer and the print step, so it must be
 * assigned before any of them reads it.
 */
package com.braberia.ipos.food.ui.handover.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.ext.removeAllActivity
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivityHandoverBinding
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.model.CheckableModel
import com.braberia.ipos.food.network.response.handover.HandoverResponse
import com.braberia.ipos.food.ui.handover.adapter.HandoverItemAdapter
import com.braberia.ipos.food.ui.handover.viewmodel.HandoverViewModel
import com.braberia.ipos.food.ui.startup.activity.LoginActivity
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.timeInterval
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandoverActivity : BaseActivity<HandoverViewModel, ActivityHandoverBinding>() {

    private lateinit var response: HandoverResponse
    private val orderAdapter: HandoverItemAdapter = HandoverItemAdapter()
    private val refundAdapter: HandoverItemAdapter = HandoverItemAdapter()
    private val incomeAdapter: HandoverItemAdapter = HandoverItemAdapter()
    private val payWayAdapter: HandoverItemAdapter = HandoverItemAdapter()
    /**
     * Chooses what the next successful statistics reply does: false redraws the screen, and true
     * sends the save request instead of redrawing.
     */
    private var isHandover = false
    private var tickerJob: Job? = null

    override fun initData() {
        binding.ivHandoverBack.setOnClickListener { this@HandoverActivity.onClick(it) }
        binding.tvHandoverOpenCashbox.setOnClickListener { this@HandoverActivity.onClick(it) }
        binding.tvHandover.setOnClickListener { this@HandoverActivity.onClick(it) }

        setAdapter()
        viewModel.requestHandoverStatistic()
    }

    private fun setAdapter() {
        setOrderAdapter()
        setRefundAdapter()
        setIncomeAdapter()
        setPayWayAdapter()
    }

    private fun setOrderAdapter() {
        binding.rvHandoverOrder.adapter = orderAdapter
        // With no item animator, replacing the list through setNewInstance redraws the rows
        // without change animations. The three sibling methods below do the same for their lists.
        binding.rvHandoverOrder.itemAnimator = null
    }

    private fun setRefundAdapter() {
        binding.rvHandoverRefund.adapter = refundAdapter
        binding.rvHandoverRefund.itemAnimator = null
    }

    private fun setIncomeAdapter() {
        binding.rvHandoverIncome.adapter = incomeAdapter
        binding.rvHandoverIncome.itemAnimator = null
    }

    private fun setPayWayAdapter() {
        binding.rvHandoverPayWay.adapter = payWayAdapter
        binding.rvHandoverPayWay.itemAnimator = null
    }

    private fun onClick(v: View) {
        // A second tap on the same view within the utility's interval is dropped, so one tap
        // cannot send two handover requests.
        if (SingleClickUtil.isFastDoubleClick(v)) return

        if (v == binding.ivHandoverBack) {
            finish()
        } else if (v == binding.tvHandoverOpenCashbox) {
            DeviceManager.openCashBox()
        } else if (v == binding.tvHandover) {
            // The statistics are fetched again rather than reused. The save and the printed slip
            // then use figures current at the moment of handover.
            isHandover = true
            viewModel.requestHandoverStatistic()
        }
    }

    override fun observeData() {
        observeHandoverStatistic()
        observeSaveHandover()
    }

    private fun observeHandoverStatistic() {
        viewModel.handoverStatisticData.responseData(
            onSuccess = { responseWrapper ->
                if ("0000" == responseWrapper.code) {
                    // A reply data object that is not a HandoverResponse makes this cast throw.
                    response = responseWrapper.data as HandoverResponse
                    if (isHandover) {
                        viewModel.requestSaveHandover()
                    } else {
                        updateInfo()
                    }
                } else {
                    ToastUtils.showShort(responseWrapper.msg)
                }
            },
            onError = { message ->
                ToastUtils.showShort(message)
            }
        )
    }

    private fun updateInfo() {
        // The last handover time is the beginTime of the current statistics.
        binding.tvHandoverLastTime.text = "上次交班时间：${response.beginTime.toString()}"
        binding.tvHandoverNowTime.text = "当前时间：${TimeUtils.getNowString()}"

        orderData()
        refundData()
        incomeData()
        payWaysData()
    }

    private fun orderData() {
        // A null quantity adds 0. For example, quantities 2, null and 3 show 5.
        binding.tvHandoverOrder.text = response.orders?.sumOf { it.quantity ?: 0 }.toString()
        val orderList: MutableList<CheckableModel> = mutableListOf()
        response.orders?.forEach {
            val model = CheckableModel()
            model.name = (it.name?: "")
            model.value = (it.quantity.toString())
            orderList.add(model)
        }
        // setNewInstance swaps in the freshly built list in place of the rows from any earlier
        // fetch.
        orderAdapter.setNewInstance(orderList)
    }

    private fun refundData() {
        binding.tvHandoverRefund.text = response.refundOrders?.sumOf { it.quantity ?: 0 }.toString()
        val refundList: MutableList<CheckableModel> = mutableListOf()
        response.refundOrders?.forEach {
            val model = CheckableModel()
            model.name = (it.name?: "")
            model.value = (it.quantity.toString())
            refundList.add(model)
        }
        refundAdapter.setNewInstance(refundList)
    }

    private fun incomeData() {
        // A null balance adds BigDecimal.ZERO. The exact sum is rounded once by
        // ComnUtil.roundPrice2 and prefixed with the currency sign, while each row below is
        // rounded on its own.
        binding.tvHandoverIncome.text = "¥${ComnUtil.roundPrice2(response.incomeList?.sumOf { it.balance?: BigDecimal.ZERO })}"
        val incomeList: MutableList<CheckableModel> = mutableListOf()
        response.incomeList?.forEach {
            val model = CheckableModel()
            model.name = (it.name?: "")
            model.value = ("¥${ComnUtil.roundPrice2(it.balance)}")
            incomeList.add(model)
        }
        incomeAdapter.setNewInstance(incomeList)
    }

    private fun payWaysData() {
        // Totalled the same way as income: nulls count as zero, and the sum is rounded once.
        binding.tvHandoverPayWays.text = "¥${ComnUtil.roundPrice2(response.payWays?.sumOf { it.balance?: BigDecimal.ZERO })}"
        val payWayList: MutableList<CheckableModel> = mutableListOf()
        response.payWays?.forEach {
            val model = CheckableModel()
            model.name = (it.name?: "")
            model.value = ("¥${ComnUtil.roundPrice2(it.balance)}")
            payWayList.add(model)
        }
        payWayAdapter.setNewInstance(payWayList)
    }

    private fun observeSaveHandover() {
        viewModel.saveHandoverData.responseData(
            onSuccess = { responseWrapper ->
                if ("0000" == responseWrapper.code) {
                    // Only endTime comes from the save reply. All other printed figures stay from
                    // the statistics fetch that triggered the save.
                    response.endTime = (responseWrapper.data as HandoverResponse).endTime
                    handover()
                } else {
                    ToastUtils.showShort(responseWrapper.msg)
                }
            },
            onError = { message ->
                ToastUtils.showShort(message)
            }
        )
    }

    private fun handover() {
        // The print is awaited before logout destroys the printers.
        lifecycleScope.launch {
            printHandover()
            // Wait a second, then go back to the login screen
            delay(1000L)
            // Logout runs only after printHandover returns, so the printers are destroyed after
            // the slip has been handed off.
            logout()
        }
    }

    private fun logout() {
        // Steps run in order: the offline order service is started, login is opened, the printers
        // are destroyed, and then every activity, this one included, is removed.
        startOfflineOrderOnceService()
        startActivity(Intent(this@HandoverActivity, LoginActivity::class.java))
        DeviceManager.destroyPrinters()
        removeAllActivity()
    }

    private suspend fun printHandover() {
        // An unchecked receipts box skips both the print and the network printer wait, so logout
        // follows after just the one-second delay.
        if (!binding.cbHandoverReceipts.isChecked) return

        withContext(Dispatchers.IO) {
            // A print failure becomes a toast instead of cancelling the coroutine, so the wait and
            // the logout still happen.
            runCatching { PrintUtils.printHandoverData(response) }
                .onFailure { ToastUtils.showShort(it.message ?: it.toString()) }
            // A network printer sends from its queue, which logout's close drops: one connect
            // retry's time is given for the slip to go out.
            NetPrinter.awaitSent(10_000L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the current time label updating while the screen is visible. It runs in a job
        // that is cancelled in onPause.
        tickerJob?.cancel()
        // Passing this coroutine's scope ties the interval to the job, so cancelling tickerJob
        // stops the updates. The earlier cancel keeps repeated resumes from stacking tickers.
        tickerJob = lifecycleScope.launch {
            timeInterval(this, onNext = {
                binding.tvHandoverNowTime.text = "当前时间：${TimeUtils.getNowString()}"
            })
        }
    }

    override fun onPause() {
        // Cancelled before super.onPause, so no label update runs while the screen is paused.
        tickerJob?.cancel()
        tickerJob = null
        super.onPause()
    }

}
