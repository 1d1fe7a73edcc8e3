/*
 * Shows a paged list of orders, marks one of them as checked, and posts the checked order's id to
 * ScanOrderViewModel. Every load sets page and isLoadMore on the view model and then calls
 * requestOrderList. Results come back through orderListData: a first page that is not a load-more
 * replaces the list, and any other page is appended. A local broadcast for an order with status
 * 310 reloads the list from page one. Separately, updateCurOrderStatus changes the status of one
 * row in place.
 */
package com.braberia.ipos.food.ui.scanorder.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.databinding.ActivityScanOrderBinding
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.takeout.EMASMessageModel
import com.braberia.ipos.food.ui.order.adapter.OrderAdapter
import com.braberia.ipos.food.ui.scanorder.viewmodel.ScanOrderViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * Description: 扫码接单
 */
class ScanOrderActivity : BaseActivity<ScanOrderViewModel, ActivityScanOrderBinding>() {

    /**
     * Every handler below reads and changes adapter.data directly, so each change must be followed
     * by a notify call.
     */
    private val adapter = OrderAdapter()

    /**
     * Lazy, so the end-click setting is applied once, on first use.
     */
    private val loadMoreModule: BaseLoadMoreModule by lazy {
        adapter.loadMoreModule.apply {
            enableLoadMoreEndClick = false
        }
    }

    /**
     * Forwards every broadcast to updateStatus; the only action it is registered for is the one
     * set in initReceiver.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateStatus(intent)
        }
    }

    /**
     * The adapter and the load-more listener are set up before onRefresh sends the first request,
     * so the response has a bound list to fill.
     */
    override fun initData() {
        binding.ivScanOrderBack.setOnClickListener { view -> onClick(view) }
        setAdapter()
        initReceiver()
        onRefresh()
    }

    private fun setAdapter() {
        adapter.setEmptyView(emptyView(layoutInflater, binding.rvScanOrder.parent).apply {
            tvLoadingEmpty.text = "暂无订单！"
            ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        }.root)
        binding.rvScanOrder.adapter = adapter
        // Without an item animator, the notifyItemChanged calls that toggle the checked state
        // redraw rows without a change animation.
        binding.rvScanOrder.itemAnimator = null
        adapter.setOnItemClickListener { adapter, view, position -> itemClick(adapter, view, position) }
        loadMoreModule.setOnLoadMoreListener { onLoadMore() }
    }

    private fun initReceiver() {
        // The action is built from packageName, so a sender must broadcast the same
        // "<package>.EMAS_NOTIFICATION_ACTION" action locally.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("${packageName}.EMAS_NOTIFICATION_ACTION"))
    }

    private fun updateStatus(intent: Intent) {
        // The intent must carry an EMASMessageModel under "emasMessage", or this non-null cast
        // throws.
        val emasMessage = intent.getSerializableExtra("emasMessage") as EMASMessageModel
        if (emasMessage.bizType == "order") {
            when (emasMessage.status) {
                310 -> {
                    onRefresh()
                }
            }
        }
    }


    private fun onClick(view: View) {
        if (SingleClickUtil.isFastDoubleClick(view)) return
        when (view) {
            binding.ivScanOrderBack -> {
                finish()
            }
        }
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        // Unchecks and redraws every row that was checked before; each row's position is found
        // again with indexOf.
        this.adapter.data.filter { it.isChecked }.forEach {
            this.adapter.data[this.adapter.data.indexOf(it)].isChecked = false
            this.adapter.notifyItemChanged(this.adapter.data.indexOf(it))
        }
        // postValue hands the id to the main thread asynchronously, so observers see it after this
        // handler returns.
        viewModel.orderId.postValue(this.adapter.data[position].id)
        this.adapter.data[position].isChecked = true
        this.adapter.notifyItemChanged(position)
    }


    override fun observeData() {
        observeOrderNo()
        observeUpdateCurOrderStatus()
        observeOrderList()
    }

    private fun observeOrderNo() = viewModel.scanKeyCode.observe(this) {
        viewModel.orderNo = it
    }

    /**
     * The Triple holds (orderNo, status, refundStatus). For example, ("A1", "2", null) sets the A1
     * row's status to "2" and keeps its refundStatus. An empty status changes nothing.
     */
    private fun observeUpdateCurOrderStatus() = viewModel.updateCurOrderStatus.observe(this) { data ->
        adapter.data.find { data.first == it.orderNo }?.also { order ->
            adapter.data.indexOf(order).also { orderNo ->
                if (orderNo == -1) return@also
                if (!data.second.isNullOrEmpty()) {
                    adapter.data[orderNo].status = data.second
                    if (!data.third.isNullOrEmpty()) {
                        adapter.data[orderNo].refundStatus = data.third
                    }
                    adapter.notifyItemChanged(orderNo)
                }
            }
        }
    }

    /**
     * Only code "0000" counts as success, and null data becomes an empty list. Any other code, or
     * an error, shows the message, clears the selected id and rolls back a pending load-more.
     */
    private fun observeOrderList() = viewModel.orderListData.responseData(onSuccess = { response ->
        if (response.code == "0000") {
            orderListSuccess((response.data ?: ArrayList<OrderModel>()) as MutableList<OrderModel>)
        } else {
            ToastUtils.showShort(response.msg)
            viewModel.orderId.postValue("")
            failLoadMore()
        }
    }, onError = {
        ToastUtils.showShort(it)
        viewModel.orderId.postValue("")
        failLoadMore()
    })

    private fun orderListSuccess(list: List<OrderModel>) {
        when {
            list.isNotEmpty() -> {
                // A refresh replaces the rows and checks row 0, posting its id as the new
                // selection.
                if (viewModel.page == 1 && !viewModel.isLoadMore) {
                    adapter.data.clear()
                    adapter.data.addAll(list)
                    loadMoreModule.loadMoreComplete()
                    adapter.data[0].isChecked = true
                    viewModel.orderId.postValue(adapter.data[0].id)
                } else {
                    adapter.data.addAll(list)
                    completeLoadMore()
                }
                // A page shorter than REQ_SIZE_30 means there are no more pages, so the end footer
                // is shown.
                if (list.size < NetWorkConst.REQ_SIZE_30) {
                    loadMoreModule.loadMoreEnd(false)
                }
            }

            // An empty first page clears the rows and the selection, which lets the empty view
            // appear.
            viewModel.page == 1 && !viewModel.isLoadMore -> {
                adapter.data.clear()
                viewModel.orderId.postValue("")
            }

            else -> {
                endLoadMore()
            }
        }
        // Runs after every branch, because the rows were changed without item-level notifications.
        adapter.notifyDataSetChanged()
    }

    private fun onRefresh() {
        viewModel.isLoadMore = false
        viewModel.page = 1
        viewModel.requestOrderList()
    }

    private fun onLoadMore() {
        viewModel.isLoadMore = true
        // The page is raised before the request; failLoadMore lowers it again on failure.
        viewModel.page += 1
        viewModel.requestOrderList()
    }

    private fun completeLoadMore() {
        if (loadMoreModule.isLoading) loadMoreModule.loadMoreComplete()
    }

    private fun failLoadMore() {
        if (loadMoreModule.isLoading) {
            // Example: page 3 fails, page drops back to 2, and the next onLoadMore asks for page 3
            // again.
            if (viewModel.isLoadMore && viewModel.page > 1) viewModel.page -= 1
            loadMoreModule.loadMoreFail()
        }
    }

    private fun endLoadMore() {
        if (loadMoreModule.isLoading) loadMoreModule.loadMoreEnd(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
