/*
 * Room row for the order table that holds one order's money totals as BigDecimal, its counts,
 * identifiers, upload and delete flags, and a version number.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

/**
 * serial_number is the day serial (1..999, restarting daily), so it is indexed but not unique.
 */
@Entity(tableName = "order", indices = [Index(value = ["serial_number"])])
class OrderEntity : Serializable {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    /**
     * The property is saleTime but the column is createdAt, and the time is kept as a String
     * rather than as a number.
     */
    @ColumnInfo(name = "createdAt")
    var saleTime: String = ""//扫码或者添加菜品的时间

    /**
     * Fields with no ColumnInfo, such as this one through cashBackAmt, remark and quantity, take
     * their property names as column names.
     */
    var changeAmt: BigDecimal?= BigDecimal.ZERO //  找零金额

    var payAmt: BigDecimal?= BigDecimal.ZERO//   应付金额

    var offAmt: BigDecimal?= BigDecimal.ZERO//   优惠金额

    var amt: BigDecimal?= BigDecimal.ZERO//       原金额

    var cashBackAmt: BigDecimal?= BigDecimal.ZERO//   返现金额

    var remark: String? = ""

    /**
     * This is an Int count of the whole order, while OrderItemEntity keeps its quantity per line
     * as BigDecimal.
     */
    var quantity: Int = 0 //    数量

    @ColumnInfo(name = "tradeNo")
    var tradeNo: String? = ""

    @ColumnInfo(name = "order_id")
    var orderId: String? = ""// 订单号

    @ColumnInfo(name = "serial_number")
    var serialNumber: Int = 0 //    流水号

    /**
     * The property uploaded maps to the column uploadStatus; Room stores a Boolean as an integer,
     * 0 or 1.
     */
    @ColumnInfo(name = "uploadStatus")
    var uploaded: Boolean = false

    /**
     * The version and deleted fields have no ColumnInfo either, so their columns are named version
     * and deleted.
     */
    var version: Long = 0L

    var deleted: Boolean = false

    @ColumnInfo(name = "user_id")
    var userId: String? = ""

    @ColumnInfo(name = "order_no")
    var orderNo: String? = ""

    @ColumnInfo(name = "order_from")
    var orderFrom: String? = ""

    @ColumnInfo(name = "wipe_amt")
    var wipeAmt: BigDecimal? = BigDecimal.ZERO

    /**
     * The default is 1, not 0, so a new order counts as online unless a caller sets it otherwise.
     */
    @ColumnInfo(name = "online")
    var online: Int = 1

    @ColumnInfo(name = "memberId")
    var memberId: String? = ""

    @ColumnInfo(name = "orderStatus")
    var orderStatus: String? = ""

    //退款金额
    @ColumnInfo(name = "refundAmount")
    var refundAmount:BigDecimal ?=BigDecimal.ZERO

    @ColumnInfo(name = "table_code")
    var tableCode: String? = ""

}
