/*
 * Debounces clicks against one shared record of the last call. A call counts as a repeat only when
 * the same view id and position come within 500 ms. Every call, repeat or not, overwrites the
 * record.
 */
package com.braberia.ipos.food.utils

import android.view.View

/**
 * 防重复点击：同一个控件（同一位置）两次点击间隔不足MIN_CLICK_DELAY_TIME时视为重复
 */
object SingleClickUtil {
    private const val MIN_CLICK_DELAY_TIME = 500L
    private var lastClickTime = 0L
    private var lastViewId = View.NO_ID
    private var lastPosition = -1

    @JvmStatic
    fun isFastDoubleClick(view: View?): Boolean = isFastDoubleClick(view, -1)

    @JvmStatic
    @Synchronized
    fun isFastDoubleClick(view: View?, position: Int): Boolean {
        val now = System.currentTimeMillis()
        val viewId = view?.id ?: View.NO_ID
        // Taps on one view at 0, 400 and 800 ms give false, true, true. Each repeat resets the
        // clock, so steady tapping stays suppressed until a 500 ms gap.
        val fast = viewId == lastViewId && position == lastPosition && now - lastClickTime < MIN_CLICK_DELAY_TIME
        lastClickTime = now
        lastViewId = viewId
        lastPosition = position
        return fast
    }
}
