/*
 * Room entity for the pay_item table, holding one payment row linked to an order through orderId
 * and orderNo.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "pay_item")
class PayItemEntity : Serializable {
    @PrimaryKey var id = ""
    var version: Long = 0
    var code: String? = ""
    var codeType: String? = ""
    var name: String? = ""
    var productCode: String? = ""
    var orderId: String? = ""
    var orderNo: String? = ""
    var tradeNo: String? = ""
    /**
     * Room cannot store BigDecimal by itself, so a type converter must be registered for amount
     * and payAmount.
     */
    var amount: BigDecimal? = BigDecimal.ZERO
    var payAmount: BigDecimal? = BigDecimal.ZERO
    var online = 0
    var userId: String? = ""
    var remark: String? = ""
    var memberId: String? = ""
    var sort = 0
    /**
     * The value is stored in the uploadStatus column, not under the property name, and the column
     * accepts null.
     */
    @ColumnInfo(name = "uploadStatus")
    var uploaded : Boolean?= false
}
