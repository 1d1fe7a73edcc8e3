/*
 * Downloads the shop's catalogue, promotion and operation data through a fixed chain of paged,
 * version-based requests and stores each page locally. Each table step reads its saved version
 * cursor and requests the page after it. It publishes the raw response on that step's shared flow
 * and writes the rows and the advanced cursor. It then fetches another page of the same table or
 * starts the next table. The order is categories, standard goods, shop goods, goods attributes,
 * ingredient attributes, promotion rules, promotion goods and finally operation configuration, and
 * a code other than "0000" ends the chain.
 */
package com.braberia.ipos.food.ui.startup.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.model.spu.CategoryModel
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.model.spu.SpuAttributeModel
import com.braberia.ipos.food.model.spu.SpuIngredientModel
import com.braberia.ipos.food.model.spu.SpuModel
import com.braberia.ipos.food.model.sync.ErpPayWayModel
import com.braberia.ipos.food.model.sync.PosMenuModel
import com.braberia.ipos.food.model.promotion.PromotionModel
import com.braberia.ipos.food.model.promotion.PromotionSkuModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.PagingRequest
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Each flow carries one step's responses and whatever requestData's failure callback passes. The
 * flows have no replay and no buffer, so a collector must subscribe before requestCategoryDownload
 * is called or those emissions are lost.
 */
class SyncViewModel : BaseViewModel() {

    /**
     * 商品分类下载
     */
    val categoryDownloadData = MutableSharedFlow<Any>()

    /**
     * 标准商品下载
     */
    val spuDownloadData = MutableSharedFlow<Any>()

    /**
     * 门店商品下载
     */
    val skuDownloadData = MutableSharedFlow<Any>()

    /**
     * 商品属性下载
     */
    val attributeDownloadData = MutableSharedFlow<Any>()

    /**
     * 原料属性下载
     */
    val ingredientDownloadData = MutableSharedFlow<Any>()

    /**
     * 门店运营配置查询
     */
    val operationAuthInfoData = MutableSharedFlow<Any>()

    /**
     * 营销规则下载
     */
    val promotionDownloadData = MutableSharedFlow<Any>()

    /**
     * 营销商品下载
     */
    val promotionSkuDownloadData = MutableSharedFlow<Any>()

