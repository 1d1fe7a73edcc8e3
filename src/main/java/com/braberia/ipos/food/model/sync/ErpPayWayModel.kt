/*
 * Reads one pay way from JSON and can replace the stored pay ways with a list of them. Gson fills
 * the nullable private backing fields, and the public properties read them with a default of 0 or
 * an empty string, so a field missing from the JSON reads as that default rather than null.
 * mteErpPayWays clears the pay_way table, then inserts one ErpPayWayEntity per model.
 */
package com.braberia.ipos.food.model.sync

import com.google.gson.annotations.SerializedName
import com.braberia.ipos.food.database.appDatabase

class ErpPayWayModel {

    /**
     * 是否为线上。
     */
    @SerializedName("online")
    private var onlineValue: Int? = null
    /**
     * The type is nullable, but the getter never returns null: an absent value reads as 0, as with
     * sort.
     */
    var online: Int?
        set(value) {
            onlineValue = value
        }
        get() = onlineValue ?: 0

    /**
     * 排列顺序。
     */
    @SerializedName("sort")
    private var sortValue: Int? = null
    var sort: Int?
        set(value) {
            sortValue = value
        }
        get() = sortValue ?: 0

    /**
     * 编码。
     */
    @SerializedName("code")
    private var codeValue: String? = null
    var code: String
        set(value) {
            codeValue = value
        }
        get() = codeValue ?: ""

    /**
     * 编码类型。
     */
    @SerializedName("codeType")
    private var codeTypeValue: String? = null
    var codeType: String
        set(value) {
            codeTypeValue = value
        }
        get() = codeTypeValue ?: ""

    /**
     * 名称。
     */
    @SerializedName("name")
    private var nameValue: String? = null
    var name: String
        set(value) {
            nameValue = value
        }
        get() = nameValue ?: ""

    companion object {
        /**
         * 用ERP支付方式列表替换本地保存的支付方式。
         *
         * @param list     ERP支付方式列表。
         */
        fun mteErpPayWays(list: List<ErpPayWayModel>?) {
            // A null or empty list returns early and keeps the stored pay ways, rather than
            // clearing them.
            if (null == list || list.isEmpty()) {
                return
            }
            // Old rows are deleted before any insert, so the table then holds only the rows from
            // this list.
            if (appDatabase.authInfoDao().queryAllPayItems().size > 0) {
                appDatabase.authInfoDao().deleteAllPayItems()
            }
            for (model in list) {
                // Rows are inserted in list order with no duplicate filtering; each gets a new id.
                val erpPayWayEntity = ErpPayWayEntity()
                erpPayWayEntity.code = model.code

                erpPayWayEntity.codeType = model.codeType

                erpPayWayEntity.name = model.name

                erpPayWayEntity.online = model.online ?: 0

                // The entity maps this value to its orderNo column.
                erpPayWayEntity.sort = model.sort ?: 0

                appDatabase.authInfoDao().insert(erpPayWayEntity)
            }
        }
    }
}
