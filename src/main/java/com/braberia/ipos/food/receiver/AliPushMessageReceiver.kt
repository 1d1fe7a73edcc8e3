package com.braberia.ipos.food.receiver

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

//创建播放器
val soundPool: SoundPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Only one stream is allowed, so a new sound may stop the one playing.
    SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(AudioAttributes.Builder().apply {
            setLegacyStreamType(AudioManager.STREAM_MUSIC)
        }.build())
        .build()
}
