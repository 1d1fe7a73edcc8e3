/*
 * Records shift handovers in erp_handover, where an open shift is a row with no endTime.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.entity.handover.HandoverEntity

@Dao
interface HandoverDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(handover: HandoverEntity)

    @Delete
    fun delete(handover: HandoverEntity)

    /**
     * 查询用户最后上班记录
     */
    @Query(
        """
        SELECT * FROM erp_handover  WHERE endTime IS NULL AND userId = :userId ORDER BY startTime DESC LIMIT 1
    """
    )
    /**
     * The default reads UserConst.userId at each call. If several rows are open, the one with the
     * newest startTime is returned; a null userId matches no row, so null comes back.
     */
    fun getLastWork(userId: String? = UserConst.userId): HandoverEntity?
}