    /**
     * This is the only public entry point, and every later step is reached only through the chain
     * it starts, so one call runs the whole download.
     */
    fun requestCategoryDownload() {
        // The cursor row is looked up by table name and current shop, so each shop keeps its own
        // progress.
        val version = appDatabase.versionDao().selectByName("DB_CATEGORY", UserConst.shopId)
        // With no stored row the request starts from version 0, and because only a found row is
        // written back, no cursor is saved for this table in that case.
        val lastVersion = version?.value ?: 0L

        requestData(categoryDownloadData, {
            val responseData = networkApi.categoryDownload(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            // The response is emitted before its code is checked, so collectors also see responses
            // that carry error codes.
            categoryDownloadData.emit(responseData)

            // Any other code stops here, and neither the next page nor the next table is
            // requested.
            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    // The cursor becomes the version of the page's last row. For example, with a
                    // stored 0 and a page ending at version 57, the next request asks from 57. A
                    // null version on that row resets the cursor to 0.
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    // Rows are handed on only for a non-empty page, so an empty page leaves both
                    // the cursor and the stored data untouched.
                    CategoryModel.mteCategories(responseData.data)
                }

                // A full page means more data may remain; otherwise move on to the next table
                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    // The recursive call re-reads the cursor from the database, so it uses the
                    // value just saved.
                    requestCategoryDownload()
                } else {
                    requestSpuDownload()
                }
            }
        }, {
            // A failure goes to the same flow as the responses, and the chain stops because no
            // next step is called.
            categoryDownloadData.emit(it)
        })
    }

    /**
     * This follows the same pattern for standard goods under "DB_SPU" and is reached only after
     * categories end with a short page.
     */
    private fun requestSpuDownload() {
        val version = appDatabase.versionDao().selectByName("DB_SPU", UserConst.shopId)
        val lastVersion = version?.value ?: 0L

        requestData(spuDownloadData, {
            val responseData = networkApi.spuDownload(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            spuDownloadData.emit(responseData)

            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    SpuModel.mteSpus(responseData.data)
                }

                // A page smaller than REQ_SIZE_100, including an empty one, ends this table. A
                // full page always triggers one more request, which may come back empty.
                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestSpuDownload()
                } else {
                    requestSkuDownload()
                }
            }
        }, {
            spuDownloadData.emit(it)
        })
    }

    /**
     * This is the same paging step for shop goods under "DB_SKU", started once standard goods are
     * done.
     */
    private fun requestSkuDownload() {
        val version = appDatabase.versionDao().selectByName("DB_SKU", UserConst.shopId)
        val lastVersion = version?.value ?: 0L

        requestData(skuDownloadData, {
            val responseData = networkApi.skuDownload(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            skuDownloadData.emit(responseData)

            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    SkuModel.mteSkus(responseData.data)
                }

                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestSkuDownload()
                } else {
                    requestAttributeDownload()
                }
            }
        }, {
            skuDownloadData.emit(it)
        })
    }

    /**
     * Attributes are paged under "DB_SPU_ATTRIBUTE", and the short page hands over to the
     * ingredient step.
     */
    private fun requestAttributeDownload() {
        val version = appDatabase.versionDao().selectByName("DB_SPU_ATTRIBUTE", UserConst.shopId)
        val lastVersion = version?.value ?: 0L

        requestData(attributeDownloadData, {
            val responseData = networkApi.spuAttributeDownload(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            attributeDownloadData.emit(responseData)

            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    SpuAttributeModel.mteSpuAttributes(responseData.data)
                }

                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestAttributeDownload()
                } else {
                    requestIngredientDownload()
                }
            }
        }, {
            attributeDownloadData.emit(it)
        })
    }

    /**
     * Ingredients are paged under "DB_SPU_INGREDIENT", and promotion rules follow.
     */
    private fun requestIngredientDownload() {
        val version = appDatabase.versionDao().selectByName("DB_SPU_INGREDIENT", UserConst.shopId)
        val lastVersion = version?.value ?: 0L

        requestData(ingredientDownloadData, {
            val responseData = networkApi.spuIngredientDownload(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            ingredientDownloadData.emit(responseData)

            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    SpuIngredientModel.mteSpuIngredients(responseData.data)
                }

                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestIngredientDownload()
                } else {
                    requestPromotionDownload()
                }
            }
        }, {
            ingredientDownloadData.emit(it)
        })
    }

    /**
     * Promotion rules are paged under "DB_PROMOTION_RULE", and promotion goods follow.
     */
    private fun requestPromotionDownload() {
        val version = appDatabase.versionDao().selectByName("DB_PROMOTION_RULE", UserConst.shopId)
        val lastVersion = version?.value ?: 0L

        requestData(promotionDownloadData, {
            val responseData = networkApi.promotionDown(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            promotionDownloadData.emit(responseData)

            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    PromotionModel.mtePromotions(responseData.data)
                }

                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestPromotionDownload()
                } else {
                    requestPromotionSkuDownload()
                }
            }
        }, {
            promotionDownloadData.emit(it)
        })
    }

    /**
     * This is the last paged table, kept under "DB_PROMOTION_SKU", and its short page starts the
     * operation configuration query.
     */
    private fun requestPromotionSkuDownload() {
        val version = appDatabase.versionDao().selectByName("DB_PROMOTION_SKU", UserConst.shopId)
        val lastVersion = version?.value ?: 0L

        requestData(promotionSkuDownloadData, {
            val responseData = networkApi.promotionSkuDown(PagingRequest(lastVersion, NetWorkConst.REQ_SIZE_100))
            promotionSkuDownloadData.emit(responseData)

            if (responseData.code == "0000") {
                if (!responseData.data.isNullOrEmpty()) {
                    version?.value = responseData.data?.last()?.version ?: 0

                    version?.let { appDatabase.versionDao().insert(it) }
                    PromotionSkuModel.mtePromotionSkus(responseData.data)
                }

                if ((responseData.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestPromotionSkuDownload()
                } else {
                    requestOperationAuthInfo()
                }
            }
        }, {
            promotionSkuDownloadData.emit(it)
        })
    }

    /**
     * The final step sends a single request with no version cursor and no paging, and nothing is
     * chained after it.
     */
    private fun requestOperationAuthInfo() {
        requestData(operationAuthInfoData, {
            val responseData = networkApi.operationAuthInfo()
            operationAuthInfoData.emit(responseData)

            if (responseData.code == "0000") {
                // Pay ways and menus are passed on even when data is null, leaving null handling
                // to those model methods.
                ErpPayWayModel.mteErpPayWays(responseData.data?.erpPayWays)

                PosMenuModel.mtePosMenu(responseData.data?.posMenus)
            }
        }, {
            // A failure here reaches only collectors, because the earlier steps have already
            // stored their rows and cursors.
            operationAuthInfoData.emit(it)
        })
    }
}
