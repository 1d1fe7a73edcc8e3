package com.braberia.ipos.food.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.braberia.ipos.food.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * Inflates every R.layout as the app does (DataBindingUtil, in an AppCompat activity with the app's theme) and
 * checks that each binding gets every view it declares, included bindings too: a wrong id, type or tag fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutBindingTest {
    private val pkg = "com.braberia.ipos.food.databinding."
    private val leftOut = File("build/left-out.txt").readLines().map { it.substringBefore('#').trim() }.toSet()
    private fun camel(layout: String) = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
    private fun classOrNull(name: String) = runCatching { Class.forName(name) }.getOrNull()

    @Test
    fun everyLayoutInflatesWithAllItsViews() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        // The fragments the activity layouts host stand in as an empty fragment with a view of its own.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment(R.layout.item_toast)
        }
        controller.setup()
        useBuiltImplsWhileMapperIsLeftOut()
        // plain layouts (no binding): the views the code finds by id, of the types it declares
        val plain = mapOf(
            "item_port_popup" to listOf(R.id.tvPortItem to TextView::class.java),
            "item_toast" to emptyList(),
            "layout_port_popup" to listOf(R.id.rvPorts to ListView::class.java),
            "layout_port_selector" to listOf(R.id.clPortSelector to LinearLayout::class.java, R.id.tvSelectedPort to TextView::class.java),
            "simple_spinner_item" to listOf(android.R.id.text1 to TextView::class.java),
            "simple_spinner_dropdown_item" to listOf(android.R.id.text1 to TextView::class.java))
        val layouts = R.layout::class.java.fields.filter { Modifier.isStatic(it.modifiers) }
        assertEquals(111, layouts.size)
        for (f in layouts) {
            val name = f.name
            val binding = classOrNull(pkg + camel(name) + "Binding")
            if (name in plain || binding == null || classOrNull(pkg + camel(name) + "BindingImpl") == null) {
                val root = activity.layoutInflater.inflate(f.getInt(null), null, false)
                if (name !in plain) assertTrue("$name: Binding/Impl neither built nor left out",
                    "src/main/java/${(pkg + camel(name)).replace('.', '/')}BindingImpl.java" in leftOut ||
                        "src/main/java/${(pkg + camel(name)).replace('.', '/')}Binding.java" in leftOut)
                else plain.getValue(name).forEach { (id, type) -> assertTrue(name, type.isInstance(root.findViewById(id))) }
                continue
            }
            val b = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, f.getInt(null), null, false)
            assertNotNull(name, b)
            assertTrue(name, binding.isInstance(b))
            assertAllViews(name, b)
        }
        controller.destroy()
    }

    private fun assertAllViews(name: String, b: ViewDataBinding) {
        for (field in b.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }) {
            val v = field.get(b)
            assertNotNull("$name.${field.name}", v)
            if (v is ViewDataBinding) assertAllViews("$name.${field.name}", v) else assertTrue(v is View)
        }
    }

    /** While food/DataBinderMapperImpl is left out, a mapper of the same rule (tag "layout/<name>_0" -> Impl) stands in. */
    private fun useBuiltImplsWhileMapperIsLeftOut() {
        if (classOrNull("com.braberia.ipos.food.DataBinderMapperImpl") != null) return
        val ids = R.layout::class.java.fields.associate { it.getInt(null) to it.name }
        val merged = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
        (merged as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
                val name = ids[layoutId] ?: return null
                val impl = classOrNull(pkg + camel(name) + "BindingImpl") ?: return null
                require(view.tag == "layout/${name}_0") { "The tag for $name is invalid. Received: ${view.tag}" }
                return impl.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, view) as ViewDataBinding
            }

            override fun getLayoutId(tag: String?): Int =
                ids.entries.firstOrNull { "layout/${it.value}_0" == tag }?.key ?: 0
        })
    }
}
