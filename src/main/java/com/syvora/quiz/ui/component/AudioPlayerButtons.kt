/*
 * Draws a centered row of two round buttons that play a quiz item's audio, one slow and one at
 * normal speed. It comes in two overloads. The first drives a caller-owned
 * MutableState<MediaPlayer?> directly: each tap releases the current player, creates a new one
 * from the audio URI and sets its speed. The second passes an audio name to a LocalAudioPlayer and
 * adds "_slow" for the slow button. In both, taps do nothing while isVisible or isSpeaking is
 * true, audio stops when isSpeaking turns true, and audio is stopped or released when the
 * composable leaves composition.
 */
package com.syvora.quiz.ui.component

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syvora.quiz.R
import com.syvora.quiz.ui.util.LocalAudioPlayer

/**
 * Overload that manages a raw MediaPlayer held in caller-owned state, so the same instance is seen
 * across recompositions and can be released in the dispose step.
 */
@Composable
fun AudioPlayerButtons(
    audio: String? = null,
    modifier: Modifier = Modifier,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_BLUE,
    iconSize: Int = 30,
    contentPadding: Pair<Int, Int> = Pair(20, 15),
    animateMaxY: Float = ANIMATE_MAXY_BIG,
    alignmentPadding: Int = 16,
    isVisible: Boolean = false,
    isSpeaking: Boolean = false,
    isThereExplanation: Boolean = false,
    mediaPlayer: MutableState<MediaPlayer?>,
    context: Context
) {
    // Buttons are separated by alignmentPadding dp and grouped at the row's center; the default 16
    // gives a 16 dp gap.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            alignmentPadding.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        // نصف سرعة
        AnimatedButton(
            onClick = {
                if (!isVisible && !isSpeaking && audio != null) {
                    // Releasing before replacing means a repeated tap does not leave the earlier
                    // player holding native resources once its reference is overwritten.
                    mediaPlayer.value?.release()
                    // MediaPlayer.create returns null when the URI cannot be opened, and the safe
                    // calls below then do nothing.
                    mediaPlayer.value = MediaPlayer.create(context, Uri.parse(audio))
                    mediaPlayer.value?.setOnPreparedListener {
                        // setSpeed returns the modified params, which must be assigned back to
                        // take effect; 0.5f plays at half speed.
                        mediaPlayer.value?.playbackParams =
                            mediaPlayer.value?.playbackParams!!.setSpeed(0.5f)
                        mediaPlayer.value?.start()
                    }
                }
            },
            boxModifier = modifier,
            buttonModifier = modifier,
            colorIdPair = colorIdPair,
            contentPadding = contentPadding,
            cornerPercent = Pair(50, 50),
            animateMaxY = animateMaxY
        ) {
            // Tint is white only when colorIdPair structurally equals COLOR_ID_PAIR_BLUE, and
            // black for any other pair.
            Icon(
                painter = painterResource(R.drawable.time),
                contentDescription = "Slow",
                modifier = Modifier.size(iconSize.dp),
                tint = if (colorIdPair == COLOR_ID_PAIR_BLUE) Color.White else Color.Black
            )
        }

        // تشغيل عادي
        AnimatedButton(
            onClick = {
                if (!isVisible && !isSpeaking && audio != null) {
                    mediaPlayer.value?.release()
                    mediaPlayer.value = MediaPlayer.create(context, Uri.parse(audio))
                    mediaPlayer.value?.setOnPreparedListener {
                        // Same flow as the slow button, but speed 1f plays at the normal rate on
                        // the freshly created player.
                        mediaPlayer.value?.playbackParams =
                            mediaPlayer.value?.playbackParams!!.setSpeed(1f)
                        mediaPlayer.value?.start()
                    }
                }
            },
            boxModifier = modifier,
            buttonModifier = modifier,
            colorIdPair = colorIdPair,
            contentPadding = contentPadding,
            cornerPercent = Pair(50, 50),
            animateMaxY = animateMaxY
        ) {
            Icon(
                painter = painterResource(R.drawable.sound),
                contentDescription = "Play",
                modifier = Modifier.size(iconSize.dp),
                tint = if (colorIdPair == COLOR_ID_PAIR_BLUE) Color.White else Color.Black
            )
        }
    }

    // التوقف والعودة إلى البداية عند التحدث
    LaunchedEffect(isSpeaking) {
        // The effect restarts whenever isSpeaking changes, but only the change to true acts;
        // switching back to false leaves the player alone.
        if (isSpeaking) {
            mediaPlayer.value?.pause()
            // Rewinding to 0 leaves the paused player at the clip's start rather than partway
            // through.
            mediaPlayer.value?.seekTo(0)
        }
    }

    // تحرير الموارد عند الخروج
    DisposableEffect(Unit) {
        // Keyed on Unit, so this runs only when the composable leaves composition; setting the
        // state to null keeps later readers of the shared state from touching a released player.
        onDispose {
            mediaPlayer.value?.release()
            mediaPlayer.value = null
        }
    }
}

