/*
 * Room row for order_item_attribute that ties one named attribute to an item through the itemId
 * string and records whether it is selected.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "order_item_attribute")
class ItemAttributeEntity : Serializable {

    /**
     * Room does not generate this key, so two rows left at the empty default would share one
     * primary key.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    @ColumnInfo(name = "parent_id")
    var parentId: Long = 0

    @ColumnInfo(name = "itemId")
    var itemId: String? = ""

    @ColumnInfo(name = "attribute_id")
    var attributeId: Long? = 0

    @ColumnInfo(name = "name")
    var name: String? = ""

    @ColumnInfo(name = "selected")
    var selected: Boolean = false
}
