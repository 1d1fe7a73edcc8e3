/*
 * Obtains SuperViewModel instances, either by a reified type or by reflecting on the generic
 * arguments of the caller's direct superclass, which must be parameterized with the view model
 * class first.
 */
package com.braberia.ipos.baseLib.ext

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.braberia.ipos.baseLib.ui.viewmodel.SuperViewModel
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import java.lang.reflect.ParameterizedType

/**
 * 获取vm的clazz
 */
fun <VM> getVmClazz(obj: Any): VM {
    // Throws ClassCastException when the direct superclass is not parameterized, such as a
    // subclass of a non-generic subclass. The cast to VM is unchecked.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * 获取db的clazz
 */
fun <DB> getDbClazz(obj: Any): DB {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as DB
}

inline fun <reified VM : SuperViewModel> ComponentActivity.viewModelOf(): Lazy<VM> {
    // Created on first access and scoped to this activity, so every call returns the same instance
    // for a given class.
    return lazy { ViewModelProvider(this).get(VM::class.java) }
}

inline fun <reified VM : SuperViewModel> Fragment.viewModelOf(): Lazy<VM> {
    return lazy { ViewModelProvider(this).get(VM::class.java) }
}

/**
 * 反射  创建vm
 */
fun <VM : SuperViewModel> ComponentActivity.createViewModel(): VM {
    return ViewModelProvider(this).get(
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    )
}

fun <VM : SuperViewModel> Fragment.createViewModel(): VM {
    return ViewModelProvider(this).get(
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    )
}

/**
 * 在ViewModel  获取AppViewModel
 * 全局共享
 */
inline fun <reified VM : SuperViewModel> getAppViewModel(): VM {
    // Uses the app-wide provider from ViewDBUtil, not an activity or fragment scope.
    return ViewDBUtil.getAppViewModelProvider()[VM::class.java]
}
