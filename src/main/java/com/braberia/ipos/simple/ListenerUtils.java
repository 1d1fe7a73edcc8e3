/*
 * Static helpers that loop over a varargs array and attach one shared click, checked-change or
 * item-selected listener to each element; a call with no views does nothing.
 */
package com.braberia.ipos.simple;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

public class ListenerUtils {
    /**
     * 提供多个设置点击监听的简化操作
     *
     * @param listener 点击监听
     * @param views    待监听视图
     */
    public static void setClickListener(View.OnClickListener listener, View... views) {
        // Every view gets the same listener instance, so the listener must tell views apart by the
        // view it receives; a null element throws when its setter is called.
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 提供多个设置复选按钮监听的简化操作
     *
     * @param listener       复选框监听
     * @param checkBoxes 待监听复选框
     */
    public static void setCheckListener(CompoundButton.OnCheckedChangeListener listener, CompoundButton... checkBoxes) {
        for (CompoundButton checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * 提供多个设置下拉框监听的简化操作
     *
     * @param listener      下拉框监听
     * @param spinners 待监听下拉框
     */
    public static void setItemSelectListener(AdapterView.OnItemSelectedListener listener, AdapterView<?>... spinners) {
        for (AdapterView<?> spinner : spinners) {
            spinner.setOnItemSelectedListener(listener);
        }
    }

}
