/*
 * Produces identifiers and a daily serial number. randomGuid is computed once, when the object
 * initializes. It runs MD5 over a fixed host string, the current millis and a random long, then
 * hex-encodes and uppercases the result. gId joins a 15-digit timestamp, a 4-digit nanosecond
 * remainder and a 3-digit cyclic counter into 22 characters. getSerialNumber keeps a 1 to 999
 * counter in MmkvUtil and resets it when the local day changes. getRandomGUID and toString
 * communicate through valueAfterMD5.
 */
package com.braberia.ipos.food.utils

import com.blankj.utilcode.util.TimeUtils

import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.atomic.AtomicLong

import org.joda.time.DateTime

/**
 * An implementation of a GUID generator, based on standard MD5
 * transformations.
 */
object RandomGUID {
    private var valueBeforeMD5 = ""
    private var valueAfterMD5 = ""
    /**
     * Seeded from the SecureRandom, so both generators start from unpredictable state.
     */
    private val myRand: Random by lazy {
        Random(mySecureRand.nextLong())
    }
    private val mySecureRand: SecureRandom by lazy {
        SecureRandom()
    }
    private val s_id = "127.0.0.1"
    private val SEQ_LEN_3: AtomicLong = AtomicLong(0L)
    private fun getRandomGUID(secure: Boolean) {
        val sbValueBeforeMD5 = StringBuilder()
        try {
            val mdEnter: MessageDigest = MessageDigest.getInstance("MD5")
            val time: Long = System.currentTimeMillis()
            var timeL = 0L
            if (secure) {
                timeL = mySecureRand.nextLong()
            } else {
                timeL = myRand.nextLong()
            }
            sbValueBeforeMD5.append(`s_id`).append(':').append(time).append(':').append(timeL)
            valueBeforeMD5 = sbValueBeforeMD5.toString()
            Objects.requireNonNull(mdEnter)
                .update(valueBeforeMD5.toByteArray())
            val array: ByteArray = mdEnter.digest()
            val sb = StringBuilder()
            for (j in array.indices) {
                // The mask maps a signed byte to 0..255, and padding keeps two hex digits per
                // byte: 10 becomes "0a". The 16 digest bytes give 32 characters.
                val b = array[j].toInt() and 255
                if (b < 16) {
                    sb.append('0')
                }
                sb.append(Integer.toHexString(b))
            }
            valueAfterMD5 = sb.toString()
        } catch (t: Exception) {
            println("Error:$t")
        }
    }

    /**
     * Convert to the standard format for GUID
     */
    override fun toString(): String {
        return valueAfterMD5.uppercase(Locale.getDefault())
    }

    /**
     * Evaluated once at object initialization; every read returns the same string.
     */
    val randomGuid: String = run {
        getRandomGUID(false)
        this.toString().replace("-", "")
    }

    fun gId(): String {
        return String.format("%s%s%s", getTimestamp3(), getDiff4(), getSeq3())
    }

    /**
     * 年月日时分秒毫秒 15位:[190603171823092]
     */
    fun getTimestamp3(): String {
        return TimeUtils.getNowString(SimpleDateFormat("yyMMddHHmmssSSS"))
    }

    /**
     * 获取纳秒差值 4字节（不满足4个字节高位补零）:[0000-9999]
     */
    fun getDiff4(): String {
        return String.format("%04d", System.nanoTime() % 10000)
    }

    /**
     * CAS计数器 3字节 （不满足3个字节高位补零）:[000-999], 循环使用
     */
    fun getSeq3(): String {
        // The counter wraps every 1000 calls: the 1000th call gives "000".
        return String.format("%03d", SEQ_LEN_3.incrementAndGet() % 1000)
    }

    /**
     * 每天重置流水号
     */
    fun getSerialNumber(): Int {
        // The reset must run before the read, so the first call of a new day returns 1.
        resetSerialNumber()
        val current: Int = MmkvUtil.getInt("DAY_SEQ", 0)
        // 999 wraps to 1, and a counter reset to 0 also yields 1.
        val next = if (current < 999) current + 1 else 1
        MmkvUtil.putInt("DAY_SEQ", next)
        return next
    }

    private fun resetSerialNumber() {
        val todayStart: Long = DateTime().withTimeAtStartOfDay().getMillis()
        val lastStart: Long = MmkvUtil.getLong("DAY_SEQ_LAST", 0)

        // Any change in the day start resets the counter, including a clock moved backward.
        if (lastStart != todayStart) {
            MmkvUtil.putLong("DAY_SEQ_LAST", todayStart)
            MmkvUtil.putInt("DAY_SEQ", 0)
        }
    }
}
