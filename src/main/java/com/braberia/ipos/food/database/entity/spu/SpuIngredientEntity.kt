/*
 * Room row for one ingredient of an SPU, linked by spuId, with a name, a details string, a
 * soft-delete flag and a version. Because spuId is not the key, one product can own several
 * ingredient rows.
 */
package com.braberia.ipos.food.database.entity.spu

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "spu_ingredient")
class SpuIngredientEntity : Serializable {
    /**
     * id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = 0L

    /**
     * 商品id
     */
    @ColumnInfo(name = "spuId")
    var spuId = 0L

    /**
     * 名称
     */
    @ColumnInfo(name = "name")
    var name: String? = ""

    /**
     * 配料详情
     */
    @ColumnInfo(name = "details")
    var details: String? = ""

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
