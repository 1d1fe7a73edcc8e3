/*
 * Shows the saved printers and keeps each row's connected flag in step with the live USB, inner
 * and network printer state. Every refresh path writes isConnected into printerDao first and then
 * calls updateList, which rebuilds the adapter from viewModel.getPrinters(), so the database is
 * the single source the list reads. Network checks answer asynchronously through NetPrinter
 * callbacks, so their results are posted to mainHandler before the adapter is touched. onResume
 * starts a one-second status poll and onPause removes it. Tapping a row opens an edit dialog
 * chosen by device type, and the test button prints a test page on that printer.
 */
package com.braberia.ipos.food.ui.printer.fragment

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.databinding.FragmentPrinterManagerBinding
import com.braberia.ipos.food.device.printer.ESCPrintData
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.SunmiPrinter
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.ui.printer.adapter.PrinterAdapter
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterManagerViewModel
import com.braberia.ipos.food.utils.SingleClickUtil
import java.util.concurrent.atomic.AtomicInteger

class PrinterManagerFragment :
    BaseFragment<PrinterManagerViewModel, FragmentPrinterManagerBinding>() {
    /**
     * Its data is replaced wholesale by updateList, and the click handlers index adapter.data by
     * row position, so positions are only valid against the latest rebuild.
     */
    private val adapter = PrinterAdapter()

    // 定义一个Handler用于发送延迟检查任务
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    // 定义定时检查打印机状态的间隔（毫秒）
    private val netPrinterCheckInterval = 1000L
        

    
    // 定时检查打印机状态的Runnable
    private val netPrinterCheckRunnable = object : Runnable {
        // Posts itself again after each round, so it repeats every second until onPause removes
        // it. Checks are asynchronous, so a new round can start before the callbacks of the
        // previous one have returned.
        override fun run() {
            // 仅进行状态检查，不主动重新连接
            LogUtils.d("定时检查网络打印机状态")
            checkNetPrinterStatusOnly()
            
            // 继续安排下次检查
            mainHandler.postDelayed(this, netPrinterCheckInterval)
        }
    }

    /**
     * Both buttons share onClick so they go through the same double-click guard.
     */
    override fun initData() {
        binding.tvPrinterManagerAdd.setOnClickListener { onClick(it) }
        // 添加刷新按钮点击事件
        binding.tvPrinterManagerRefresh.setOnClickListener { onClick(it) }
        setAdapter()
    }


    
    /**
     * Reconnection marks every network row as disconnected before updatePrinter starts the checks
     * whose callbacks set the flags back. Each onResume posts the runnable once and onPause
     * removes it, so the pair keeps a single polling chain, and the first poll runs one second
     * after resume.
     */
    override fun onResume() {
        super.onResume()
        // 在页面可见时立即同步一次状态
        LogUtils.d("PrinterManagerFragment onResume，强制重连所有网络打印机")
        forceReconnectAllNetPrinters()
        updatePrinter()
        // 启动定时检查任务
        mainHandler.postDelayed(netPrinterCheckRunnable, netPrinterCheckInterval)

        
    }
    
    override fun onPause() {
        super.onPause()
        // 在页面不可见时停止定时检查
        LogUtils.d("PrinterManagerFragment onPause，停止轮询")
        mainHandler.removeCallbacks(netPrinterCheckRunnable)
    }



    /**
     * An empty list is installed before updatePrinter so that updateList has a list to clear. With
     * the item animator set to null, the full notifyDataSetChanged rebuilds are not animated.
     */
    private fun setAdapter() {
        adapter.setNewInstance(ArrayList())
        updatePrinter()
        binding.rvPrinterManager.adapter = adapter
        adapter.setEmptyView(emptyView(layoutInflater, binding.rvPrinterManager.parent).apply {
            tvLoadingEmpty.text = "您还没有添加打印机呢！"
            ivLoadingEmpty.setImageResource(R.mipmap.printer_empty)
        }.root)
        adapter.setOnItemClickListener(::itemClick)
        adapter.setOnItemChildClickListener(::itemChildClick)
        binding.rvPrinterManager.itemAnimator = null
    }


    /**
     * SingleClickUtil drops a repeated tap on the same view that arrives too quickly, so the add
     * dialog or the refresh cannot start twice.
     */
    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.tvPrinterManagerAdd -> {
                showPrinterAdd()
            }
            
            binding.tvPrinterManagerRefresh -> {
                // 刷新所有打印机状态
                refreshAllPrinters()
            }
        }
    }

    /**
     * The list is reloaded only when the dialog reports completion; dismissing the dialog leaves
     * the list as it was.
     */
    private fun showPrinterAdd() {
        PrinterAdd1Dialog().show(childFragmentManager).onComplete {
            LogUtils.d("打印机添加成功")
            updatePrinter()
            ToastUtils.showShort("添加成功")
        }
    }

    private fun itemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The guard is keyed by view and position, so fast taps on different rows are still
        // handled. Device types other than the three listed do nothing.
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        when (adapter.data[position].deviceType) {
            PrintConst.PRINT_DEVICE_INNER -> innerEdit(position)
            PrintConst.PRINT_DEVICE_USB -> usbEdit(position)
            PrintConst.PRINT_DEVICE_NET -> netEdit(position)
        }
    }

    private fun itemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        if (view.id == R.id.tvItemPrinterTest) {
            val printer = this.adapter.data[position]
            LogUtils.d("开始测试打印: ${printer.printerId}, 类型: ${printer.deviceType}")
            
            when (printer.deviceType) {
                // The inner printer prints through the Sunmi service, as its receipts do; a USB
                // printer needs a currently connected device with the same printerId.
                PrintConst.PRINT_DEVICE_INNER, PrintConst.PRINT_DEVICE_USB -> {
                    // USB打印机直接打印
                    val usbPrinter = UsbPrinter.getConnectedDevices().find { it.printerId == printer.printerId }
                    // An inner printer uses Sunmi only while that service reports connected;
                    // otherwise it falls through to the USB lookup, so it can still print if a
                    // connected USB device has the same printerId.
                    if (printer.deviceType == PrintConst.PRINT_DEVICE_INNER && SunmiPrinter.isConnected()) {
                        SunmiPrinter.write(ESCPrintData.testData())
                        ToastUtils.showShort("开始打印测试页")
                    } else if (usbPrinter != null) {
                        UsbPrinter.write(usbPrinter, ESCPrintData.testData())
                        ToastUtils.showShort("开始打印测试页")
                    } else {
                        ToastUtils.showShort("打印机未连接，请检查连接状态")
                        LogUtils.w("打印机未连接: ${printer.printerId}")
                    }
                }
                PrintConst.PRINT_DEVICE_NET -> {
                    // 网络打印机测试打印 - 将任务添加到队列
                    LogUtils.d("网络打印机测试打印: ${printer.printerId}")
                    // The write is only queued, so the toast confirms sending, not printing; the
                    // delayed check below is what reports a printer that does not answer.
                    NetPrinter.write(printer, ESCPrintData.testData())
                    ToastUtils.showShort("已发送测试打印...")
                    LogUtils.d("网络打印机测试任务已加入队列: ${printer.printerId}")
                    
                    // 设置一个延迟回调，在大约5秒后检查连接状态
                    mainHandler.postDelayed({
                        // 在打印测试后5秒主动检查连接状态
                        LogUtils.d("测试打印超时，主动检查状态")
                        // Runs a full network check round first, so the row read afterwards
                        // already holds the result of this check rather than the flag stored
                        // before the test.
                        updateNetPrinter {
                            updateList()
                            // 检查是否因为打印超时导致断开连接
                            val printerEntity = appDatabase.printerDao().queryById(printer.printerId ?: "")
                            if (printerEntity != null && !printerEntity.isConnected) {
                                ToastUtils.showShort("打印机未响应，可能已断开连接")
                            }
                        }
                    }, 5000) // 5秒后检查
                }
            }
        }
    }


    /**
     * Both callbacks reload the whole list from the database instead of patching the single row.
     */
    private fun innerEdit(position: Int) {
        InnerPrinterEditDialog().show(childFragmentManager)
            .setPrinter(adapter.data[position])
            .onComplete { updatePrinter(); ToastUtils.showShort("修改成功") }
            .onDelete { updatePrinter(); ToastUtils.showShort("删除成功") }
    }

    private fun usbEdit(position: Int) {
        UsbPrinterEditDialog().show(childFragmentManager)
            .setPrinter(adapter.data[position])
            .onComplete { updatePrinter(); ToastUtils.showShort("修改成功") }
            .onDelete { updatePrinter(); ToastUtils.showShort("删除成功") }
    }

    /**
     * After an edit, NetPrinter is reinitialised and the list is reloaded 500 ms later rather than
     * at once. On delete, the row leaves the list immediately, and a full reload follows once the
     * connection has closed.
     */
    private fun netEdit(position: Int) {
        // 网络打印机编辑回调
        NetPrinterEditDialog().show(childFragmentManager)
            .setPrinter(adapter.data[position])
            .onComplete { printer -> 
                LogUtils.d("网络打印机编辑完成: ${printer.printerId}")
                
                // 重新初始化网络打印机服务
                NetPrinter.init()
                
                // 添加延迟来刷新UI
                mainHandler.postDelayed({
                    updatePrinter()
                    ToastUtils.showShort("修改成功")
                }, 500)
            }
            .onDelete { printer -> 
                LogUtils.d("开始删除网络打印机: ${printer.printerId}")
                
                // 立即从UI列表中移除打印机
                val position = adapter.data.indexOf(printer)
                // indexOf returns -1 when the dialog's printer does not equal any listed entry;
                // the row then disappears only with the reload in the close callback.
                if (position >= 0) {
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                
                // 关闭打印机连接
                NetPrinter.close(printer) {
                    // 在回调中通知主线程删除成功
                    mainHandler.post {
                        LogUtils.d("网络打印机连接已关闭: ${printer.printerId}")
                        // 更新列表，确保删除操作的同步
                        updatePrinter()
                        ToastUtils.showShort("删除成功")
                    }
                }
            }
    }

    override fun observeData() {
        observePrinterConn()
    }

    /**
     * Connect events and USB disconnects run the full updatePrinter. A network disconnect runs
     * updatePrinterFast, which shows every network printer offline before rechecking them.
     */
    private fun observePrinterConn() {
        UsbPrinter.onDeviceConnected {
            LogUtils.d("USB打印机已连接")
            // 确保在主线程更新UI
            mainHandler.post { updatePrinter() }
        }.onDeviceDisconnected {
            LogUtils.d("USB打印机已断开")
            // 确保在主线程更新UI
            mainHandler.post { updatePrinter() }
        }
        
        NetPrinter.onDeviceConnected {
            // 确保在主线程更新UI
            LogUtils.i("网络打印机已连接")
            mainHandler.post {
                updatePrinter()
            }
        }.onDeviceDisconnected { 
            // 确保在主线程更新UI
            LogUtils.i("网络打印机已断开")
            mainHandler.post {
                updatePrinterFast()
            }
        }
    }

    /**
     * USB state is updated synchronously, but the list is rebuilt only once every network check
     * has reported, the 15 s timeout fires, or straight away when there are no network printers.
     */
    private fun updatePrinter() {
        updateUsbPrinter()
        updateNetPrinter {
            // 网络打印机状态更新完成后更新列表
            updateList()
        }
    }
    
    /**
     * 快速更新打印机状态：先将网络打印机标记为未连接，稍后再检查其连接状态
     */
    private fun updatePrinterFast() {
        updateUsbPrinter()
        // 直接标记所有网络打印机为未连接
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: emptyList()
        // One dropped printer clears the flag on every network row, so all of them show offline
        // for about 100 ms until the recheck callbacks restore the ones that still answer.
        printers.forEach { 
            it.isConnected = false
            appDatabase.printerDao().insert(it)
        }
        updateList()
        // 稍后检查一次网络打印机状态
        mainHandler.postDelayed({
            updateNetPrinter{ updateList() }
        }, 100)
    }

    /**
     * Reposting itself when called off the main thread lets callbacks from printer threads call
     * this directly.
     */
    private fun updateList() {
        // 确保在主线程上执行
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            mainHandler.post { updateList() }
            return
        }
        
        // The whole list is replaced because the database may have changed several rows at once,
        // which is why notifyDataSetChanged is used instead of item-level notifications.
        adapter.data.clear()
        adapter.data.addAll(viewModel.getPrinters())
        adapter.notifyDataSetChanged()
        LogUtils.d("打印机列表已更新，当前数量: ${adapter.data.size}")
    }

    /**
     * Every USB and inner row is first set to false, then each connected device's row is set
     * again. Example: rows A and B with only A plugged in end with A true and B false. A device
     * with no matching row is skipped.
     */
    private fun updateUsbPrinter() {
        appDatabase.printerDao().run {
            queryByTypes(PrintConst.PRINT_DEVICE_USB)?.forEach { insert(it.apply { isConnected = false }) }
            queryByTypes(PrintConst.PRINT_DEVICE_INNER)?.forEach { insert(it.apply { isConnected = false }) }
        }
        UsbPrinter.getConnectedDevices().forEach {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "") ?: return@forEach
            printer.isConnected = it.printerId == printer.id
            appDatabase.printerDao().insert(printer)
        }
    }

    /**
     * result runs when the counter reaches the printer count, or from the 15 s timeout if some
     * callback never arrives. Example: with three printers the counter goes 1, 2, 3 and the third
     * callback posts result; if one never answers, the counter is still 2 at 15 s and the timeout
     * runs result.
     */
    private fun updateNetPrinter(result: (() -> Unit)? = null) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: emptyList()
        if (printers.isEmpty()) {
            LogUtils.d("没有网络打印机需要更新")
            result?.invoke()
            return
        }
        
        LogUtils.d("开始检查 ${printers.size} 台网络打印机的连接状态")
        val counter = AtomicInteger(0)
        val totalPrinters = printers.size
        
        printers.forEach {
            val model = PrinterModel.etmPrinter(it)
            NetPrinter.checkConnection(model) { conn ->
                // 每次更新时重新获取最新的数据以避免并发问题
                val latestPrinter = appDatabase.printerDao().queryById(it.id)
                
                // 只有当连接状态发生变化时才更新数据库
                if (latestPrinter != null && latestPrinter.isConnected != conn) {
                    latestPrinter.isConnected = conn
                    appDatabase.printerDao().insert(latestPrinter)
                    LogUtils.d("打印机 [${it.id}] 连接状态: $conn")
                }
                
                // Counted even when the row is gone, so a printer deleted during the check does
                // not hold the round open until the timeout.
                counter.incrementAndGet()
                checkIfAllCompleted(counter, totalPrinters, this, result)
            }
        }
        
        // 添加超时处理，防止回调永远不被触发
        mainHandler.postDelayed({
            val current = counter.get()
            if (current < totalPrinters) {
                LogUtils.w("网络打印机检查超时，已完成 ${current}/${totalPrinters}，强制结束")
                result?.invoke()
            }
        }, 15000) // 15秒超时
    }
    
    /**
     * Only the callback whose increment makes the count equal total posts result, so in a
     * completed round result is posted once.
     */
    private fun checkIfAllCompleted(counter: AtomicInteger, total: Int, fragment: PrinterManagerFragment, result: (() -> Unit)?) {
        val current = counter.get()
        LogUtils.d("网络打印机检查进度: ${current}/${total}")
        
        if (current == total) {
            LogUtils.d("所有网络打印机检查完成")
            // 确保结果回调在主线程执行
            fragment.mainHandler.post { result?.invoke() }
        }
    }
    
    /**
     * 专门用于定时检查的方法，只进行状态检查，不执行重新连接
     */
    private fun checkNetPrinterStatusOnly() {
        // Unlike updateNetPrinter, nothing counts or waits here; each changed printer posts its
        // own updateList, so two changes in one round rebuild the list twice.
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        if (printers.isEmpty()) return
        
        printers.forEach {
            val model = PrinterModel.etmPrinter(it)
            NetPrinter.checkConnection(model) { conn ->
                // 直接检查连接状态，不执行重新连接
                val latestPrinter = appDatabase.printerDao().queryById(it.id) ?: return@checkConnection
                
                // 只有当状态变化时才更新数据库和UI
                if (latestPrinter.isConnected != conn) {
                    latestPrinter.isConnected = conn
                    appDatabase.printerDao().insert(latestPrinter)
                    // 只更新UI，不触发重新连接
                    mainHandler.post { updateList() }
                }
            }
        }
    }
    
    /**
     * 将所有网络打印机标记为未连接
     */
    private fun markAllNetPrintersDisconnected() {
        // Clears every network row in the database, then rebuilds the list once at the end instead
        // of once per printer.
        LogUtils.d("将所有网络打印机标记为未连接")
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: emptyList()
        // 批量更新数据库
        printers.forEach {
            it.isConnected = false
            appDatabase.printerDao().insert(it)
        }
        // 只更新一次UI列表
        updateList()
    }
    
    /**
     * 强制关闭并重新连接所有网络打印机
     */
    private fun forceReconnectAllNetPrinters() {
        // Reconnects are only requested here; flags are written as false right after, and the
        // checks that updatePrinter starts in onResume set them true again.
        LogUtils.d("强制关闭并重连所有网络打印机")
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        if (printers.isEmpty()) return
        
        // 强制关闭并重新连接所有打印机
        printers.forEach {
            val model = PrinterModel.etmPrinter(it)
            NetPrinter.reconnect(model)
        }
        
        // 更新数据库状态为未连接，等待检查回调
        printers.forEach {
            it.isConnected = false
            appDatabase.printerDao().insert(it)
        }
        
        // 更新UI
        updateList()
    }
    
    /**
     * 刷新所有打印机状态
     */
    private fun refreshAllPrinters() {
        // Order matters: connections are closed and every flag cleared before the list shows, then
        // NetPrinter is reinitialised after 200 ms and the checks run 1 s later. The "done" toast
        // therefore appears at least 1.2 s after the tap, once all checks have reported or the
        // timeout has fired.
        LogUtils.d("手动刷新所有打印机状态")
        
        // 显示刷新中提示
        ToastUtils.showShort("正在刷新打印机状态...")
        
        // 1. 断开所有网络打印机连接
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: emptyList()
        printers.forEach {
            val model = PrinterModel.etmPrinter(it)
            // The close callback only logs, so the flags written below do not wait for the close
            // to finish.
            NetPrinter.close(model) {
                LogUtils.d("手动刷新-已关闭打印机连接: ${it.id}")
            }
        }
        
        // 2. 标记所有网络打印机为未连接
        printers.forEach {
            it.isConnected = false
            appDatabase.printerDao().insert(it)
        }
        
        // 3. 更新USB打印机状态
        updateUsbPrinter()
        
        // 4. 立即更新UI
        updateList()
        
        // 5. 延迟后重新初始化网络打印机服务
        mainHandler.postDelayed({
            // 重新初始化网络打印机服务
            LogUtils.d("手动刷新-重新初始化网络打印机")
            NetPrinter.init()
            
            // 6. 稍后检查网络打印机状态
            mainHandler.postDelayed({
                updateNetPrinter {
                    updateList()
                    ToastUtils.showShort("刷新完成")
                }
            }, 1000)
        }, 200)
    }
}
