package com.syvora.quiz.ui.view

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.data.speech.VoiceToTextParserState
import com.syvora.quiz.domain.model.QuizItemConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays the pronunciation audio using [MediaPlayer] and manages UI and state transitions
 * after audio completion.
 *
 * After playing the audio, it sets `isVisible` to false, updates audio state,
 * and optionally starts or pauses voice-to-text input depending on speaking state and settings.
 *
 * @param mediaPlayer The [MediaPlayer] instance holding the audio.
 * @param config The [QuizItemConfig] controlling audio and input behavior.
 * @param isVisible A visibility flag that is cleared once playback is over.
 * @param canRecord A flag indicating whether speech recording is allowed.
 * @param voiceState Current state of voice-to-text detection.
 * @param voiceToText The [VoiceToTextParser] instance for handling speech recognition.
 */
suspend fun playPronunciationAudio(
    mediaPlayer: MutableState<MediaPlayer?>,
    config: QuizItemConfig,
    isVisible: MutableState<Boolean>,
    canRecord: MutableState<Boolean>,
    voiceState: State<VoiceToTextParserState>,
    voiceToText: MutableState<VoiceToTextParser>
) {
    delay(delayTime1000)

    mediaPlayer.value?.start()
    // The 200 ms pause gives playback time to begin, so the isPlaying check below reflects the
    // start call.
    delay(delayTime200)

    // While audio plays, the cleanup waits for the completion listener; otherwise it runs straight
    // away.
    if (mediaPlayer.value?.isPlaying == true) {
        mediaPlayer.value?.setOnCompletionListener {
            // The completion callback is not a coroutine, so a fresh Main scope is needed to delay
            // and update state on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                delay(delayTime500)
                isVisible.value = false
                config.isAudioPlaying.value = false

                // Listening starts only when no speech is in progress and voice-to-text is
                // activated; during speech it is paused, then stopped.
                if (canRecord.value) {
                    if (!voiceState.value.isSpeaking) {
                        if (config.isVoiceToTextActivated.value) {
                            voiceToText.value.startListening()
                        }
                    } else {
                        voiceToText.value.pauseListening()
                        voiceToText.value.stopListening()
                    }
                }
            }
        }
    } else {
        // Same cleanup as the completion path, used when there is no player or playback did not
        // begin.
        delay(delayTime500)
        isVisible.value = false
        config.isAudioPlaying.value = false

        if (canRecord.value) {
            if (!voiceState.value.isSpeaking) {
                if (config.isVoiceToTextActivated.value) {
                    voiceToText.value.startListening()
                }
            } else {
                voiceToText.value.pauseListening()
                voiceToText.value.stopListening()
            }
        }
    }
}

private const val delayTime200 = 200L
private const val delayTime500 = 500L
private const val delayTime1000 = 1000L
