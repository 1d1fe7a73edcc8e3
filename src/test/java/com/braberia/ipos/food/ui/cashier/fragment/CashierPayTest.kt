/*
 * Takes orders through to payment on the cashier. Items are added by posting a product id to the
 * shared view model, and the pay dialog is driven through its payment list and amount input.
 * Outcomes are read back from the order records the test backend holds, from the local database
 * and, where a network printer is set up, from the bytes it receives. Fragments are found by
 * searching the whole fragment tree, and most waits run the main looper until the screen reaches
 * the expected state. Each test starts on a freshly opened cashier after sign-in.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.Intent
import android.hardware.usb.UsbManager
import android.widget.EditText
import android.widget.TextView
import com.alrilor.NDKMethod.ShadowBasicOper
import com.braberia.ipos.food.R
import com.braberia.ipos.food.ui.app.fragment.DialogPasswordInput
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.device.cardreader.CardReadingTest
import com.braberia.ipos.food.device.printer.ESCUtils
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.PrinterFixtures
import com.braberia.ipos.food.device.printer.UsbPrinter
import com.braberia.ipos.food.model.CheckableModel
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.activity.FixedCashierActivity
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import java.net.ServerSocket
import java.util.concurrent.Executors
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.braberia.ipos.food.worker.OfflineOrderWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.ListenableWorker
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paying in the cashier (pay dialog, member, coupons, offline orders, fixed-amount cashier) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CashierPayTest {
    private lateinit var cashier: CashierActivity
    /**
     * Searched for on each use, so it fails with a null assertion if the cart is not shown.
     */
    private val cart get() = frag(CartFragment::class.java)!!
    /**
     * The backend TestApp serves, queried for orders by their id.
     */
    private val server get() = TestApp.backend.backend()

    @Before
    fun start() {
        cashier = TestApp.open(TestApp.signIn(), CashierActivity::class.java)
    }

    /** The cashier opened the USB printer's attach watcher in this test's application; the database outlives it. */
    @After
    fun closePrinters() {
        UsbPrinter.close()
        // Removes the printer row some tests insert under the id "front".
        getAppDatabase().printerDao().deleteById("front")
        NetPrinter.closeAll()
    }

    private fun <T : Fragment> frag(type: Class<T>, f: List<Fragment> = cashier.supportFragmentManager.fragments): T? =
        f.firstNotNullOfOrNull { if (type.isInstance(it) && it.isAdded && it.view != null) type.cast(it) else frag(type, it.childFragmentManager.fragments) }

    private fun <T : Fragment> shown(type: Class<T>): T {
        var d: T? = null
        // Stores the match while waiting, so the fragment found is the one returned.
        TestApp.waitFor { frag(type).also { d = it } != null }
        return d!!
    }

    /** A tap, past the app's double-click guard (the same view twice within 500 ms counts once). */
    private fun View.click() {
        Thread.sleep(510)
        performClick()
    }

    /** A tap on the list row whose model has this tag (or name). */
    private fun RecyclerView.tap(tag: String) {
        val a = adapter as BaseQuickAdapter<*, *>
        // Matches the tag or the name, so codes such as "VC_R" and names such as "定额收银" both work;
        // -1 when nothing matches.
        val i = a.data.indexOfFirst { it is CheckableModel && (it.tag == tag || it.name == tag) }
        Thread.sleep(510)
        // Passes the row's item view when it is laid out; otherwise the list itself is passed as
        // the clicked view.
        a.getOnItemClickListener()!!.onItemClick(a, findViewHolderForAdapterPosition(i)?.itemView ?: this, i)
    }

    /** A code read by the scanner (a keyboard device: digits, then Enter). */
    private fun scan(code: String, send: (KeyEvent) -> Unit) =
        (code.map { KeyEvent.KEYCODE_0 + (it - '0') } + KeyEvent.KEYCODE_ENTER).forEach {
            // Each key is sent as a press and then a release, digits first and Enter last.
            send(KeyEvent(KeyEvent.ACTION_DOWN, it))
            send(KeyEvent(KeyEvent.ACTION_UP, it))
        }

    /** Adds menu items as a tap on the menu does (the detail dialog, then its confirm button). */
    private fun add(vararg spuIds: Long) = spuIds.forEach { id ->
        val n = (cart.binding.rvCart.adapter as BaseQuickAdapter<*, *>).data.size
        // Posting the id is how the menu tap reaches the cart; the detail dialog it opens is then
        // confirmed.
        ViewModelProvider(cashier)[CashierViewModel::class.java].spuId.postValue(id)
        shown(SpuDetailDialog::class.java).binding.tvSpuDetail.click()
        // Done when the cart has exactly one more line and the dialog has closed, so the next id
        // starts from a settled cart.
        TestApp.waitFor { (cart.binding.rvCart.adapter as BaseQuickAdapter<*, *>).data.size == n + 1 && frag(SpuDetailDialog::class.java) == null }
    }

    /** Opens the pay dialog for the cart; returns it and the local order id (the server's trade number). */
    private fun openPay(total: String): Pair<CashierPayDialog, String> {
        // The cart's total settles off the main thread, so the dialog is opened only once the
        // expected total shows.
        TestApp.waitFor { cart.binding.tvCartActualAmount.text == "¥$total" }
        // Read before paying, since this id is the trade number the server's order is stored
        // under.
        val id = cart.viewModel.orderId
        cart.binding.tvCartPay.click()
        return shown(CashierPayDialog::class.java) to id
    }

    private fun CashierPayDialog.pay(amount: String, way: String? = null) {
        if (way != null) binding.rvCashierPayments.tap(way)
        binding.etCashierPay.setText(amount)
        binding.tvCashierPay.click()
    }

    /** A slip the network printer at [server] received (and [also]), the main looper running meanwhile. */
    private fun printed(server: ServerSocket, also: ByteArray = ByteArray(0)): String {
        // Read on another thread, because the wait below must keep the main looper running for the
        // app to print.
        val slip = Executors.newSingleThreadExecutor().submit<String> { PrinterFixtures.slips(server, 1, also) }
        TestApp.waitFor { slip.isDone }
        // get rethrows any failure the reader met.
        return slip.get()
    }

    private fun paid(id: String, vararg codes: String) {
        val order = server.order(id)!!
        assertEquals("SUCCESS", order.get("status").asString)
        // The codes of the pay ways, in the order the server holds them.
        assertEquals(codes.toList(), order.getAsJsonArray("payWays").map { it.asJsonObject.get("code").asString })
        // The local order must agree with the server's.
        assertEquals("SUCCESS", getAppDatabase().orderDao().queryOrderById(id)!!.orderStatus)
    }

    @Test
    fun cashWithChangeOpensTheDrawerThroughTheFrontDeskPrinter() = PrinterFixtures.listener().use { front ->
        getAppDatabase().printerDao().insert(PrinterFixtures.printer("front", "前台收银", mapOf("收银小票" to 1), front))
        // 203 and 206 make 40.00 together.
        add(203, 206)
        val (pay, id) = openPay("40.00")
        pay.pay("50")
        // 50 paid on 40 due leaves 10 change.
        assertEquals("找零10.00元", shown(PaySuccessDialog::class.java).binding.tvPaySuccess1.text.toString())
        paid(id, "CASH")
        assertEquals(true, getAppDatabase().orderDao().queryOrderById(id)!!.uploaded)
        // The drawer-kick bytes are expected alongside the receipt.
        val printed = printed(front, ESCUtils.openDrawer())
        assertTrue("receipt and drawer kick: $printed", printed.contains("收银单") && printed.contains("40.00"))
    }

    @Test
    fun cashBelowTheAmountDueLeavesTheRestToAVoucher() {
        add(203, 206)
        val (pay, id) = openPay("40.00")
        pay.pay("30")
        // 30 of 40 leaves 10 shown as remaining.
        TestApp.waitFor { pay.binding.tvCashierPayRemain1.text == "¥10.00" }
        pay.binding.ivCashierPayClose.click()
        TestApp.waitFor { frag(com.braberia.ipos.food.ui.app.fragment.Dialog1::class.java) != null }
        // Closing the dialog leaves the part-paid order open on the server.
        assertEquals("WAITPAY", server.order(id)!!.get("status").asString)
        // The same dialog then takes the rest by voucher.
        pay.pay("10", "COUPON_R")
        val voucher = shown(ScanVoucherDialog::class.java)
        voucher.binding.etScanVoucher.setText("V10")
        voucher.binding.tvScanVoucherCheck.click()
        shown(PaySuccessDialog::class.java)
        // Both ways are recorded, cash first.
        paid(id, "CASH", "COUPON_R")
    }

    @Test
    fun aRemainderAboveAThousandIsOfferedWhole() {
        // A temporary item lets the price and quantity be typed.
        cart.binding.tvCartTempSpu.click()
        shown(SpuDetailDialog::class.java).binding.apply {
            etSpuDetailPrice.setText("999.99")
            etSpuDetailQuantity.setText("2")
            tvSpuDetail.click()
        }
        val (pay, _) = openPay("1994.98")                                           // 2 × 999.99, 满50减5
        pay.pay("500")
        TestApp.waitFor { pay.binding.tvCashierPayRemain1.text == "¥1494.98" }
        // The remainder, 1994.98 − 500, is filled into the input with its decimals.
        assertEquals("1494.98", pay.binding.etCashierPay.text.toString())
    }

    @Test
    fun memberNotFoundThenFoundPaysByMemberCard() {
        add(203)
        cart.binding.vCartMember.click()
        val bind = shown(MemberBindDialog::class.java)
        bind.binding.etMemberBind.setText("13900000000")
        // The count is taken before the first lookup, so the wait ends on a new toast.
        val toasts = ShadowToast.shownToastCount()
        bind.binding.tvMemberBind.click()
        TestApp.waitFor { ShadowToast.shownToastCount() > toasts }
        // An unknown number keeps the bind dialog open.
        assertEquals(bind, frag(MemberBindDialog::class.java))
        bind.binding.etMemberBind.setText("13800000001")
        bind.binding.tvMemberBind.click()
        TestApp.waitFor { cart.binding.tvCartMemberNo.text == "13800000001" && frag(MemberBindDialog::class.java) == null }
        val (pay, id) = openPay("12.00")
        // The member's balance loads after the dialog shows, hence the wait.
        TestApp.waitFor { pay.binding.tvCashierPayMemberBalance.text == "¥220.00" }
        pay.pay("12")
        shown(PaySuccessDialog::class.java)
        paid(id, "MC_R")
        // The order carries the bound member.
        assertEquals("M8001", server.order(id)!!.get("memberId").asString)
    }

    @Test
    fun valueCardReadThenPaidWithItsPasswordAndAnInactiveCardRefused() {
        val reader = CardReadingTest.reader
        val usb = cashier.getSystemService(UsbManager::class.java)
        // Registers the reader with the shadow USB service and announces it as attached, as
        // plugging it in would.
        shadowOf(usb).addOrUpdateUsbDevice(reader, true)
        cashier.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, reader))
        add(203)
        val (pay, id) = openPay("12.00")
        fun read(card: String) {
            // Sets the card the reader reports next.
            ShadowBasicOper.present(card)
            pay.pay("12", "VC_R")
            shown(CardReaderDialog::class.java).requireView().findViewById<View>(R.id.tvCardReaderRead)!!.click()
        }
        read("0451DEAD")
        // The first card is refused with this toast.
        TestApp.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "卡未激活！" }
        read("0451C0DE")
        // The second card asks for its password before paying.
        val password = shown(DialogPasswordInput::class.java).requireView()
        password.findViewById<EditText>(R.id.etDialogPasswordInputContent)!!.setText("888888")
        password.findViewById<View>(R.id.tvDialogPasswordInputCheck)!!.click()
        shown(PaySuccessDialog::class.java)
        paid(id, "VC_R")
        // Removes the card and the reader again, so later tests start without them.
        ShadowBasicOper.present(null)
        shadowOf(usb).removeUsbDevice(reader)
        cashier.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, reader))
    }

    @Test
    fun scanCodePaymentWaitingForThePasswordIsQueried() {
        add(203, 206)
        val (pay, id) = openPay("40.00")
        pay.pay("40", "SCAN_R")
        val dialog = shown(ScanCodeDialog::class.java).dialog!!
        // The scan code dialog takes the key events itself, so they are sent to its window.
        scan("280000000000000001") { dialog.dispatchKeyEvent(it) }
        shown(PaySuccessDialog::class.java)
        paid(id, "SCAN_R")
    }

    @Test
    fun groupCouponUsedAndItsSlipPrinted() = PrinterFixtures.listener().use { front ->
        getAppDatabase().printerDao().insert(PrinterFixtures.printer("front", "前台收银", mapOf("团购券小票" to 1), front))
        cart.binding.tvCartCoupon.click()
        val coupon = shown(CouponConsumeDialog::class.java)
        coupon.binding.etCouponConsume.setText("DY555666777")
        coupon.binding.tvCouponConsumeCheck.click()
        // The coupon's details appear only after the lookup answers.
        TestApp.waitFor { coupon.binding.iCouponConsume.root.visibility == View.VISIBLE }
        coupon.binding.iCouponConsume.tvCouponConsumeUse.click()
        val done = shown(PaySuccessDialog::class.java)
        assertEquals("本次核券1张，成功核销1张。", done.binding.tvPaySuccess1.text.toString())
        val order = server.order(coupon.viewModel.orderNo)!!
        // The order's amount and source are compared as one pair.
        assertEquals("50.00" to "DY", order.get("payAmt").asString to order.get("orderFrom").asString)
        val slip = printed(front)
        // The slip must show the order number, the code and the amount.
        listOf("单号：${coupon.viewModel.orderNo}", "券码：DY555666777", "金额：50").forEach { assertTrue("coupon slip shows $it", slip.contains(it)) }
    }

    @Test
    fun offlineOrderUploadedByTheWorkerOnceTheServerIsBack() {
        add(203)
        val (pay, id) = openPay("12.00")
        // Binds a free port and closes it, so nothing listens there and requests fail.
        val dead = ServerSocket(0).use { it.localPort }
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:$dead/")
        pay.pay("12")
        shown(PaySuccessDialog::class.java)
        assertNull(server.order(id))
        // Paid while offline: the server has no order, and the local one is marked with online 0.
        assertEquals(0, getAppDatabase().orderDao().queryOrderById(id)!!.online)

        // Once the address points back to the backend, the worker sends the stored order.
        RetrofitUrlManager.getInstance().setGlobalDomain(TestApp.backend.baseUrl())
        val worker = TestListenableWorkerBuilder<OfflineOrderWorker>(RuntimeEnvironment.getApplication()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        paid(id, "CASH")
        assertEquals(true, getAppDatabase().orderDao().queryOrderById(id)!!.uploaded)
    }

    @Test
    fun fixedAmountSale() {
        // The feature button opens the navigation menu.
        cashier.binding.tvCashierFeature.click()
        shown(NavMenuDialog::class.java).binding.rvNavMenu.tap("定额收银")
        val setting = shown(FixedPaySettingDialog::class.java)
        setting.binding.etFixedPaySettingPrice.setText("20")
        setting.binding.etFixedPaySettingPasswd.setText("123")
        setting.binding.tvFixedPaySetting.click()
        // The first password, 123, raises a toast and starts no screen; 1234 is accepted below.
        TestApp.waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        setting.binding.etFixedPaySettingPasswd.setText("1234")
        setting.binding.tvFixedPaySetting.click()
        val fixed = TestApp.open(TestApp.nextStarted(FixedCashierActivity::class.java), FixedCashierActivity::class.java)
        // The set price shows with two decimals.
        assertEquals("20.00元", fixed.binding.tvFixedCashierPrice.text.toString())
        scan("280000000000000002") { fixed.dispatchKeyEvent(it) }
        // Waits until the view model holds a trade number whose server order is paid.
        TestApp.waitFor { fixed.viewModel.model?.tradeNo?.let { server.order(it) }?.get("status")?.asString == "SUCCESS" }
        val order = server.order(fixed.viewModel.model!!.tradeNo!!)!!
        // The scanned code type and the amount, checked as a pair.
        assertEquals("SCAN" to "20", order.getAsJsonArray("payWays")[0].asJsonObject.get("codeType").asString to order.get("payAmt").asString)
    }
}
