/*
 * Room row for the version table that stores one Long number per string id, together with the
 * table name and the shop id it belongs to.
 */
package com.braberia.ipos.food.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "version")
class VersionEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    /**
     * The property is called name but its column is tableName, so SQL queries must use tableName.
     */
    @ColumnInfo(name = "tableName")
    var name: String? = ""// 名字

    @ColumnInfo(name = "shopId")
    var shopId: String? = ""// 商户id

    @ColumnInfo(name = "v")
    var value: Long = 0L// 版本号

}
