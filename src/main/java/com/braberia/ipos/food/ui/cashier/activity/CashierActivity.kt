package com.braberia.ipos.food.ui.cashier.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkInfo
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDeviceActivity
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.databinding.ActivityCashierBinding
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.device.cardreader.AlriLorReader
import com.braberia.ipos.food.device.cardreader.AlriLorReaderConn
import com.braberia.ipos.food.device.cashbox.cashboxManager
import com.braberia.ipos.food.ui.cashier.fragment.NavMenuDialog
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.braberia.ipos.food.ui.handover.activity.HandoverActivity
import com.braberia.ipos.food.ui.startup.activity.SyncActivity
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.timeInterval
import com.braberia.ipos.food.wrapper.AliyunWrapper
import java.math.BigDecimal

class CashierActivity : BaseDeviceActivity<CashierViewModel, ActivityCashierBinding>() {

    override fun initData() {
        binding.apply {
            tvCashierFeature.setOnClickListener { onClick(it) }
            tvCashierShopName.setOnClickListener { onClick(it) }
            ivCashierTitleWaiMai.setOnClickListener { onClick(it) }
            ivCashierTitleSync.setOnClickListener { onClick(it) }
            iCashierWeigh.tvCartWeighTare.setOnClickListener { onClick(it) }
            iCashierWeigh.tvCartWeighZeroing.setOnClickListener { onClick(it) }
            tvCashierShopName.text = UserConst.shopName
        }

        timeInterval(lifecycleScope, onNext = {
            binding.tvCashierTime.text = TimeUtils.getNowString()
        })

        initDevices()

        AliyunWrapper.addAliPushAlias()
        initReceiver()
    }

    private fun onClick(v: View) {
        // Rapid repeated taps on the same view are dropped.
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v) {
            binding.tvCashierFeature -> {
                showNavMenu()
            }
            binding.ivCashierTitleWaiMai -> {
                goBackend()
            }
            binding.ivCashierTitleSync -> {
                goSync()
            }
            binding.iCashierWeigh.tvCartWeighTare -> {
                DeviceManager.scaleSetTare()
            }
            binding.iCashierWeigh.tvCartWeighZeroing -> {
                DeviceManager.scaleSetZero()
            }
            else -> {}
        }
    }

    private fun goSync() {
        viewModel.toSync.postValue("cashier")
        DeviceManager.closeSunmiDevices()
        startActivity(Intent(this, SyncActivity::class.java))
    }

    private fun showNavMenu() {
        val navMenuDialog = NavMenuDialog()
        navMenuDialog.show(supportFragmentManager)
    }

    private fun showWeigh() {
        // The weigh panel stays hidden unless SCALE_ENABLE is set. This is called from onResume,
        // so a changed setting applies on return.
        val enable = MmkvUtil.decodeBoolean("SCALE_ENABLE", false)
        binding.iCashierWeigh.root.visibility = if (enable) View.VISIBLE else View.GONE
    }

    private fun goBackend() {
        val url = "http://203.0.113.10:8088/login"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun observeData() {
        observeOfflineOrderUploadState()
        observeScanKeyCode()
    }

    /**
     * 扫码枪：按 sku 条码找到商品，打开商品详情加入购物车
     */
    private fun observeScanKeyCode() {
        viewModel.scanKeyCode.observe(this) { code ->
            val sku = appDatabase.spuDao().querySkuByBarcode(code.toString())
            if (sku == null) {
                ToastUtils.showShort("没有找到该商品")
                return@observe
            }
            viewModel.scanSkuId = sku.id
            viewModel.spuId.postValue(sku.spuId)
        }
    }

    private fun observeOfflineOrderUploadState() {
        getOfflineOrderState {
            // isFinished covers succeeded, failed and cancelled work, so the dot is refreshed
            // after any end state.
            if (!it.isFinished) {
                return@getOfflineOrderState
            }
            val offlineOrders = appDatabase.orderDao().queryOfflineOrderUnUpload() ?: return@getOfflineOrderState
            val offlineOrderPayItems = appDatabase.orderDao().queryAllOfflinePayItems() ?: return@getOfflineOrderState
            // The dot shows if either list has entries. A null from either query leaves the dot
            // unchanged.
            val offlineOrderExists = !(offlineOrders.isEmpty() && offlineOrderPayItems.isEmpty())
            binding.ivCashierTitleSyncDot.visibility = if (offlineOrderExists) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The card reader connection is set up again each time the screen becomes visible.
        readCard()
    }

    private fun readCard() {
        alriLorDeviceConn()
    }

    private fun alriLorDeviceConn() {
        AlriLorReaderConn.init({
            // onAttached
            readAlriLor()
            LogUtils.i("onAttached")
        }, {
            readAlriLor()
            LogUtils.i("onDetached")
        })
    }

    private fun readAlriLor() {
        AlriLorReader.initAlriLorReader()
        AlriLorReader.connectReader()
    }

    private fun initDevices() {
        DeviceManager.initPrinters()
        DeviceManager.initCashBox()
        DeviceManager.initScale({
            updateWeight(it)
        }, {
            updateWeightStatus(it)
        })
    }

    private var receiver: BroadcastReceiver? = null
    private fun initReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                AliyunWrapper.sendLog(javaClass.simpleName.toString(), " initReceiver onReceive")
            }
        }
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver!!, IntentFilter(String.format("%s.EMAS_NOTIFICATION_ACTION", packageName)))
    }

    private fun updateWeightStatus(status: String) {
        // Scale callbacks may run on any thread, so view and view model updates are moved to the
        // main thread.
        runOnUiThread {
            viewModel.scaleStatus = status
            val drawable = if (status == "Stable") R.drawable.ic_dot_1bd53e else R.drawable.ic_dot_ff0000
            binding.iCashierWeigh.vCartWeighStable.setBackgroundResource(drawable)
        }
    }

    private fun updateWeight(weight: String) {
        runOnUiThread {
            val scaleEnable = MmkvUtil.decodeBoolean("SCALE_ENABLE", false)
            // Only stable readings reach the view model, and only while the scale is enabled. The
            // on-screen weight below still updates for every reading.
            if (viewModel.scaleStatus == "Stable" && scaleEnable) {
                viewModel.scaleWeight.postValue(weight)
            }
            binding.iCashierWeigh.tvCartWeigh.text = weight
            // compareTo ignores scale, so "0.000" counts as zero. equals would also compare scale
            // and treat it as non-zero. A non-numeric weight string throws NumberFormatException.
            val drawable = if (BigDecimal(weight).compareTo(BigDecimal.ZERO) == 0) R.drawable.ic_dot_1bd53e else R.drawable.ic_dot_ff0000
            binding.iCashierWeigh.vCartWeighZero.setBackgroundResource(drawable)
        }
    }

    override fun onResume() {
        super.onResume()
        showWeigh()
        // The scales are re-initialised only when none are open, so coming back after closeScales
        // reconnects them without a second init.
        if (DeviceManager.scales.isEmpty()) {
            DeviceManager.initScale({
                updateWeight(it)
            }, {
                updateWeightStatus(it)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.closeScales()
        cashboxManager.destroyCashbox()
        stopSyncService()
        // Pairs with the registration in initReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goHandover()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is handled on key down (any action other than ACTION_UP) and the key up goes to
        // super. Returning true stops the default finish, so Back always opens the handover
        // screen.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            goHandover()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    private fun goHandover() {
        val intent = Intent(this, HandoverActivity::class.java)
        // If HandoverActivity is already in the task, the activities above it, including this one,
        // are finished instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}
