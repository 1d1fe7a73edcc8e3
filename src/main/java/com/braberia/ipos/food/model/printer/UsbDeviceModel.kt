/*
 * Plain copy of a UsbDevice's descriptor fields, kept as simple properties so Gson can turn it
 * into the JSON that PrinterModel stores and restores.
 */
package com.braberia.ipos.food.model.printer

import android.hardware.usb.UsbDevice

class UsbDeviceModel {
    var mClass: Int = 0
    var mManufacturerName: String? = null
    var mName: String? = null
    var mProductId: Int = 0
    var mProductName: String? = null
    var mProtocol: Int = 0
    var mSerialNumber: String? = null
    var mSubclass: Int = 0
    var mVendorId: Int = 0
    var mVersion: String? = null

    companion object {
        fun toDeviceModel(usbDevice: UsbDevice?): UsbDeviceModel? {
            // No device means no snapshot, so PrinterModel.usbDeviceModel stays null.
            if (null == usbDevice) return null
            val env = UsbDeviceModel()
            env.mClass = usbDevice.deviceClass
            env.mManufacturerName = usbDevice.manufacturerName
            // mName holds the system device name, which PrinterModel.genPrinterId leaves out of
            // the id hash.
            env.mName = usbDevice.deviceName
            env.mProductId = usbDevice.productId
            env.mProductName = usbDevice.productName
            env.mProtocol = usbDevice.deviceProtocol
            env.mSerialNumber = usbDevice.serialNumber
            env.mSubclass = usbDevice.deviceSubclass
            env.mVendorId = usbDevice.vendorId
            env.mVersion = usbDevice.version

            return env
        }
    }
}
