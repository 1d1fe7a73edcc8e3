package com.braberia.ipos.food.database.entity.handover

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "handovers")
class HandoverEntity : Serializable {

    /**
     * With autoGenerate, Room assigns the next id on insert when this is 0, so new handovers
     * should leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "shop_id")
    var shopId: String? = null

    @ColumnInfo(name = "user_id")
    var userId: String? = null

    @ColumnInfo(name = "start_time")
    var startTime: Long = 0

    @ColumnInfo(name = "handover_time")
    var handoverTime: Long = 0

    @ColumnInfo(name = "update_time")
    var updateTime: Long = 0
}
