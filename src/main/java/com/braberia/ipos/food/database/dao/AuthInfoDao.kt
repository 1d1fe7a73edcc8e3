/*
 * Keeps two lists, payment ways in pay_way and menu entries in pos_menu. Each has
 * insert-or-replace, delete by primary key, clear-all, and read-all sorted by orderNo ascending.
 * Replacing a whole list takes the clear call, then one insert per row.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.PosMenuEntity
import com.braberia.ipos.food.model.sync.ErpPayWayEntity

@Dao
interface AuthInfoDao {
    //pay_way
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(erpPayWayEntity: ErpPayWayEntity)

    @Delete
    fun delete(erpPayWayEntity: ErpPayWayEntity)

    @Query("DELETE FROM pay_way")
    fun deleteAllPayItems()

    @Query("SELECT * FROM pay_way ORDER BY orderNo ASC")
    fun queryAllPayItems(): List<ErpPayWayEntity>

    // pos_menu
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(posMenuEntity: PosMenuEntity)

    @Delete
    fun delete(posMenuEntity: PosMenuEntity)

    @Query("DELETE FROM pos_menu")
    fun deleteAllPosMenu()

    @Query("SELECT * FROM pos_menu ORDER BY orderNo ASC")
    fun queryAllPosMenu(): List<PosMenuEntity>
}
