/*
 * Room entity for the printer table, describing one printer's connection settings, type and
 * receipt options. Unlike the promotion and payment entities, it is not Serializable.
 */
package com.braberia.ipos.food.database.entity.printer

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "printer")
class PrinterEntity {
    var isConnected: Boolean = false
    @PrimaryKey var id = ""
    var connType: String? = null
    var name: String? = null
    var ipAddr: String? = null
    var netPort: String? = null
    var usbDeviceModel: String? = null
    var printerType = 0
    var deviceType = 1
    var deleted = false
    var status = 1
    var printerInfo: String? = null
    var receipts: String? = null
    var purpose: String? = null
    var receiptSize: String = ""
}
