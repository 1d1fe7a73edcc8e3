/*
 * Declares a fragment bound to PrinterReceiptViewModel whose data setup and observation hooks are
 * empty; its click handler only applies the fast double-click guard.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.view.View
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentPrinterReceiptBinding
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterReceiptViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class PrinterReceiptFragment :
  BaseFragment<PrinterReceiptViewModel, FragmentPrinterReceiptBinding>() {

  override fun initData() {
  }

  override fun observeData() {
  }

  private fun onClick(v: View) {
    if (SingleClickUtil.isFastDoubleClick(v)) return
  }

}
