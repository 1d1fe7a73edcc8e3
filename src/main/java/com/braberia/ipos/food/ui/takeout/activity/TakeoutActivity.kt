/*
 * Shows today's takeout orders in a paged list, filtered by status tabs or by an order-number
 * search, and marks tabs when pushed order messages arrive. Tab and search handlers set status,
 * isAll, searchOrder and orderNo on the view model, then onRefresh resets the page to 1 and
 * requests the list, while onLoadMore asks for the next page. Responses arrive through
 * takeoutListData, and takeoutListSuccess either replaces the rows and selects the first one or
 * appends a page, driving the load-more footer. A local broadcast receiver, registered in initData
 * and unregistered in onDestroy, turns messages into red dots and refreshes. The selected row's id
 * is posted to viewModel.orderId, and an empty string is posted when nothing can be selected.
 */
package com.braberia.ipos.food.ui.takeout.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.constant.TakeoutConst
import com.braberia.ipos.food.databinding.ActivityTakeoutBinding
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.takeout.EMASMessageModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.ui.takeout.adapter.TakeoutAdapter
import com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

/**外卖**/
class TakeoutActivity : BaseActivity<TakeoutViewModel, ActivityTakeoutBinding>() {

    //外卖订单列表适配器
    private val adapter: TakeoutAdapter = TakeoutAdapter()
    /**
     * Built lazily on first use, so the footer setting is applied once; enableLoadMoreEndClick
     * false stops the end-of-list footer from reacting to taps.
     */
    private val loadMoreModule: BaseLoadMoreModule by lazy {
        adapter.loadMoreModule.apply {
            enableLoadMoreEndClick = false
        }
    }

    /**
     * LocalBroadcastManager delivers on the main thread, so updateStatus can change views
     * directly.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateStatus(intent)
        }
    }

    /**
     * The adapter and its load-more listener are set up before the first onRefresh, so the first
     * response lands in a configured list.
     */
    override fun initData() {
        binding.ivTakeoutBack.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutPending.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutConfirmed.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutPendingDelivery.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutDelivering.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutReminder.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutRefunding.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutAll.setOnClickListener { onClick(it) }
        binding.iTakeoutSearch.tvTakeoutSearch.setOnClickListener { onClick(it) }
        setAdapter()
        initReceiver()
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        //自动隐藏软键盘
        hideSoftInput(binding.iTakeoutSearch.etTakeoutSearchId)
    }

