/*
 * Keeps app settings in the default MMKV store through one shared object, opened on first use. It
 * offers a SharedPreferences-style put/get family and an MMKV encode/decode family, plus removal,
 * clearing and a text dump. Each getter takes a default or falls back to an empty string, zero or
 * false. String reads never return null: a missing key or a null default both come back as "". A
 * double written with putDouble is stored as its raw long bits, so it must be read back with
 * getDouble, which reverses that conversion.
 */
package com.braberia.ipos.food.utils

import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

object MmkvUtil {

    /**
     * SYNCHRONIZED makes threads that race on first access share one instance; MMKV must already
     * be initialized when this first runs.
     */
    private val mmkv by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKV.defaultMMKV() }

    // region Sharedpreferences

    fun putString(key: String?, value: String?) {
        mmkv.putString(key, value)
    }

    fun getString(key: String?) = getString(key, "")

    /**
     * The elvis turns a null result into "", so getString("missing", null) returns "" rather than
     * null.
     */
    fun getString(key: String?, value: String?) = mmkv.getString(key, value) ?: ""

    // endregion

    // region MMKV

    fun encodeString(key: String?, value: String?) {
        mmkv.encode(key, value)
    }

    /**
     * With the null default, a missing key still yields "" because of the elvis.
     */
    fun decodeString(key: String?, value: String? = null) = mmkv.decodeString(key, value) ?: ""

    fun putInt(key: String?, value: Int) {
        mmkv.putInt(key, value)
    }

    fun getInt(key: String?) = getInt(key, 0)

    fun getInt(key: String?, value: Int) = mmkv.getInt(key, value)

    fun encodeInt(key: String?, value: Int) {
        mmkv.encode(key, value)
    }

    fun decodeInt(key: String?) = decodeInt(key,0)
    fun decodeInt(key: String?, value: Int = 0) = mmkv.decodeInt(key, value)

    fun putLong(key: String?, value: Long) {
        mmkv.putLong(key, value)
    }

    fun getLong(key: String?, value: Long) = mmkv.getLong(key, value)

    fun getLong(key: String?) = getLong(key, 0)

    fun encodeLong(key: String?, value: Long) {
        mmkv.encode(key, value)
    }

    fun decodeLong(key: String?, value: Long = 0) = mmkv.decodeLong(key, value)

    fun putFloat(key: String?, value: Float) {
        mmkv.putFloat(key, value)
    }

    fun getFloat(key: String?, value: Float) = mmkv.getFloat(key, value)

    fun getFloat(key: String?) = getFloat(key, 0f)

    fun encodeFloat(key: String?, value: Float) {
        mmkv.encode(key, value)
    }

    fun decodeFloat(key: String?, value: Float = 0f) = mmkv.decodeFloat(key, value)

    fun putDouble(key: String?, value: Double) {
        // The double's bit pattern goes in as a long, so no precision is lost.
        mmkv.putLong(key, java.lang.Double.doubleToRawLongBits(value))
    }

    // putDouble stores the raw bits as a long, so they are converted back here
    fun getDouble(key: String?, value: Double): Double =
        java.lang.Double.longBitsToDouble(mmkv.getLong(key, java.lang.Double.doubleToRawLongBits(value)))

    fun getDouble(key: String?) = getDouble(key, 0.0)

    fun encodeDouble(key: String?, value: Double) {
        mmkv.encode(key, value)
    }

    fun decodeDouble(key: String?)= decodeDouble(key,0.0)
    fun decodeDouble(key: String?, value: Double = 0.0) = mmkv.decodeDouble(key, value)

    fun putBoolean(key: String?, value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    fun getBoolean(key: String?, value: Boolean) = mmkv.getBoolean(key, value)

    fun getBoolean(key: String?) = getBoolean(key, false)

    fun encodeBoolean(key: String?, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun decodeBoolean(key: String?, value: Boolean = false) = mmkv.decodeBool(key, value)

    // endregion

    fun remove(key: String?) {
        // The key is only removed when it is present; an absent or null key does nothing.
        if (mmkv.contains(key)) {
            mmkv.remove(key)
        }
    }

    fun clear() {
        mmkv.clear()
    }

    fun clearAll() {
        mmkv.clearAll()
    }

    /**
     * Builds one "key: value" line per stored entry, in the order the entry set returns them.
     */
    fun mmkv2String(): String {
        val ss = StringBuilder()
        mmkv.all.forEach { entry ->
            entry.run {
                ss.append(key).append(": ").append(value).append("\n")
            }
        }
        return ss.toString()
    }

}
