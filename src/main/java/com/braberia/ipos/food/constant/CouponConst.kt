/*
 * Turns a numeric coupon type into a platform interface code or display name, and checks whether a
 * scanned code is an https link. Both lookups use the same 0 to 2 index, so the two lists must
 * stay aligned.
 */
package com.braberia.ipos.food.constant

object CouponConst {
    //抖音平台接口码
    const val PLATFORM_DY = "DY"
    //快手平台接口码
    const val PLATFORM_KSH = "KSH"
    //美团平台接口码
    const val PLATFORM_MT = "MT"

    //抖音平台名称
    const val PLATFORM_NAME_DY = "抖音"
    //快手平台名称
    const val PLATFORM_NAME_KSH = "快手"
    //美团平台名称
    const val PLATFORM_NAME_MT = "美团"

    private val codeUrlRegex = "^https://.*".toRegex(RegexOption.IGNORE_CASE)

    /**
     * 匹配是否属于URL
     */
    fun isUrl(scanCode: String) = codeUrlRegex.matches(scanCode)

    /**
     * Any type outside 0 to 2, including negatives, gives an empty string rather than null.
     */
    fun getPlatform(couponType: Int) = when (couponType) {
        0 -> PLATFORM_DY
        1 -> PLATFORM_KSH
        2 -> PLATFORM_MT
        else -> ""
    }

    fun getPlatformName(couponType: Int) = when (couponType) {
        0 -> PLATFORM_NAME_DY
        1 -> PLATFORM_NAME_KSH
        2 -> PLATFORM_NAME_MT
        else -> ""
    }
}
