/*
 * Keeps the storage keys for login tokens, device, user, shop, merchant, history and display
 * settings, and exposes read-only properties that fetch the current values. Each getter has no
 * backing field, so it reads storage again on every access and nothing is cached here.
 * userPermission reads the permission key from the default MMKV instance rather than through
 * MmkvUtil. It parses the stored JSON into a UserInfoResponse with Gson and returns a copy of its
 * permission list.
 */
package com.braberia.ipos.food.constant

import com.google.gson.Gson
import com.braberia.ipos.food.network.response.sync.UserInfoResponse
import com.braberia.ipos.food.utils.MmkvUtil
import com.tencent.mmkv.MMKV

object UserConst {

    //access_token
    const val ACCESS_TOKEN = "access_token"

    //refresh_token
    const val REFRESH_TOKEN = "refresh_token"

    //设备ID
    const val DEVICE_ATOMIC_ID = "device_atomic_id"

    //用户Id
    const val USER_ID = "user_id"

    //用户名称
    const val USER_NAME = "user_name"

    //门店id
    const val SHOP_ID = "shop_id"

    //门店名称
    const val SHOP_NAME = "shop_name"

    //商户号
    const val MERCHANT_NO = "merchant_no"

    //商户ID
    const val MERCHANT_ID = "merchant_id"

    //权限
    const val USER_PERMISSION = "user_permission"

    //订单备注记录
    const val ORDER_NOTE_HISTORIES = "order_note_histories"

    //SPU备注记录
    const val SPU_NOTE_HISTORIES = "spu_note_histories"

    //SPU查询记录
    const val SPU_SEARCH_HISTORIES = "spu_search_histories"

    //打印机序列ID
    const val PRINTER_SERIAL_ID = "printer_serial_id"

    //是否记录所有日志
    const val IS_SENT_LOG_ALL = "is_sent_log_all"

    //是否显示门店证照设置
    const val IS_SHOW_SHOP_LICENSE = "is_show_shop_license"

    /**
     * 获取保存的设备ID
     */
    val deviceId: String?
        get() = MmkvUtil.decodeString(DEVICE_ATOMIC_ID)

    /**
     * 获取保存的门店ID
     */
    val shopId: String?
        get() = MmkvUtil.decodeString(SHOP_ID)

    /**
     * 获取保存的门店名称
     */
    val shopName: String?
        get() = MmkvUtil.decodeString(SHOP_NAME)

    /**
     * 获取保存的账户ID
     */
    val userId: String?
        get() = MmkvUtil.decodeString(USER_ID)

    /**
     * 获取保存的收银员名称
     */
    val userName: String?
        get() = MmkvUtil.decodeString(USER_NAME)

    /**
     * 获取商户号
     */
    val merchantNo: String?
        get() = MmkvUtil.decodeString(MERCHANT_NO)

    /**
     * 获取商户ID
     */
    val merchantId: String?
        get() = MmkvUtil.decodeString(MERCHANT_ID)


    /**
     * 获取用户权限
     */
    val userPermission: MutableList<String>?
        get() {
            // A new Gson is built on every access. If nothing is stored, MMKV returns null and
            // Gson returns null for null input, so userInfo becomes null instead of failing.
            // Malformed JSON makes fromJson throw.
            val userInfo: UserInfoResponse? =
                Gson().fromJson(
                    MMKV.defaultMMKV().decodeString(USER_PERMISSION),
                    UserInfoResponse::class.java
                )
            // The list is copied, so callers can change the result without touching the parsed
            // object. A missing response or a missing permission list falls through to the null
            // return below.
            userInfo?.permission?.let {
                return it.toMutableList()
            }
            return null
        }
}
