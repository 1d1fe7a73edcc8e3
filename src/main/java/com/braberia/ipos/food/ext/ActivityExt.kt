/*
 * Adds Activity helpers that open another screen and then finish this one, and that report whether
 * the keyboard is showing.
 */
package com.braberia.ipos.food.ext

import android.app.Activity
import android.content.Intent

fun Activity.startActivityWithFinish(intent : Intent){
    startActivity(intent)
    finish()
}

/**
 * 软键盘是否显示，同isShowKeyboard(activity)
 */
fun Activity.isShowKeyboard(): Boolean = isShowKeyboard(this)
