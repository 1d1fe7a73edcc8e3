/*
 * Room row for a product (SPU) with its name, image, unit, mnemonic code, category links, prices,
 * and flags for sold-out, points, price change and discount, plus soft delete and version. SKUs
 * and attribute, ingredient and sold-out rows refer to it by id. The sold-out factory reads its
 * name to build display names.
 */
package com.braberia.ipos.food.database.entity.spu

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

/**
 * Three category ids are stored side by side, but only categoryId has a matching cached name in
 * category_name. As in the sku table, deleted maps to the column isDeleted.
 */
@Entity(tableName = "spu")
class SpuEntity : Serializable {
    /**
     * 商品id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = 0L

    /**
     * 商品名称
     */
    @ColumnInfo(name = "spuName")
    var name: String? = ""

    /**
     * 重量系数
     */
    @ColumnInfo(name = "weight_rate")
    var weightRate: BigDecimal? = BigDecimal.ZERO

    /**
     * 图片
     */
    @ColumnInfo(name = "img_url")
    var imgUrl: String? = ""

    /**
     * 价格类型
     */
    @ColumnInfo(name = "price_mode")
    var priceMode = 0

    /**
     * 单位，个，斤，盒，等
     */
    @ColumnInfo(name = "unit_name")
    var unitName: String? = ""

    /**
     * 助记码
     */
    @ColumnInfo(name = "mnemonic_code")
    var mnemonicCode: String? = ""

    /**
     * 分类ID
     */
    @ColumnInfo(name = "categoryId")
    var categoryId = 0L

    /**
     * 分类名称
     */
    @ColumnInfo(name = "category_name")
    var categoryName: String? = ""

    /**
     * 分类ID
     */
    @ColumnInfo(name = "category_id2")
    var categoryId2 = 0L

    /**
     * 分类ID
     */
    @ColumnInfo(name = "category_id3")
    var categoryId3 = 0L

    /**
     * 参考价
     */
    @ColumnInfo(name = "reference_price")
    var referencePrice: BigDecimal? = BigDecimal.ZERO

    /**
     * 状态
     */
    @ColumnInfo(name = "status")
    var status = 0

    /**
     * 是否售罄（默认不勾选）
     */
    @ColumnInfo(name = "soldout")
    var soldout = false

    /**
     * 是否允许积分
     */
    @ColumnInfo(name = "point_flag")
    var pointFlag = false

    /**
     * 是否允许改价（默认不勾选）
     */
    @ColumnInfo(name = "change_price_flag")
    var changePriceFlag = false

    /**
     * 是否参与折扣（默认不勾选）
     */
    @ColumnInfo(name = "discount_flag")
    var discountFlag = false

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
     * 物品代码
     */
    @ColumnInfo(name = "pluCode")
    var pluCode: String? = ""

    var barcode: String? = ""

    var sort = 0
}
