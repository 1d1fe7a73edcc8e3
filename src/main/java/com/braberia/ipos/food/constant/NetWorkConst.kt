/*
 * Collects server base addresses, page sizes, response codes and marker values for server calls.
 * Response codes are strings, so a check must compare against these exact texts; for example,
 * "0000" is not equal to "0".
 */
package com.braberia.ipos.food.constant

object NetWorkConst {

    //服务器地址
    val SERVICE_URL: String = "https://pos-b.example/pos/"

    //券服务地址
    val COUPON_URL: String = "https://coupon.example/"

    //后台地址
    val BACKEND_URL: String = "https://ba-b.example/login"

    //用户协议
    const val USER_AGREEMENT = "https://t-pos-b.example/agreement/shiyongxieyi.html"

    //隐私政策
    const val PRIVATE_AGREEMENT = "https://t-pos-b.example/agreement/yinsi.html"

    // 一页请求数据
    const val REQ_SIZE_100 = 100
    /**
     * These are page sizes for list requests: one page holds either 100 or 30 items.
     */
    const val REQ_SIZE_30 = 30

    //成功
    const val CODE_SUCCESS = "0000"

    //服务器错误
    const val CODE_ERROR = "500"

    //切换门店[2005]
    const val CODE_NO_SHOP = "2005"

    //商品基本字段不存在
    const val CODE_NO_SKU = "3001"

    //没会员详情
    const val CODE_NO_MEMBER_DETAIL = "5001"

    /**
     * This is the user-facing text for a failed request caused by the network.
     */
    const val NET_ERROR_MSG = "网络出问题了，快去检查一下吧~"

    //门店类型：总店
    const val PARENT_TOP = "0"

    //加载动画
    const val SHOW_LOADING = "IS_LOADING"

    //错误信息
    const val SHOW_ERROR = "IS_ERROR"

    //删除标记
    const val DELETE_FLAG = "D"

    //订单已成功
    const val ORDER_SUCCEED = "4002"

    //查询订单不存在
    const val ORDER_NOT_EXISTS = "4001"

    //临时条码
    const val TEMPORARY_BARCODE = "L000000"
}
