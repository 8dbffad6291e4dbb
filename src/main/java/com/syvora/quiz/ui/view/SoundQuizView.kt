/*
 * Renders one pronunciation quiz screen: a pet animation beside a speech bubble with two audio
 * buttons, the line of picked items, the option buttons and the result overlay. Two pieces of
 * state are shared across the calls. lineElementPairList is filled through OptionButtonList, drawn
 * by SelectedItemsLine and graded by checkAnswerAndUpdateState. The single mediaPlayer slot is
 * used by the screen's auto-play, by AudiosBTN and by OptionButtonList. playAudio releases
 * whatever player the slot holds before it creates a new one, and each owner's dispose step
 * releases the player and clears the slot.
 */
package com.syvora.quiz.ui.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syvora.domain.model.Quiz
import com.syvora.quiz.R
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.domain.model.QuizPet
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.DescriptionButton
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.component.SelectedItemsLine
import com.syvora.quiz.ui.component.TitleText
import com.syvora.quiz.ui.util.OptionButtonList
import com.syvora.quiz.ui.util.checkAnswerAndUpdateState
import com.syvora.util.TextSet
import com.smarttoolfactory.bubble.ArrowAlignment
import com.smarttoolfactory.bubble.ArrowShape
import com.smarttoolfactory.bubble.BubbleCornerRadius
import com.smarttoolfactory.bubble.BubbleState
import com.smarttoolfactory.bubble.bubble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SoundQuizView(
    quiz: Quiz.PronunciationQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String> = emptyMap(),
){


    // Holds the picked items in order, each paired with a flag; the same list instance is passed
    // to the selection line, the option list and the answer check, so a change made by one is seen
    // by the others.
    var lineElementPairList = remember { mutableStateListOf<Pair<String, MutableState<Boolean>>>() }
    // 의존성
    var lineElementPairListSize = lineElementPairList.size

    // Both values are written by checkAnswerAndUpdateState and only read here to feed
    // QuizResultOverlay.
    val isAnswerCorrect = remember {mutableStateOf(true)}
    val isAnswerChecked = remember { mutableStateOf(false) }
    // Kotlin's enum valueOf throws IllegalArgumentException when quiz.pet is not exactly a QuizPet
    // constant name.
    var pet = QuizPet.valueOf(quiz.pet)


    // Takes the first element of each value in the "en" option map, or an empty list when there is
    // no "en" entry; here the result only sets how many button states get created.
    val engOptions = quiz.options["en"]?.values?.map { it.first() }.orEmpty().shuffled()

    // 버튼 상태를 관리하기 위한 상태 리스트 생성
    val buttonStates = remember { mutableStateListOf<Pair<Int, MutableState<Boolean>>>() }
    val context = LocalContext.current

    // One slot for whichever player is active, so starting a new sound can release the previous
    // one.
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }

    // Runs once on first composition and again each time checkPressed changes value, which is how
    // a press of the check action reaches the grading code.
    LaunchedEffect(config.checkPressed.value) {
        checkAnswerAndUpdateState(
            config = config,
            lineElementPairList = lineElementPairList,
            quiz = quiz,
            isAnswerChecked = isAnswerChecked,
            isAnswerCorrect = isAnswerCorrect
        )
    }
    // The action button is enabled only while at least one item is picked, e.g. 0 items gives
    // false and 1 or more gives true.
    LaunchedEffect(lineElementPairListSize) {
        // 데이터가 하나라도 있으면 enabled
        config.isActionButtonEnabled.value = lineElementPairList.isNotEmpty()
    }

    // One pressed flag per option, paired with its position in engOptions.
    engOptions.forEachIndexed { index, element ->
        val buttonState = remember { mutableStateOf(false) }
        // remember runs once per index in the same order on every pass, and entries are only
        // appended past the current size. With 4 options the first pass adds indexes 0 to 3, and
        // later passes add nothing.
        if (index >= buttonStates.size) buttonStates.add(index to buttonState)
    }


    // Auto-play exists only while this is the visible screen; when the indexes stop matching, the
    // effect leaves composition and its onDispose runs.
    if (currentScreenIndex == screenIndex) {
        DisposableEffect(Unit) {
            // Only the first audio is used; with no audio or an empty list nothing is created or
            // played.
            val audioUri = quiz.audios.getOrNull(0)?.let { Uri.parse(it) }
            if (audioUri != null) {
                // MediaPlayer.create returns null if it cannot prepare the source, in which case
                // the delayed start below is skipped by the safe call.
                mediaPlayer.value = MediaPlayer.create(context, audioUri)

                CoroutineScope(Dispatchers.Main).launch {
                    // Playback waits one second after the screen becomes current before the player
                    // starts.
                    delay(1000)
                    mediaPlayer.value?.start()
                }
            }
            // Releasing and then setting null means any later safe call, such as AudiosBTN's own
            // dispose, does nothing instead of touching a released player.
            onDispose {
                mediaPlayer.value?.release()
                mediaPlayer.value = null
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // 화면에 그리기
    ////////////////////////////////////////////////////////////////////////////////////////
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TitleText(TextSet.value(textSet, "SQUIZ_QUESTION"))
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            Row(
                verticalAlignment = Alignment.CenterVertically, // Row 내부에서 요소들을 세로축으로 가운데 정렬
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            ) {
                // Plays the pet's animation continuously at normal speed in a 190.dp box.
                LottieAnimationControl(
                    resId = pet.resId,
                    isPlaying = true,
                    speed = 1f,
                    size = 190.dp
                )
                // The four equal corner radii give the speech bubble evenly rounded corners, and
                // its arrow is drawn at the left bottom, next to the pet.
                val cornerRadius = BubbleCornerRadius(
                    topStart = 35.dp,
                    topEnd = 35.dp,
                    bottomStart = 35.dp,
                    bottomEnd = 35.dp
                )
                Box(
                    modifier = Modifier
                        .bubble(
                            bubbleState = BubbleState(
                                cornerRadius = cornerRadius,
                                arrowAlignment = ArrowAlignment.LeftBottom,
                                arrowShape = ArrowShape.HalfTriangle,
                            ),
                            color = Color.White
                        )
                        .padding(start = 0.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
                    contentAlignment = Alignment.TopStart // 내부 콘텐츠를 Box의 왼쪽 상단으로 정렬
                ) {
                    // audio is null when the quiz has no audios, and then both buttons do nothing
                    // when pressed.
                    AudiosBTN(
                        audio = if (quiz.audios.isNotEmpty()) quiz.audios[0] else null,
                        alignmentPadding = 5,
                        mediaPlayer = mediaPlayer,
                        context = context
                    )
                }
            }

            Spacer(modifier = Modifier.height(3.dp))
            SelectedItemsLine(lineElementPairList = lineElementPairList, drawUpperLine = true)



            RoundedTopBox()
            {

                Column {
                    Spacer(modifier = Modifier.height(2.dp))
                    // Shares the button states, the picked-item list and the player slot with the
                    // rest of the screen.
                    OptionButtonList(
                        modifier = Modifier,
                        quiz = quiz,
                        buttonStates=buttonStates,
                        lineElementPairList = lineElementPairList,
                        indexPair = Pair(0, 1),
                        mediaPlayer = mediaPlayer,
                        context = context
                    )
                    Spacer(modifier=Modifier.height(24.dp))
                }
                Column {
                    // The weighted spacer takes the height the column leaves over, which places
                    // the overlay at the bottom of the box.
                    Spacer(modifier = Modifier.weight(1f))
                    // The explanation falls back to an empty string when no entry exists for the
                    // given language.
                    QuizResultOverlay(
                        isAnswerChecked = isAnswerChecked.value,
                        isAnswerCorrect = isAnswerCorrect.value,
                        explanation = quiz.explanation.getOrDefault(language,""),
                        answer = quiz.sentence,
                        textSet=textSet
                    )
                }
            }
        }
    }

}
/////////////////////////////////////////
// audio player
////////////////////////////////////////
// Composable 함수: AudiosBTN
@Composable
fun AudiosBTN(
    audio: String? = null, // 단일 오디오 파일
    alignmentPadding: Int = 16, // 버튼 사이 간격
    width : Dp = 35.dp, // 버튼 w
    height : Dp = 30.dp, // 버튼 h
    animateMaxY : Dp = -12.dp, // 버튼이 움직이는 폭
    imageSize : Dp = 20.dp, // 버튼 안에 그림 크기
    mediaPlayer: MutableState<MediaPlayer?>, // 외부 프레임에서 만들어 오세요
    context: Context, // 외부에서 만들어 오세요.
){
    // Both buttons play the same audio through the shared slot. The left one plays at half speed
    // and the right one at the default 1.0f.
    Row(
        modifier = Modifier.padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(alignmentPadding.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top // 수직 방향으로 버튼들을 위쪽에 정렬
    ){
        DescriptionButton(
            onClick = { playAudio(audio, mediaPlayer,context,0.5f) },
            width=width,
            height=height,
            colorIdPair=COLOR_ID_PAIR_BLUE,
            contentPadding= Pair(0,0),
            cornerPercent= Pair(45,45),
            animateMaxY=animateMaxY.value,
            content={
                Image(
                    painter = painterResource(id = R.drawable.time),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize),
                    colorFilter = ColorFilter.tint(Color.White)
                )}
        )
        DescriptionButton(
            onClick = { playAudio(audio,mediaPlayer,context) },
            width=width,
            height=height,
            colorIdPair=COLOR_ID_PAIR_BLUE,
            contentPadding= Pair(0,0),
            cornerPercent= Pair(45,45),
            animateMaxY=animateMaxY.value,
            content={
                Image(
                    painter = painterResource(id = R.drawable.sound),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )}
        )

    }
    // The player is released when these buttons leave composition. The slot is cleared as well, so
    // the screen's own dispose step then finds null and skips its release.
    DisposableEffect(Unit) {
        onDispose {
            mediaPlayer.value?.release()
            mediaPlayer.value = null
        }
    }
}
// 오디오 바로 재생하기 (기존에 있었으면 release해줌)
private fun playAudio(audio:String?,mediaPlayer: MutableState<MediaPlayer?>,context: Context,
                      speed: Float = 1.0f
){
    // A null audio makes the whole call a no-op, so the current player is neither released nor
    // replaced.
    audio?.let { audioUri ->
        mediaPlayer.value?.release()
        // If creation fails, the slot stays null and the speed and start steps below are skipped
        // by the safe calls.
        mediaPlayer.value = MediaPlayer.create(context, Uri.parse(audioUri))

        // MediaPlayer.create 는 이미 준비된 플레이어를 돌려주므로 바로 재생
        // 재생 속도를 speed로 설정
        if (mediaPlayer.value != null) {
            // The player's current playback params are copied with the new speed and assigned
            // back, e.g. 0.5f halves the playback rate.
            mediaPlayer.value?.playbackParams =
                mediaPlayer.value?.playbackParams!!.setSpeed(speed)
        }


        // Playback starts at once because MediaPlayer.create hands back an already prepared
        // player.
        mediaPlayer.value?.start()

    }
}
