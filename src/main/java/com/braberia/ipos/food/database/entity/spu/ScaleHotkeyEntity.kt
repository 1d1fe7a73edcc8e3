/*
 * Room row tying a scale product's PLU number, hotkey, price, name and merchandise code to a
 * barcode, with a flag for the most recent download. Unlike the other entities, it is keyed by
 * barcode rather than a numeric id.
 */
package com.braberia.ipos.food.database.entity.spu

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scale_weight_hotkey")
class ScaleHotkeyEntity {
    /**
     * 设备编码
     */
    @ColumnInfo(name = "shop_no")
    var shopNo = 0

    /**
     * 品类编码
     */
    @ColumnInfo(name = "plu_no")
    var pluNo = 0

    /**
     * 品类快捷键
     */
    @ColumnInfo(name = "hotkey")
    var hotkey = 0

    /**
     * 品类单价
     */
    @ColumnInfo(name = "scale_price")
    var scalePrice = 0

    /**
     * 最近下发标记
     */
    @ColumnInfo(name = "last_download")
    var lastDownload = false

    @PrimaryKey
    @ColumnInfo(name = "barcode")
    @NonNull
    var skuBarcode = ""

    /**
     * 品类名称
     */
    @ColumnInfo(name = "sku_name")
    var skuName: String? =""

    /**
     * 商品编码
     */
    @ColumnInfo(name = "merchandise_code")
    var merchandiseCode: String? =""
}
