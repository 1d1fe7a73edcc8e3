/*
 * Product search screen shown inside either the cashier or the sold-out activity. Tapping the
 * search button, or the keyboard's search or Enter key, copies the trimmed query into the view
 * model and runs doSearch, which resets paging and calls getSpuList. getSpuList reads one page
 * from the view model, fills or extends the product list, drives the load-more footer, then moves
 * the query to the front of the history list. Tapping a product posts its id to the host
 * activity's view model, and closing the screen saves the history as JSON before the fragment
 * removes itself.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.gson.Gson
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.databinding.FragmentSpuSearchBinding
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.adapter.SpuAdapter
import com.braberia.ipos.food.ui.cashier.adapter.SpuSearchHistoryAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuSearchViewModel
import com.braberia.ipos.food.ui.soldout.activity.SoldOutActivity
import com.braberia.ipos.food.ui.soldout.viewmodel.SoldOutViewModel
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import java.util.LinkedList

/**
 * 描述：商品搜索页面
 */
class SpuSearchFragment : BaseFragment<SpuSearchViewModel, FragmentSpuSearchBinding>() {
    /**
     * Resolves lazily to the host activity's shared view model; any other host gives Unit, so
     * spuItemClick then posts nothing.
     */
    private val activityViewModel: Any by lazy {
        val activity = requireActivity()
        when (activity) {
            is CashierActivity -> ViewModelProvider(activity)[CashierViewModel::class.java]
            is SoldOutActivity -> ViewModelProvider(activity)[SoldOutViewModel::class.java]
            else -> Unit
        }
    }

    /**
     * 搜索历史列表适配器
     */
    private val historyAdapter = SpuSearchHistoryAdapter()

    /**
     * 商品列表适配器
     */
    private val spuAdapter = SpuAdapter()

    /**
     * 加载更多模块
     */
    private val loadMoreModule: BaseLoadMoreModule by lazy {
        // The "no more data" footer does not respond to taps.
        spuAdapter.loadMoreModule.apply { enableLoadMoreEndClick = false }
    }

    /**
     * 搜索历史队列
     */
    private var histories: LinkedList<String> = LinkedList()

    override fun initData() {
        // Tapping blank space outside the inputs hides the keyboard.
        binding.root.setOnClickListener {
            hideSoftInput(it)
        }

        binding.etSpuSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }

        binding.tvSpuSearch.setOnClickListener { onClick(it) }

        binding.ivSpuSearchClose.setOnClickListener { onClick(it) }

