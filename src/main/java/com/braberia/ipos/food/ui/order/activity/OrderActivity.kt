/*
 * Shows a paged order list with date-range and number filters, keeping the paging and filter state
 * in the view model. Clicks, scans and the list's load-more footer change `page`, `isLoadMore`,
 * the dates or the search fields, then call `requestOrderList`. The response comes back through
 * `observeOrderList`, which either replaces or appends adapter rows. Tapping a row or loading a
 * fresh first page keeps exactly one checked row and posts its id to `orderId`. Status pushes from
 * `updateCurOrderStatus` patch single rows in place.
 */
package com.braberia.ipos.food.ui.order.activity

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDeviceActivity
import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.databinding.ActivityOrderBinding
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.ui.order.adapter.OrderAdapter
import com.braberia.ipos.food.ui.order.viewmodel.OrderViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import java.util.Date

class OrderActivity : BaseDeviceActivity<OrderViewModel, ActivityOrderBinding>() {
    private val adapter = OrderAdapter()
    /**
     * Built lazily from the adapter's own load-more module, so it and the adapter share one footer
     * state. Clicks on the "no more data" footer are turned off.
     */
    private val loadMoreModule: BaseLoadMoreModule by lazy {
        adapter.loadMoreModule.apply {
            enableLoadMoreEndClick = false
        }
    }

    override fun initData() {
        binding.ivOrderBack.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearchDateStart.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearchDateEnd.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearchToday.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearchYesterday.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearch1Week.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearch1Month.setOnClickListener { onClick(it) }
        binding.iOrderSearch.tvOrderSearch.setOnClickListener { onClick(it) }
        setAdapter()
        // The first load goes through the same refresh path as a search: page 1, not load-more.
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard for the order-number field each time the screen returns to the
        // foreground.
        hideSoftInput(binding.iOrderSearch.etOrderSearchNo)
    }

    private fun setAdapter() {
        emptyView(layoutInflater, binding.rvOrder.parent).apply {
            tvLoadingEmpty.text = "暂无订单！"
            ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        }.root.let { view ->
            adapter.setEmptyView(view)
        }
        binding.rvOrder.adapter = adapter
        // With no item animator, the many `notifyItemChanged` calls from check toggles and status
        // updates redraw rows without the default change animation.
        binding.rvOrder.itemAnimator = null
        adapter.setOnItemClickListener(::itemClick)
        loadMoreModule.setOnLoadMoreListener(::onLoadMore)
    }

    private fun onClick(view: View) {
        // Repeated fast taps on the same view are dropped before any branch runs.
        if (SingleClickUtil.isFastDoubleClick(view)) return

        when (view) {
            binding.ivOrderBack -> {
                finish()
            }
            // Both date fields start the start-then-end picking flow
            binding.iOrderSearch.tvOrderSearchDateStart -> {
                showStartTimePicker()
            }
            binding.iOrderSearch.tvOrderSearchDateEnd -> {
                showStartTimePicker()
            }
            binding.iOrderSearch.tvOrderSearch -> {
                doSearch()
            }
            else -> {
                // Only the four quick-range buttons reach this branch, since back, both date
                // fields and search are matched above.
                quickSelectDate(view)
            }
        }
    }

    private fun quickSelectDate(view: View) {
        // `isPickTime` is cleared first. Among the quick ranges, only the yesterday branch sets it
        // back to true, as the picker flow also does.
        viewModel.isPickTime = false
        when (view) {
            binding.iOrderSearch.tvOrderSearchToday -> {
                viewModel.getTodayString().let {
                    viewModel.startDate = it.first
                    viewModel.endDate = it.second
                    binding.iOrderSearch.tvOrderSearchDateStart.text = viewModel.startDate
                    binding.iOrderSearch.tvOrderSearchDateEnd.text = viewModel.endDate
                }
            }
            binding.iOrderSearch.tvOrderSearchYesterday -> {
                viewModel.isPickTime = true
                viewModel.getYesterdayString().let {
                    viewModel.startDate = it.first
                    viewModel.endDate = it.second
                    binding.iOrderSearch.tvOrderSearchDateStart.text = viewModel.startDate
                    binding.iOrderSearch.tvOrderSearchDateEnd.text = viewModel.endDate
                }
            }
            binding.iOrderSearch.tvOrderSearch1Week -> {
                viewModel.get1WeekString().let {
                    viewModel.startDate = it.first
                    viewModel.endDate = it.second
                    binding.iOrderSearch.tvOrderSearchDateStart.text = viewModel.startDate
                    binding.iOrderSearch.tvOrderSearchDateEnd.text = viewModel.endDate
                }
            }
            binding.iOrderSearch.tvOrderSearch1Month -> {
                viewModel.get1MonthString().let {
                    viewModel.startDate = it.first
                    viewModel.endDate = it.second
                    binding.iOrderSearch.tvOrderSearchDateStart.text = viewModel.startDate
                    binding.iOrderSearch.tvOrderSearchDateEnd.text = viewModel.endDate
                }
            }
        }
    }

