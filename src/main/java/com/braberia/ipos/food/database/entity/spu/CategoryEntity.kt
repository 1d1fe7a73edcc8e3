/*
 * Room row for a product category, keyed by id, whose parentId links categories into a hierarchy,
 * with a sort order, a soft-delete flag and a version number.
 */
package com.braberia.ipos.food.database.entity.spu

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "category")
class CategoryEntity : Serializable {
    /**
     * 分类id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = 0L

    /**
     * 父级ID
     */
    @ColumnInfo(name = "parentId")
    var parentId = 0L

    /**
     * 分类名称
     */
    @ColumnInfo(name = "name")
    var name: String? = ""

    /**
     * 分类级别
     */
    @ColumnInfo(name = "store_id")
    var level = 0

    /**
     * 排序
     */
    @ColumnInfo(name = "sort")
    var sort = 0

    /**
     * 删除标记
     */
    @ColumnInfo(name = "deleted")
    var deleted = false

    /**
     * 版本号
     */
    @ColumnInfo(name = "version")
    var version = 0L
}
