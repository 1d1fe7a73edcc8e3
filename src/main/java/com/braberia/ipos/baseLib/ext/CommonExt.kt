/*
 * Shortcuts for the current activity, dp-to-pixel conversion, color lookup through the application
 * context, and hiding a view.
 */
package com.braberia.ipos.baseLib.ext

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.braberia.ipos.baseLib.utils.app

/** 当前Activity，同getCurrentActivity() */
val currentActivity: Activity?
    get() = getCurrentActivity()

/** dp转px */
fun dp2px(dp: Int): Int = dp.toFloat().dp2px()

/** 颜色资源转颜色值 */
fun getColorExt(colorRes: Int): Int = ContextCompat.getColor(app, colorRes)

fun View.gone() {
    visibility = View.GONE
}
