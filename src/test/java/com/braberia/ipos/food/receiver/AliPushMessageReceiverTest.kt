/*
 * Feeds AliPushMessageReceiver.onReceive an Intent shaped like a push notification and checks what
 * follows. The Intent carries a title, a summary and an extraMap JSON whose data field is itself a
 * JSON string. The tests expect a posted notification, slips on loopback network printers and the
 * order in the takeout list. Each order is first put in TestApp's fake backend under the orderId
 * the push names. The last test points the HTTP client at a closed port and asserts that no thread
 * dies with an uncaught exception.
 */
package com.braberia.ipos.food.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.PrinterFixtures
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.ui.rows
import com.braberia.ipos.food.ui.takeout.activity.TakeoutActivity
import com.braberia.ipos.food.ui.v
import com.google.gson.JsonParser
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

/** A new takeout order pushed as the push service delivers it: notified, printed, shown in the takeout list. */
@RunWith(RobolectricTestRunner::class)
class AliPushMessageReceiverTest {
    @Before
    fun signIn() {
        TestApp.signIn()
    }

    @Test
    fun newTakeoutOrderIsNotifiedPrintedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        // accept waits up to 15 seconds for the printer connection.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { printer ->
            printer.soTimeout = 15_000
            getAppDatabase().printerDao().insert(PrinterEntity().apply {
                id = "NET-TEST"; name = "前台"; deviceType = 2; connType = "NET"; purpose = "前台收银"; receiptSize = "80mm"
                ipAddr = printer.inetAddress.hostAddress; netPort = printer.localPort.toString()
                // Only the takeout receipt key is set, with one copy.
                receipts = """{"外卖小票":{"name":"外卖小票","num":1}}"""
            })
            TestApp.backend.backend().putTakeout(JsonParser.parseString(
                """{"id":"T2001","shopId":"20001","thirdOrderId":"MT800009","thirdOrderIdView":"800009","bizType":"MTWM",
                   "daySeq":9,"status":110,"originalPrice":30,"total":30,"wmPoiReceiveCent":26,"shippingFee":0,"boxPriceTotal":0,
                   "recipientName":"王女士","recipientAddress":"示范路9号","orderRemindCount":0,"disposeOrderRemind":true,
                   "skus":[{"foodName":"牛肉面","quantity":1,"actualPrice":30,"actualPriceTotal":30}]}""").asJsonObject)
            // The activity is set up before the push arrives, and its list is then waited on for
            // the new order.
            val takeout = Robolectric.buildActivity(TakeoutActivity::class.java).setup().get()

            // data is serialised to a string and nested in extraMap as a string, not as an object.
            val data = JSONObject(mapOf("orderId" to "T2001", "status" to "110", "daySeq" to "9")).toString()
            AliPushMessageReceiver().onReceive(app, Intent()
                .putExtra("type", "notification").putExtra("title", "新订单").putExtra("summary", "美团外卖9号订单")
                .putExtra("extraMap", JSONObject(mapOf("bizType" to "order", "platform" to "MTWM", "data" to data)).toString()))

            val notices = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            // single() also checks that exactly one notification was posted.
            assertEquals("新订单", notices.single().extras.getString("android.title"))
            printer.accept().use { slip ->
                assertTrue("takeout slip printed", slip.getInputStream().read(ByteArray(256)) > 0)
                val list = takeout.v<RecyclerView>(R.id.rvTakeout)
                // The list is polled rather than checked once, so it can be filled after the slip
                // is read.
                TestApp.waitFor { rows<TakeoutDetailModel>(list).any { it.id == "T2001" } }
                getAppDatabase().printerDao().deleteById("NET-TEST")
                NetPrinter.closeAll() // the app hangs up before the printer does
            }
        }
    }

    @Test
    fun cancelledTakeoutPrintsTheRefundSlipAtTheFrontAndTheKitchenRefundSlipInTheKitchen() {
        PrinterFixtures.listener().use { front ->
            PrinterFixtures.listener().use { kitchen ->
                getAppDatabase().printerDao().insert(PrinterFixtures.printer("front", "前台收银", mapOf("外卖小票" to 1), front))
                getAppDatabase().printerDao().insert(PrinterFixtures.printer("kitchen", "后厨小票", mapOf("外卖厨房小票" to 1), kitchen))
                TestApp.backend.backend().putTakeout(JsonParser.parseString(
                    """{"id":"T2002","shopId":"20001","thirdOrderId":"MT800010","bizType":"MTWM","daySeq":10,"status":410,
                       "originalPrice":30,"total":28,"shippingFee":0,"boxPriceTotal":0,"recipientName":"李先生",
                       "skus":[{"foodName":"牛肉面","quantity":2,"actualPrice":15,"actualPriceTotal":30}]}""").asJsonObject)

                val data = JSONObject(mapOf("orderId" to "T2002", "status" to "410", "daySeq" to "10")).toString()
                AliPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent()
                    .putExtra("type", "notification").putExtra("title", "退款").putExtra("summary", "美团外卖10号订单已取消")
                    .putExtra("extraMap", JSONObject(mapOf("bizType" to "order", "platform" to "MTWM", "data" to data)).toString()))

                val refund = PrinterFixtures.slips(front, 1)
                // #10 comes from daySeq 10, which is in both the stored order and the push.
                listOf(">>已取消<<", "#10", "牛肉面", "订单金额", "用户在线支付").forEach { assertTrue("refund slip shows $it", refund.contains(it)) }
                val kitchenRefund = PrinterFixtures.slips(kitchen, 1)
                listOf(">>已取消<<", "#10", "牛肉面", "数量").forEach { assertTrue("kitchen slip shows $it", kitchenRefund.contains(it)) }
                // The online payment line appears on the front slip only.
                assertFalse(kitchenRefund.contains("用户在线支付"))
                // Rows are deleted and connections closed while the listeners are still open.
                listOf("front", "kitchen").forEach { getAppDatabase().printerDao().deleteById(it) }
                NetPrinter.closeAll()
            }
        }
    }

    @Test
    fun scanOrderPushWhileTheServerIsDownDoesNotCrashTheApp() {
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Records uncaught exceptions from any thread, and synchronizes on the list because they
        // can come from several threads.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            // Opening and then closing a socket yields a port nothing listens on, so requests to
            // this global domain are refused.
            val dead = ServerSocket(0).use { it.localPort }
            RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:$dead/")
            val data = JSONObject(mapOf("orderId" to "S3001", "status" to "310")).toString()
            AliPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent()
                .putExtra("type", "notification").putExtra("title", "新订单").putExtra("summary", "扫码点餐订单")
                .putExtra("extraMap", JSONObject(mapOf("bizType" to "order", "platform" to "MINI", "data" to data)).toString()))
            // A fixed wait gives background work time to fail and reach the default handler.
            Thread.sleep(3000)
            assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
        } finally {
            // Restoring the handler and the backend domain keeps later tests from using this dead
            // address.
            Thread.setDefaultUncaughtExceptionHandler(before)
            RetrofitUrlManager.getInstance().setGlobalDomain(TestApp.backend.baseUrl())
        }
    }
}
