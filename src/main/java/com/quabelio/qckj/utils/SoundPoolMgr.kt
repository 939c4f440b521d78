package com.quabelio.qckj.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/** The app's one SoundPool for short sounds, made on first use and freed by release(). */
class SoundPoolMgr private constructor() {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
        .build()

    fun release() {
        soundPool.release()
        instance = null
    }

    companion object {
        private var instance: SoundPoolMgr? = null

        @JvmStatic
        fun getInstance(context: Context): SoundPoolMgr = instance ?: SoundPoolMgr().also { instance = it }
    }
}
