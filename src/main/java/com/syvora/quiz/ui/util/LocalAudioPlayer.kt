/*
 * Plays a WAV asset named after a Hangul letter or any other given name, through one MediaPlayer
 * that is replaced on every call. playAudio maps a lone jamo to a syllable, opens that asset, then
 * builds, prepares and starts a new player. The callback from setOnCompletionListener is read only
 * when playback ends, so it may be set before or after playAudio. stopAudio and isPlaying act on
 * the current player, and do nothing or return false when there is none.
 */
package com.syvora.quiz.ui.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import java.io.IOException

class LocalAudioPlayer(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null
    private var onCompletionListener: (() -> Unit)? = null

    fun playAudio(fileName: String) {
        val vowels = mapOf(
            "ㅏ" to "아",
            "ㅓ" to "어",
            "ㅗ" to "오",
            "ㅜ" to "우",
            "ㅡ" to "으",
            "ㅣ" to "이",
            "ㅑ" to "야",
            "ㅕ" to "여",
            "ㅛ" to "요",
            "ㅠ" to "유",
            "ㅢ" to "의",
            "ㅐ" to "애",
            "ㅔ" to "애",
            "ㅟ" to "위",
            "ㅝ" to "워",
            "ㅘ" to "와",
            "ㅞ" to "웨",
            "ㅙ" to "왜",
            "ㅚ" to "왜",
            "ㅒ" to "얘",
            "ㅖ" to "예"
        )

        val consonants = mapOf(
            "ㄱ" to "그",
            "ㄴ" to "느",
            "ㄷ" to "드",
            "ㄹ" to "르",
            "ㅁ" to "므",
            "ㅂ" to "브",
            "ㅅ" to "스",
            "ㅈ" to "즈",
            "ㅊ" to "츠",
            "ㅋ" to "크",
            "ㅌ" to "트",
            "ㅍ" to "프",
            "ㅎ" to "흐",
            "ㄲ" to "끄",
            "ㄸ" to "뜨",
            "ㅃ" to "쁘",
            "ㅆ" to "쓰",
            "ㅉ" to "쯔"
        )

        // A bare jamo key becomes its syllable, so "ㄱ" plays "그.wav"; any other name, such as "가",
        // is used unchanged.
        val korean = if (fileName in vowels.keys) {
            vowels[fileName] ?: fileName
        } else if (fileName in consonants.keys) {
            consonants[fileName] ?: fileName
        } else {
            fileName
        }

        try {
            // 기존 MediaPlayer 해제
            mediaPlayer?.apply {
                // The old player is stopped and released before a new one is made, so two sounds
                // never overlap and its native resources are freed.
                if (isPlaying) stop()
                reset()
                release()
            }
            mediaPlayer = null

            // 파일 설정
            val fileNameWithExtension = "$korean.wav"
            val afd: AssetFileDescriptor = context.assets.openFd(fileNameWithExtension)

            // MediaPlayer 생성 및 재생
            mediaPlayer = MediaPlayer().apply {
                try {
                    // The descriptor is closed as soon as setDataSource returns or throws;
                    // MediaPlayer does not need the caller's descriptor after this call.
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                } finally {
                    afd.close()
                }
                // prepare is synchronous, so the calling thread blocks until the file is decoded.
                prepare()
                start()
                setOnCompletionListener {
                    onCompletionListener?.invoke()
                }
            }
        } catch (e: IOException) {
            // Only IOException, such as a missing asset from openFd, is caught; then mediaPlayer
            // stays null.
            e.printStackTrace()
        }
    }

    fun setOnCompletionListener(listener: () -> Unit) {
        onCompletionListener = listener
    }

    fun stopAudio() {
        // The player is stopped but not released; it is freed on the next playAudio.
        mediaPlayer?.stop()
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }
}
