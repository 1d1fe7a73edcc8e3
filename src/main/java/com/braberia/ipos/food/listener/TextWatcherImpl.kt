/*
 * Adapts TextWatcher to three optional lambdas and passes each callback's arguments on unchanged.
 * A null lambda means that event is ignored, so callers pass only the events they need.
 */
package com.braberia.ipos.food.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * Desc:  输入框监听实现
 */
class TextWatcherImpl(
    private var beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    private var onTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    private var afterTextChanged: ((Editable) -> Unit)? = null
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    /**
     * The arguments here come in the order start, before, count, unlike beforeTextChanged's start,
     * count, after.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }

}