        setAdapter()
    }

    private fun setAdapter() {
        setSpuSearchHistoryAdapter()
        setSpuAdapter()
    }

    private fun setSpuAdapter() {
        // Shown whenever a search leaves spuAdapter with no items.
        spuAdapter.setEmptyView(emptyView(layoutInflater, binding.rvSpuSearch.parent).apply {
            tvLoadingEmpty.text = "暂无此商品，重新搜索吧！"
            ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_search_empty)
        }.root)

        spuAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }

        loadMoreModule.setOnLoadMoreListener { onLoadMore() }

        binding.rvSpuSearch.itemAnimator = null
        binding.rvSpuSearch.adapter = spuAdapter
    }

    private fun setSpuSearchHistoryAdapter() {
        // Starts the history list from the view model.
        historyAdapter.setNewInstance(viewModel.getHistories())
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }

        binding.rvSpuSearchHistory.adapter = historyAdapter
        binding.rvSpuSearchHistory.itemAnimator = null
    }

    private fun onClick(v: View) {
        // Taps repeated too fast on the same view are ignored.
        if (!SingleClickUtil.isFastDoubleClick(v)) {
            when (v) {
                binding.ivSpuSearchClose -> {
                    closeSearch()
                }

                binding.tvSpuSearch -> {
                    viewModel.searchName = binding.etSpuSearch.text.toString().trim()
                    doSearch()
                }
            }
        }
    }

    private fun closeSearch() {
        // Saves the history under "spu_search_histories" before removal; without a parent fragment
        // nothing is removed.
        MmkvUtil.encodeString("spu_search_histories", Gson().toJson(historyAdapter.data))
        parentFragment?.childFragmentManager
            ?.beginTransaction()
            ?.remove(this@SpuSearchFragment)
            ?.commitAllowingStateLoss()
    }

    /**
     * 搜索事件
     */
    private fun onSearchAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // The query is copied on every editor action, but a search runs only for the IME search
        // action or an Enter key event; returning false leaves the default editor handling in
        // place.
        viewModel.searchName = binding.etSpuSearch.text.toString().trim()
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            doSearch()
        }

        return false
    }

    private fun doSearch() {
        // 防止多次点击按钮搜索
        if (SingleClickUtil.isFastDoubleClick(binding.etSpuSearch)) return
        // getSpuList replaces the list, rather than appending, only when pageNum is 1 and
        // isLoadMore is false.
        viewModel.resetLoadMore()

        getSpuList()
    }

    override fun observeData() {
    }

    private fun onRefresh() {
    }

    /**
     * 处理历史数据
     */
    private fun dealHistories() {
        val name = viewModel.searchName
        histories.clear()
        histories.addAll(historyAdapter.data)

        when {
            // Moves an existing term to the front, so the size stays the same; the cap applies
            // only to new terms. With [a,b,c,d,e], searching "f" drops e and gives [f,a,b,c,d],
            // while searching "c" gives [c,a,b,d,e].
            histories.contains(name) -> {
                histories.remove(name)
            }
            histories.size >= 5 -> {
                histories.removeLast()
            }
            else -> {}
        }

        histories.addFirst(name)
        historyAdapter.data.clear()
        historyAdapter.data.addAll(histories)

        historyAdapter.notifyDataSetChanged()
    }

    /**
     * 列表项点击事件
     */
    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both lists share this handler; the adapter's type picks the branch.
        when (adapter) {
            is SpuSearchHistoryAdapter -> {
                historyItemClick(view, position)
            }
            is SpuAdapter -> {
                spuItemClick(view, position)
            }
        }
    }

    /**
     * 历史列表项点击事件
     */
    private fun historyItemClick(view: View, position: Int) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return

        viewModel.searchName = historyAdapter.data[position]
        doSearch()
    }

    /**
     * 商品列表项点击事件
     */
    private fun spuItemClick(view: View, position: Int) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return

        // activityViewModel is typed Any, so each branch casts before posting the tapped product's
        // id.
        when (activityViewModel) {
            is CashierViewModel -> {
                (activityViewModel as CashierViewModel).spuId.postValue(spuAdapter.data[position].id)
            }
            is SoldOutViewModel -> {
                (activityViewModel as SoldOutViewModel).spuId.postValue(spuAdapter.data[position].id)
            }
        }

    }

    private fun onLoadMore() {
        // Flags the request as a continuation and advances the page, so getSpuList appends instead
        // of replacing.
        viewModel.isLoadMore = true
        ++viewModel.pageNum

        getSpuList()
    }

    private fun getSpuList() {
        val spuList: List<SpuEntity> = viewModel.getSpuList()
        // A full page is 30 items. A first page of 30 keeps load-more enabled; if page 2 then
        // returns 12 items, they are appended and the footer switches to "no more". An empty first
        // page clears the list so the empty view shows, and an empty later page just ends
        // load-more.
        if (spuList.isNotEmpty()) {
            if (viewModel.pageNum == 1 && !viewModel.isLoadMore) {
                spuAdapter.data.clear()
                spuAdapter.data.addAll(spuList)
                // The footer is reset directly here, even when no load-more is running.
                loadMoreModule.loadMoreComplete()
            } else {
                spuAdapter.data.addAll(spuList)
                completeLoadMore()
            }

            // 如果当前返回的商品数小于30个，则认定已没有更多数据
            if (spuList.size < 30) {
                // false keeps the end footer visible rather than hiding it.
                loadMoreModule.loadMoreEnd(false)
            }
        } else {
            if (viewModel.pageNum == 1 && !viewModel.isLoadMore) {
                spuAdapter.data.clear()
            } else {
                endLoadMore()
            }
        }
        spuAdapter.notifyDataSetChanged()
        // Runs after every fetch, load-more pages included, so paging also moves the current query
        // to the front of the history.
        dealHistories()
    }

    /**
     * 加载更多完成
     */
    private fun completeLoadMore() {
        // Each load-more callback is guarded by isLoading; a fresh search resets the footer in
        // getSpuList instead.
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 加载更多失败
     */
    private fun failLoadMore() {
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreFail()
        }
    }

    /**
     * 结束加载更多
     */
    private fun endLoadMore() {
        // Acts only while a load-more request is in progress.
        if (loadMoreModule.isLoading) {
            loadMoreModule.loadMoreEnd(false)
        }
    }
}
