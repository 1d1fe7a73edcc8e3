/*
 * Gives every screen a shared base for four jobs: tracking connectivity, scheduling background
 * sync, showing a loading dialog around requests, and screen tweaks. Connectivity is tracked by
 * registering with NetStateChangeReceiver from onCreate until onDestroy. Sync work is run through
 * WorkManager under fixed unique names, using requests built once in init and reused on every
 * enqueue. Requests run through the responseData wrapper share a single loading dialog.
 * Touch-downs hide the keyboard, and AutoSize density is applied when resources are read on the
 * main thread.
 */
package com.braberia.ipos.food.app

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.ui.BaseDbActivity
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.network.responseData
import com.braberia.ipos.food.network.response.ResponseWrapper
import com.braberia.ipos.food.observe.NetStateChangeObserver
import com.braberia.ipos.food.receiver.NetStateChangeReceiver
import com.braberia.ipos.food.ui.app.fragment.LoadingDialog
import com.braberia.ipos.food.ui.webview.WebViewActivity
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.worker.OfflineOrderWorker
import com.braberia.ipos.food.worker.SyncSpuWorker
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import me.jessyan.autosize.AutoSizeCompat
import java.util.concurrent.TimeUnit

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbActivity<VM, DB>(), NetStateChangeObserver {
    //防止内存泄露,绑到lifeCycleScope上会自动在lifeCircle销毁时候自动cancel
    open val appScope = lifecycleScope

    //权限请求
    open val rxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }

    //是否有网络 true为没有
    open var isNetConnected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //接收网络状态变化
        NetStateChangeReceiver.registerObserver(this)
    }

    override fun onDestroy() {
        NetStateChangeReceiver.unregisterObserver(this)
        super.onDestroy()
    }
    override fun onNetDisconnected() {
        // The flag is inverted, so a disconnect sets it to true.
        isNetConnected = true
    }

    override fun onNetConnected(networkType: String?) {
        isNetConnected = false
    }

    /*-----------------------------------service-------------------------------------*/
    private val syncSpuWorkerName = "SyncSpuWorker"
    private val offlineOrderWorkerName = "OfflineOrderWorker"
    private val syncSpuPeriodicRequest: PeriodicWorkRequest
    private val offlineOrderPeriodicRequest: PeriodicWorkRequest
    private val offlineOrderOnceRequest: OneTimeWorkRequest
    private val workManager by lazy { WorkManager.getInstance(this) }
    private val constraints by lazy {
        // Work runs only while the device is both charging and on a connected network. The init
        // block reads this, so it is built when the object is constructed.
        Constraints.Builder().setRequiresCharging(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    init {
        // SPU sync repeats every 12 hours, and its first run waits 15 minutes after enqueue.
        syncSpuPeriodicRequest = PeriodicWorkRequest.Builder(
            SyncSpuWorker::class.java,
            12L,
            TimeUnit.HOURS
        ).setInitialDelay(15L, TimeUnit.MINUTES).setConstraints(constraints).addTag(syncSpuWorkerName).build()

        // Offline orders repeat every 15 minutes, which is WorkManager's minimum periodic
        // interval, after the same 15-minute initial delay.
        offlineOrderPeriodicRequest = PeriodicWorkRequest.Builder(
            OfflineOrderWorker::class.java,
            15L,
            TimeUnit.MINUTES
        ).setInitialDelay(15L, TimeUnit.MINUTES).setConstraints(constraints).addTag(offlineOrderWorkerName).build()

        // The tag and the unique name both use the "-Once" suffix, so stopSyncService's cancel of
        // the periodic name leaves this one-time work untouched.
        offlineOrderOnceRequest = OneTimeWorkRequest.Builder(OfflineOrderWorker::class.java)
            .setConstraints(constraints)
            .addTag("$offlineOrderWorkerName-Once").build()

    }

    /**
     * KEEP leaves an already enqueued or running job with this name as it is. startSyncService
     * cancels first, so the next enqueue is fresh.
     */
    private fun startSyncSpuService() = startWorkService(
        workName = syncSpuWorkerName,
        workRequest = syncSpuPeriodicRequest,
        workPolicy = ExistingPeriodicWorkPolicy.KEEP
    )

    private fun startOfflineOrderService() = startWorkService(
        workName = offlineOrderWorkerName,
        workRequest = offlineOrderPeriodicRequest,
        workPolicy = ExistingPeriodicWorkPolicy.KEEP
    )

    /**
     * The LiveData observer is tied to this activity's lifecycle. Only the first WorkInfo of the
     * periodic offline-order work is reported, and a null entry is reported as ENQUEUED. An empty
     * or null list never calls the callback.
     */
    fun getOfflineOrderState(state: (WorkInfo.State) -> Unit) {
        workManager.getWorkInfosForUniqueWorkLiveData(offlineOrderWorkerName).observe(this) {
            if (!it.isNullOrEmpty()) {
                state(it[0]?.state ?: WorkInfo.State.ENQUEUED)
            }
        }
    }

    fun startSyncService() {
        // Cancelling first means turning AUTO_SYNC off really stops running work. It also means
        // the KEEP enqueues below start new schedules rather than keeping old ones.
        stopSyncService()
         // A missing AUTO_SYNC value counts as true, so sync starts by default.
         if (MmkvUtil.decodeBoolean("AUTO_SYNC", true)) {
             startSyncSpuService()
             startOfflineOrderService()
         }
    }

    fun stopSyncService() {
        stopWorkService(syncSpuWorkerName)
        stopWorkService(offlineOrderWorkerName)
    }

    /**
     * 开启并且更新WorkManager
     * @param workName String
     * @param workRequest WorkRequest
     * @param workPolicy Any
     */
    private fun startWorkService(workName: String, workRequest: WorkRequest, workPolicy: Any) {
        // The policy is cast to match the request type, so passing an ExistingWorkPolicy with a
        // periodic request throws ClassCastException. Other WorkRequest subclasses are silently
        // ignored.
        if (workRequest is PeriodicWorkRequest) {
            workManager.enqueueUniquePeriodicWork(workName, workPolicy as ExistingPeriodicWorkPolicy, workRequest)
        } else if (workRequest is OneTimeWorkRequest) {
            workManager.enqueueUniqueWork(workName, workPolicy as ExistingWorkPolicy, workRequest)
        }
    }

    /**
     * 结束WorkManager
     * @param workName String
     */
    private fun stopWorkService(workName: String) {
        workManager.cancelUniqueWork(workName)
    }

    fun startOfflineOrderOnceService() {
        // REPLACE cancels any pending or running one-time run under this name and enqueues it
        // again. Calling this twice therefore restarts the work instead of queuing two runs.
        startWorkService(
            workName = "$offlineOrderWorkerName-Once",
            workRequest = offlineOrderOnceRequest,
            workPolicy = ExistingWorkPolicy.REPLACE
        )
    }

    fun stopOfflineOrderOnceService() {
        stopWorkService("$offlineOrderWorkerName-Once")
    }

    /**
     * 进入内置浏览器
     */
    fun goWebView(title: String?, url: String?) {
        val intent = Intent(this, WebViewActivity::class.java)
        // Null title or url values are put into the extras unchanged.
        intent.putExtra("title", title).putExtra("url", url)
        startActivity(intent)
    }

    /*-----------------------------------Loading-------------------------------------*/
    private var loadingDialog: LoadingDialog? = null

    /*展示Loading框*/
    open fun showLoading(cancelable: Boolean = true) {
        // The call returns early only while a dialog is actually showing, so repeated calls don't
        // stack dialogs. A dismissed but still referenced dialog is simply replaced.
        if (loadingDialog?.dialog != null && loadingDialog!!.dialog!!.isShowing) return
        loadingDialog = LoadingDialog().show(supportFragmentManager).isCancelable(cancelable)
    }

    /*隐藏Loading框*/
    open fun hideLoading() {
        // The reference is cleared only when the dialog was showing. A dialog that is not yet
        // showing keeps its reference.
        if (loadingDialog?.dialog != null) {
            if (loadingDialog!!.dialog!!.isShowing) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }

    /**
     * 请求的等待框处理，以及加载、成功、失败的回调
     * @param isShowLoading Boolean 是否显示等待框
     * @param isHideLoading Boolean 是否隐藏等待框
     * @param isCancelable Boolean 等待框是否可取消
     * onLoading 开始加载
     * onSuccess 返回成功
     *  onError 返回失败
     */
    fun Flow<Any?>.responseData(
        isShowLoading: Boolean = true,
        isHideLoading: Boolean = true,
        isCancelable: Boolean = true,
        onLoading: (suspend CoroutineScope.() -> Unit)? = null,
        onSuccess: (suspend CoroutineScope.(ResponseWrapper<*>) -> Unit)? = null,
        onError: (suspend CoroutineScope.(String?) -> Unit)? = null
    ) {
        // Delegates to the top-level responseData on lifecycleScope. The dialog opens before
        // onLoading, and it closes only after onSuccess or onError finishes. Passing isHideLoading
        // = false keeps the dialog open across chained requests.
        responseData(lifecycleScope, {
            if (isShowLoading) showLoading(isCancelable)
            onLoading?.invoke(this)
        }, { data ->
            onSuccess?.invoke(this, data)
            if (isHideLoading) hideLoading()
        }, { errorMsg ->
            onError?.invoke(this, errorMsg)
            if (isHideLoading) hideLoading()
        })
    }

    /**
     * 键盘收回
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Acting only on ACTION_DOWN hides the keyboard once per gesture. Touches consumed by a
        // child view never reach this method.
        if (event.action == MotionEvent.ACTION_DOWN) {
            hideSoftInput()
        }
        return super.onTouchEvent(event)
    }

    /**
     * 横竖屏切换监听
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.i("onConfigurationChanged")
    }

    //AutoSize
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Density is converted only on the main thread. Calls from other threads get the
            // resources without conversion.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }
}
