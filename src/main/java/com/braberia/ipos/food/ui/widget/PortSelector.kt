/*
 * Builds a port picker from two parts: an inflated selector view that the caller places in its own
 * layout, and a PopupWindow listing the given ports. Tapping the container opens the popup below
 * it. Tapping a row writes selectedPort, which updates the label, then invokes
 * onPortSelectedListener and closes the popup. The selectedPort setter uses selectedPortTextView,
 * so it depends on init having assigned that view first.
 */
package com.braberia.ipos.food.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import com.braberia.ipos.food.R

class PortSelector(private val context: Context, private val anchorView: View, private val ports: List<String>) {
    // 选择状态
    var selectedPort: String = "选择端口"
        set(value) {
            field = value
            // Setting the value also repaints the label: the placeholder text marks the state
            // where nothing is chosen and shows in grey, and any other value shows in the dark
            // colour.
            selectedPortTextView.text = value
            // 更新样式：默认选项为次要颜色，实际选项为主颜色
            if (value == "选择端口") {
                selectedPortTextView.setTextColor(context.resources.getColor(R.color.c999999))
            } else {
                selectedPortTextView.setTextColor(context.resources.getColor(R.color.c333333))
            }
        }

    // UI组件
    private val selectorContainer: LinearLayout
    private val selectedPortTextView: TextView
    val selectorView: View
    private val popupWindow: PopupWindow
    var onPortSelectedListener: ((String) -> Unit)? = null

    init {
        // 加载布局
        selectorView = LayoutInflater.from(context).inflate(R.layout.layout_port_selector, null)

        // 获取布局中的组件
        selectedPortTextView = selectorView.findViewById<TextView>(R.id.tvSelectedPort)!!
        selectorContainer = selectorView.findViewById<LinearLayout>(R.id.clPortSelector)!!

        // 设置默认值
        selectedPortTextView.text = "选择端口"

        // 初始化弹出窗口
        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_port_popup, null)
        val popupListView: ListView = popupView.findViewById<ListView>(R.id.rvPorts)!!
        popupListView.adapter = PortPopupAdapter(context, ports)

        // 设置弹出窗口
        popupWindow = PopupWindow(popupView, dpToPx(120,context), LinearLayout.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        // Making the popup focusable and giving it a background lets a touch outside dismiss it.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The height is 40 dp per row, capped at five rows. For example, eight ports at density 2
        // give 80 × 5 = 400 px, and an empty list gives 0.
        popupWindow.height = dpToPx(40,context) * minOf(5, ports.size)

        // 设置列表点击监听
        popupListView.setOnItemClickListener { parent, view, position, id ->
            val selectedPort = ports[position]
            // The local val shadows the property, so the qualified this is needed for the setter
            // to run.
            this@PortSelector.selectedPort = selectedPort // 更新选择状态
            onPortSelectedListener?.invoke(selectedPort) // 调用回调
            popupWindow.dismiss() // 关闭弹出窗口
        }

        selectorContainer.setOnClickListener {
            Log.d("PortSelector", "Container clicked, showing popup")
            showPopup()
        }
    }

    private fun showPopup() {
        // The guard keeps a second tap from re-showing a popup that is already open.
        if (!popupWindow.isShowing) {
            popupWindow.width = dpToPx(120, context) // 设置弹出窗口的宽度
            popupWindow.showAsDropDown(selectorContainer, 0, 0) // 显示弹出窗口
        }
    }

    // 公共方法：打开下拉框
    fun showDropdown() {
        showPopup() // 调用私有方法以显示弹出窗口
    }

    // 将 dp 转换为 px
    private fun dpToPx(dp: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 120 dp at density 1.5 gives
        // 180.5, which truncates to 180.
        return (dp * scale + 0.5f).toInt()
    }
}
