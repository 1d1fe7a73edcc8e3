/*
 * Reads level-1 categories and paged product lists from the local database, then flags each listed
 * product as sold out from its SKUs' sold-out records. pageNum picks the page, and resetLoadMore
 * sets it back to 1 and clears isLoadMore.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.model.spu.CategoryModel
import java.math.BigDecimal

class SpuViewModel : BaseViewModel() {
    var isLoadMore = false
    var categoryId: Long = 0L
    var spuId: Long = 0L
    var pageNum: Int = 1
    fun getCategoryList(): MutableList<BaseNode> {
        return CategoryModel.etmCategories(appDatabase.categoryDao().queryAllLevel1().toMutableList()) ?: mutableListOf()
    }

    fun getSpuList(type: Int): List<SpuEntity> = markSoldOut(querySpuList(type))

    /** 沽清角标：每个 sku 都有沽清记录且库存用完 */
    fun markSoldOut(spus: List<SpuEntity>) = spus.onEach { spu ->
        val skus = appDatabase.spuDao().querySkuBySpuId(spu.id)
        // A product with no SKUs is not sold out, and neither is a SKU with no record. Null
        // quantities count as zero, so a record with inventory 5 and used 5 marks that SKU sold
        // out.
        spu.soldout = skus.isNotEmpty() && skus.all { sku ->
            appDatabase.soldOutDao().queryItemBySkuId(sku.id)?.let {
                (it.inventoryQuantity ?: BigDecimal.ZERO) <= (it.usedQuantity ?: BigDecimal.ZERO)
            } ?: false
        }
    }

    private fun querySpuList(type: Int): List<SpuEntity> {
        // A categoryId of 0 skips the category filter, type 1 uses the Normal queries, and a null
        // result becomes an empty list.
        return if (categoryId == 0L) {
            if (type==1){
                appDatabase.spuDao().queryNormalSpuPage(pageNum)?: ArrayList()
            }else{
                appDatabase.spuDao().querySpuPage(pageNum)?: ArrayList()
            }

        } else {
            if (type==1){
                appDatabase.spuDao().queryNormalSpuByCategoryId(categoryId, pageNum)?: ArrayList()
            }else{
                appDatabase.spuDao().querySpuByCategoryId(categoryId, pageNum) ?: ArrayList()
            }

        }
    }
    fun resetLoadMore(){
        pageNum=1
        isLoadMore=false
    }

}
