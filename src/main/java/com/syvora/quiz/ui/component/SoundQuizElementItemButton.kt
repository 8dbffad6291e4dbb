/*
 * Renders one sound-quiz element as two stacked buttons in a Box. Underneath is a gray button that
 * does nothing, and on top is a white button that plays the element's audio when first tapped,
 * then turns fully transparent. A tap also appends the element's label and its Boolean state to
 * lineElementPairList. Because the list holds that same MutableState, setting it back to false
 * through the list makes the top button visible again and lets it respond to taps. The two
 * overloads differ only in how audio plays: one manages a MediaPlayer kept in shared state, the
 * other passes the source to a LocalAudioPlayer.
 */
package com.syvora.quiz.ui.component

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.quiz.R
import com.syvora.quiz.ui.util.LocalAudioPlayer

/**
 * element.first is the label that is shown, and element.second is parsed as a Uri and opened with
 * the given context.
 */
@Composable
fun SoundQuizElementItemButton(
    element: Pair<String, String>,
    buttonState: MutableState<Boolean>,
    lineElementPairList: SnapshotStateList<Pair<String, MutableState<Boolean>>>,
    mediaPlayer: MutableState<MediaPlayer?>,
    context: Context,
) {
    val contentPadding = PaddingValues(10.dp)
    // Once the element is picked (true), the top button draws at alpha 0, which reveals the gray
    // placeholder beneath it.
    val alpha = if (buttonState.value) 0f else 1f

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The placeholder sits 8dp lower than the top button, which has no spacer.
            Spacer(modifier = Modifier.height(8.dp))

            // Placeholder button that stays visible once the element has been picked
            Button(
                shape = RoundedCornerShape(40),
                onClick = {},
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.gray_E6E6E6),
                    contentColor = Color.Black
                ),
                contentPadding = contentPadding
            ) {
                // The transparent label gives the placeholder the same text width as the top
                // button without showing any text.
                Text(
                    text = element.first,
                    fontSize = 19.sp,
                    color = Color.Transparent,
                    fontFamily = FontProvider.font2,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Declared after the Column, so it draws above the placeholder inside the Box.
        Button(
            shape = RoundedCornerShape(35),
            modifier = Modifier.alpha(alpha),
            onClick = {
                if (!buttonState.value) {
                    // Alpha 0 does not stop clicks, so the buttonState check is what keeps a
                    // picked element from replaying and being added twice. The old player is
                    // released before it is replaced, so only one player is held in mediaPlayer at
                    // a time.
                    mediaPlayer.value?.release()
                    mediaPlayer.value = MediaPlayer.create(context, Uri.parse(element.second))
                    // MediaPlayer.create returns null if the source cannot be prepared, and the
                    // safe call then skips start.
                    mediaPlayer.value?.start()
                    // The state is set to true before it is appended, so the new list entry
                    // already reads as picked.
                    buttonState.value = true
                    lineElementPairList.add(Pair(element.first, buttonState))
                }
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.white_FAFAFA),
                contentColor = Color.Black
            ),
            contentPadding = contentPadding
        ) {
            Text(
                text = element.first,
                fontSize = 19.sp,
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Same layout and selection rules as the overload above, but audio playback is handed to a
 * LocalAudioPlayer instead of a MediaPlayer held in state.
 */
@Composable
fun SoundQuizElementItemButton(
    element: Pair<String, String>,
    buttonState: MutableState<Boolean>,
    lineElementPairList: SnapshotStateList<Pair<String, MutableState<Boolean>>>,
    mediaPlayer: LocalAudioPlayer,
) {
    val contentPadding = PaddingValues(10.dp)
    val alpha = if (buttonState.value) 0f else 1f

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            // Placeholder button that stays visible once the element has been picked
            Button(
                shape = RoundedCornerShape(40),
                onClick = {},
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.gray_E6E6E6),
                    contentColor = Color.Black
                ),
                contentPadding = contentPadding
            ) {
                Text(
                    text = element.first,
                    fontSize = 19.sp,
                    color = Color.Transparent,
                    fontFamily = FontProvider.font2,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        Button(
            shape = RoundedCornerShape(35),
            modifier = Modifier.alpha(alpha),
            onClick = {
                if (!buttonState.value) {
                    // Guarded by the same buttonState check as the first overload, so each pick
                    // plays its audio once and adds one list entry.
                    mediaPlayer.playAudio(element.second)
                    buttonState.value = true
                    // The entry shares buttonState itself rather than a copy of its value.
                    lineElementPairList.add(Pair(element.first, buttonState))
                }
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.white_FAFAFA),
                contentColor = Color.Black
            ),
            contentPadding = contentPadding
        ) {
            Text(
                text = element.first,
                fontSize = 19.sp,
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
