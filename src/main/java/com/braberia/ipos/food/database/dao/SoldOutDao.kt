/*
 * Stores sold-out records keyed by id and looked up by skuId or spuId. Reads return every record,
 * or one page ordered by updatedAt, newest first.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity

@Dao
interface SoldOutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(soldOut: SoldOutItemEntity)

    @Delete
    fun delete(soldOut: SoldOutItemEntity)

    @Query("DELETE FROM sold_out")
    fun deleteAll()

    @Query(
        """
         select * from sold_out order by updatedAt desc limit :pageSize offset (:pageNum-1) * :pageSize
    """
    )
    /**
     * Pages start at 1: pageNum 3 with pageSize 30 gives offset 60, which returns rows 61 to 90.
     */
    fun queryItemsPage(pageNum: Int? = 1, pageSize: Int? = 30): List<SoldOutItemEntity>

    @Query("SELECT * FROM sold_out")
    fun queryAll(): List<SoldOutItemEntity>

    /**
     * Returns null when no record has this id.
     */
    @Query("SELECT * FROM sold_out WHERE id = :id")
    fun queryItemById(id: String): SoldOutItemEntity?

    @Query("SELECT * FROM sold_out WHERE skuId = :skuId")
    fun queryItemBySkuId(skuId: Long): SoldOutItemEntity?

    @Query("SELECT * FROM sold_out WHERE spuId = :spuId")
    fun queryItemBySpuId(spuId: Long): SoldOutItemEntity?
}
