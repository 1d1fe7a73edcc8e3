/*
 * Hosts two child setting fragments in one container and switches between them from two tab text
 * views. curPos holds the selected index and is saved in onSaveInstanceState and read back in
 * onCreate, where children already restored by the child FragmentManager replace the fresh
 * instances, matched by the tag "takeoutSet<index>". onResume calls showFragment for curPos. Tab
 * clicks call showFragment and restyle both tabs. showFragment adds or shows the chosen child,
 * caps it at RESUMED, and hides every other added child, capping it at STARTED.
 */
package com.braberia.ipos.food.ui.setting.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentTakeoutSetBinding
import com.braberia.ipos.food.ui.setting.viewmodel.TakeoutSetViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class TakeoutSetFragment : BaseFragment<TakeoutSetViewModel, FragmentTakeoutSetBinding>() {

    /**
     * Index of the visible child in fragments, either 0 or 1, kept across recreation under the key
     * "curPos".
     */
    private var curPos = 0
    /**
     * Children in tab order; each index is also the tag suffix that onCreate searches for.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * Runs at construction, before onCreate, so the list is filled before any restored child
     * replaces an entry.
     */
    init {
        fragments.add(MeituanSetFragment())
        fragments.add(ElemeSetFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            curPos = savedInstanceState.getInt("curPos", 0)
            // Reuse the children restored by the child manager instead of adding new instances.
            for (index in fragments.indices) {
                childFragmentManager.findFragmentByTag("takeoutSet$index")?.let { fragments[index] = it }
            }
        }
    }

    override fun initData() {

        binding.tvTakeoutSetMeituan.setOnClickListener {
            onClick(it)
        }

        binding.tvTakeoutSetEleme.setOnClickListener {
            onClick(it)
        }

        // Only position 1 is restyled here, and for 0 the tab views keep their starting look; the
        // child itself is shown later by onResume.
        if (curPos == 1) {
            binding.tvTakeoutSetMeituan.setTextColor(getColorExt(R.color.c333333))
            binding.tvTakeoutSetMeituan.background = null
            binding.tvTakeoutSetEleme.setTextColor(getColorExt(R.color.cFCA315))
            binding.tvTakeoutSetEleme.setBackgroundResource(R.drawable.indicator_fca315_4dp_bottom)
        }
    }

    private fun onClick(v: View) {

        // A throttled repeat click returns before any tab change or restyle.
        if (SingleClickUtil.isFastDoubleClick(v)) return

        // Identity checks against the bound views, so any other view falls through and does
        // nothing.
        if (v === binding.tvTakeoutSetMeituan) {
            showFragment()
            binding.tvTakeoutSetMeituan.setTextColor(getColorExt(R.color.cFCA315))
            binding.tvTakeoutSetMeituan.setBackgroundResource(R.drawable.indicator_fca315_4dp_bottom)
            binding.tvTakeoutSetEleme.setTextColor(getColorExt(R.color.c333333))
            binding.tvTakeoutSetEleme.background = null
        } else if (v === binding.tvTakeoutSetEleme) {
            showFragment(1)
            binding.tvTakeoutSetMeituan.setTextColor(getColorExt(R.color.c333333))
            binding.tvTakeoutSetMeituan.background = null
            binding.tvTakeoutSetEleme.setTextColor(getColorExt(R.color.cFCA315))
            binding.tvTakeoutSetEleme.setBackgroundResource(R.drawable.indicator_fca315_4dp_bottom)
        }
    }

    override fun observeData() {
    }

    private fun showFragment(position: Int = 0) {
        // Set before committing, so onSaveInstanceState and onResume see the new selection.
        curPos = position
        val transaction = childFragmentManager.beginTransaction()
        // An already added child is only shown, so the same instance is never added twice; a new
        // one gets the tag that onCreate looks up.
        if (fragments[position].isAdded) transaction.show(fragments[position]) else transaction.add(
            binding.fcvTakeoutSet.id,
            fragments[position],
            "takeoutSet$position"
        )
        transaction.setMaxLifecycle(fragments[position], Lifecycle.State.RESUMED)
        // Example: selecting 1 while child 0 is added hides 0 and caps it at STARTED, so only the
        // visible child resumes; children never added are skipped.
        fragments.filterIndexed { index, fragment -> index != position && fragment.isAdded }
            .forEach {
                transaction.hide(it)
                    .setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        // Commits even after state was saved instead of throwing, at the cost that the change may
        // be lost.
        transaction.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // After recreation with curPos 1, this adds or shows the second child.
        showFragment(curPos)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("curPos", curPos)
        super.onSaveInstanceState(outState)
    }
}
