/*
 * Lists sold-out items loaded from soldOutDao, lets the user delete rows, and adds or updates rows
 * through SoldOutDetailDialog. Each spuId emitted by the activity-scoped SoldOutViewModel is
 * copied into this fragment's own view model and opens the dialog for that product.
 */
package com.braberia.ipos.food.ui.soldout.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.databinding.FragmentSoldOutEffectBinding
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.ui.soldout.activity.SoldOutActivity
import com.braberia.ipos.food.ui.soldout.adapter.SoldOutAdapter
import com.braberia.ipos.food.ui.soldout.viewmodel.SoldOutEffectViewModel
import com.braberia.ipos.food.ui.soldout.viewmodel.SoldOutViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * 卖品沽清
 */
class SoldOutEffectFragment : BaseFragment<SoldOutEffectViewModel, FragmentSoldOutEffectBinding>() {

    private val soldOutViewModel: SoldOutViewModel by lazy {
        // Scoped to the activity so this fragment sees the same spuId as its host. The cast
        // requires the host to be SoldOutActivity.
        ViewModelProvider(requireActivity() as SoldOutActivity)[SoldOutViewModel::class.java]
    }

    private val soldOutAdapter: SoldOutAdapter by lazy { SoldOutAdapter() }

    override fun initData() {
        setAdapter()
    }

    private fun setAdapter() {
        // setNewInstance keeps this mutable list as the adapter data, so the later add, set and
        // removeAt calls change what is shown.
        soldOutAdapter.setNewInstance(getAppDatabase().soldOutDao().queryAll().toMutableList())
        soldOutAdapter.setEmptyView(emptyView(layoutInflater, binding.rvSoldOutEffect.parent).also {
            it.tvLoadingEmpty.text = "你还没有添加商品！"
            it.ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        }.root)
        binding.rvSoldOutEffect.adapter = soldOutAdapter
        binding.rvSoldOutEffect.itemAnimator = null
        soldOutAdapter.setOnItemChildClickListener { _, view, position ->
            itemChildClick(view, position)
        }
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
    }

    private fun itemChildClick(view: View, position: Int) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        when (view.id) {
            R.id.ivItemSoldOutDelete -> {
                itemDelete(position)
            }
        }
    }

    private fun itemDelete(position: Int) {
        // The database row is deleted first, using the same entity object; then the list entry is
        // removed and only that row is notified.
        getAppDatabase().soldOutDao().delete(soldOutAdapter.data[position])
        soldOutAdapter.data.removeAt(position)
        soldOutAdapter.notifyItemRemoved(position)
    }

    override fun observeData() {
        observeSpu()
    }

    private fun observeSpu() {
        soldOutViewModel.spuId.observe(this) {
            viewModel.spuId = it
            showSoldOutDialog()
        }
    }

    private fun showSoldOutDialog() {
        // Every emitted spuId opens a new dialog. If querySpuById finds nothing, no dialog
        // appears.
        getAppDatabase().spuDao().querySpuById(viewModel.spuId)?.also {
            SoldOutDetailDialog().show(childFragmentManager).setSpu(it).onComplete { soldOutItemEntity ->
                val target = soldOutAdapter.data.indexOfFirst { soldOutItem -> soldOutItem.skuId == soldOutItemEntity.skuId }
                if (target < 0) {
                    soldOutAdapter.data.add(soldOutItemEntity)
                    soldOutAdapter.notifyItemInserted(soldOutAdapter.data.lastIndex)
                } else {
                    soldOutAdapter.data[target] = soldOutItemEntity
                    soldOutAdapter.notifyItemChanged(target)
                }
            }
        }
    }
}
