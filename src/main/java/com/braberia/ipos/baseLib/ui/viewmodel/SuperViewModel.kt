package com.braberia.ipos.baseLib.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 所有ViewModel的基类
 */
open class SuperViewModel : ViewModel()