    /**设置适配器*/
    private fun setAdapter() {
        // The adapter shows this view whenever its data list is empty, for example after an empty
        // first page.
        adapter.setEmptyView(emptyView(layoutInflater, binding.rvTakeout.parent).apply {
            tvLoadingEmpty.text = "暂无订单！"
            ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        }.root)
        binding.rvTakeout.adapter = adapter
        // With no item animator, the notifyItemChanged calls that move the checked row redraw it
        // in place instead of animating.
        binding.rvTakeout.itemAnimator = null
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            itemClick(quickAdapter, view, position)
        }
        loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    /**初始化广播*/
    private fun initReceiver() {
        // Only broadcasts whose action is the package name plus this suffix reach the receiver, so
        // senders must build the same string.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter("${this.packageName}.EMAS_NOTIFICATION_ACTION")
        )
    }

    /**布局点击事件*/
    private fun onClick(view: View) {
        // Repeat taps on the same view in quick succession are dropped.
        if (SingleClickUtil.isFastDoubleClick(view)) return
        when (view) {
            binding.ivTakeoutBack -> finish()
            binding.iTakeoutSearch.tvTakeoutPending -> switch2Pending()
            binding.iTakeoutSearch.tvTakeoutConfirmed -> switch2Confirmed()
            binding.iTakeoutSearch.tvTakeoutPendingDelivery -> switch2PendingDelivery()
            binding.iTakeoutSearch.tvTakeoutDelivering -> switch2Delivering()
            binding.iTakeoutSearch.tvTakeoutReminder -> switch2Reminder()
            binding.iTakeoutSearch.tvTakeoutRefunding -> switch2Refunding()
            binding.iTakeoutSearch.tvTakeoutAll -> switch2TodayAll()
            binding.iTakeoutSearch.tvTakeoutSearch -> doSearch()
        }
    }

    /**更新状态*/
    private fun updateStatus(intent: Intent) {
        val emasMessage = intent.getSerializableExtra("emasMessage") as EMASMessageModel
        // bizType picks the handler; any other value is ignored.
        when (emasMessage.bizType) {
            "order" -> updateOrderStatus(emasMessage.status, emasMessage.orderId)
            "refundOrder" -> updateRefundStatus(emasMessage.status, emasMessage.refundStatus)
            "orderRemind" -> updateReminderStatus()
        }
    }

    /**更新订单状态*/
    private fun updateOrderStatus(status: Int?, orderId: String?) {
        // Null or unlisted statuses do nothing. New and confirmed orders switch to their tab,
        // which also hides that tab's dot; the other listed statuses only refresh the current
        // filter, marking a tab first for ready-to-deliver and shipping.
        when (status) {
            TakeoutConst.CREATE_ORDER -> {
                switch2Pending()
            }
            TakeoutConst.CONFIRM_ORDER -> {
                switch2Confirmed()
            }
            TakeoutConst.ORDER_MAKE_SUCCESS -> {
                binding.iTakeoutSearch.vTakeoutPendingDeliveryDot.visibility = View.VISIBLE
                onRefresh()
            }
            TakeoutConst.ORDER_SHIPPING -> {
                binding.iTakeoutSearch.vTakeoutDeliveringDot.visibility = View.VISIBLE
                onRefresh()
            }
            TakeoutConst.ORDER_SUCCESS -> {
                onRefresh()
            }
            TakeoutConst.ORDER_CANCELED -> {
                onRefresh()
            }
        }
    }

    /**更新退款状态*/
    private fun updateRefundStatus(status: Int?, refundStatus: Int?) {
        // Only a refundStatus of 0 marks the refund tab; every refund message still refreshes the
        // list.
        if (refundStatus == 0) {
            binding.iTakeoutSearch.vTakeoutRefundingDot.visibility = View.VISIBLE
        }
        onRefresh()
    }

    /**更新催单状态*/
    private fun updateReminderStatus() {
        binding.iTakeoutSearch.vTakeoutReminderDot.visibility = View.VISIBLE
        onRefresh()
    }

    /**切换-待确认*/
    private fun switch2Pending() {
        // Every switch method runs the same steps: set the filter fields, clear and unfocus the
        // search box, refresh, restyle all tabs with this one highlighted, then hide this tab's
        // dot.
        viewModel.status = TakeoutConst.CREATE_ORDER
        viewModel.isAll = false
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutPending,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
        binding.iTakeoutSearch.vTakeoutPendingDot.visibility = View.INVISIBLE
    }

    /**切换-已确认*/
    private fun switch2Confirmed() {
        viewModel.status = TakeoutConst.CONFIRM_ORDER
        viewModel.isAll = false
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutConfirmed,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
        binding.iTakeoutSearch.vTakeoutConfirmedDot.visibility = View.INVISIBLE
    }

    /**切换-待配送*/
    private fun switch2PendingDelivery() {
        viewModel.status = TakeoutConst.ORDER_MAKE_SUCCESS
        viewModel.isAll = false
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutPendingDelivery,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
        binding.iTakeoutSearch.vTakeoutPendingDeliveryDot.visibility = View.INVISIBLE
    }

    /**切换-配送中*/
    private fun switch2Delivering() {
        viewModel.status = TakeoutConst.ORDER_SHIPPING
        viewModel.isAll = false
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutDelivering,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
        binding.iTakeoutSearch.vTakeoutDeliveringDot.visibility = View.INVISIBLE
    }

    /**切换-催单*/
    private fun switch2Reminder() {
        viewModel.status = TakeoutConst.ORDER_REMIND
        viewModel.isAll = false
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutReminder,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
        binding.iTakeoutSearch.vTakeoutReminderDot.visibility = View.INVISIBLE
    }

    /**切换-待退款*/
    private fun switch2Refunding() {
        viewModel.status = TakeoutConst.ORDER_REFUNDING
        viewModel.isAll = false
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutRefunding,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
        binding.iTakeoutSearch.vTakeoutRefundingDot.visibility = View.INVISIBLE
    }

    /**切换-当日全部*/
    private fun switch2TodayAll() {
        // A null status with isAll true selects the all-today filter; this tab has no dot to hide.
        viewModel.status = null
        viewModel.isAll = true
        viewModel.searchOrder = false
        binding.iTakeoutSearch.etTakeoutSearchId.text?.clear()
        binding.iTakeoutSearch.etTakeoutSearchId.clearFocus()
        onRefresh()
        resetOrderTabStatus()
        setTabStatus(
            binding.iTakeoutSearch.tvTakeoutAll,
            R.color.cFCA315,
            R.drawable.indicator_fca315_4dp_bottom
        )
    }

    /**
     * Puts all seven tabs back to grey text; a background resource of 0 removes the indicator.
     */
    private fun resetOrderTabStatus() {
        setTabStatus(binding.iTakeoutSearch.tvTakeoutPending, R.color.c333333, 0)
        setTabStatus(binding.iTakeoutSearch.tvTakeoutConfirmed, R.color.c333333, 0)
        setTabStatus(binding.iTakeoutSearch.tvTakeoutPendingDelivery, R.color.c333333, 0)
        setTabStatus(binding.iTakeoutSearch.tvTakeoutDelivering, R.color.c333333, 0)
        setTabStatus(binding.iTakeoutSearch.tvTakeoutReminder, R.color.c333333, 0)
        setTabStatus(binding.iTakeoutSearch.tvTakeoutRefunding, R.color.c333333, 0)
        setTabStatus(binding.iTakeoutSearch.tvTakeoutAll, R.color.c333333, 0)
    }

    /**
     * textColor is a color resource id resolved through getColor, not a color value.
     */
    private fun setTabStatus(textView: AppCompatTextView, textColor: Int, bgRes: Int) {
        textView.setTextColor(getColor(textColor))
        textView.setBackgroundResource(bgRes)
    }

    /**搜索*/
    private fun doSearch() {
        // orderNo is stored before the check, so an empty string stays in the view model when the
        // toast is shown.
        viewModel.orderNo = binding.iTakeoutSearch.etTakeoutSearchId.text.toString()
        if (!viewModel.orderNo.isNullOrEmpty()) {
            // The search keeps the current status and un-highlights every tab, so no tab looks
            // selected while search results are shown.
            viewModel.isAll = false
            viewModel.searchOrder = true
            resetOrderTabStatus()
            onRefresh()
        } else {
            ToastUtils.showShort("请输入查询单号")
        }
    }

    /**条目点击事件*/
    private fun itemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unchecks every checked row before checking the tapped one, so at most one row is checked
        // afterwards.
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        adapter.data.filter { it.isChecked }.forEach {
            adapter.data[adapter.data.indexOf(it)].isChecked = false
            adapter.notifyItemChanged(adapter.data.indexOf(it))
        }
        // Passes the tapped order's id to the view model.
        viewModel.orderId.postValue(adapter.data[position].id)
        adapter.data[position].isChecked = true
        adapter.notifyItemChanged(position)
    }

    /**监听数据*/
    override fun observeData() {
        observeOrderNo()
        observeRefreshList()
        observeTakeoutList()
    }

    /**观察刷新列表*/
    private fun observeRefreshList() {
        viewModel.refreshList.observe(this) {
            onRefresh()
        }
    }

    /**观察单号*/
    private fun observeOrderNo() {
        // A scanned code fills orderNo and the search box with the cursor at the end; it does not
        // start a search.
        viewModel.scanKeyCode.observe(this) {
            viewModel.orderNo = it
            binding.iTakeoutSearch.etTakeoutSearchId.setText(it)
            binding.iTakeoutSearch.etTakeoutSearchId.setSelection(it.length)
        }
    }

    /**观察外卖订单列表**/
    private fun observeTakeoutList() {
        // Code "0000" means success, and null data is treated as an empty list. On a failure code
        // or an error, the selection is cleared with an empty id and any pending load-more is
        // rolled back.
        viewModel.takeoutListData.responseData(onSuccess = { data ->
            if (data.code == "0000") {
                takeoutListSuccess((data.data ?: arrayListOf<TakeoutDetailModel>()) as MutableList<TakeoutDetailModel>)
            } else {
                ToastUtils.showShort(data.msg)
                viewModel.orderId.postValue("")
                failLoadMore()
            }
        }, onError = { errorMsg ->
            ToastUtils.showShort(errorMsg)
            viewModel.orderId.postValue("")
            failLoadMore()
        })
    }

    /**外卖订单列表获取成功**/
    private fun takeoutListSuccess(data: MutableList<TakeoutDetailModel>?) {
        if (!data.isNullOrEmpty()) {
            // page 1 with isLoadMore false means a refresh: rows are replaced and the first one is
            // checked and posted. After onLoadMore, page 2 with isLoadMore true appends instead.
            if (viewModel.page == 1 && !viewModel.isLoadMore) {
                adapter.data.clear()
                adapter.data.addAll(data)
                loadMoreModule.loadMoreComplete()
                adapter.data[0].isChecked = true
                viewModel.orderId.postValue(adapter.data[0].id)
            } else {
                adapter.data.addAll(data)
                completeLoadMore()
            }
            // A page shorter than REQ_SIZE_30 is taken as the last one, so the footer shows the
            // end state and stops asking for more.
            if (data.size < NetWorkConst.REQ_SIZE_30) {
                loadMoreModule.loadMoreEnd(false)
            }
        } else {
            // An empty refresh clears the list, which brings up the empty view, and clears the
            // selection; an empty later page ends load-more.
            if (viewModel.page == 1 && !viewModel.isLoadMore) {
                adapter.data.clear()
                viewModel.orderId.postValue("")
            } else {
                endLoadMore()
            }
        }
        // Rows are changed on adapter.data directly, so this full notify is what redraws both the
        // replace and append paths.
        adapter.notifyDataSetChanged()
    }

    /**刷新.**/
    private fun onRefresh() {
        // isLoadMore false together with page 1 is what tells takeoutListSuccess to replace rather
        // than append.
        viewModel.isLoadMore = false
        viewModel.page = 1
        viewModel.requestTakeoutList()
    }

    /**加载更多.**/
    private fun onLoadMore() {
        viewModel.isLoadMore = true
        // The page advances before the request; failLoadMore steps it back if the request fails.
        viewModel.page += 1
        viewModel.requestTakeoutList()
    }

    /**完成加载更多.**/
    private fun completeLoadMore() {
        // Acts only while a load-more is in flight, so a plain refresh leaves the footer alone.
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreComplete()
        }
    }

    /**加载更多失败.**/
    private fun failLoadMore() {
        if (loadMoreModule.isLoading) {
            // Example: loading page 3 fails, page returns to 2, and the next scroll asks for page
            // 3 again.
            if (viewModel.isLoadMore) viewModel.page -= 1
            loadMoreModule.loadMoreFail()
        }
    }

    /**结束加载更多.**/
    private fun endLoadMore() {
        // Ends load-more only if one is running; the empty-first-page path never reaches here.
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same receiver instance registered in initReceiver, so no messages arrive
        // after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
