/*
 * Logs a user in and prepares local storage for that user's shop. requestLogin builds a request
 * from the three credential fields and emits a loading marker onto loginData, followed by either
 * the response or the error. loginSuccess takes a LoginResponse, wipes the key-value store and the
 * database when the shop differs from the stored one, saves the tokens and identity fields, and
 * then adds any missing version records.
 */
package com.braberia.ipos.food.ui.startup.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.VersionEntity
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.startup.LoginRequest
import com.braberia.ipos.food.network.response.startup.LoginResponse
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.randomGUID
import kotlinx.coroutines.flow.MutableSharedFlow

class LoginViewModel : BaseViewModel() {
    /**
     * Set by the caller before requestLogin; null values go into the request unchanged.
     */
    var merchantCode: String? = null
    var userName: String? = null
    var password: String? = null

    /**
     * A default MutableSharedFlow has no replay, so anything emitted while no collector is active
     * is lost.
     */
    val loginData = MutableSharedFlow<Any>()

    fun requestLogin() {
        requestData(loginData, {
            // The loading marker comes first so that collectors can show progress before the
            // network call.
            loginData.emit("IS_LOADING")
            val loginRequest = LoginRequest(
                merchantCode = merchantCode,
                userName = userName,
                password = password
            )
            val loginValue = networkApi.jobNumberLogin(loginRequest)
            loginData.emit(loginValue)
        }, {
            // Errors travel on the same flow as the marker and the response, so collectors must
            // tell the values apart by their type.
            loginData.emit(it)
        })
    }

    fun loginSuccess(login: LoginResponse) {
        // Switching to another shop wipes the stored data of the previous one
        val oldUser = MmkvUtil.decodeString("shop_id")
        // For example, if the stored shop_id is A and the login returns B, both stores are
        // cleared; on a first login (nothing stored yet) or for the same shop, the data is kept.
        if (oldUser.isNotEmpty() && oldUser != login.shopId) {
            MmkvUtil.clearAll()
            resetDatabase()
        }
        MmkvUtil.encodeString("access_token", login.token)
        MmkvUtil.encodeString("refresh_token", login.refreshToken)
        MmkvUtil.encodeString("shop_name", login.shopName)
        MmkvUtil.encodeString("user_id", login.userId)
        MmkvUtil.encodeString("user_name", login.userName)
        MmkvUtil.encodeString("merchant_id", login.merchantId)
        MmkvUtil.encodeString("shop_id", login.shopId)
        // Runs after any clear, so a shop that has just been wiped gets all seven records again.
        initDatabase()
    }

    private fun resetDatabase() {
        appDatabase.clearAllTables()
    }

    // Adds a version record for every table not yet tracked for the current shop
    private fun initDatabase() {
        val versionDao = appDatabase.versionDao()
        // Each name is checked on its own, so only missing records are added and existing values
        // are kept.
        if (versionDao.selectByName("DB_CATEGORY", UserConst.shopId) == null) {
            insertValue("DB_CATEGORY")
        }
        if (versionDao.selectByName("DB_SPU", UserConst.shopId) == null) {
            insertValue("DB_SPU")
        }
        if (versionDao.selectByName("DB_SKU", UserConst.shopId) == null) {
            insertValue("DB_SKU")
        }
        if (versionDao.selectByName("DB_SPU_ATTRIBUTE", UserConst.shopId) == null) {
            insertValue("DB_SPU_ATTRIBUTE")
        }
        if (versionDao.selectByName("DB_SPU_INGREDIENT", UserConst.shopId) == null) {
            insertValue("DB_SPU_INGREDIENT")
        }
        if (versionDao.selectByName("DB_PROMOTION_RULE", UserConst.shopId) == null) {
            insertValue("DB_PROMOTION_RULE")
        }
        if (versionDao.selectByName("DB_PROMOTION_SKU", UserConst.shopId) == null) {
            insertValue("DB_PROMOTION_SKU")
        }
    }

    private fun insertValue(name: String) {
        val versionEntity = VersionEntity()
        // The id is a fresh GUID followed by the table name, and the value starts at 0.
        versionEntity.id = randomGUID.gId() + name
        versionEntity.name = name
        versionEntity.value = 0L
        versionEntity.shopId = UserConst.shopId
        appDatabase.versionDao().insert(versionEntity)
    }
}
