/*
 * Drives screens the way a user's touch does: each tap first lets more than 500 ms pass, then
 * clicks and runs the main looper until queued work drains. Small helpers read a list's rows, the
 * latest toast text and a view by id.
 */
package com.braberia.ipos.food.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A tap as a user makes it: later than the screens' double-click guard. */
fun tap(v: View) {
    // Advancing the looper clock and sleeping real time together puts the tap past the guard,
    // whichever of the two clocks it reads.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    Thread.sleep(510)
    v.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A tap on the row of a list whose item matches. */
fun <T> tapRow(rv: RecyclerView, match: (T) -> Boolean) {
    @Suppress("UNCHECKED_CAST")
    val adapter = rv.adapter as BaseQuickAdapter<T, *>
    val position = adapter.data.indexOfFirst(match)
    // A row that matches nothing fails here, before any waiting.
    check(position >= 0) { "no such row" }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    Thread.sleep(510)
    // Calls the listener directly, so the row need not be laid out; a list with no listener set
    // fails with a null assertion.
    adapter.getOnItemClickListener()!!.onItemClick(adapter, rv, position)
    shadowOf(Looper.getMainLooper()).idle()
}

@Suppress("UNCHECKED_CAST")
fun <T> rows(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

/**
 * The toast's own message view is read first, then the plain toast text; null when no toast has
 * been shown.
 */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()

fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!
