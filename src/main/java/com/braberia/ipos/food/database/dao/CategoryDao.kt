package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.spu.CategoryEntity

/** The reads skip deleted categories, as SpuDao's reads skip deleted products. */
@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: CategoryEntity)

    @Delete
    fun delete(category: CategoryEntity)

    @Query("DELETE FROM category")
    fun deleteAll()

    @Query("SELECT * FROM category WHERE deleted = 0")
    fun queryAll(): List<CategoryEntity>

    /**
     * Level-one categories are those whose parentId is 0.
     */
    @Query("SELECT * FROM category WHERE parentId = 0 AND deleted = 0")
    fun queryAllLevel1(): List<CategoryEntity>

    /**
     * Returns only the direct children of parentId, not deeper levels.
     */
    @Query("SELECT * FROM category WHERE parentId = :parentId AND deleted = 0")
    fun queryAllLevel2(parentId: Long): MutableList<CategoryEntity>

    /**
     * Returns a list, which is empty when no category has this id or it is deleted.
     */
    @Query("SELECT * FROM category WHERE id = :id AND deleted = 0")
    fun queryById(id: Long): List<CategoryEntity>
}
