/*
 * Describes a receipt printer reached over USB or the network, and converts it to and from a
 * PrinterEntity row in appDatabase. The constructor derives printerId and a serializable
 * UsbDeviceModel snapshot from the live UsbDevice. mtePrinter writes a model to the database,
 * storing usbDeviceModel and receipts as Gson JSON and deviceName in printerInfo. etmPrinter reads
 * those columns back into a fresh model. The live usbDevice field is never written, so restored
 * models carry only the snapshot.
 */
package com.braberia.ipos.food.model.printer

import android.hardware.usb.UsbDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braberia.common.util.MD5
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.device.DeviceModel
import com.braberia.ipos.food.utils.randomGUID
import java.nio.charset.Charset

class PrinterModel : DeviceModel {

    /**
     * Live handle from the USB host API; it is null when the constructor gets none and in every
     * model rebuilt by etmPrinter.
     */
    var usbDevice: UsbDevice? = null
    var isConnected = false

    var printerType = 0
    var ipAddr: String? = null
    var netPort: String? = "9100"
    var deviceName: String? = null
    var deviceType: Int = 1
    var connType: String? = null // 连接类型
    var receiptSize: String = "" // 小票尺寸
    var printerId: String? = null
    var name: String? = null // 别名/名称
    var purpose: String? = null
    var receipts: Map<String, PrinterReceiptModel>? = null

    // 杯贴份数: the copies set for the cup-label receipt (0 when it has none)
    val labelNum: Int
        get() = receipts?.get(PrintConst.PRINT_RECEIPT_CUP_LABEL)?.num ?: 0
    var usbDeviceModel: UsbDeviceModel? = null

    constructor (
        usbDevice: UsbDevice? = null,
        isConnected: Boolean = false,
        printerType: Int = 0,
        ipAddr: String? = null
    ) {
        this.usbDevice = usbDevice
        this.isConnected = isConnected
        this.printerType = printerType
        this.ipAddr = ipAddr
        // With a null device every template in genPrinterId renders "null", so all models built
        // without a device start with the same id.
        printerId = genPrinterId(usbDevice)
        usbDeviceModel = UsbDeviceModel.toDeviceModel(this.usbDevice)
    }

    companion object {

        /**
         * Hashes the device's descriptor fields, joined without separators. The next overload
         * reads the same fields in the same order from a UsbDeviceModel, so a snapshot made by
         * toDeviceModel hashes to the same id as its device. The device name is left out of both.
         */
        fun genPrinterId(usbDevice: UsbDevice?): String {
            var printerId = "${usbDevice?.deviceClass}${usbDevice?.manufacturerName}" +
                    "${usbDevice?.productId}${usbDevice?.productName}" +
                    "${usbDevice?.deviceProtocol}${usbDevice?.serialNumber}${usbDevice?.deviceSubclass}" +
                    "${usbDevice?.vendorId}${usbDevice?.version}"
            printerId = MD5.hash(printerId, Charset.forName("utf-8"))
            return printerId
        }

        fun genPrinterId(usbDevice: UsbDeviceModel?): String {
            var printerId = "${usbDevice?.mClass}${usbDevice?.mManufacturerName}" +
                    "${usbDevice?.mProductId}${usbDevice?.mProductName}" +
                    "${usbDevice?.mProtocol}${usbDevice?.mSerialNumber}${usbDevice?.mSubclass}" +
                    "${usbDevice?.mVendorId}${usbDevice?.mVersion}"
            printerId = MD5.hash(printerId, Charset.forName("utf-8"))
            return printerId
        }

        /**
         * The id mixes the address with randomGUID.gId(), so it does not come from the address
         * alone.
         */
        fun genPrinterId(ipAddr: String?): String {
            var printerId = "$ipAddr${randomGUID.gId()}"
            printerId = MD5.hash(printerId, Charset.forName("utf-8"))
            return printerId
        }

        fun mtePrinter(model: PrinterModel?) {
            if (model == null) return
            // An existing row is reused, so any columns this method does not set keep their stored
            // values; otherwise a blank entity is created.
            var entity = appDatabase.printerDao().queryById(model.printerId ?: "")
            if (null == entity) {
                entity = PrinterEntity()
            }
            if (model.printerId.isNullOrEmpty()) {
                model.printerId = PrinterModel.genPrinterId(model.usbDeviceModel)
            }
            // The check above leaves printerId non-null here, so the !! cannot throw.
            entity.id = model.printerId!!
            entity.usbDeviceModel = Gson().toJson(model.usbDeviceModel)
            entity.printerType = model.printerType
            entity.deviceType = model.deviceType
            entity.connType = model.connType
            entity.ipAddr = model.ipAddr
            entity.netPort = model.netPort
            entity.printerInfo = model.deviceName
            entity.receiptSize = model.receiptSize
            // Stored as JSON; etmPrinter parses it back with a Map<String, PrinterReceiptModel>
            // TypeToken.
            entity.receipts = Gson().toJson(model.receipts)
            entity.purpose = model.purpose
            entity.name = model.name
            entity.isConnected = model.isConnected
            appDatabase.printerDao().insert(entity)
        }

        fun mtePrinters(models: List<PrinterModel>) {
            // map is used only for its side effect: the list of Unit it returns is discarded, and
            // each model is written by its own insert.
            models.map {
                mtePrinter(it)
            }
        }

        fun etmPrinter(entity: PrinterEntity): PrinterModel {
            // The no-argument constructor hashes a null device into printerId; the next line
            // replaces that with the stored id.
            val model = PrinterModel()
            model.printerId = entity.id
            // The TypeToken gives Gson the target type. Only the snapshot is restored; usbDevice
            // stays null.
            model.usbDeviceModel = Gson().fromJson(entity.usbDeviceModel, object : TypeToken<UsbDeviceModel>() {}.type)
            model.printerType = entity.printerType
            model.deviceType = entity.deviceType
            model.connType = entity.connType
            model.ipAddr = entity.ipAddr
            model.netPort = entity.netPort
            model.deviceName = entity.printerInfo
            model.receiptSize = entity.receiptSize
            model.receipts = Gson().fromJson(entity.receipts, object : TypeToken<Map<String, PrinterReceiptModel>>() {}.type)
            model.purpose = entity.purpose
            model.name = entity.name
            model.isConnected = entity.isConnected
            return model
        }

        fun etmPrinters(entities: List<PrinterEntity>?): MutableList<PrinterModel> {
            // Null or empty input returns a new empty mutable list rather than null.
            if (!entities.isNullOrEmpty()) {
                return entities.map {
                    etmPrinter(it)
                }.toMutableList()
            } else {
                return mutableListOf()
            }
        }
    }
}
