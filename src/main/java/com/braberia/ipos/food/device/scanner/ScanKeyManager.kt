/*
 * Turns keyboard-mode scanner keystrokes into a code string, collecting printable characters until
 * Enter and then handing over the whole string.
 */
package com.braberia.ipos.food.device.scanner

import android.view.KeyEvent

/**
 * 扫码枪（键盘模式）：把按键事件拼成码，按回车时把整串码交给onScanValue
 */
class ScanKeyManager(private val onScanValue: (String) -> Unit) {
    /**
     * Holds characters across calls until Enter clears it.
     */
    private val code = StringBuilder()

    /** 传入每个按键事件（按下、抬起都可传，只用按下） */
    fun analysisKeyEvent(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_DOWN) return
        when (event.keyCode) {
            // Enter on an empty buffer is ignored, so stray Enters send nothing.
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                if (code.isNotEmpty()) {
                    val value = code.toString()
                    code.setLength(0)
                    onScanValue(value)
                }
            }
            else -> {
                val c = event.getUnicodeChar(event.metaState)
                // getUnicodeChar returns 0 for keys with no character, and those keys are dropped
                // along with control characters.
                if (c != 0 && !Character.isISOControl(c)) code.append(c.toChar())
            }
        }
    }
}
