/*
 * Plays a WAV asset by name, first mapping a lone Korean jamo to its syllable file, so ㄱ plays
 * 그.wav. Each playAudio call releases the held player before building the next, so at most one
 * clip plays.
 */
package com.syvora.feature.main.util

import android.content.Context
import android.media.MediaPlayer

import java.io.IOException

class LocalAudioPlayer(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null
    private var onCompletionListener: (() -> Unit)? = null

    fun playAudio(fileName: String) {
        val consonantMap = mapOf(
            "ㄱ" to "그", "ㄴ" to "느", "ㄷ" to "드", "ㄹ" to "르",
            "ㅁ" to "므", "ㅂ" to "브", "ㅅ" to "스", "ㅈ" to "즈",
            "ㅊ" to "츠", "ㅋ" to "크", "ㅌ" to "트", "ㅍ" to "프",
            "ㅎ" to "흐", "ㄲ" to "끄", "ㄸ" to "뜨", "ㅃ" to "쁘",
            "ㅆ" to "쓰", "ㅉ" to "쯔"
        )

        val vowelMap = mapOf(
            "ㅏ" to "아", "ㅓ" to "어", "ㅗ" to "오", "ㅜ" to "우",
            "ㅡ" to "으", "ㅣ" to "이", "ㅑ" to "야", "ㅕ" to "여",
            "ㅛ" to "요", "ㅠ" to "유", "ㅢ" to "의", "ㅐ" to "애",
            "ㅔ" to "애", "ㅟ" to "위", "ㅝ" to "워", "ㅘ" to "와",
            "ㅞ" to "웨", "ㅙ" to "왜", "ㅚ" to "왜", "ㅒ" to "얘",
            "ㅖ" to "예"
        )

        // Only an exact single-jamo name is mapped; vowels are checked before consonants, though
        // no key appears in both. Any other name, such as "hello", passes through and opens
        // hello.wav.
        val convertedFileName = when {
            vowelMap.keys.contains(fileName) -> vowelMap[fileName] ?: fileName
            consonantMap.keys.contains(fileName) -> consonantMap[fileName] ?: fileName
            else -> fileName // 변환 불필요한 경우
        }

        try {
            // The previous player is stopped and released, and the field nulled, before the new
            // asset is opened. If the load then fails, no released player is left referenced.
            mediaPlayer?.apply {
                if (isPlaying) stop()
                reset()
                release()
            }
            mediaPlayer = null

            val trimmedMp3FileName = "$convertedFileName.wav"
            val assetFileDescriptor = context.assets.openFd(trimmedMp3FileName)
            val newMediaPlayer = MediaPlayer().apply {
                // The descriptor is closed once setDataSource returns. prepare() then blocks the
                // caller until the clip is ready.
                assetFileDescriptor.use {
                    setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                }
                prepare()
                start()
                setOnCompletionListener {
                    onCompletionListener?.invoke()
                }
            }

            mediaPlayer = newMediaPlayer
        } catch (e: IOException) {
            // Only IOException, such as a missing asset, is caught; playback then simply does not
            // start.
            e.printStackTrace()
        }
    }
}
