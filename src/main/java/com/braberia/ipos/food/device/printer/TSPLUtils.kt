package com.braberia.ipos.food.device.printer

/**
 * TSPL 工具: switches for TSPL settings and the command bytes as one chunk.
 */
object TSPLUtils {
    enum class ENABLE { ON, OFF }

    fun byteToByte(command: List<Byte>): ByteArray = command.toByteArray()
}
