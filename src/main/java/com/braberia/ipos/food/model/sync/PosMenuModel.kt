/*
 * Reads one POS menu entry from JSON and can replace the stored menu entries with a list of them.
 * Gson writes the nullable private fields, and the public properties supply defaults of 0L or an
 * empty string. mtePosMenu deletes the existing menu rows, then inserts one PosMenuEntity per
 * model.
 */
package com.braberia.ipos.food.model.sync

import com.google.gson.annotations.SerializedName
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.PosMenuEntity

class PosMenuModel {

    @SerializedName("id")
    private var idValue: Long? = null
    /**
     * The getter falls back to 0L, so the !! on id and parentId in mtePosMenu cannot fail.
     */
    var id: Long?
        set(value) { idValue = value }
        get() = idValue ?: 0L

    @SerializedName("parentId")
    private var parentIdValue: Long? = null
    var parentId: Long?
        set(value) { parentIdValue = value }
        get() = parentIdValue ?: 0L

    @SerializedName("name")
    private var nameValue: String? = null
    var name: String
        set(value) { nameValue = value }
        get() = nameValue ?: ""

    @SerializedName("permission")
    private var permissionValue: String? = null
    var permission: String
        set(value) { permissionValue = value }
        get() = permissionValue ?: ""

    companion object {

        fun mtePosMenu(posList: List<PosMenuModel>?) {
            // Null or empty input keeps the current menu rows.
            if (null == posList || posList.isEmpty()) {
                return
            }
            if (appDatabase.authInfoDao().queryAllPosMenu().isNotEmpty()) {
                appDatabase.authInfoDao().deleteAllPosMenu()
            }
            for (model in posList) {
                val menuEntity = PosMenuEntity()
                menuEntity.id = model.id!!

                menuEntity.name = model.name

                menuEntity.parentId = model.parentId!!

                menuEntity.permission = model.permission

                appDatabase.authInfoDao().insert(menuEntity)
            }
        }
    }
}
