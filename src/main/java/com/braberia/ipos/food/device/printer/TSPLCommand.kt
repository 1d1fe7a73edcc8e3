package com.braberia.ipos.food.device.printer

import java.nio.charset.Charset

/**
 * TSPL 标签指令: each add… appends one command line (CR LF, GBK text) to command.
 */
class TSPLCommand {
    enum class DIRECTION(val value: Int) { FORWARD(0), BACKWARD(1) }

    enum class MIRROR(val value: Int) { NORMAL(0), MIRROR(1) }

    val command = mutableListOf<Byte>()

    private fun add(line: String) {
        command.addAll("$line\r\n".toByteArray(Charset.forName("gbk")).asList())
    }

    /** Label width and height in mm. */
    fun addSize(width: String, height: String) = add("SIZE $width mm,$height mm")

    /** Gap between labels in mm. */
    fun addGap(gap: String) = add("GAP $gap mm,0 mm")

    fun addDirection(direction: DIRECTION, mirror: MIRROR) = add("DIRECTION ${direction.value},${mirror.value}")

    fun addReference(x: Int, y: Int) = add("REFERENCE $x,$y")

    fun addTear(enable: TSPLUtils.ENABLE) = add("SET TEAR ${enable.name}")

    /** Clears the image buffer. */
    fun addCls() = add("CLS")

    fun addText(x: Int, y: Int, font: String, rotation: Int, xMultiple: Int, yMultiple: Int, text: String) =
        add("TEXT $x,$y,\"$font\",$rotation,$xMultiple,$yMultiple,\"${text.replace("\"", "\\[\"]")}\"")

    /** Prints sets labels, each copies times. */
    fun addPrint(sets: Int, copies: Int) = add("PRINT $sets,$copies")
}
