/*
 * Room row for the erp_handover table that records a user id and shop id with a start time, an end
 * time and an update time, all held as Long values.
 */
package com.braberia.ipos.food.database.entity.handover

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "erp_handover")
class HandoverEntity : Serializable {

    /**
     * Because autoGenerate is on, a row inserted with id left at 0 gets a new key from Room.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "shop_id")
    var shopId: String? = null

    @ColumnInfo(name = "userId")
    var userId: String? = null

    @ColumnInfo(name = "startTime")
    var startTime: Long = 0

    /**
     * The property handoverTime maps to the column endTime; unlike startTime it is nullable and
     * starts as null.
     */
    @ColumnInfo(name = "endTime")
    var handoverTime: Long? = null

    @ColumnInfo(name = "update_time")
    var updateTime: Long = 0
}
