/*
 * Shows a settings screen whose list, filled from the view model, switches between two fragments
 * in one container. A row tap goes through itemClick, which moves the single checked flag and
 * calls showFragment to add or show the chosen fragment and hide the others. curPos is the shared
 * state: onResume redraws from it, and it is saved and restored with the instance state so the
 * same tab comes back after recreation.
 */
package com.braberia.ipos.food.ui.setting.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivitySettingBinding
import com.braberia.ipos.food.ui.setting.adapter.SettingAdapter
import com.braberia.ipos.food.ui.setting.fragment.ScaleSetFragment
import com.braberia.ipos.food.ui.setting.fragment.TakeoutSetFragment
import com.braberia.ipos.food.ui.setting.viewmodel.SettingViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {
    override fun observeData() {
    }

    val adapter = SettingAdapter()

    private var curPos = 0
    /**
     * Looks each fragment up by the tag showFragment gives it (setting_tab_ plus its index), so a
     * recreated activity reuses fragments the manager restored instead of adding duplicates;
     * showFragment needs position 0 or 1, since only two entries exist.
     */
    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf(
            supportFragmentManager.findFragmentByTag("setting_tab_0") ?: ScaleSetFragment(),
            supportFragmentManager.findFragmentByTag("setting_tab_1") ?: TakeoutSetFragment()
        )
    }

    override fun initData() {
        binding.ivSettingBack.setOnClickListener { onClick(it) }

        setAdapter()
    }

    private fun setAdapter() {
        adapter.setNewInstance(viewModel.getSettings().toMutableList())
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged redraws rows without the change fade.
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            run {
                itemClick(baseQuickAdapter, view, position)
            }
        }
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return

        when (v) {
            binding.ivSettingBack -> {
                finish()
            }
        }
    }

    /**
     * Clears every other checked row and refreshes it, then checks the tapped row; with row 1
     * checked, tapping 0 refreshes row 1, then row 0. Tapping the checked row keeps it checked and
     * re-shows its fragment.
     */
    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.data
            .filter { this.adapter.data.indexOf(it) != position && it.isChecked }
            .forEach {
                it.isChecked = false
                this.adapter.notifyItemChanged(this.adapter.data.indexOf(it))
            }
        this.adapter.data[position].isChecked = true
        this.adapter.notifyItemChanged(position)

        showFragment(position)
    }

    private fun showFragment(position: Int = 0) {
        curPos = position
        val transaction = supportFragmentManager.beginTransaction()
        if (fragments[position].isAdded) {
            transaction.show(fragments[position])
        } else {
            transaction.add(binding.fcvSetting.id, fragments[position], "setting_tab_$position")
        }
        transaction.setMaxLifecycle(fragments[position], Lifecycle.State.RESUMED)
        // Hide every other added fragment and cap it at STARTED
        fragments.filterIndexed { index, fragment -> index != position && fragment.isAdded }.forEach {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        // Lets the commit go through even after state is saved, in which case this change may be
        // lost.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The first display happens here with curPos 0, because initData never calls showFragment.
     */
    override fun onResume() {
        super.onResume()
        showFragment(curPos)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("curPos", curPos)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs before onResume, so onResume shows the restored curPos; the checked flags are reset to
     * match it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        curPos = savedInstanceState.getInt("curPos", curPos)
        adapter.data.forEachIndexed { index, item -> item.isChecked = index == curPos }
    }
}
