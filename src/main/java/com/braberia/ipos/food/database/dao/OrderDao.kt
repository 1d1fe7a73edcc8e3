/*
 * Reads and writes a sale spread over several tables. The header is in order and its lines in
 * order_item by orderId; payments are in pay_item by orderId or tradeNo; promotions are in
 * order_promotion by orderId or itemId; each line's sku, attribute and ingredient rows are stored
 * by itemId. No method here removes a sale together with its dependent rows, so each table is
 * cleared through its own delete. Every insert replaces an existing row that has the same key.
 */
package com.braberia.ipos.food.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braberia.ipos.food.database.entity.order.ItemAttributeEntity
import com.braberia.ipos.food.database.entity.order.ItemIngredientEntity
import com.braberia.ipos.food.database.entity.order.ItemSkuEntity
import com.braberia.ipos.food.database.entity.order.OrderEntity
import com.braberia.ipos.food.database.entity.order.OrderItemEntity
import com.braberia.ipos.food.database.entity.order.OrderPromotionEntity
import com.braberia.ipos.food.database.entity.order.PayItemEntity
import java.math.BigDecimal

@Dao
interface OrderDao {
    // order
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: OrderEntity)

    /**
     * Removes the row whose primary key equals the given order's; other fields are not compared,
     * and a key with no row changes nothing.
     */
    @Delete
    fun delete(order: OrderEntity)

    @Query("DELETE FROM `order` WHERE id = :orderId")
    fun delete(orderId: String)

    /**
     * Clears only order headers. order_item, pay_item and the item sku, attribute and ingredient
     * tables each have their own clear method.
     */
    @Query("DELETE FROM `order`")
    fun deleteAll()

    /**
     * Returns orders newest first by createdAt, or an empty list when there are none.
     */
    @Query("SELECT * FROM `order` ORDER BY createdAt DESC")
    fun queryAll(): List<OrderEntity>

    @Query("SELECT * FROM `order` WHERE id = :orderId LIMIT 1")
    fun queryOrderById(orderId: String): OrderEntity?

    @Query("SELECT * FROM `order` WHERE tradeNo = :tradeNo LIMIT 1")
    fun queryOrderByTradeNo(tradeNo: String): OrderEntity?

    @Query("UPDATE `order` SET refundAmount = :refundAmount WHERE id = :id")
    fun updateOrderRefundAmountById(id: String, refundAmount: BigDecimal = BigDecimal.ZERO)

    // order_item
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(orderItem: OrderItemEntity)

    @Delete
    fun delete(orderItem: OrderItemEntity)

    /**
     * Returns lines oldest first by createTime, so they come back in the order they were added.
     * Room builds a fresh list, so editing it does not touch the table.
     */
    @Query("SELECT * FROM order_item WHERE orderId = :orderId ORDER BY createTime ASC")
    fun queryItemByOrderId(orderId: String): MutableList<OrderItemEntity>

    // 根据 ID 查询提成项
    @Query("SELECT * FROM order_item WHERE id = :itemId")
    fun queryItemById(itemId: String): OrderItemEntity?

    @Query("SELECT * FROM order_item ")
    fun queryAllItem(): List<OrderItemEntity>

    @Query("DELETE FROM order_item")
    fun deleteAllItem()

    /**
     * Deletes only the order_item row. Its sku, attribute, ingredient and promotion rows stay
     * until deleteSkuByItemId, deleteAttributesByItemId, deleteIngredientsByItemId and
     * deletePromotionsByItemId run.
     */
    @Query("DELETE FROM order_item WHERE id = :itemId")
    fun deleteItem(itemId: String)

    /**
     * The status is stored as text; an unknown id updates nothing and raises no error.
     */
    @Query("UPDATE `order` SET orderStatus = :status WHERE id = :id")
    fun updateOrderStatusById(id: String, status: String)

    /**
     * Returns orders with uploadStatus 0, newest first; the next query differs only in reading 1.
     */
    @Query("SELECT * FROM `order` WHERE uploadStatus = 0 ORDER BY createdAt DESC")
    fun queryOfflineOrderUnUpload(): List<OrderEntity>

    @Query("SELECT * FROM `order` WHERE uploadStatus = 1 ORDER BY createdAt DESC")
    fun queryOfflineOrderUploaded(): List<OrderEntity>

    /**
     * When several uploaded orders share a tradeNo, the one with the latest createdAt wins;
     * otherwise null.
     */
    @Query("SELECT * FROM `order` WHERE uploadStatus = 1 AND tradeNo = :tradeNo ORDER BY createdAt DESC LIMIT 1")
    fun queryUploadedOrderByTradeNo(tradeNo: String): OrderEntity?

    //pay_item
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(payItem: PayItemEntity)

    /**
     * Removes every payment of the order in one statement; an id with no payments changes nothing.
     */
    @Query("DELETE FROM pay_item WHERE orderId = :orderId")
    fun deletePayItemsByOrderId(orderId: String): Unit

    @Query("SELECT * FROM pay_item WHERE orderId = :orderId")
    fun queryOfflinePayItemsByOrderId(orderId: String): List<PayItemEntity>

    /**
     * Matches on tradeNo rather than orderId, so payment rows of every order with that tradeNo
     * come back together.
     */
    @Query("SELECT * FROM pay_item WHERE tradeNo = :tradeNo")
    fun queryOfflinePayItemsByTradeNo(tradeNo: String): MutableList<PayItemEntity>

    /**
     * Ignores orderId and returns every payment row still at uploadStatus 0.
     */
    @Query("SELECT * FROM pay_item WHERE uploadStatus = 0")
    fun queryAllOfflinePayItems(): MutableList<PayItemEntity>

    @Query("DELETE FROM pay_item")
    fun deleteAllPayItem()

    @Query("SELECT * FROM pay_item WHERE id = :id")
    fun queryOfflinePayItemById(id: String): PayItemEntity?

    @Query("SELECT * FROM order_promotion WHERE orderId = :orderId")
    fun queryPromotionAll(orderId: String): MutableList<OrderPromotionEntity>

    //属性提成项
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(itemAttribute: ItemAttributeEntity)

    @Delete
    fun delete(itemAttribute: ItemAttributeEntity)

    // 根据订单项 ID 查询属性
    @Query("SELECT * FROM order_item_attribute WHERE itemId = :itemId")
    fun queryAttributeByItemId(itemId: String): MutableList<ItemAttributeEntity>


    /**
     * Removes all attribute rows of one order line at once, whereas delete above removes a single
     * row by its key.
     */
    @Query("DELETE FROM order_item_attribute WHERE itemId = :itemId")
    fun deleteAttributesByItemId(itemId: String)

    //查询订单项折扣项
    @Query("SELECT * FROM order_promotion WHERE itemId = :itemId")
    fun queryPromotionsByItemId(itemId: String): MutableList<OrderPromotionEntity>

    //查询订单项折扣项
    @Query("SELECT * FROM order_promotion WHERE orderId = :orderId limit 1")
    fun queryPromotionByOrderId(orderId: String): OrderPromotionEntity?

    //查询订单项折扣项
    @Query("SELECT * FROM order_promotion WHERE itemId = :itemId limit 1")
    fun queryPromotionByItemId1(itemId: String): OrderPromotionEntity?

    @Query("SELECT * FROM order_promotion WHERE id = :id")
    fun queryPromotionById(id: String): OrderPromotionEntity?

    @Query("DELETE FROM order_promotion WHERE itemId = :itemId")
    fun deletePromotionsByItemId(itemId: String)


    //sku提成项
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(itemSku: ItemSkuEntity)

    @Delete
    fun delete(itemSku: ItemSkuEntity)

    /**
     * Clears order_item_sku for every order; this and the next two clears each touch one table.
     */
    @Query("DELETE FROM order_item_sku")
    fun deleteAllSku()

    @Query("DELETE FROM order_item_attribute")
    fun deleteAllAttribute()

    @Query("DELETE FROM order_item_ingredient")
    fun deleteAllIngredient()

    // 根据订单项 ID 查询 SKU（假设一个订单项对应一个 SKU）
    @Query("SELECT * FROM order_item_sku WHERE itemId = :itemId")
    fun querySkuByItemId(itemId: String): ItemSkuEntity?

    // 根据 ID 查询 SKU
    @Query("SELECT * FROM order_item_sku WHERE id = :id")
    fun querySkuById(id: String): ItemSkuEntity?

    @Query("DELETE FROM order_item_sku WHERE itemId = :itemId")
    fun deleteSkuByItemId(itemId: String)

    //ingredient提成项
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(itemIngredient: ItemIngredientEntity)

    @Delete
    fun delete(itemIngredient: ItemIngredientEntity)

    // 根据订单项 ID 查询配料
    @Query("SELECT * FROM order_item_ingredient WHERE itemId = :itemId")
    fun queryIngredientByItemId(itemId: String): MutableList<ItemIngredientEntity>

    // 根据 ID 查询配料
    @Query("SELECT * FROM order_item_ingredient WHERE id = :id")
    fun queryIngredientById(id: String): ItemIngredientEntity?

    @Query("SELECT * FROM order_item_attribute WHERE id = :id")
    fun queryAttributeById(id: String): ItemAttributeEntity?

    @Query("DELETE FROM order_item_ingredient WHERE itemId = :itemId")
    fun deleteIngredientsByItemId(itemId: String)
}
