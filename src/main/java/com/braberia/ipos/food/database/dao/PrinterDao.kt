/*
 * Stores printer settings. The reads by device type and the full list return only rows with status
 * 1, while queryById returns a printer whatever its status.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.printer.PrinterEntity

@Dao
interface PrinterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(printer: PrinterEntity)

    @Delete
    fun delete(printer: PrinterEntity)

    @Query("DELETE FROM printer WHERE id = :printerId")
    fun deleteById(printerId: String)

    @Query("DELETE FROM printer")
    fun deleteAll()


    /**
     * With several active printers of one type, the row returned is not fixed because there is no
     * ORDER BY; queryByTypes returns them all.
     */
    @Query("SELECT * FROM printer WHERE deviceType = :deviceType AND status = 1 LIMIT 1")
    fun queryByType(deviceType: Int): PrinterEntity?

    @Query("SELECT * FROM printer WHERE deviceType = :deviceType AND status = 1")
    fun queryByTypes(deviceType: Int): List<PrinterEntity>

    @Query("SELECT * FROM printer WHERE id = :printerId")
    fun queryById(printerId: String): PrinterEntity?

    @Query("SELECT * FROM printer WHERE status = 1")
    fun queryAll(): List<PrinterEntity>

}
