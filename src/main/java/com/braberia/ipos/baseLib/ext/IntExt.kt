package com.braberia.ipos.baseLib.ext

import android.content.res.Resources

/** dp转px：600.dp2px() */
fun Int.dp2px(): Int = dp2px(this)

/** dp转px：12.5f.dp2px() */
fun Float.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** 颜色资源转颜色值：R.color.white.getColorExt() */
fun Int.getColorExt(): Int = getColorExt(this)
