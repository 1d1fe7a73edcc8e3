/*
 * Sets compound drawables on an AppCompatTextView from up to four resource ids, one per side. Each
 * nonzero id is loaded through ResourcesCompat and given the same bounds, and all four results are
 * applied together in one call.
 */
package com.braberia.ipos.baseLib.ext

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

/**
 * 设置textview 的drawable
 * 四个参数分别代表 start top end bottom
 * 最后两个参数时所设置的图片的宽高 0 代表用原来宽高不设置
 * */
fun AppCompatTextView.setDrawables(
    startRes: Int = 0,
    topRes: Int = 0,
    endRes: Int = 0,
    bottomRes: Int = 0,
    boundsWidth: Int = 0,
    boundsHeight: Int = 0
) {
    val resources = context.resources
    // A zero id yields null, so that side gets no drawable; the top, end and bottom blocks repeat
    // this pattern.
    val start = if (startRes != 0) {
        ResourcesCompat.getDrawable(resources, startRes, null)?.apply {
            // Bounds must be set because setCompoundDrawables uses them as given. A zero size
            // falls back to the drawable's minimum, and any other value goes through dp2px:
            // boundsWidth 24 and boundsHeight 0 give a width of 24f.dp2px() and a height of
            // minimumHeight.
            setBounds(
                0,
                0,
                if (boundsWidth == 0) minimumWidth else boundsWidth.toFloat().dp2px(),
                if (boundsHeight == 0) minimumHeight else boundsHeight.toFloat().dp2px()
            )
        }
    } else null
    val top = if (topRes != 0) {
        ResourcesCompat.getDrawable(resources, topRes, null)?.apply {
            setBounds(
                0,
                0,
                if (boundsWidth == 0) minimumWidth else boundsWidth.toFloat().dp2px(),
                if (boundsHeight == 0) minimumHeight else boundsHeight.toFloat().dp2px()
            )
        }
    } else null

    val end = if (endRes != 0) {
        ResourcesCompat.getDrawable(resources, endRes, null)?.apply {
            setBounds(
                0,
                0,
                if (boundsWidth == 0) minimumWidth else boundsWidth.toFloat().dp2px(),
                if (boundsHeight == 0) minimumHeight else boundsHeight.toFloat().dp2px()
            )
        }
    } else null

    val bottom = if (bottomRes != 0) {
        ResourcesCompat.getDrawable(resources, bottomRes, null)?.apply {
            setBounds(
                0,
                0,
                if (boundsWidth == 0) minimumWidth else boundsWidth.toFloat().dp2px(),
                if (boundsHeight == 0) minimumHeight else boundsHeight.toFloat().dp2px()
            )
        }
    } else null
    // Replaces all four sides at once, so a side passed as 0 is cleared even if it had a drawable
    // before.
    setCompoundDrawables(start, top, end, bottom)
}