    private fun doSearch() {
        // Spinner position 0 sends the text as the order number; any other position sends it as
        // the channel trade number. The other field is nulled so that only one is set, and an
        // empty field is kept as an empty string, not null.
        if (binding.iOrderSearch.sOrderSearchType.selectedItemPosition == 0) {
            viewModel.orderNo = binding.iOrderSearch.etOrderSearchNo.text.toString()
            viewModel.channelTradeNo = null
        } else {
            viewModel.orderNo = null
            viewModel.channelTradeNo = binding.iOrderSearch.etOrderSearchNo.text.toString()
        }
        // A new search always restarts from page 1 and replaces the list.
        onRefresh()
    }

    private fun showStartTimePicker() {
        DialogConfig.setDialogStyle(3)
        DatimePicker(this).apply {
            wheelLayout.let { wheelLayout ->
                setOnDatimePickedListener { year, month, day, h, m, s ->
                    val date = TimeUtils.string2Date("$year-$month-$day $h:$m:$s")
                    // A start in the future shows a toast and ends the flow. Otherwise the end
                    // picker opens and carries the parsed start along.
                    if (date.after(TimeUtils.getNowDate())) {
                        ToastUtils.showShort("起始时间不能大于当前时间")
                    } else {
                        showEndTimePicker(date)
                    }
                }
                wheelLayout.setDateMode(0)
                wheelLayout.setTimeMode(1)
                DatimeEntity().let {
                    // Both pickers only offer times from viewModel.getMonthBefore() up to now.
                    it.date = DateEntity.target(viewModel.getMonthBefore())
                    wheelLayout.setRange(it, DatimeEntity.now())
                }
                wheelLayout.setDateLabel("年", "月", "日")
                wheelLayout.setTimeLabel("时", "分", "秒")
            }
        }.show()
    }

    /**
     * Nothing is stored until a valid end is picked, so cancelling this dialog leaves the previous
     * range in place. Both dates are written together, each formatted by `date2String`, and the
     * search itself still waits for the search button.
     */
    private fun showEndTimePicker(startTime: Date) {
        DatimePicker(this).apply {
            wheelLayout.let { wheelLayout ->
                setOnDatimePickedListener { year, month, day, h, m, s ->
                    val date = TimeUtils.string2Date("$year-$month-$day $h:$m:$s")
                    if (date.after(TimeUtils.getNowDate())) {
                        ToastUtils.showShort("结束时间不能大于当前时间")
                    } else {
                        // An end equal to the start passes. For example, a start of 10:00 and an
                        // end of 09:30 on the same day is rejected here.
                        if (date.before(startTime)) {
                            ToastUtils.showShort("结束时间不能小于起始时间")
                        } else {
                            viewModel.startDate = TimeUtils.date2String(startTime)
                            viewModel.endDate = TimeUtils.date2String(date)
                            viewModel.isPickTime = true
                            binding.iOrderSearch.tvOrderSearchDateStart.text = viewModel.startDate
                            binding.iOrderSearch.tvOrderSearchDateEnd.text = viewModel.endDate
                        }
                    }
                }
                wheelLayout.setDateMode(0)
                wheelLayout.setTimeMode(1)
                DatimeEntity().let {
                    it.date = DateEntity.target(viewModel.getMonthBefore())
                    wheelLayout.setRange(it, DatimeEntity.now())
                }
                wheelLayout.setDateLabel("年", "月", "日")
                wheelLayout.setTimeLabel("时", "分", "秒")
            }
        }.show()
    }

