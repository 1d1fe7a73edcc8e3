/*
 * Runs as a WorkManager job that pulls menu data from the network in a fixed order: categories,
 * SPUs, SKUs, attributes, ingredients, promotion rules, promotion SKUs, then operation
 * authorization info. Each paged step reads its stored version for the current shop, fetches one
 * page starting at that version, saves the last item's version and passes the page to the matching
 * model method. It then calls itself for another page or hands off to the next step. doWork blocks
 * on this chain and returns current, which only the final step sets to success.
 */
package com.braberia.ipos.food.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.food.constant.NetWorkConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.RoomManager
import com.braberia.ipos.food.model.promotion.PromotionModel
import com.braberia.ipos.food.model.promotion.PromotionSkuModel
import com.braberia.ipos.food.model.spu.CategoryModel
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.model.spu.SpuAttributeModel
import com.braberia.ipos.food.model.spu.SpuIngredientModel
import com.braberia.ipos.food.model.spu.SpuModel
import com.braberia.ipos.food.model.sync.ErpPayWayModel
import com.braberia.ipos.food.model.sync.PosMenuModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.PagingRequest
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.wrapper.aliyunWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * State here lives for one run of the worker, and the step methods share it. A response code other
 * than "0000" at any step ends the chain without changing current.
 */
class SyncSpuWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    private val appDatabase = RoomManager.appDatabase()
    /**
     * A SupervisorJob keeps a failing async child from cancelling the scope. The exception comes
     * back through await instead, so the surrounding step's catch handles it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Posted true only after the last step succeeds, and nothing is posted on failure.
     */
    private val SYNC_STATE = UnPeekLiveData<Boolean>()
    /**
     * Starts as failure, so every path that does not reach the success branch of
     * requestOperationAuthInfo reports failure.
     */
    private var current = Result.failure()

    override fun doWork(): Result {
        // AUTO_SYNC defaults to true when nothing is stored; when false nothing is run and
        // current is returned unchanged.
        val signal = MmkvUtil.decodeBoolean("AUTO_SYNC", true)
        if (signal) {
            // Blocks the worker's background thread until the whole recursive chain returns. Each
            // network call itself runs on the IO dispatcher through scope.async.
            runBlocking {
                // 开始本地数据同步
                requestCategoryDownload()
            }
        }
        // The chain has ended here, so this returns the result it left in current.
        return current
    }

    private suspend fun requestCategoryDownload() {
        aliyunWrapper.sendLog("数据同步", "开始")
        try {
            // The version row is looked up by table name and shop, so each shop pages
            // independently.
            val versionModel = appDatabase.versionDao().selectByName("DB_CATEGORY", UserConst.shopId)
            // With no stored row, paging starts from version 0 and no version is written back.
            val version = versionModel?.value ?: 0
            // async is awaited immediately, so the network calls run strictly one after another,
            // never in parallel.
            val result = scope.async { networkApi.categoryDownload(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    // The next request resumes from the version of the last item in this page. The
                    // row is saved before the page is handed to the model.
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    CategoryModel.mteCategories(result.data)
                }

                // A full page means more may remain. For example, 250 pending categories give
                // pages of 100, 100 and 50, and the short page moves the chain on to SPUs. With
                // exactly 100 pending, the next page is empty, its size 0 is below 100, and the
                // chain moves on.
                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestCategoryDownload()
                } else {
                    requestSpuDownload()
                }
            }
        } catch (ignore: Exception) {
            // Any exception, including one rethrown by await, stops the whole chain here, so later
            // steps never run.
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Uses the same paging as categories, keyed by DB_SPU. A short page hands off to SKUs.
     */
    private suspend fun requestSpuDownload() {
        try {
            val versionModel = appDatabase.versionDao().selectByName("DB_SPU", UserConst.shopId)
            val version = versionModel?.value ?: 0
            val result = scope.async { networkApi.spuDownload(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    SpuModel.mteSpus(result.data)
                }

                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestSpuDownload()
                } else {
                    requestSkuDownload()
                }
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Uses the same paging, keyed by DB_SKU. A short page hands off to attributes.
     */
    private suspend fun requestSkuDownload() {
        try {
            val versionModel = appDatabase.versionDao().selectByName("DB_SKU", UserConst.shopId)
            val version = versionModel?.value ?: 0
            val result = scope.async { networkApi.skuDownload(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    SkuModel.mteSkus(result.data)
                }

                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestSkuDownload()
                } else {
                    requestAttributeDownload()
                }
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Uses the same paging, keyed by DB_SPU_ATTRIBUTE. A short page hands off to ingredients.
     */
    private suspend fun requestAttributeDownload() {
        try {
            val versionModel = appDatabase.versionDao().selectByName("DB_SPU_ATTRIBUTE", UserConst.shopId)
            val version = versionModel?.value ?: 0
            val result = scope.async { networkApi.spuAttributeDownload(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    SpuAttributeModel.mteSpuAttributes(result.data)
                }
                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestAttributeDownload()
                } else {
                    requestIngredientDownload()
                }
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Uses the same paging, keyed by DB_SPU_INGREDIENT. A short page hands off to promotion rules.
     */
    private suspend fun requestIngredientDownload() {
        try {
            val versionModel = appDatabase.versionDao().selectByName("DB_SPU_INGREDIENT", UserConst.shopId)
            val version = versionModel?.value ?: 0
            val result = scope.async { networkApi.spuIngredientDownload(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    SpuIngredientModel.mteSpuIngredients(result.data)
                }
                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestIngredientDownload()
                } else {
                    requestPromotionDownload()
                }
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Uses the same paging, keyed by DB_PROMOTION_RULE. A short page hands off to promotion SKUs.
     */
    private suspend fun requestPromotionDownload() {
        try {
            // 同步促销信息
            val versionModel = appDatabase.versionDao().selectByName("DB_PROMOTION_RULE", UserConst.shopId)
            val version = versionModel?.value ?: 0
            val result = scope.async { networkApi.promotionDown(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    PromotionModel.mtePromotions(result.data)
                }

                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestPromotionDownload()
                } else {
                    requestPromotionSkuDownload()
                }
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Uses the same paging, keyed by DB_PROMOTION_SKU. A short page hands off to the final
     * authorization request.
     */
    private suspend fun requestPromotionSkuDownload() {
        try {
            // 同步促销SKU信息
            val versionModel = appDatabase.versionDao().selectByName("DB_PROMOTION_SKU", UserConst.shopId)
            val version = versionModel?.value ?: 0
            val result = scope.async { networkApi.promotionSkuDown(PagingRequest(version, NetWorkConst.REQ_SIZE_100)) }.await()
            if (result.code == "0000") {
                if (!result.data.isNullOrEmpty()) {
                    versionModel?.let { it.value = (result.data?.last()?.version ?: 0) }
                    versionModel?.let { appDatabase.versionDao().insert(it) }
                    PromotionSkuModel.mtePromotionSkus(result.data)
                }

                if ((result.data?.size ?: 0) >= NetWorkConst.REQ_SIZE_100) {
                    requestPromotionSkuDownload()
                } else {
                    requestOperationAuthInfo()
                }
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Ends the chain with a single unpaged request that has no stored version.
     */
    private suspend fun requestOperationAuthInfo() {
        try {
            // 查询经营权限相关信息
            val result = scope.async { networkApi.operationAuthInfo() }.await()
            if (result.code == "0000") {
                // Both lists are taken from the same response. Either may be null if data or its
                // field is absent.
                ErpPayWayModel.mteErpPayWays(result.data?.erpPayWays)
                PosMenuModel.mtePosMenu(result.data?.posMenus)
                // Notifies observers first, then marks success and cancels the job, so doWork
                // returns success.
                SYNC_STATE.postValue(true)
                current = Result.success()
                aliyunWrapper.sendLog("数据同步", "结束")
                cancelJob()
            }
        } catch (ignore: Exception) {
            current = Result.failure()
            cancelJob()
        }
    }

    /**
     * Cancelling the shared job ends the scope. Any later async in this instance would be
     * cancelled, so it is called only where the chain stops.
     */
    private fun cancelJob() {
        job.cancel()
    }
}
