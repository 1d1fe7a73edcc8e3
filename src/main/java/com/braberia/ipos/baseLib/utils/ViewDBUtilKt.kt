/*
 * Exposes the Application passed to ViewDBUtil.init as a top-level property.
 */
@file:JvmName("ViewDBUtilKt")

package com.braberia.ipos.baseLib.utils

import android.app.Application

val app: Application get() = ViewDBUtil.app