/**
 * Overload that hands playback to LocalAudioPlayer by audio name instead of creating MediaPlayer
 * instances itself.
 */
@Composable
fun AudioPlayerButtons(
    audio: String? = null,
    modifier: Modifier = Modifier,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_BLUE,
    iconSize: Int = 30,
    contentPadding: Pair<Int, Int> = Pair(20, 15),
    animateMaxY: Float = ANIMATE_MAXY_BIG,
    alignmentPadding: Int = 16,
    isVisible: Boolean = false,
    isSpeaking: Boolean = false,
    isThereExplanation: Boolean = false,
    mediaPlayer: LocalAudioPlayer,
    context: Context
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            alignmentPadding.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        // نصف سرعة
        AnimatedButton(
            onClick = {
                if (!isVisible && !isSpeaking) {
                    // Slow playback is chosen by name: audio "cat" requests "cat_slow", and a null
                    // audio makes the tap a no-op.
                    audio?.let { mediaPlayer.playAudio(it + "_slow") }
                }
            },
            boxModifier = modifier,
            buttonModifier = modifier,
            colorIdPair = colorIdPair,
            contentPadding = contentPadding,
            cornerPercent = Pair(50, 50),
            animateMaxY = animateMaxY
        ) {
            Icon(
                painter = painterResource(R.drawable.time),
                contentDescription = "Slow",
                modifier = Modifier.size(iconSize.dp),
                tint = if (colorIdPair == COLOR_ID_PAIR_BLUE) Color.White else Color.Black
            )
        }

        // تشغيل عادي
        AnimatedButton(
            onClick = {
                if (!isVisible && !isSpeaking) {
                    audio?.let { mediaPlayer.playAudio(it) }
                }
            },
            boxModifier = modifier,
            buttonModifier = modifier,
            colorIdPair = colorIdPair,
            contentPadding = contentPadding,
            cornerPercent = Pair(50, 50),
            animateMaxY = animateMaxY
        ) {
            Icon(
                painter = painterResource(R.drawable.sound),
                contentDescription = "Play",
                modifier = Modifier.size(iconSize.dp),
                tint = if (colorIdPair == COLOR_ID_PAIR_BLUE) Color.White else Color.Black
            )
        }
    }

    // إيقاف الصوت عند التحدث
    LaunchedEffect(isSpeaking) {
        if (isSpeaking) {
            // Runs only when isSpeaking becomes true, so the clip is cut off while speaking is
            // active.
            mediaPlayer.stopAudio()
        }
    }

    // إيقاف الصوت عند الخروج
    DisposableEffect(Unit) {
        onDispose {
            // Because the key is Unit, recomposition never triggers this; it runs once, on leaving
            // composition.
            mediaPlayer.stopAudio()
        }
    }
}
