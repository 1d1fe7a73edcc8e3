/*
 * Logs each activity lifecycle event and keeps a shared activity registry in step with it. Each
 * activity is added through addActivity when it is created and removed through removeActivity when
 * it is destroyed, so the registry holds it only between those two callbacks. Resume and stop
 * events also go to AliyunWrapper.sendLog. Resume additionally reports the activity to
 * tencentWrapper. The class only acts once it is registered with an Application.
 */
package com.braberia.ipos.food.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.ext.addActivity
import com.braberia.ipos.baseLib.ext.removeActivity
import com.braberia.ipos.food.wrapper.AliyunWrapper
import com.braberia.ipos.food.wrapper.tencentWrapper

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.i(String.format("onActivityPreCreated - %s", activity))
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.i(String.format("onActivityCreated - %s", activity))
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.i(String.format("onActivityStarted - %s", activity))
    }

    override fun onActivityResumed(activity: Activity) {
        // The Aliyun log uses localClassName, which is the name relative to the app package, while
        // tencentWrapper receives only the bare simple class name.
        AliyunWrapper.sendLog(activity.localClassName, "onActivityResumed")
        tencentWrapper.changeResumedActivity(activity.javaClass.simpleName)
        LogUtils.i(String.format("onActivityResumed - %s", activity))
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.i(String.format("onActivityPaused - %s", activity))
    }

    override fun onActivityStopped(activity: Activity) {
        AliyunWrapper.sendLog(activity.localClassName, "onActivityStopped")
        LogUtils.i(String.format("onActivityStopped - %s", activity))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtils.i(String.format("onActivitySaveInstanceState - %s", activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.i(String.format("onActivityDestroyed - %s", activity))
        // This undoes the addActivity call made in onActivityCreated, so destroyed activities do
        // not stay in the registry.
        removeActivity(activity)
    }

    private fun setStatusBarMode(activity: Activity) {
    }
}
