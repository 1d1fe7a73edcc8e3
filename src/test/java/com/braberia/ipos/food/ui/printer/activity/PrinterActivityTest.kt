/*
 * Tests the printer management screen: the add wizard's IP checks, the list row of a saved network
 * printer with its state and test print, and an edit dialog after the activity is recreated. Each
 * dialog step is read as ShadowDialog's latest dialog after the main looper idles. Clicks first
 * wait out the double-click guard. For network printers, a PrinterFixtures listener acts as the
 * printer end, and the row inserted into appDatabase points at it. NetPrinter.closeAll ends the
 * connections while the listener is still open.
 */
package com.braberia.ipos.food.ui.printer.activity

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.ipos.food.R
import com.braberia.ipos.food.TestApp
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.device.printer.NetPrinter
import com.braberia.ipos.food.device.printer.PrinterFixtures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.charset.Charset
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PrinterActivityTest {
    // ToastUtils shows its text in a view of its own
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)?.text.toString()

    /**
     * Idling first makes a dialog posted by the last click the one returned here.
     */
    private fun latest(): Dialog {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Runs whatever the click posts before returning, so the next dialog or toast is already
     * visible to the caller.
     */
    private fun Dialog.click(id: Int) {
        Thread.sleep(600) // past the double-click guard
        findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun addWizardRefusesAnEmptyOrMalformedIpForANetworkPrinter() {
        val activity = Robolectric.buildActivity(PrinterActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tvPrinterManagerAdd)!!.performClick()
        // Step 1: the third type is the network printer; step 2 explains it.
        val types = latest().findViewById<RecyclerView>(R.id.recyclerView)!!
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        latest().click(R.id.tvPrinterAdd2Next)

        val add = latest()
        add.click(R.id.tvNetPrinterAddNext)
        // The empty field gets its own message, checked before any format check.
        assertEquals("Ip地址不能为空", toast())
        // One address has only three parts and the other has a part above 255; both must get the
        // format message, not the empty-field one.
        listOf("192.168.1", "300.1.1.1").forEach {
            add.findViewById<EditText>(R.id.etNetPrinterAddIp)!!.setText(it)
            add.click(R.id.tvNetPrinterAddNext)
            assertEquals("Ip地址格式错误", toast())
        }
        // Neither went on to step 4.
        assertEquals(add, latest())
    }

    @Test
    fun savedNetworkPrinterShowsConnectedAndPrintsATestPage() {
        PrinterFixtures.listener().use { server ->
            // The printer end: takes every connection (the app's own and its status probes) and keeps what arrives.
            val received = StringBuffer()
            // Accepts in a loop on a daemon thread; closing the listener makes accept throw, which
            // runCatching absorbs, ending the loop.
            thread(isDaemon = true) {
                runCatching {
                    while (true) {
                        val socket = server.accept()
                        // Each connection gets its own reader, so status probes and the print job
                        // are all read; lines are decoded as GBK and appended without line breaks
                        // to a StringBuffer, whose appends are synchronized.
                        thread(isDaemon = true) { socket.getInputStream().reader(Charset.forName("GBK")).forEachLine { received.append(it) } }
                    }
                }
            }
            // Clearing the table leaves the kitchen printer as the only row, at position 0.
            appDatabase.printerDao().deleteAll()
            appDatabase.printerDao().insert(PrinterFixtures.printer("kitchen", "后厨小票", mapOf("厨房小票" to 1), server))
            val activity = Robolectric.buildActivity(PrinterActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rvPrinterManager)!!
            fun row() = list.findViewHolderForAdapterPosition(0)?.itemView
            // 已连接 appears only once the screen has reached the listener, so the row is polled
            // rather than read at once.
            TestApp.waitFor { row()?.findViewById<TextView>(R.id.tvItemPrinterConn)?.text == "已连接" }
            assertEquals("网口", row()!!.findViewById<TextView>(R.id.tvPrinterType)!!.text)
            // The row must show host:port of the listener the fixture's printer was built from.
            assertEquals("${server.inetAddress.hostAddress}:${server.localPort}", row()!!.findViewById<TextView>(R.id.tvPrinterIpPort)!!.text)

            Thread.sleep(600) // past the double-click guard
            row()!!.findViewById<View>(R.id.tvItemPrinterTest)!!.performClick()
            TestApp.waitFor { received.contains("=== 小票打印测试 ===") }
            NetPrinter.closeAll()
        }
    }

    @Test
    fun anEditDialogThatTheSystemRecreatesCloses() {
        PrinterFixtures.listener().use { server ->
            appDatabase.printerDao().deleteAll()
            appDatabase.printerDao().insert(PrinterFixtures.printer("kitchen", "后厨小票", mapOf("厨房小票" to 1), server))
            val controller = Robolectric.buildActivity(PrinterActivity::class.java).setup()
            val list = controller.get().findViewById<RecyclerView>(R.id.rvPrinterManager)!!
            TestApp.waitFor { list.findViewHolderForAdapterPosition(0) != null }
            Thread.sleep(600) // past the double-click guard
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The done button marks the shown dialog as the network printer's edit dialog.
            assertNotNull(latest().findViewById<View>(R.id.tvNetPrinterEditDone))
            // As after a configuration change: the edit dialog comes back without its printer.
            controller.recreate()
            // The recreated edit dialog must close itself rather than stay shown without a
            // printer.
            assertFalse(latest().isShowing)
            NetPrinter.closeAll()
        }
    }
}
