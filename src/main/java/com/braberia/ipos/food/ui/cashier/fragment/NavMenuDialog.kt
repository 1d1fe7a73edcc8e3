/*
 * Shows a centered popup grid of navigation entries and opens the screen that matches the tapped
 * entry. Android creates the view, and then onViewCreated fetches the view model before running
 * initView, initData and observeData. initData fills the adapter with the view model's menu items.
 * A tap is debounced and then dispatched on the item's name string. One name opens a fixed-pay
 * settings dialog first and starts the fixed cashier screen only when that dialog completes; every
 * other tap starts its target, or none, and dismisses this dialog straight away.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.baseLib.ext.currentActivity
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.databinding.FragmentNavMenuBinding
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.activity.FixedCashierActivity
import com.braberia.ipos.food.ui.cashier.adapter.NavMenuAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.NavMenuViewModel
import com.braberia.ipos.food.ui.handover.activity.HandoverActivity
import com.braberia.ipos.food.ui.order.activity.OrderActivity
import com.braberia.ipos.food.ui.printer.activity.PrinterActivity
import com.braberia.ipos.food.ui.scanorder.activity.ScanOrderActivity
import com.braberia.ipos.food.ui.setting.activity.SettingActivity
import com.braberia.ipos.food.ui.soldout.activity.SoldOutActivity
import com.braberia.ipos.food.ui.takeout.activity.TakeoutActivity
import com.braberia.ipos.food.utils.SingleClickUtil

class NavMenuDialog : BaseDialogFragment<NavMenuViewModel, FragmentNavMenuBinding>() {
    private val adapter = NavMenuAdapter()

    private var complete: ((orderItem: OrderItemModel) -> Unit)? = null

    /**
     * Returns this so a caller can chain calls after showing, and uses the class's simple name as
     * the fragment tag.
     */
    fun show(manager: FragmentManager): NavMenuDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Lets a tap outside the popup close it, on top of the usual back-press cancel.
        dialog?.setCanceledOnTouchOutside(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is assigned before initView and initData run, because setAdapter casts
        // viewModel and reads its menu items.
        ViewModelProvider(this).get(getVmClazz<Class<NavMenuViewModel>>(this)).also {
            viewModel = it
            initView()
            initData()
            observeData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart, where the dialog window exists; the 1258 by 770 dp size is
        // converted to pixels for the current screen density.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setLayout(1258.dp2px(), 770.dp2px())
        }
    }

    override fun initView() {


    }

    override fun initData() {
        setAdapter()

    }

    override fun observeData() {

    }

    private fun setAdapter() {
        // Replaces any earlier adapter data with the view model's list, so calling this again
        // shows the list once rather than twice.
        adapter.setNewInstance((viewModel as NavMenuViewModel).getMenuItems())
        binding.rvNavMenu.adapter = adapter
        // With no item animator, the grid shows data changes without animation.
        binding.rvNavMenu.itemAnimator = null

        adapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
    }

    private fun onClick(view: View) {
        if (SingleClickUtil.isFastDoubleClick(view)) return
    }

    private fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Debounces by view and position, so a quick repeat tap on an entry is ignored until the
        // utility's time window passes.
        if (SingleClickUtil.isFastDoubleClick(view, position)) return

        // This entry returns before the dismiss call below, so the menu stays open behind the
        // settings dialog until goFixedCashier closes it.
        if (adapter.data[position].name == "定额收银") {
            showFixedPriceSettingDialog()
            return
        }

        // A name with no match falls into the empty else branch, so the tap only closes the menu.
        when (adapter.data[position].name) {
            "交班" ->  goHandover()
            "外卖" -> goTakeout()
            "沽清" -> goSoldOut()
            "订单" -> goOrder()
            "设置" -> goSetting()
            "打印机" -> goPrinter()
            "后台管理" -> goBackend()
            "扫码点餐" -> goScanOrder()
            else -> {}
        }
        dismiss()
    }

    private fun goOrder() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), OrderActivity::class.java
            )
        )
    }

    private fun goTakeout() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), TakeoutActivity::class.java
            )
        )
    }

    private fun goScanOrder() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), ScanOrderActivity::class.java
            )
        )
    }

    private fun goSoldOut() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), SoldOutActivity::class.java
            )
        )
    }

    private fun goHandover() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), HandoverActivity::class.java
            )
        )
    }

    /**
     * Relies on the current activity being a CashierActivity, which opens its web view with this
     * title and the configured backend URL.
     */
    private fun goBackend() {
        (currentActivity as CashierActivity).goWebView(
            "示例后台管理", NetWorkConst.BACKEND_URL
        )
    }

    private fun goPrinter() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), PrinterActivity::class.java
            )
        )
    }

    private fun goSetting() {
        requireActivity().startActivity(Intent(requireActivity(), SettingActivity::class.java))
    }

    private fun showFixedPriceSettingDialog() {
        val dialog = FixedPaySettingDialog()
        // The settings dialog is shown through this fragment's own manager, and its completion
        // callback runs goFixedCashier.
        dialog.show(parentFragmentManager).onComplete {
            goFixedCashier()
        }
    }

    private fun goFixedCashier() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), FixedCashierActivity::class.java
            )
        )
        // Closes the menu only after the fixed cashier activity has been started.
        dismiss()
    }

}
