/*
 * Returns obj as non-null, or throws NullPointerException carrying message.
 */
package com.braberia.ipos.baseLib.utils

object Preconditions {
    /** obj为null时抛出NullPointerException(message) */
    fun <T> checkNotNull(obj: T?, message: String): T = obj ?: throw NullPointerException(message)
}
