/*
 * Singleton over Android TextToSpeech that holds texts until the engine reports ready. playText
 * speaks right away once ready is set, and otherwise adds the text to pending. onInit sets
 * Chinese, then sets ready and flushes pending under the same lock, so texts keep their order
 * across the switch. If init fails, ready stays false and texts keep piling up in pending.
 */
package com.braberia.ipos.food.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import com.blankj.utilcode.util.LogUtils
import java.util.Locale

/**
 * 系统语音播报（Android TextToSpeech，中文）；引擎未就绪时的文本在就绪后播出
 */
class SystemTts private constructor(context: Context) : TextToSpeech.OnInitListener {
    private var ready = false
    private val pending = mutableListOf<String>()
    /**
     * The engine is built on the application context, not the caller's.
     */
    private val tts = TextToSpeech(context.applicationContext, this)

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            LogUtils.e("SystemTts init failed: $status")
            return
        }
        val result = tts.setLanguage(Locale.CHINA)
        // An unsupported language is only logged. ready is still set, and pending texts are still
        // sent to the engine.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            LogUtils.e("SystemTts: Chinese is not supported")
        }
        synchronized(this) {
            ready = true
            pending.forEach { speak(it) }
            pending.clear()
        }
    }

    fun playText(text: String?) {
        if (text.isNullOrEmpty()) return
        synchronized(this) {
            if (ready) speak(text) else pending.add(text)
        }
    }

    private fun speak(text: String) {
        // QUEUE_ADD appends behind any speech already playing. The utterance id is the text's
        // hash, so identical texts share an id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text.hashCode().toString())
    }

    companion object {
        @Volatile
        private var instance: SystemTts? = null

        @JvmStatic
        fun getInstance(context: Context): SystemTts =
            instance ?: synchronized(this) { instance ?: SystemTts(context).also { instance = it } }
    }
}
