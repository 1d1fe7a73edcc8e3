/*
 * Shows a category tree beside a paged product grid, inside either the cashier screen or the
 * sold-out screen. The host activity decides which activity-scoped view model is fetched, which
 * list mode is requested and where a tapped product id is posted. Picking a category or the
 * all-categories tab resets paging and reloads the list through getSpuList. Scrolling to the end
 * raises the page number and appends the next batch. Coming back to the screen re-marks sold-out
 * items on the rows already shown.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentSpuBinding
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.model.spu.CategoryModel
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.adapter.SpuAdapter
import com.braberia.ipos.food.ui.cashier.adapter.SpuCategoryAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuViewModel
import com.braberia.ipos.food.ui.soldout.activity.SoldOutActivity
import com.braberia.ipos.food.ui.soldout.viewmodel.SoldOutViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class SpuFragment : BaseFragment<SpuViewModel, FragmentSpuBinding>() {

    /**
     * Resolved once, on first use, and shared with the host activity; any host other than the two
     * known ones yields Unit, so later type checks match nothing and product taps post no id.
     */
    private val activityViewModel by lazy {
        when (requireActivity()) {
            is CashierActivity -> ViewModelProvider(requireActivity()).get(CashierViewModel::class.java)
            is SoldOutActivity -> ViewModelProvider(requireActivity()).get(SoldOutViewModel::class.java)
            else -> Unit
        }
    }

    private val spuAdapter = SpuAdapter()
    private val categoryAdapter = SpuCategoryAdapter()

    override fun initData() {
        binding.ivSpuSearch.setOnClickListener { onClick(it) }

        binding.tvSpuCategoryAll.setOnClickListener { onClick(it) }

        setAdapter() // 设置适配器
    }

    /** 设置适配器 */
    private fun setAdapter() {
        setCategoryAdapter() // 设置商品分类适配器
        setSpuAdapter() // 设置商品列表适配器
    }

    /** 设置商品分类适配器 */
    private fun setCategoryAdapter() {
        // The adapter is filled once here from the view model; nothing else in this class reloads
        // the category data.
        categoryAdapter.setNewInstance(viewModel.getCategoryList())
        binding.rvSpuCategory.adapter = categoryAdapter
        // With no item animator, the per-row notifyItemChanged calls on check changes redraw
        // without the default change animation.
        binding.rvSpuCategory.itemAnimator = null
        categoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            categoryItemChildClick(adapter, view, position)
        }
    }

    /** 设置商品列表适配器 */
    private fun setSpuAdapter() {
        // This first fetch touches the lazy loadMoreModule, so the module is created before the
        // listener below is attached.
        getSpuList() // 获取商品列表
        // The empty layout is inflated against the list's parent and shows whenever getSpuList
        // leaves the data empty.
        spuAdapter.setEmptyView(
            emptyView(
                layoutInflater,
                binding.rvSpu.parent
            ).apply {
                tvLoadingEmpty.text = "你还没有选择商品！"
                ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
            }.root
        ) // 设置空布局
        spuAdapter.setOnItemClickListener { _, view, position ->
            spuItemClick(view, position)
        } // 商品点击事件
        loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        } // 加载更多
        binding.rvSpu.itemAnimator = null
        binding.rvSpu.adapter = spuAdapter
    }

    /** 点击事件 */
    private fun onClick(v: View) {
        // Repeated fast taps on the same view are dropped before any transaction or reload starts.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivSpuSearch -> showSearch()
            binding.tvSpuCategoryAll -> {
                checkCategoryAll(true)
                clearCategoryAdapterState()
            }
            else -> Unit
        }
    }

    /** 显示商品搜索 */
    private fun showSearch() {
        // Each accepted tap adds a new search fragment into the search container;
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        childFragmentManager.beginTransaction()
            .add(binding.fcvSpuSearch.id, SpuSearchFragment())
            .commitAllowingStateLoss()
    }

    /**
     * 是否全部分类
     *
     * @param isChecked 是否选中
     */
    private fun checkCategoryAll(isChecked: Boolean) {
        if (isChecked) {
            // A category id of 0L goes with the "全部" label; resetting paging first makes
            // getSpuList replace the list instead of appending.
            viewModel.categoryId = 0L
            viewModel.resetLoadMore()
            getSpuList()
            binding.tvSpuCategory.text = "全部"
            binding.tvSpuCategoryAll.setTextColor(R.color.black.getColorExt())
            binding.tvSpuCategoryAll.setBackgroundColor(R.color.colorPrimary.getColorExt())
        } else {
            binding.tvSpuCategoryAll.setTextColor(R.color.white.getColorExt())
            binding.tvSpuCategoryAll.setBackgroundColor(R.color.transparent.getColorExt())
        }
    }

    /**
     * 商品分类点击事件
     *
     * @param adapter 适配器
     * @param view 视图
     * @param position 位置
     */
    private fun categoryItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on the level-one or level-two name views select a category; other child views
        // in a row are ignored.
        if (view.id != R.id.tvItemSpuCategory1Name && view.id != R.id.tvItemSpuCategory2Name) return
        checkCategoryAll(false)
        clearCategoryAdapterState()
        val item = categoryAdapter.data[position] as CategoryModel // 一级、二级分类
        // A negative result means the item has no parent row, so the label uses the item name
        // alone. For example, parent "饮品" and child "茶" give "饮品茶".
        val parentItemPosition = categoryAdapter.findParentNode(position)
        val parentCategory = if (parentItemPosition > -1) {
            (categoryAdapter.data[parentItemPosition] as CategoryModel).name.toString()
        } else {
            ""
        }
        binding.tvSpuCategory.text = "$parentCategory${item.name}"
        item.isChecked = true
        // A null id on the tapped model throws here, after the label and check mark have already
        // changed.
        viewModel.categoryId = item.id!!
        getSpuList()
        // Only the newly checked row is refreshed here; rows that were unchecked are refreshed
        // inside clearCategoryAdapterState.
        adapter.notifyItemChanged(position)
    }

    /** 清除商品分类适配器选中状态 */
    private fun clearCategoryAdapterState() {
        viewModel.resetLoadMore()
        // filter builds a separate list first, so clearing each flag and notifying its index does
        // not change the list being looped over.
        categoryAdapter.data.filter { (it as CategoryModel).isChecked }.map {
            ((categoryAdapter.data[categoryAdapter.data.indexOf(it)]) as CategoryModel).isChecked =
                false
            categoryAdapter.notifyItemChanged(categoryAdapter.data.indexOf(it))
        }
    }

    /**
     * 商品点击事件
     *
     * @param view 视图
     * @param position 位置
     */
    private fun spuItemClick(view: View, position: Int) {
        // The position is passed too, so fast taps on the same row are filtered per item.
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        when (activityViewModel) {
            is CashierViewModel -> {
                (activityViewModel as CashierViewModel).spuId.postValue(spuAdapter.data[position].id)
            }
            is SoldOutViewModel -> {
                (activityViewModel as SoldOutViewModel).spuId.postValue(spuAdapter.data[position].id)
            }
        }
    }

    // 加载更多
    private fun onLoadMore() {
        // Marking load-more and advancing the page makes getSpuList append instead of replace; for
        // example, page 1 becomes 2.
        viewModel.isLoadMore = true
        viewModel.pageNum = viewModel.pageNum + 1
        getSpuList()
    }

    /** 获取商品列表（沽清页面传 1，否则传 0） */
    private fun getSpuList() {
        // The sold-out host asks for mode 1, and every other host asks for mode 0.
        val spuList = viewModel.getSpuList(if (activityViewModel is SoldOutViewModel) 1 else 0)
        if (spuList.isNotEmpty()) {
            // Only an initial first-page fetch replaces the rows; any load-more result is
            // appended.
            if (viewModel.pageNum == 1 && !viewModel.isLoadMore) {
                spuAdapter.data.clear()
                spuAdapter.data.addAll(spuList)
                loadMoreModule.loadMoreComplete()
            } else {
                spuAdapter.data.addAll(spuList)
                completeLoadMore()
            }
            // A batch smaller than 100 is taken as the last page. For example, 100 items leave
            // paging open, while 37 end it.
            if (spuList.size < 100) loadMoreModule.loadMoreEnd(false)
        } else if (viewModel.pageNum == 1 && !viewModel.isLoadMore) {
            spuAdapter.data.clear()
        } else {
            endLoadMore()
        }
        spuAdapter.notifyDataSetChanged()
    }

    /** 完成加载更多 */
    private fun completeLoadMore() {
        // Finishing is guarded on the loading state, so calls made outside a load-more do not
        // disturb the footer.
        if (loadMoreModule.isLoading) loadMoreModule.loadMoreComplete()
    }

    /** 加载更多失败 */
    private fun failLoadMore() {
        if (loadMoreModule.isLoading) loadMoreModule.loadMoreFail()
    }

    /** 结束加载更多 */
    private fun endLoadMore() {
        if (loadMoreModule.isLoading) loadMoreModule.loadMoreEnd(false)
    }

    /** 刷新 */
    private fun onRefresh() {}

    /** 加载更多 */
    private val loadMoreModule by lazy { spuAdapter.loadMoreModule.apply { enableLoadMoreEndClick = false } }

    override fun observeData() {

    }

    /**
     * The host may have changed sold-out status while this screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        // 回到页面时（如沽清设置后）按沽清记录刷新角标
        viewModel.markSoldOut(spuAdapter.data)
        spuAdapter.notifyDataSetChanged()
    }

}
