/*
 * Maps BigDecimal amounts to Long cents and back: 12.345 rounds half-up to 1235, and 1235 reads as
 * 12.35; null passes through.
 */
package com.braberia.ipos.food.database

import androidx.room.TypeConverter
import java.math.BigDecimal
import java.math.RoundingMode

class DecimalConverter {
    @TypeConverter
    fun fromLong(value: Long?): BigDecimal? {
        return value?.let {
            BigDecimal(it).multiply(BigDecimal("0.01"))  // 数据库中以分为单位存储
        }
    }

    @TypeConverter
    fun toLong(bigDecimal: BigDecimal?): Long? {
        return bigDecimal?.setScale(2, RoundingMode.HALF_UP)
            ?.multiply(BigDecimal(100))?.toLong()
    }
}
