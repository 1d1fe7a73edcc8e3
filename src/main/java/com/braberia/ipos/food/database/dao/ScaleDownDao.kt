/*
 * Maintains the scale_weight_hotkey table with a replace-on-conflict insert, update by primary
 * key, a row count and a clear.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braberia.ipos.food.database.entity.spu.ScaleHotkeyEntity

@Dao
interface ScaleDownDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(scaleSku: ScaleHotkeyEntity)

    @Update
    fun update(scaleSku: ScaleHotkeyEntity)

    @Query("SELECT COUNT(*) FROM scale_weight_hotkey")
    fun countScaleHotkey(): Int

    /**
     * Writes only barcode, so other columns take their defaults or NULL. With no conflict
     * strategy, a constraint violation throws instead of replacing the row.
     */
    @Query("INSERT INTO scale_weight_hotkey(barcode) VALUES (:barcode)")
    fun insertScaleHotkey(barcode: String)

    @Query("DELETE FROM scale_weight_hotkey")
    fun deleteAllScaleSku()
}
