/*
 * Sets up process-wide services once, when the application process starts. The view-binding helper
 * is set up first. Then come the lifecycle callbacks, MMKV storage, the wrapper-based logging and
 * push services, shared toast and log styling, the network-state receiver and the speech
 * singleton. The class also hands WorkManager its configuration.
 */
package com.braberia.ipos.food.app

import android.app.Application
import android.util.Log
import android.view.Gravity
import androidx.work.Configuration
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import com.braberia.ipos.food.receiver.NetStateChangeReceiver
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SystemTts
import com.braberia.ipos.food.wrapper.aliyunWrapper
import com.braberia.ipos.food.wrapper.tencentWrapper
import com.tencent.mmkv.MMKV

class BaseApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        ViewDBUtil.init(this)
        init3rdLibs()
    }

    private fun init3rdLibs() {
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())

        // MMKV has to be initialized before any read or write, so this line comes before the token
        // removals. Its files go in an mmkv folder under the app's external data path.
        MMKV.initialize(this, "${PathUtils.getExternalAppDataPath()}/mmkv")
        // Both tokens are cleared on every process start, so a stored login never survives an app
        // restart.
        MmkvUtil.remove("access_token")
        MmkvUtil.remove("refresh_token")

        tencentWrapper.initBugly(this)
        //日志服务
        aliyunWrapper.initLog(this)
        //推送
        aliyunWrapper.initPush(this)
        Utils.init(this)

        // Styles the shared default toast once for the whole app: centered, on a rounded
        // background, with white 48dp text. Later ToastUtils calls inherit this style.
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.ic_solid_666666_r8dp)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(getColor(R.color.white))
            .setTextSize(48.dp2px())
        LogUtils.getConfig().setBorderSwitch(false)

        //初始化网络状态变化的广播
        NetStateChangeReceiver.registerReceiver(this)

        SystemTts.getInstance(this)
    }

    /**
     * WorkManager reads this configuration from the Application; here it only lowers WorkManager's
     * minimum log level to DEBUG.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
}
