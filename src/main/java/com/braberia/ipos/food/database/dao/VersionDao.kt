/*
 * Keeps a version value v per tableName and shopId. The one-argument selectByName returns at most
 * one row from any shop, wrapped in a list.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.VersionEntity

@Dao
interface VersionDao {

    @Query("SELECT * FROM version WHERE tableName = :name LIMIT 1")
    fun selectByName(name: String): List<VersionEntity>

    /**
     * A null shopId matches no row, since = NULL is never true in SQL, so the result is null.
     */
    @Query("SELECT * FROM version WHERE tableName = :name AND shopId = :shopId LIMIT 1")
    fun selectByName(name: String, shopId: String?): VersionEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(version: VersionEntity)

    /**
     * Resets the version to 0 for every shop's row of this table.
     */
    @Query("update version set v = 0 where tableName = :name")
    fun resetValue(name: String)
}
