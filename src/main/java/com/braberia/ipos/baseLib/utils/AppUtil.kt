package com.braberia.ipos.baseLib.utils

import android.app.Application

/** 全局Application，同`app` */
fun getApp(): Application = app
