/*
 * Holds one option of a product attribute as a leaf node of an expandable list, since childNode is
 * null; it is saved as JSON inside the attribute's row.
 */
package com.braberia.ipos.food.model.spu

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

//商品属性明细
class SpuAttributeDetailModel : BaseExpandNode() {

    //region   实体声明
    /**主键*/
    var id: Long? = 0L
        get() = field ?: 0L

    /**名称*/
    var name: String? = ""
        get() = field ?: ""

    /**属性主键*/
    var parentId: Long = 0L

    /**是否默认*/
    var selected: Boolean? = false
        get() = field ?: false
    //endregion

    var isChecked = false

    override val childNode: MutableList<BaseNode>? = null
}
