/*
 * Thin pass-through to Bugly's CrashReporter. It initialises crash reporting with the application
 * and records the current page name as the scene attached to crash reports.
 */
package com.braberia.ipos.food.wrapper

import android.app.Application
import com.tencent.bugly.CrashReporter

/**
 * 腾讯Bugly：崩溃上报
 */
object TencentWrapper {
    fun initBugly(app: Application) {
        CrashReporter.init(app)
    }

    /** 崩溃报告里记下当前页面 */
    fun changeResumedActivity(name: String) {
        CrashReporter.setScene(name)
    }
}

val tencentWrapper = TencentWrapper
