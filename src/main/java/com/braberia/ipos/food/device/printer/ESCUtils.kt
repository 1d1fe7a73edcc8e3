package com.braberia.ipos.food.device.printer

/**
 * ESC/POS 指令: each function returns one command chunk for ESCPrintData.
 */
object ESCUtils {
    private const val ESC: Byte = 0x1B
    private const val GS: Byte = 0x1D
    private const val LF: Byte = 0x0A

    /** ESC @: clears the buffer and resets the modes. */
    fun initPrinter() = byteArrayOf(ESC, '@'.code.toByte())

    /** ESC E n: emphasised (bold) on/off. */
    fun boldOn() = byteArrayOf(ESC, 'E'.code.toByte(), 1)

    fun boldOff() = byteArrayOf(ESC, 'E'.code.toByte(), 0)

    /**
     * GS ! n: character size, n as given (low nibble = height - 1, high nibble = width - 1), so
     * 0 is normal and 1, 3, 6 make the text taller without changing the column width.
     */
    fun setTextSize(size: Int) = byteArrayOf(GS, '!'.code.toByte(), size.toByte())

    /** ESC a n: justification, 0 left, 1 centre. */
    fun alignLeft() = byteArrayOf(ESC, 'a'.code.toByte(), 0)

    fun alignCenter() = byteArrayOf(ESC, 'a'.code.toByte(), 1)

    /** n line feeds. */
    fun nextLine(lineNum: Int) = ByteArray(lineNum.coerceAtLeast(0)) { LF }

    /** GS V 1: partial cut. */
    fun cutter() = byteArrayOf(GS, 'V'.code.toByte(), 1)

    /** ESC p m t1 t2: drawer kick on pin 2, 120 ms on, 510 ms off. */
    fun openDrawer() = byteArrayOf(ESC, 'p'.code.toByte(), 0, 60, 255.toByte())
}
