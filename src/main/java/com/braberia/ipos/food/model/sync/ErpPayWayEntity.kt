/*
 * Room row of the pay_way table, built from ErpPayWayModel when stored pay ways are replaced.
 */
package com.braberia.ipos.food.model.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "pay_way")
class ErpPayWayEntity : Serializable{

    @PrimaryKey(autoGenerate = true) var id = 0L
    var online = 0
    /**
     * Stored in column orderNo, not sort.
     */
    @ColumnInfo(name = "orderNo") var sort = 0

    var code = ""
    var codeType = ""
    var name = ""

}
