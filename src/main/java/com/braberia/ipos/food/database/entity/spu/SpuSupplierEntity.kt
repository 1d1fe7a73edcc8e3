package com.braberia.ipos.food.database.entity.spu

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 商品供应商实体表
 */
@Entity
class SpuSupplierEntity : Serializable {
    /**
     * 供应商id或编号
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = ""

    /**
     * 商品条码
     */
    @ColumnInfo(name = "barcode")
    var barcode: String? = ""
}
