/*
 * Stores the product catalogue: spu rows, plus sku, attribute and ingredient rows tied to a
 * product by spuId. The spu and sku reads skip rows whose isDeleted is not 0, while the attribute
 * and ingredient reads return every row. Paged reads number pages from 1 and compute the offset as
 * (pageNum - 1) * pageSize. Each clear method empties a single table.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.database.entity.spu.SpuAttributeEntity
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.database.entity.spu.SpuIngredientEntity

@Dao
interface SpuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(spu: SpuEntity)

    @Delete
    fun delete(spu: SpuEntity)

    @Query("DELETE FROM spu")
    fun deleteAll()

    @Query("SELECT * FROM spu where isDeleted = 0 ORDER BY sort ASC")
    fun queryAll(): List<SpuEntity>

    @Query(
        """
        select * from spu where isDeleted = 0 order by sort asc limit :pageSize offset (:pageNum-1) * :pageSize
    """
    )
    /**
     * Page 2 with size 100 skips 100 rows and returns rows 101 to 200 by sort.
     */
    fun querySpuPage(pageNum: Int? = 1, pageSize: Int? = 100): List<SpuEntity>

    /**
     * A deleted product returns null, the same as a missing id.
     */
    @Query("SELECT * FROM spu WHERE id = :spuId and isDeleted = 0")
    fun querySpuById(spuId: Long): SpuEntity?

    @Query("SELECT * FROM spu WHERE categoryId = :categoryId AND isDeleted = 0 ORDER BY sort ASC  limit :pageSize offset (:pageNum-1) * :pageSize")
    fun querySpuByCategoryId(categoryId: Long, pageNum: Int? = 1, pageSize: Int? = 100): List<SpuEntity>

    @Query(
        """
        SELECT * FROM spu 
        WHERE isDeleted = 0 
        AND (spuName LIKE '%' || :value || '%' 
        OR barcode LIKE '%' || :value || '%' 
        OR pluCode LIKE '%' || :value || '%') 
        ORDER BY sort ASC  limit :pageSize offset (:pageNum-1) * :pageSize
        """
    )
    /**
     * Matches a substring of name, barcode or PLU code. An empty value builds the pattern %%,
     * which matches every row where any of the three is non-null. The value is not escaped, so %
     * or _ in it act as wildcards, and SQLite's LIKE ignores case only for ASCII letters.
     */
    fun searchSpu(value: String, pageNum: Int? = 1, pageSize: Int? = 100): List<SpuEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(spuAttribute: SpuAttributeEntity)

    @Delete
    fun delete(spuAttribute: SpuAttributeEntity)

    @Query("DELETE FROM spu_attribute")
    fun deleteAllAttribute()

    /**
     * Returns at most 500 rows from the start of the table, in no set order.
     */
    @Query("SELECT * FROM spu_attribute  limit 500 offset 0")
    fun queryAllAttribute(): List<SpuAttributeEntity>

    @Query("SELECT * FROM spu_attribute WHERE spuId = :spuId  limit 500 offset 0")
    fun queryAttributeBySpuId(spuId: Long): List<SpuAttributeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(spuIngredient: SpuIngredientEntity)

    @Delete
    fun delete(spuIngredient: SpuIngredientEntity)

    @Query("DELETE FROM spu_ingredient")
    fun deleteAllIngredient()

    @Query("SELECT * FROM spu_ingredient  limit 500 offset 0")
    fun queryAllIngredient(): List<SpuIngredientEntity>

    @Query("SELECT * FROM spu_ingredient WHERE spuId = :spuId  limit 500 offset 0")
    fun queryIngredientBySpuId(spuId: Long): List<SpuIngredientEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sku: SkuEntity)

    @Delete
    fun delete(sku: SkuEntity)

    @Query("DELETE FROM sku")
    fun deleteAllSku()

    /**
     * Uses the same 500-row cap and skips deleted SKUs.
     */
    @Query("SELECT * FROM sku WHERE isDeleted = 0 limit 500 offset 0")
    fun queryAllSku(): List<SkuEntity>

    // 只查询含有未删除 SKU 的商品
    @Query(
        """
        select * from spu where categoryId = :categoryId and id in (select spuId from sku where isDeleted = 0) and isDeleted = 0 order by sort asc limit :pageSize offset (:pageNum-1) * :pageSize
    """
    )
    /**
     * Keeps only products in the category that have at least one non-deleted SKU, found through
     * the IN subquery on sku.
     */
    fun queryNormalSpuByCategoryId(categoryId: Long, pageNum: Int? = 1, pageSize: Int? = 100): List<SpuEntity>

    @Query(
        """
        select * from spu where id in (select spuId from sku where isDeleted = 0) and isDeleted = 0 order by sort asc limit :pageSize offset (:pageNum-1) * :pageSize
    """
    )
    fun queryNormalSpuPage(pageNum: Int? = 1, pageSize: Int? = 100): List<SpuEntity>

    @Query("SELECT * FROM sku WHERE  isDeleted = 0 AND id = :skuId")
    fun querySkuById(skuId: Long): SkuEntity?

    @Query("SELECT * FROM sku WHERE spuId = :spuId AND isDeleted = 0  limit 500 offset 0")
    fun querySkuBySpuId(spuId: Long): List<SkuEntity>

    /**
     * Returns one non-deleted SKU of the product; when there are several, which one is not fixed
     * because there is no ORDER BY.
     */
    @Query("SELECT * FROM sku WHERE spuId = :spuId AND isDeleted = 0 limit 1 offset 0")
    fun querySkuBySpuId1(spuId: Long): SkuEntity?

    @Query("SELECT * FROM sku WHERE id < '-10000' AND isDeleted = 0 limit 50 offset 0")
    fun queryTempSku(): SkuEntity?

    /**
     * 按 sku 条码精确查找（扫码枪、条码搜索）
     */
    @Query("SELECT * FROM sku WHERE barcode = :barcode AND isDeleted = 0 limit 1")
    fun querySkuByBarcode(barcode: String): SkuEntity?
}