    private fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        // Every checked row is unchecked and redrawn, which keeps the rule of a single selected
        // row. `indexOf` finds the first equal element, so rows that compare equal resolve to the
        // same index.
        adapter.data.filter {
            it.isChecked
        }.forEach {
            adapter.data[adapter.data.indexOf(it)].isChecked = false
            adapter.notifyItemChanged(adapter.data.indexOf(it))
        }
        // The tapped row's id is posted before the row is marked, and observers receive it
        // asynchronously.
        viewModel.orderId.postValue(adapter.data[position].id)
        adapter.data[position].isChecked = true
        adapter.notifyItemChanged(position)
    }

    override fun observeData() {
        observeOrderNo()
        observeUpdateCurOrderStatus()
        observeOrderList()
    }

    private fun observeUpdateCurOrderStatus() {
        // The triple holds the order number, the new status and the refund status. Only the first
        // row with that order number is updated.
        viewModel.updateCurOrderStatus.observe(this) { triple ->
            adapter.data.firstOrNull {
                it.orderNo == triple.first
            }?.let {
                val orderIndex = adapter.data.indexOf(it)
                // Rows that are no longer in the list are ignored.
                if (orderIndex == -1) return@observe

                // An empty status means no update. The refund status is applied only together with
                // a non-empty status.
                if (!triple.second.isNullOrEmpty()) {
                    adapter.data[orderIndex].status = triple.second
                    if (!triple.third.isNullOrEmpty()) {
                        adapter.data[orderIndex].refundStatus = triple.third
                    }
                    adapter.notifyItemChanged(orderIndex)
                }
            }
        }
    }

    private fun observeOrderNo() {
        // A scanned code fills the view model's `orderNo` and the text field with the cursor at
        // the end. It neither runs a search nor clears `channelTradeNo`.
        viewModel.scanKeyCode.observe(this) {
            viewModel.orderNo = it
            binding.iOrderSearch.etOrderSearchNo.setText(it)
            binding.iOrderSearch.etOrderSearchNo.setSelection(it.length)
        }
    }

    private fun observeOrderList() {
        // Only code `"0000"` counts as success, and null data becomes an empty list, which takes
        // the empty branch of `orderListSuccess`.
        viewModel.orderListData.responseData(onSuccess = {
            if (it.code == "0000") {
                orderListSuccess((it.data ?: ArrayList<OrderModel>()) as MutableList<OrderModel>)
            } else {
                ToastUtils.showShort(it.msg)
                // On any failure the selected order id is cleared.
                viewModel.orderId.postValue("")
                if (viewModel.isLoadMore) {
                    // The page is stepped back so the next load-more asks for the same page again:
                    // a failed page 3 returns to 2, and the next `onLoadMore` requests 3.
                    viewModel.page--
                    failLoadMore()
                }
            }
        }, onError = {
            ToastUtils.showShort(it)
            viewModel.orderId.postValue("")
            if (viewModel.isLoadMore) {
                viewModel.page--
                failLoadMore()
            }
        })
    }

    /**
     * A refresh (page 1 and not load-more) replaces all rows. A load-more appends. An empty
     * refresh clears the list and the selection, while an empty load-more marks the end. One
     * `notifyDataSetChanged` at the end covers every branch.
     */
    private fun orderListSuccess(list: List<OrderModel>?) {
        if (!list.isNullOrEmpty()) {
            if (viewModel.page == 1 && !viewModel.isLoadMore) {
                adapter.data.clear()
                adapter.data.addAll(list)
                loadMoreModule.loadMoreComplete()
                // A fresh first page selects its first row automatically and posts that row's id.
                adapter.data[0].isChecked = true
                viewModel.orderId.postValue(adapter.data[0].id)
            } else {
                adapter.data.addAll(list)
                completeLoadMore()
            }
            // A page shorter than `REQ_SIZE_30` is taken as the last page, so the footer stops
            // requesting more.
            if (list.size < NetWorkConst.REQ_SIZE_30) {
                loadMoreModule.loadMoreEnd(false)
            }
        } else {
            if (viewModel.page == 1 && !viewModel.isLoadMore) {
                adapter.data.clear()
                viewModel.orderId.postValue("")
            } else {
                endLoadMore()
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onRefresh() {
        // Both fields are read back in `orderListSuccess` to choose between replacing and
        // appending.
        viewModel.isLoadMore = false
        viewModel.page = 1
        viewModel.requestOrderList()
    }

    private fun onLoadMore() {
        viewModel.isLoadMore = true
        // The page is raised before the request, and the failure handlers in `observeOrderList`
        // lower it again.
        viewModel.page++
        viewModel.requestOrderList()
    }

    private fun completeLoadMore() {
        // These helpers act only while the footer is in its loading state, so calls made outside a
        // load-more leave the footer unchanged.
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreComplete()
        }
    }

    private fun failLoadMore() {
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreFail()
        }
    }

    private fun endLoadMore() {
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreEnd(false)
        }
    }
}
