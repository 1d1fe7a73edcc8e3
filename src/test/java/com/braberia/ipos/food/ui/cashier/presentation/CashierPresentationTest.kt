package com.braberia.ipos.food.ui.cashier.presentation

import android.app.Activity
import android.app.Application
import android.hardware.display.DisplayManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.Utils
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.PresentationCashierBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashierPresentationTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** While food/DataBinderMapperImpl is left out of the build, this layout's binding is registered here. */
    private fun registerBindingWhileMapperIsLeftOut() {
        if (runCatching { Class.forName("com.braberia.ipos.food.DataBinderMapperImpl") }.isSuccess) return
        val merged = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
        (merged as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
                if (layoutId == R.layout.presentation_cashier) PresentationCashierBindingImpl(c, view) else null

            override fun getLayoutId(tag: String?): Int = 0
        })
    }

    @Test
    fun customerDisplayShowsTheCartAndTheAmountDue() {
        Utils.init(RuntimeEnvironment.getApplication())
        registerBindingWhileMapperIsLeftOut()
        val id = ShadowDisplayManager.addDisplay("w800dp-h480dp")
        val display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java)!!.getDisplay(id)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presentation = CashierPresentation(activity, display)
        presentation.show()

        presentation.onReceive("DUAL_SCREEN_SET_CASHIER",
            """[{"name":"牛肉面","quantity":2,"price":18.0,"payAmt":36.0},{"name":"可乐","quantity":1,"price":5.5,"payAmt":5.5}]""")

        assertEquals(listOf("牛肉面  x2  ¥36.00\n可乐  x1  ¥5.50", "数量 3  应收 ¥41.50"),
            texts(presentation.window!!.decorView).filter { it.isNotEmpty() })
        assertEquals(id, presentation.display.displayId)
    }
}
