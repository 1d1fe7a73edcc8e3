/*
 * Defines the Room row for a per-SKU sold-out record, plus a companion factory that builds or
 * refreshes that row from an SKU. The factory reads the owning SPU and any existing record through
 * the app database DAOs. It then fills in ids, display name and inventory, stamps time and
 * version, and writes the row back. The record refers to SkuEntity and SpuEntity only by their
 * ids.
 */
package com.braberia.ipos.food.database.entity.soldout

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.utils.randomGUID

import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "sold_out")
class SoldOutItemEntity : Serializable {
    /**
     * 售罄编号
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = ""

    /**
     * 商品id
     */
    @ColumnInfo(name = "spuId")
    var spuId = 0L

    /**
     * 商品sku id
     */
    @ColumnInfo(name = "skuId")
    var skuId = 0L

    /**
     * 商品名称（名称+规格）
     */
    @ColumnInfo(name = "name")
    var name: String? = ""

    /**
     * 用量
     */
    @ColumnInfo(name = "used_quantity")
    var usedQuantity: BigDecimal? = BigDecimal.ZERO

    /**
     * 库存量
     */
    @ColumnInfo(name = "inventory_quantity")
    var inventoryQuantity: BigDecimal? = BigDecimal.ZERO

    /**
     * 状态
     */
    @ColumnInfo(name = "status")
    var status = 0

    /**
     * 创建时间
     */
    @ColumnInfo(name = "updatedAt")
    var createTime = 0L

    /**
     * 删除标记
     */
    @ColumnInfo(name = "deleted")
    var deleted = false

    /**
     * 备注
     */
    @ColumnInfo(name = "remark")
    var remark: String? = null

    /**
     * 版本号
     */
    @ColumnInfo(name = "version")
    var version = 0L

    companion object {
        /**
         * 按sku生成或更新沽清项，写入库存量并保存；找不到对应商品时返回未保存的空沽清项
         */
        fun spu2SoldOutItem(sku: SkuEntity, quantity: BigDecimal): SoldOutItemEntity {
            // If the SPU is missing, the caller gets a blank instance that is never inserted, not
            // null and not an exception.
            val spu = appDatabase.spuDao().querySpuById(sku.spuId) ?: return SoldOutItemEntity()
            // The existing record is looked up by SKU id, so each SKU is meant to map to at most
            // one sold-out record.
            var bean = appDatabase.soldOutDao().queryItemBySkuId(sku.id)
            //沽清表中没有该sku时新建
            if (bean == null) {
                bean = SoldOutItemEntity()
                // A GUID is generated only for a new record; an existing record keeps its id, so
                // the write targets the same primary key.
                bean.id = randomGUID.gId()
            }
            bean.spuId = spu.id
            bean.skuId = sku.id
            // For example, SPU name Noodles with SKU name Large gives Noodles(Large).
            bean.name = spu.name + "(" + sku.skuName + ")"
            bean.inventoryQuantity = quantity
            // createTime is stored in the updatedAt column and is reset on every call.
            // usedQuantity, status, deleted and remark are left untouched, so an existing record
            // keeps them and a new one keeps the defaults.
            bean.createTime = System.currentTimeMillis()
            bean.version = System.currentTimeMillis()
            appDatabase.soldOutDao().insert(bean)
            return bean
        }
    }
}
