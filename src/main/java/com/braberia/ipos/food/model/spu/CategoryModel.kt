/*
 * Converts categories between database rows and expandable tree nodes: etmCategory builds a node
 * and fills its children by querying the category table again, while mteCategory writes a node
 * back and may raise the shop's stored category version. Getters turn null fields into 0, an empty
 * string or false.
 */
package com.braberia.ipos.food.model.spu

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.CategoryEntity

class CategoryModel : BaseExpandNode() {

    //region 实体声明
    var id: Long? = 0L
        get() = field ?: 0L
    var level: Int? = 0
        get() = field ?: 0
    var parentId: Long? = 0L
        get() = field ?: 0L
    var name: String? = ""
        get() = field ?: ""
    var sort: Int? = 0
        get() = field ?: 0
    var deleted: Boolean? = false
        get() = field ?: false
    var version: Long? = 0L
        get() = field ?: 0L
    /**二级分类*/
    var child: MutableList<BaseNode>? = null
    //endregion

    var isChecked: Boolean = false

    /**
     * When child is null, a new empty list is returned on each read, so items added to it are not
     * kept in child.
     */
    override val childNode: MutableList<BaseNode>
        get() = child ?: mutableListOf()

    companion object {

        fun etmCategory(entity: CategoryEntity?): CategoryModel? {
            if (entity == null) return null
            val model = CategoryModel()
            model.id = entity.id
            model.level = entity.level
            model.name = entity.name
            model.parentId = entity.parentId
            model.sort = entity.sort
            model.deleted = entity.deleted
            model.version = entity.version
            // Children come from a query keyed on this row's id and pass through etmCategories,
            // which calls back into etmCategory, so each child queries its own children in turn;
            // an empty result leaves child null.
            model.child = etmCategories(appDatabase.categoryDao().queryAllLevel2(entity.id))
            return model
        }

        fun etmCategories(entities: MutableList<CategoryEntity>?): MutableList<BaseNode>? {
            if (entities.isNullOrEmpty()) return null

            return entities.map {
                etmCategory(it)
            }.filterNotNull().toMutableList()
        }

        fun mteCategory(model: CategoryModel?) {
            if (model == null) return

            val entity = CategoryEntity().apply {
                id = model.id!!
                level = model.level!!
                name = model.name
                parentId = model.parentId!!
                sort = model.sort!!
                deleted = model.deleted!!
                version = model.version!!
            }
            appDatabase.categoryDao().insert(entity)

            val version = appDatabase.versionDao().selectByName("DB_CATEGORY", UserConst.shopId) ?: return
            // The stored version only rises: a stored 5 with entity 7 becomes 7, while entity 3
            // leaves 5. With no version row, the insert still happens but no version is recorded.
            if (version.value < entity.version) {
                version.value = entity.version
                appDatabase.versionDao().insert(version)
            }
        }

        fun mteCategories(models: List<CategoryModel>?) {
            if(models.isNullOrEmpty())return
            models.forEach {
                mteCategory(it)
            }
        }
    }

}
