/*
 * Feeds a Spinner from a string list, restyling the built-in text view of each row and showing one
 * hint row in grey that cannot be picked. Both getView and getDropDownView let ArrayAdapter build
 * or recycle the row first, then set its colour and size.
 */
package com.braberia.ipos.food.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braberia.ipos.food.R

// 自定义 Spinner 适配器：提示项显示为灰色且不可选
class CustomSpinnerAdapter(
    context: Context,
    private val resource: Int,
    private val items: List<String>,
    private val hintPosition: Int = -1,
) : ArrayAdapter<String>(context, resource, items) {
    // 重写条目样式（收起状态）
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val  view: View? = super.getView(position, convertView, parent)
        // The colour is reset on every call because a recycled convertView may last have shown the
        // grey hint row. The layout passed as resource must contain android.R.id.text1.
        var textView: TextView = view!!.findViewById<TextView>(android.R.id.text1)!!
        textView.setTextColor(ContextCompat.getColor(context, R.color.c333333))
        textView.setTextSize(16f)
        if(position == hintPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.c999999))
        }
        return view
    }

    // 重写条目样式（下拉展开后）
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View? = super.getDropDownView(position, convertView, parent)
        var textView: TextView = view!!.findViewById<TextView>(android.R.id.text1)!!
        textView.setTextColor(ContextCompat.getColor(context, R.color.c333333))
        textView.setTextSize(16f)
        // These values are raw pixels, not dp.
        textView.setPadding(12, 12, 12, 12)
        if(position == hintPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.c999999))
        }
        return view
    }

    // 禁用提示项的选择
    override fun isEnabled(position: Int): Boolean {
        // With the default hintPosition of -1 no row matches, so every row stays enabled.
        return position != hintPosition
    }
}
