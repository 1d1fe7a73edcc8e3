/*
 * Holds one ingredient option with its extra price, paid price, quantity and selection flags, as a
 * leaf in an expandable node list since childNode is null. Nullable fields read back as zero,
 * empty or false through their getters; quantity and parentId are plain non-null values.
 */
package com.braberia.ipos.food.model.spu

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

import java.math.BigDecimal

class SpuIngredientDetailModel : BaseExpandNode() {

    //region 实体声明
    /**主键*/
    var id: Long? = 0L
        get() = field ?: 0L

    /**原料名称*/
    var name: String? = ""
        get() = field ?: ""

    /**商品主键*/
    var parentId: Long = 0L

    /**增加价格*/
    var addPrice: BigDecimal? = BigDecimal.ZERO
        get() = field ?: BigDecimal.ZERO

    /**付款价格*/
    var payPrice: BigDecimal? = BigDecimal.ZERO
        get() = field ?: BigDecimal.ZERO

    /**数量*/
    var quantity: Int = 0

    /**是否被选中*/
    var selected: Boolean? = false
        get() = field ?: false
    //endregion


    var isChecked: Boolean = false

    override val childNode: MutableList<BaseNode>? = null
}
