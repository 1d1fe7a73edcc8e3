/*
 * Creates view bindings by reflection, using the binding class that a screen names as the second
 * type argument of a generic superclass, and holds one app-wide view model provider. The activity
 * and fragment extensions each pass bindingClass a lambda that calls the binding's static inflate
 * method. bindingClass finds the class and retries further up the hierarchy if the call fails.
 * init must run before getAppViewModelProvider, because the factory is built from app.
 */
package com.braberia.ipos.baseLib.utils

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewDBUtil {
    /**
     * Set by init; reading it before then throws, as with any unset lateinit property.
     */
    internal lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    /**
     * Calls the one-argument inflate(LayoutInflater) with the activity's own inflater; the root
     * view is not set as the content view here.
     */
    @Suppress("unchecked_cast")
    fun <VB : ViewBinding> ComponentActivity.inflateBinding() =
        bindingClass<VB> { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }.also {
            // Without a lifecycle owner, LiveData used in data-binding layout expressions would
            // not update the views.
            if (it is ViewDataBinding) {
                it.lifecycleOwner = this
            }
        }

    /**
     * Boolean::class.java is the primitive boolean, so getMethod matches the generated
     * inflate(LayoutInflater, ViewGroup, boolean).
     */
    @Suppress("unchecked_cast")
    fun <VB : ViewBinding> Fragment.inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) =
        bindingClass<VB> { clazz ->
            clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, layoutInflater, parent, attachToParent) as VB
        }.also {
            // Uses the view's lifecycle rather than the fragment's, so binding observers stop when
            // the view is destroyed.
            if (it is ViewDataBinding) {
                it.lifecycleOwner = viewLifecycleOwner
            }
        }


    /**
     * Walks up the class hierarchy looking for a parameterized superclass whose
     * second type argument is the binding class, and hands it to [block].
     */
    @Suppress("unchecked_cast")
    private fun <VB : ViewBinding> Any.bindingClass(block: (Class<VB>) -> VB): VB {
        var superClass: Class<*> = javaClass
        while (superClass.superclass != null) {
            if (superClass.genericSuperclass is ParameterizedType) {
                val tp = (superClass.genericSuperclass as ParameterizedType)
                if (tp.actualTypeArguments.size < 2) {
                    // the binding is expected as the second type argument
                    superClass = superClass.superclass
                    continue
                }
                try {
                    // For class MainActivity : Base<MainViewModel, ActivityMainBinding>(), index 1
                    // yields ActivityMainBinding. A type argument that is not a plain Class fails
                    // this cast and is skipped below.
                    return block(tp.actualTypeArguments[1] as Class<VB>)
                } catch (e: Exception) {
                    // A wrong inflate signature or a non-class argument moves the search to the
                    // next superclass instead of failing.
                    if (e is NoSuchMethodException || e is ClassCastException) {
                        superClass = superClass.superclass
                        continue
                    }
                    if (e is InvocationTargetException) {
                        // Rethrows the exception raised inside inflate itself, not the reflection
                        // wrapper around it.
                        throw e.targetException
                    }
                    throw e
                }
            }
            superClass = superClass.superclass
        }
        throw IllegalArgumentException("没有找到ViewBinding泛型")
    }

    /** Fragment外调用的形式：ViewDBUtil.inflateBinding(this, inflater, parent, false) */
    @JvmName("inflateFragmentBinding")
    fun <VB : ViewBinding> inflateBinding(
        fragment: Fragment,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB = fragment.inflateBinding(layoutInflater, parent, attachToParent)

    // One store for the whole app, so each view model class has one shared instance.
    private val appViewModelStore by lazy { ViewModelStore() }

    /**
     * Each call builds a new provider, but all of them share one store and factory, so
     * get(SomeViewModel::class.java) returns the same instance across the app.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(appViewModelStore, getAppFactory())
    }

    /**
     * Built on first use and cached in mFactory; AndroidViewModelFactory passes app to
     * AndroidViewModel subclasses.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
        return mFactory as ViewModelProvider.Factory
    }

    private var mFactory: ViewModelProvider.Factory? = null
}
