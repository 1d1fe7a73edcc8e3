/*
 * Drives the cashier screen after sign-in through the menu fragment, the detail dialog and the
 * cart fragment. It asserts the pay total the cart shows and, for limited stock, the quantity used
 * in the database. Each test starts from a cleared database and a fresh activity, and closes
 * printers and scales afterwards. Taps go through adapter listeners after a 510 ms sleep. Checks
 * that depend on promotions wait for the cart text instead of idling once.
 */
package com.braberia.ipos.food.ui.cashier

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.model.spu.CategoryModel
import com.braberia.ipos.food.model.spu.SpuAttributeDetailModel
import com.braberia.ipos.food.model.spu.SpuAttributeModel
import com.braberia.ipos.food.model.spu.SpuIngredientDetailModel
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.adapter.SpuAdapter
import com.braberia.ipos.food.ui.cashier.fragment.CartFragment
import com.braberia.ipos.food.ui.cashier.fragment.CashierNoteDialog
import com.braberia.ipos.food.ui.cashier.fragment.SpuDetailDialog
import com.braberia.ipos.food.ui.cashier.fragment.SpuFragment
import com.braberia.ipos.food.ui.cashier.fragment.SpuSearchFragment
import com.braberia.ipos.food.ui.startup.activity.SyncActivity
import com.google.gson.JsonParser
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.LocalDate

/** Selling at the cashier the start opens, on the stand-in backend's menu (stubs/server/seed.json). */
@RunWith(RobolectricTestRunner::class)
class CashierSellingTest {
    private lateinit var activity: CashierActivity
    /**
     * A getter, so the fragment is looked up anew on each use rather than held from setup.
     */
    private val cart get() = activity.supportFragmentManager.findFragmentById(R.id.fcvCashierCart) as CartFragment
    private val menu get() = activity.supportFragmentManager.findFragmentById(R.id.fcvCashierSpu) as SpuFragment
    /**
     * Nullable: the detail dialog lives in the cart's child manager and is absent while closed.
     */
    private val detail get() = cart.childFragmentManager.findFragmentByTag("SpuDetailDialog") as SpuDetailDialog?

    @Before
    fun open() {
        appDatabase.clearAllTables()                                                 // rows left by other tests
        // The intent from TestApp.signIn() is the one the cashier is opened with.
        activity = TestApp.open(TestApp.signIn(), CashierActivity::class.java)
        // Runs the work the activity posted while starting, before any test taps.
        idle()
    }

