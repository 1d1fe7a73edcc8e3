/*
 * Hosts a two-tab printer screen, with printer management at index 0 and receipt settings at index
 * 1. Tapping the back icon finishes the activity. Tapping a tab header stores its index in curPos
 * and calls showFragment, which restyles both headers, shows that fragment and hides the other.
 * onResume calls showFragment(curPos) on every resume, so the first tab is displayed there rather
 * than in initData. curPos is saved in the bundle and read back before onResume, so a recreated
 * activity reopens the same tab.
 */
package com.braberia.ipos.food.ui.printer.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.braberia.ipos.baseLib.ext.getColorExt
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivityPrinterBinding
import com.braberia.ipos.food.ui.printer.fragment.PrinterManagerFragment
import com.braberia.ipos.food.ui.printer.fragment.PrinterReceiptFragment
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class PrinterActivity : BaseActivity<PrinterViewModel, ActivityPrinterBinding>() {
    /**
     * Index 0 is the manager tab and 1 the receipt tab; curPos and showFragment index into this
     * list, and each instance is created once per activity or taken back from the fragment
     * manager after recreation.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>(
            supportFragmentManager.findFragmentByTag("printer_tab_0") ?: PrinterManagerFragment(),
            supportFragmentManager.findFragmentByTag("printer_tab_1") ?: PrinterReceiptFragment()
        )
    }

    override fun initData() {
        binding.ivPrinterBack.setOnClickListener { onClick(it) }
        binding.tvPrinterManager.setOnClickListener { onClick(it) }
        binding.tvPrinterReceipt.setOnClickListener { onClick(it) }
    }

    private fun onClick(v: View) {
        // A tap that SingleClickUtil reports as a fast repeat on the same view is dropped, so a
        // double tap cannot run a second transaction or a second finish.
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        if (v == binding.ivPrinterBack) {
            finish()
        } else if (v == binding.tvPrinterManager) {
            curPos = 0
            showFragment(curPos)
        } else if (v == binding.tvPrinterReceipt) {
            curPos = 1
            showFragment(curPos)
        }
    }

    /**
     * Index into fragments, always 0 or 1 here. It starts at 0, so a fresh launch opens the
     * manager tab, and it is saved under the key curPos.
     */
    private var curPos = 0

    private fun showFragment(position: Int = 0) {
        // position must be 0 or 1. The headers are restyled before the transaction is built.
        tabItemStatus(position)
        curPos = position
        val ft = supportFragmentManager.beginTransaction()
        // A fragment that is already attached is only shown. Otherwise it is added under the tag
        // printer_tab_N, the same tag the fragments list looks up after recreation, so no
        // duplicate gets added.
        if (fragments[position].isAdded) {
            ft.show(fragments[position])
        } else {
            ft.add(binding.fcvPrinter.id, fragments[position], "printer_tab_$position")
        }
        // The visible tab is capped at RESUMED and the hidden ones at STARTED, so only the shown
        // fragment reaches onResume.
        ft.setMaxLifecycle(fragments[position], Lifecycle.State.RESUMED)
        // Only attached fragments are hidden. For example, after a restore straight into tab 1,
        // tab 0 was never added and is skipped.
        fragments.filterIndexed { index, _ -> index != position }
            .filter { it.isAdded }
            .forEach {
                ft.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        // A plain commit throws once state has been saved. This variant avoids that, but the
        // change may be lost if the activity is then recreated.
        ft.commitAllowingStateLoss()
    }

    private fun tabItemStatus(position: Int) {
        when (position) {
            0 -> {
                binding.tvPrinterManager.setTextColor(getColorExt(R.color.cFCA315))
                binding.tvPrinterManager.setBackgroundResource(R.drawable.indicator_fca315_4dp_bottom)
                binding.tvPrinterReceipt.setTextColor(getColorExt(R.color.c333333))
                binding.tvPrinterReceipt.background = null
            }
            1 -> {
                binding.tvPrinterManager.setTextColor(getColorExt(R.color.c333333))
                binding.tvPrinterManager.background = null
                binding.tvPrinterReceipt.setTextColor(getColorExt(R.color.cFCA315))
                binding.tvPrinterReceipt.setBackgroundResource(R.drawable.indicator_fca315_4dp_bottom)
            }
        }
    }

    override fun observeData() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first launch, and reasserts the current tab and
        // the lifecycle caps.
        showFragment(curPos)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("curPos", curPos)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The current value is kept if the key is missing. This callback runs before onResume, so
        // the restored index is the one shown.
        curPos = savedInstanceState.getInt("curPos", curPos)
    }
}
