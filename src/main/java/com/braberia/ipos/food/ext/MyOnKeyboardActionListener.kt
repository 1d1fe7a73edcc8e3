/*
 * Applies key presses from the number pad to one edit field, and replaces any selected text first.
 * Every key is ignored until setEditText is called, and setting the field also hides the system
 * keyboard. Only onKey has behavior; the other callbacks do nothing.
 */
package com.braberia.ipos.food.ext

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.Editable
import android.widget.EditText

/**
 * Desc:  监听小键盘的事件的实现类
 */
class MyOnKeyboardActionListener : KeyboardView.OnKeyboardActionListener {

    private var editText: EditText? = null

    /**
     * 设置小键盘输出内容的edittext
     * @param editText EditText
     */
    fun setEditText(editText: EditText?) {
        hideSoftInput(editText)
        this.editText = editText
    }

    /**
     * 一旦进行删除/增加操作，优先删除选中内容
     * @param edit EditText?
     */
    private fun deleteSelect(edit: EditText?, edittable: Editable?) {
        if (edit == null || edittable == null) return
        edittable.delete(edit.selectionStart, edit.selectionEnd)
    }

    /**
     * 处理小键盘按键
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray) {
        editText ?: return
        val editable: Editable? = editText?.text
        // The cursor is read before the selection is removed, so an insert lands where the
        // selection began.
        val start: Int = editText!!.selectionStart
        when (primaryCode) {
            Keyboard.KEYCODE_DELETE -> {
                val hadSelection = start != editText!!.selectionEnd
                deleteSelect(editText, editable)
                // Backspace removes one character only when nothing was selected: with "123" and
                // the cursor at 3, index 2 goes and "12" is left.
                if (!hadSelection && editable != null && editable.isNotEmpty() && start > 0) {
                    editable.delete(start - 1, start)
                }
            }
            // 清空输入
            152 -> {
                deleteSelect(editText, editable)
                editable?.clear()
            }
            else -> {
                deleteSelect(editText, editable)
                // The key code is inserted as its character, so 49 becomes "1"; with "23" selected
                // in "123", typing 4 gives "14".
                editable?.insert(start, primaryCode.toChar().toString())
            }
        }
    }

    override fun onPress(primaryCode: Int) {}

    override fun onRelease(primaryCode: Int) {}

    override fun onText(text: CharSequence) {}

    /**
     * 下移
     */
    override fun swipeDown() {}

    /**
     * 左移
     */
    override fun swipeLeft() {}

    /**
     * 右移
     */
    override fun swipeRight() {}

    /**
     * 上移
     */
    override fun swipeUp() {}
}
