/*
 * Reads and writes synced promotion data in four tables: sync_promotion headers,
 * sync_promotion_rule rows looked up by promotionType, and sync_promotion_sku and
 * sync_promotion_shop rows that point at a header through promotionId. Every insert replaces the
 * existing row when the key conflicts, so writing the same data again overwrites it.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.order.OrderPromotionEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionRuleEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionShopEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionSkuEntity

@Dao
interface PromotionDao {
    // --- Promotion ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(p: PromotionEntity)


    @Query("SELECT * FROM sync_promotion ORDER BY sort ASC")
    fun queryAllPromotions(): List<PromotionEntity>

    /**
     * Yields one result row per matching shop link, so a promotion with two sync_promotion_shop
     * rows for the same shopId appears twice. A promotion with no link to shopId is left out.
     * Results are sorted by sort ascending.
     */
    @Query(
        """
    SELECT sync_promotion.* 
    FROM sync_promotion
    INNER JOIN sync_promotion_shop 
        ON sync_promotion.id = sync_promotion_shop.promotionId
    WHERE sync_promotion_shop.shopId = :shopId
    ORDER BY sync_promotion.sort ASC
"""
    )
    fun getPromotion(shopId: String): List<PromotionEntity>

    @Query(
        """
        SELECT * FROM sync_promotion WHERE id = :id
        """
    )
    fun getPromotionById(id: String): PromotionEntity?

    // --- Rule ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(r: PromotionRuleEntity)


    @Query(
        """
        SELECT * FROM  sync_promotion_rule WHERE promotionType = :promotionType 
        """
    )
    /**
     * Expects one rule per promotionType; if several match, Room returns the first row of an
     * unordered result, and null if none match.
     */
    fun getRule(promotionType: String): PromotionRuleEntity?

    @Query(
        """
        SELECT * FROM  sync_promotion_rule
        """
    )
    fun getAllRules(): List<PromotionRuleEntity>

    // --- SKU ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(s: PromotionSkuEntity)

    @Query(
        """
        SELECT * FROM  sync_promotion_sku
        """
    )
    fun queryAllSkus(): List<PromotionSkuEntity>

    @Query("""
        SELECT * FROM sync_promotion_sku WHERE id = :id
        """)
    fun getSkuById(id: String): PromotionSkuEntity?

    @Query("""
        SELECT * FROM sync_promotion_sku WHERE promotionId = :promotionId
        """)
    /**
     * Returns an empty list when the promotion has no SKU rows.
     */
    fun getSkus(promotionId: String): List<PromotionSkuEntity>

    // --- Shop ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(s: PromotionShopEntity)

    @Query("""
        SELECT * FROM sync_promotion_shop WHERE promotionId = :promotionId
        """)
    fun getShops(promotionId: String): List<PromotionShopEntity>

    /**
     * Writes order_promotion rows, which OrderDao reads back by orderId or itemId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: OrderPromotionEntity)
}
