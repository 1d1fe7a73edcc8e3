/*
 * Room row for one SKU, a priced variant of an SPU linked by spuId. It carries name, price,
 * barcode, status, a soft-delete flag, a version and a UI selection flag. Its name is combined
 * with the SPU name to form a sold-out record's display name.
 */
package com.braberia.ipos.food.database.entity.spu

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

/**
 * The deleted property maps to the column isDeleted, not deleted as in several other tables, which
 * matters for raw SQL.
 */
@Entity(tableName = "sku")
class SkuEntity : Serializable {
    /**
     * sku_id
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
     * sku名称，例如 大份
     */
    @ColumnInfo(name = "name")
    var skuName: String? = ""

    /**
     * sku价格
     */
    @ColumnInfo(name = "price")
    var price: BigDecimal? = BigDecimal.ZERO

    /**
     * 条码
     */
    @ColumnInfo(name = "barcode")
    var barcode: String? = ""

    /**
     * 状态
     */
    @ColumnInfo(name = "status")
    var status = 0

    /**
     * 删除标记
     */
    @ColumnInfo(name = "isDeleted")
    var deleted = false

    /**
     * 版本号
     */
    @ColumnInfo(name = "version")
    var version = 0L

    /**
     * 商品选中状态
     */
    @ColumnInfo(name = "is_checked")
    var isChecked = false
}
