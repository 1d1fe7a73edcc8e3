package com.braberia.ipos.food.device.cardreader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import com.braberia.ipos.baseLib.utils.app

/**
 * 读卡器插拔监听: calls onAttached when a card reader is plugged in (and at init when one is
 * plugged in already), onDetached when it is pulled out. A later init replaces the earlier
 * listeners.
 */
object AlriLorReaderConn {
    // The vendor ids among the readers BasicOper.dc_AUSB_ReqPermission asks permission for.
    private val readerVendorIds = setOf(9595, 1137)
    private var receiver: BroadcastReceiver? = null

    fun init(onAttached: () -> Unit, onDetached: () -> Unit) {
        // 先注销上一次的监听；注册它的 Application 可能已不在
        receiver?.let { runCatching { app.unregisterReceiver(it) } }
        val usbReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                if (device == null || device.vendorId !in readerVendorIds) return
                when (intent.action) {
                    UsbManager.ACTION_USB_DEVICE_ATTACHED -> onAttached()
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> onDetached()
                }
            }
        }
        val filter = IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        ContextCompat.registerReceiver(app, usbReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        receiver = usbReceiver

        val usbManager = app.getSystemService(Context.USB_SERVICE) as UsbManager?
        if (usbManager?.deviceList?.values?.any { it.vendorId in readerVendorIds } == true) {
            onAttached()
        }
    }
}