    /** The printers and scales the cashier opened are closed as at the end of a shift. */
    @After
    fun close() {
        DeviceManager.closePrinters()
        DeviceManager.closeScales()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The cart recalculates its promotions off the main thread. */
    private fun waitFor(check: () -> Boolean) = TestApp.waitFor(done = check)

    private fun <T> BaseQuickAdapter<T, *>.tap(position: Int, id: Int = View.NO_ID) {
        Thread.sleep(510) // 防重复点击的间隔
        // A bare View carries the child id the tap is for; with NO_ID the row's item listener is
        // called instead of the child listener.
        val view = View(activity).apply { this.id = id }
        if (id == View.NO_ID) getOnItemClickListener()!!.onItemClick(this, view, position)
        else getOnItemChildClickListener()!!.onItemChildClick(this, view, position)
        idle()
    }

    private fun tapMenu(name: String) {
        val adapter = menu.binding.rvSpu.adapter as SpuAdapter
        // An unknown name gives index -1 here.
        adapter.tap(adapter.data.indexOfFirst { it.name == name })
    }

    /** Confirms the open detail dialog and waits for the cart to settle on the given pay total. */
    private fun confirm(payTotal: String) {
        detail!!.binding.tvSpuDetail.performClick()
        // The cart shows the total as ¥ with two decimals, so "22.00" waits for the text "¥22.00".
        waitFor { cart.binding.tvCartActualAmount.text == "¥$payTotal" }
    }

    /**
     * -1 when no line has that name.
     */
    private fun cartLine(name: String) = cart.cartAdapter.data.indexOfFirst { it.name == name }

    private fun plus(name: String, payTotal: String) {
        // Taps the add button on the line's row, then waits the same way confirm does.
        cart.cartAdapter.tap(cartLine(name), R.id.ivItemCartAdd)
        waitFor { cart.binding.tvCartActualAmount.text == "¥$payTotal" }
    }

    /** ToastUtils shows its text in a view of its own. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Null when the SKU has no sold-out record; otherwise the used quantity as an Int.
     */
    private fun used(skuId: Long) = appDatabase.soldOutDao().queryItemBySkuId(skuId)?.usedQuantity?.toInt()

    @Test
    fun twoProductsWithSkuAttributeAndIngredient() {
        // Opens the latte's detail dialog through its menu row.
        tapMenu("拿铁")
        detail!!.binding.apply {
            (rvSpuDetailSku.adapter as BaseQuickAdapter<*, *>).tap(1)                  // 大杯 22
            val attributes = rvSpuDetailAttribute.adapter as BaseQuickAdapter<Any, *>
            // The attribute list mixes group titles and details, so the item is found by its type
            // and name.
            attributes.tap(attributes.data.indexOfFirst { (it as? SpuAttributeDetailModel)?.name == "冰" })
            attributes.tap(attributes.data.indexOfFirst { it is SpuAttributeModel })      // a group title changes nothing
        }
        confirm("22.00")
        tapMenu("奶茶")
        val ingredients = detail!!.binding.rvSpuDetailIngredient.adapter as BaseQuickAdapter<Any, *>
        // The pearl topping is added through its row's add button, a child click, not a row tap.
        ingredients.tap(ingredients.data.indexOfFirst { (it as? SpuIngredientDetailModel)?.name == "珍珠" }, R.id.ivItemSpuIngredient2Add)
        detail!!.binding.tvSpuDetailNote.performClick()                              // 单品备注
        idle()
        // The note dialog is a child of the detail dialog, so it is looked up there.
        detail!!.childFragmentManager.fragments.filterIsInstance<CashierNoteDialog>().single().binding.apply {
            etCashierNote.setText("少冰")
            tvCashierNote.performClick()
        }
        idle()
        confirm("36.00")                                                             // 22 + 12 + 2
        assertEquals("少冰", cart.cartAdapter.data[cartLine("奶茶")].remark)
        cart.cartAdapter.tap(cartLine("奶茶"), R.id.clItemCart)                        // editing the line keeps its note
        // Reopening the line fills the detail dialog from it, note included.
        assertEquals("少冰", detail!!.binding.tvSpuDetailNote.text.toString())
        confirm("36.00")
        assertEquals("少冰", cart.cartAdapter.data[cartLine("奶茶")].remark)

        val latte = cart.cartAdapter.data[cartLine("拿铁")]
        assertEquals(302L, latte.skuId)
        // 正常糖 was never tapped, yet it is on the line beside the chosen 冰.
        assertEquals(listOf("冰", "正常糖"), latte.attributeDetails?.map { it.name })
        assertEquals(listOf("珍珠"), cart.cartAdapter.data[cartLine("奶茶")].ingredientDetails?.map { it.name })

        plus("奶茶", "45.00")                                                        // 22 + 28 = 50, 满50减5
        cart.cartAdapter.tap(cartLine("奶茶"), R.id.ivItemCartReduce)
        // Back to one milk tea: 22 + 14 = 36, below 50, so no reduction.
        waitFor { cart.binding.tvCartActualAmount.text == "¥36.00" }
        // One latte and one milk tea.
        assertEquals("2", cart.binding.tvCartQuantity.text.toString())
        cart.cartAdapter.tap(cartLine("拿铁"), R.id.ivItemCartDelete)
        // Without the latte, 12 + 2 = 14 remains.
        waitFor { cart.binding.tvCartActualAmount.text == "¥14.00" }
    }

    @Test
    fun browseCategories() {
        val categories = menu.binding.rvSpuCategory.adapter as BaseQuickAdapter<Any, *>
        val menuNames = { (menu.binding.rvSpu.adapter as SpuAdapter).data.map { it.name } }
        assertEquals(listOf("热饮", "小吃", "主食"), categories.data.map { (it as CategoryModel).name }.filter { it != "咖啡" }) // 停售分类 deleted
        // The child name view of a subcategory row filters the menu to that subcategory.
        categories.tap(categories.data.indexOfFirst { (it as CategoryModel).name == "咖啡" }, R.id.tvItemSpuCategory2Name)
        assertEquals(listOf("拿铁", "美式咖啡"), menuNames())
        // The title joins the parent and child names.
        assertEquals("热饮咖啡", menu.binding.tvSpuCategory.text.toString())
        menu.binding.tvSpuCategoryAll.performClick()
        // The all button restores the full list, in the order the database pages it.
        assertEquals(appDatabase.spuDao().querySpuPage().map { it.name }, menuNames())
    }

    @Test
    fun searchByNameAndByScannerBarcode() {
        menu.binding.ivSpuSearch.performClick()
        idle()
        val search = menu.childFragmentManager.fragments.filterIsInstance<SpuSearchFragment>().single()
        // Name search: of the two coffee items, only 美式咖啡 has 咖啡 in its name.
        search.binding.etSpuSearch.setText("咖啡")
        search.binding.tvSpuSearch.performClick()
        assertEquals(listOf("美式咖啡"), (search.binding.rvSpuSearch.adapter as SpuAdapter).data.map { it.name })
        // The same search button is tapped again, so the wait passes the double-click guard.
        Thread.sleep(510)
        // A barcode typed into the same box finds the product it belongs to.
        search.binding.etSpuSearch.setText("6900000000307")
        search.binding.tvSpuSearch.performClick()
        assertEquals(listOf("牛肉面"), (search.binding.rvSpuSearch.adapter as SpuAdapter).data.map { it.name })

        // 扫码枪：条码按键后回车
        "6900000000302".forEach { activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0'))) }
        // Enter ends the scanner input; the digits before it are looked up as a barcode, which
        // opens the detail dialog.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle()
        assertEquals("拿铁", detail!!.binding.tvSpuDetailTitle.text.toString())
        confirm("22.00")                                                             // 大杯, the SKU of the barcode
    }

    @Test
    fun promotionsForThisShop() {
        tapMenu("拿铁")
        confirm("16.20")                                                             // 中杯 18 × 0.9
        tapMenu("牛肉面")
        confirm("44.20")                                                             // 他店特价 does not apply here
        plus("牛肉面", "67.20")                                                        // 72.20 ≥ 50: 减5
        assertEquals("满50减5", cart.binding.tvCartPromotion.text.toString())
        // 1.80 off the latte plus the 5 off the order.
        assertEquals("¥6.80", cart.binding.tvCartOffPrice.text.toString())
    }

    @Test
    fun typedPrices() {
        // Temporary item: the detail dialog opens without a menu product, so the price is typed.
        cart.binding.tvCartTempSpu.performClick()
        idle()
        detail!!.binding.etSpuDetailPrice.setText("9.9")
        detail!!.binding.etSpuDetailDiscount.setText("90")                          // refused: a temporary item has no discount
        confirm("9.90")
        tapMenu("炸鸡翅")
        detail!!.binding.etSpuDetailPrice.setText("20")                              // 22 changed by hand
        confirm("29.90")
        plus("炸鸡翅", "49.90")                                                        // 2 × 20
        cart.cartAdapter.tap(cartLine("炸鸡翅"), R.id.ivItemCartReduce)
        // Back to one wing at 20, beside the 9.90 item.
        waitFor { cart.binding.tvCartActualAmount.text == "¥29.90" }
    }

    /** Promotions as a sync from the cashier brings them: deleted ones and those not for today stay out. */
    @Test
    fun syncedPromotions() {
        // 127 sets one bit for each of the seven weekdays, bit 0 for Monday; xor clears today's
        // bit, so on a Wednesday (value 3) this is 127 xor 4 = 123.
        val notToday = 127 xor (1 shl (LocalDate.now().dayOfWeek.value - 1))
        // Each call writes promotion P<id> and its SKU record PS<id>, tied to one barcode, into
        // the backend TestApp serves.
        fun put(id: Int, type: String, barcode: String, price: String, weekType: Int = 0, deleted: Boolean = false) {
            val backend = TestApp.backend.backend()
            backend.put("promotions", JsonParser.parseString("""{"id": "P$id", "title": "$type", "category": "SKU", "type": "$type",
                "combinability": "N", "priority": 1, "shopLimit": 1, "skuLimit": 1, "userLimit": 0, "floorPrice": 20, "weekType": $weekType,
                "beginDate": "2026-01-01 00:00:00", "endDate": "2030-12-31 23:59:59", "beginTime": "2026-01-01 00:00:00",
                "endTime": "2026-01-01 23:59:59", "status": 1, "merchantId": 10001, "deleted": $deleted, "shops": [{"shopId": 20001}]}""").asJsonObject)
            backend.put("promotionSkus", JsonParser.parseString("""{"id": "PS$id", "promotionId": "P$id", "barcode": "$barcode",
                "price": $price, "orgPrice": $price, "giftQuantity": 1, "promotionSkuType": 2, "deleted": false}""").asJsonObject)
        }
        // With gone true, every offer is written again as deleted, which is the form the finally
        // block uses.
        val offers = { gone: Boolean ->
            put(611, "DIRECT_PRICE", "6900000000307", "10", deleted = true)           // 牛肉面 10: deleted
            put(612, "DIRECT_PRICE", "6900000000307", "10", notToday, gone)            // 牛肉面 10: every day but today
            put(613, "FULL_GIFT", "6900000000305", "22", deleted = gone)               // 满20送炸鸡翅 1
            put(614, "FULL_EXCHANGE", "6900000000304", "1", deleted = gone)            // 满20 奶茶 1 at 1.00
        }
        offers(false)
        try {
            // The title's sync button starts the sync screen; the test opens that screen itself
            // and waits until it finishes.
            activity.findViewById<View>(R.id.ivCashierTitleSync)!!.performClick()
            val sync = TestApp.open(TestApp.nextStarted(SyncActivity::class.java), SyncActivity::class.java)
            waitFor { sync.isFinishing }
            tapMenu("炸鸡翅")
            confirm("22.00")
            tapMenu("牛肉面")
            confirm("28.00")                                                         // 50 − 22, 牛肉面 at its price
            tapMenu("奶茶")
            confirm("29.00")                                                         // 62 − 22 − 11
        } finally {
            // Marks the offers deleted again, even when an assertion has failed.
            offers(true)
        }
    }

    @Test
    fun limitedStockGoesDownAndBack() {
        // Limits SKU 307 to 2 units through a sold-out record.
        SoldOutItemEntity.spu2SoldOutItem(appDatabase.spuDao().querySkuById(307)!!, BigDecimal(2))
        tapMenu("牛肉面")
        confirm("28.00")
        // One line in the cart uses one unit.
        assertEquals(1, used(307))
        cart.cartAdapter.tap(0, R.id.clItemCart)                                      // editing the line keeps its stock
        confirm("28.00")
        assertEquals(1, used(307))
        plus("牛肉面", "51.00")                                                        // 56 − 5
        // The second unit uses up the limit.
        assertEquals(2, used(307))
        cart.cartAdapter.tap(cartLine("牛肉面"), R.id.ivItemCartAdd)                    // stock used up: refused
        assertEquals("该规格商品库存不足！", toast())
        assertEquals(2, used(307))
        cart.cartAdapter.tap(cartLine("牛肉面"), R.id.ivItemCartReduce)
        // Reducing the line gives one unit back.
        waitFor { used(307) == 1 }
        cart.binding.tvCartClear.performClick()
        idle()
        (cart.childFragmentManager.fragments.filterIsInstance<Dialog2>().single()).binding.tvDialog2Right.performClick()
        waitFor { cart.binding.tvCartActualAmount.text == "¥0.00" }
        // Clearing the cart returns every unit used.
        assertEquals(0, used(307))
    }

    @Test
    fun soldOutItemIsRefused() {
        // A limit of zero: the SKU is sold out before any sale.
        SoldOutItemEntity.spu2SoldOutItem(appDatabase.spuDao().querySkuById(305)!!, BigDecimal.ZERO)
        tapMenu("炸鸡翅")
        // Clicked directly rather than through confirm, since the total is not expected to change.
        detail!!.binding.tvSpuDetail.performClick()
        idle()
        assertEquals("该规格商品库存不足！", toast())
        assertTrue(cart.cartAdapter.data.isEmpty())
        // The refused add leaves no unit used.
        assertEquals(0, used(305))
    }
}
