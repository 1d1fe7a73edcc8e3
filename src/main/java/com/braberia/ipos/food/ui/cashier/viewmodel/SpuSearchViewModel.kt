/*
 * Backs product search: top-level categories and products come from the local database and history
 * comes from MMKV, while pageNum and isLoadMore track paging until resetLoadMore returns to page
 * one.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.spu.CategoryModel
import com.braberia.ipos.food.utils.MmkvUtil

class SpuSearchViewModel : BaseViewModel()
{
    var categoryId: Long = 0
    var spuId: Long = 0

    var searchName: String = ""
    var pageNum = 1
    var pageSize = 30
    var isLoadMore = false

    fun getCategoryList() =
        appDatabase.categoryDao().queryAllLevel1()
            ?.map { categoryEntity ->
                CategoryModel.etmCategory(categoryEntity) as BaseNode
            }
            ?.toMutableList()
            ?: mutableListOf()

    /**
     * When the name search returns nothing, the barcode fallback runs only on page one, so it
     * yields zero or one product and later pages stay empty instead of repeating that match.
     */
    fun getSpuList() =
        appDatabase.spuDao().searchSpu(searchName, pageNum, pageSize).ifEmpty {
            // 商品表没有条码时，按 sku 条码找到所属商品
            val sku = if (pageNum == 1) appDatabase.spuDao().querySkuByBarcode(searchName) else null
            listOfNotNull(sku?.let { appDatabase.spuDao().querySpuById(it.spuId) })
        }

    /**
     * An empty stored string gives an empty list; otherwise the value is parsed as a JSON array of
     * strings.
     */
    fun getHistories(): MutableList<String> = MmkvUtil.decodeString("spu_search_histories").let {
        if (it.isNotEmpty()) {
            Gson().fromJson(it, object : TypeToken<MutableList<String>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun resetLoadMore()
    {
        pageNum = 1
        isLoadMore = false
    }
}
