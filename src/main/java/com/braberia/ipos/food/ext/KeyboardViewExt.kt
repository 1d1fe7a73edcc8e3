/*
 * Turns a KeyboardView into a number pad for one edit field, and measures whether the system
 * keyboard is on screen. Binding stops the system keyboard for the field, loads the number layout
 * and passes keys to a new listener, which hides any open system keyboard. The visibility check
 * compares the window's visible frame with the decor view and keeps a baseline between calls.
 */
package com.braberia.ipos.food.ext

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.BarUtils
import com.braberia.ipos.baseLib.ext.getCurrentActivity
import com.braberia.ipos.food.R
import kotlin.math.abs

/**
 * Desc: 管理小键盘KeyboardView组件
 */

/**
 * 绑定edittext
 * @param editText AppCompatEditText
 */
fun KeyboardView.bindEditText(editText: AppCompatEditText) {
    editText.setSelection(editText.text?.length ?: 0)
    editText.requestFocus()
    editText.isFocusable = true
    editText.selectAll()
    editText.setSelectAllOnFocus(true)
    //将editText 隐藏键盘
    editText.inputType = InputType.TYPE_NULL
    keyboard = Keyboard(editText.context, R.xml.keyboard_numbers)
    isPreviewEnabled = false
    val listener = MyOnKeyboardActionListener()
    listener.setEditText(editText)
    setOnKeyboardActionListener(listener)
}

/**
 * 弹出键盘前先隐藏系统键盘，避免弹出两个键盘
 */
fun hideSoftInput(view: View? = null) {
    val inputMethodManager by lazy {
        getCurrentActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }
    // Uses the focused view's token when the given view is null or not attached; with no current
    // activity nothing is hidden.
    inputMethodManager?.hideSoftInputFromWindow(
        if (view?.windowToken == null) getCurrentActivity()?.currentFocus?.windowToken else view.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

/**
 * 判断键盘是否显示
 *
 * @param activity The activity.
 * @return `true`: yes<br></br>`false`: no
 */
fun isShowKeyboard(activity: Activity): Boolean {
    return getDecorViewInvisibleHeight(activity) > 200
}

/**
 * Baseline delta from the last call that saw only the system bars; later, larger deltas have it
 * subtracted, and all activities share it.
 */
private var sDecorViewDelta = 0

fun getDecorViewInvisibleHeight(activity: Activity): Int {
    val decorView: View = activity.window.decorView
    val outRect = Rect()
    decorView.getWindowVisibleDisplayFrame(outRect)
    Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.bottom - outRect.bottom))
    val delta: Int = abs(decorView.bottom - outRect.bottom)
    // Example: with bars totalling 150, a delta of 120 stores 120 and returns 0; a later delta of
    // 900 returns 780, which isShowKeyboard counts as shown.
    if (delta <= BarUtils.getNavBarHeight() + BarUtils.getStatusBarHeight()) {
        sDecorViewDelta = delta
        return 0
    }
    return delta - sDecorViewDelta
}
