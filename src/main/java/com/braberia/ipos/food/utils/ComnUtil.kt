/*
 * Formats and converts numbers using BigDecimal with HALF_UP rounding, and checks text against
 * number, stock and password rules. Strings are checked with numberValid first, and text it
 * rejects counts as zero; other values are parsed from toString. The L2H and H2L helpers shift the
 * decimal point by a power of ten before formatting.
 */
package com.braberia.ipos.food.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object ComnUtil {
    val THOUSAND = BigDecimal.valueOf(1000L)

    val HUNDRED = BigDecimal.valueOf(100L)

    /**
     * For example, 12.345 gives "12.35" and "abc" gives "0.00". The pattern always keeps at least
     * one integer digit.
     */
    fun roundPrice2(price: Any?): String {
        return roundValue(price, "#0.00")
    }

    fun priceScale2D(price: String?): BigDecimal {
        return if (!price.isNullOrEmpty()) {
            BigDecimal(roundPrice2(price))
        } else BigDecimal.ZERO
    }

    fun roundWight3(quantity: Any?): String {
        return roundValue(quantity, "#0.000")
    }

    private fun roundValue(value: Any?, format: String): String {
        var decimal = BigDecimal.ZERO
        if (value is String) {
            if (numberValid(value)) decimal = BigDecimal(value.toString())
        } else decimal = BigDecimal(value.toString())
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(decimal)
    }

    fun roundG2Kg3(quantity: Any?): String {
        return roundL2H(quantity, "#0.000", 3)
    }

    fun discountPercent2(price: Any): String {
        return roundL2H(price, "#0.00", 2)
    }

    fun discount2Percent(discount: Any?): String {
        return roundH2L(discount, "#0.00", 2)
    }

    /**
     * Divides by 10^pow: discountPercent2("85") gives "0.85", and roundG2Kg3(1500) gives "1.500".
     */
    private fun roundL2H(value: Any?, format: String, pow: Int): String {
        var decimal = BigDecimal.ZERO
        if (value is String) {
            if (numberValid(value)) decimal = BigDecimal(value.toString())
        } else decimal = BigDecimal(value.toString())
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(decimal.divide(BigDecimal.TEN.pow(pow)))
    }

    /**
     * Multiplies by 10^pow: discount2Percent("0.85") gives "85.00".
     */
    private fun roundH2L(value: Any?, format: String, pow: Int): String {
        var decimal = BigDecimal.ZERO
        if (value is String) {
            if (numberValid(value)) decimal = BigDecimal(value.toString())
        } else decimal = BigDecimal(value.toString())
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(decimal.multiply(BigDecimal.TEN.pow(pow)))
    }

    /**
     * Scales by 1000 to a whole number: "1.2345" becomes 1234.5, which rounds HALF_UP to 1235.
     */
    fun roundKg2G(quantity: Any?): Int {
        return BigDecimal(quantity.toString()).multiply(THOUSAND).setScale(0, RoundingMode.HALF_UP)
            .toInt()
    }

    /**
     * Type 1 scales and rounds the value the same way roundKg2G does. Any other type is parsed as
     * a plain integer, and a null or empty value gives 0.
     */
    fun inventory2Int(value: String?, type: Int): Int {
        return if (!value.isNullOrEmpty()) {
            if (type == 1) {
                BigDecimal(value).multiply(THOUSAND).setScale(0, RoundingMode.HALF_UP).toInt()
            } else Integer.parseInt(value)
        } else 0
    }

    fun weighStockPattern(stock: String): Boolean {
        // Accepts either up to nine integer digits, or up to six integer digits followed by one to
        // three decimals, with no leading zero. "123456.789" passes; "1234567.1" and "012" fail.
        val regex = "^(?=([0-9]{1,9}$|[0-9]{1,6}\\.))(0|[1-9][0-9]*)(\\.[0-9]{1,3})?$".toRegex()
        return stock.matches(regex)
    }

    fun passwordPattern(password: String): Boolean {
        // Requires at least eight ASCII letters or digits that are not all digits and not all
        // letters.
        val regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$".toRegex()
        return password.matches(regex)
    }

    fun blurPhone(value: String): String {
        return if (value.length >= 11) {
            // Keeps the first three and last four characters: "13812345678" becomes "138****5678".
            value.replaceRange(3, value.length - 4, "****")
        } else value
    }

    /**
     * Accepts only unsigned digits with at most one dot, which cannot be last. "3.14" and ".5"
     * pass, while "-1", "1.2.3", "5." and " 5" fail.
     */
    fun numberValid(str: String?): Boolean {
        if (str.isNullOrEmpty() || str.trim { it <= ' ' } == "." || str.trim { it <= ' ' } == "") return false
        var i = 0
        var j = 0
        val l = str.length
        while (i < l) {
            if (str[i] == '.' && j == 0) j++ else if (!Character.isDigit(str[i])) return false else if (str[str.length - 1] == '.') return false
            i++
        }
        return true
    }

    fun isZero(value: String): Boolean {
        return if (numberValid(value)) BigDecimal(value).compareTo(BigDecimal.ZERO) == 0 else false
    }

    fun numberInvalid(str: String): Boolean {
        return !numberValid(str)
    }

    /**
     * Takes wall-clock milliseconds scaled to nanoseconds and adds the low six digits of
     * System.nanoTime.
     */
    val nanoTime: Long
        get() = System.currentTimeMillis() * 1000000 + System.nanoTime() % 1000000

    fun stripTrailingZeros(value: Any): String {
        return BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
    }
}
