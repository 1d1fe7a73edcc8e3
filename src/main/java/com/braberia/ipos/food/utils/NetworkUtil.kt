/*
 * Classifies the active network into a label. Wi-Fi and Ethernet are told apart by transport, and
 * cellular is split further into 2G, 3G, 4G or 5G by the telephony data network type. A missing
 * connectivity service, no active network or no capabilities give "No Network". A transport or
 * radio type not listed gives "Unknown".
 */
package com.braberia.ipos.food.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * 当前网络类型："No Network"、"WIFI"、"Ethernet"、"2G"、"3G"、"4G"、"5G"或"Unknown"
 */
object NetworkUtil {
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getNetworkType(context: Context): String {
        // If the connectivity service is unavailable, the result is "No Network" rather than an
        // exception.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return "No Network"
        // No active network, or no capabilities for it, is reported as "No Network".
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "No Network"
        // Branch order decides overlaps: a network that has both Wi-Fi and cellular transports is
        // reported as "WIFI".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType(context)
            else -> "Unknown"
        }
    }

    @SuppressLint("MissingPermission")
    private fun mobileType(context: Context): String {
        // A device without a telephony service reports its cellular link as "Unknown".
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return "Unknown"
        // Reading dataNetworkType needs phone-state permission. Without it, the SecurityException
        // is caught and the result is "Unknown".
        return try {
            when (tm.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
                // IWLAN, which is cellular data carried over Wi-Fi, is grouped with LTE as "4G".
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
                // Any code not matched above, including NETWORK_TYPE_UNKNOWN, falls to "Unknown".
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "Unknown"
            }
        } catch (e: SecurityException) {
            "Unknown"
        }
    }
}
