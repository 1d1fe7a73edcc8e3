/*
 * Restricts money input to unsigned decimal digits and then caps how many digits may follow the
 * point, two by default. filter first lets DigitsKeyListener strip disallowed characters, then
 * rejects any edit that would push the fraction past the limit by returning "".
 */
package com.braberia.ipos.food.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * 输入金额小数点处理
 */
class MoneyInputFilter(digits: Int = 2) : DigitsKeyListener(false, true) {

    private var digits = digits //小数点后位数，默认2位

    //使用.setDigits设置小数点后几位
    fun setDigits(digits: Int): MoneyInputFilter {
        this.digits = digits
        return this
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var src = source
        var srcStart = start
        var srcEnd = end
        val filteredString = super.filter(source, start, end, dest, dstart, dend)
        if (filteredString != null) {
            src = filteredString
            srcStart = 0
            srcEnd = filteredString.length
        }

        val insertedLength = srcEnd - srcStart // 本次输入的字符长度
        if (insertedLength == 0)
            return src
        // A point typed at the very start becomes "0.".
        if (src.toString() == "." && dstart == 0)
            return "0."

        // While the field holds just "0", only a point is accepted, so "0" cannot become "05".
        if (src.toString() != "." && dest.toString() == "0")
            return ""

        // When dest already has a point before the cursor, the count runs from that point to the
        // end of dest: "1.23" plus "4" gives 4-2+1=3 > 2, rejected.
        val dotIndex = dest.length.also {
            repeat(dstart) { index ->
                if (dest[index] == '.')
                    return if (it - (index + 1) + insertedLength > digits)
                        ""
                    else
                        SpannableStringBuilder(src, srcStart, srcEnd)
            }
        }

        repeat(srcEnd - srcStart) { index ->
            if (src[index + srcStart] == '.') {
                // Digits after the cursor plus digits after the inserted point: inserting "." at 1
                // in "1234" gives 4-1+0=3 > 2, rejected.
                return if (dotIndex - dend + (srcEnd - (index + srcStart + 1)) > digits)
                    ""
                else
                    SpannableStringBuilder(src, srcStart, srcEnd)
            }
        }
        return SpannableStringBuilder(src, srcStart, srcEnd)
    }
}
