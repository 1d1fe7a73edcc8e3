/*
 * Sets a RecyclerView's adapter with item animations turned off, and inflates the shared
 * empty-state layout.
 */
package com.braberia.ipos.food.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewParent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding

fun RecyclerView.simpleAdapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
    this.itemAnimator = null
}

fun emptyView(inflater: LayoutInflater, parent: ViewParent): ViewGlobalEmptyBinding {
   // Inflated without attaching it; the parent must be a ViewGroup, or the cast throws.
   return  DataBindingUtil.inflate(inflater,R.layout.view_global_empty,parent as ViewGroup,false)
}
