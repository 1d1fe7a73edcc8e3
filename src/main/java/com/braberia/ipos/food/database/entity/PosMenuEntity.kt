/*
 * Room row for the pos_menu table that Gson can also read from or write to JSON under the
 * SerializedName keys, and that can be passed with Java serialization.
 */
package com.braberia.ipos.food.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "pos_menu")
class PosMenuEntity : Serializable {
    @PrimaryKey
    @SerializedName("id")
    var id: Long = 0

    @ColumnInfo(name = "parent_id")
    @SerializedName("parentId")
    var parentId: Long = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String? = ""

    @ColumnInfo(name = "permission")
    @SerializedName("permission")
    var permission: String? = ""

    /**
     * Without ColumnInfo or SerializedName, Room names this column orderNo and Gson uses the field
     * name orderNo.
     */
    var orderNo = 0
}
