/*
 * Runs one alphabet pronunciation quiz screen: it lists the quiz's letters, listens through a
 * speech parser and marks each letter once the recognized text contains it. The answer is settled
 * by one of three paths: every letter matched or listening ending, the skip button, or a countdown
 * sized by letter count. Before reporting through config.onAnswerChecked, each path checks a
 * shared flag (isAnswerChecked or the action button state). The permission request, skip handling,
 * countdown and audio playback start only while this screen is the current one.
 */
package com.syvora.quiz.ui.view

import android.Manifest
import android.app.Application
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.Quiz
import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.domain.model.PronunciationItem
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.AudioPlayerButtons
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.FontProvider
import com.syvora.quiz.ui.component.ImageComponent
import com.syvora.quiz.ui.component.PronunciationAnnotatedString
import com.syvora.quiz.ui.component.PronunciationQuizTitle
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.util.LocalAudioPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * screenIndex is this screen's own position and currentScreenIndex is the one on display; only
 * when they match are the side effects below started. textSet is passed unchanged to the title and
 * the result overlay.
 */
@Composable
fun AlphabetPronunciationQuizView(quiz: Quiz.AlphabetQuiz,
                                  config: QuizItemConfig,
                                  currentScreenIndex: Int,
                                  screenIndex: Int,
                                  language: String,
                                  textSet: Map<String, String>){
   val context = LocalContext.current
   val player = LocalAudioPlayer(context)
   // Kept as a state object, not only a delegate, because the playback coroutine and the record
   // toggle receive it and change it. It starts true, so the button area begins transparent.
   val isVisibleState = remember { mutableStateOf(true) }
   var isVisible by isVisibleState
   val puncList = listOf(",","?","!",".")
   // Punctuation entries are dropped before summing, so only letters count toward the time limit.
   val length = quiz.alphabetList.filter { it !in puncList }.sumOf{it.length}
   // For example, entries totalling 12 characters fall in 11..15 and give 25 seconds. Anything
   // above 15 gets 35.
   val seconds = when(length){
      in 0 .. 5 -> {
         15
      }
      in 6 .. 10 -> {
         20
      }
      in 11 .. 15 -> {
         25
      }
      else -> {
         35
      }
   }
   // The limit is passed in milliseconds. remember keeps one parser across recompositions, so its
   // state flow stays the same one collected below.
   val voiceToText = remember { mutableStateOf(VoiceToTextParser(
      context.applicationContext as Application,
      seconds * 1000
   )) }
   // Once set, this stops further letter matching and stops the countdown from reporting.
   var isAnswerChecked = remember { mutableStateOf(false) }
   val state = voiceToText.value.state.collectAsState()
   // A paused session does not count as ended, so pausing does not settle the answer.
   val isEnd = state.value.isEnd && !state.value.isPause

   // Stays false until the permission result arrives, and it is shared with the playback and
   // toggle code.
   var canRecord = remember {
      mutableStateOf(false)
   }

   val recordAudioLauncher = rememberLauncherForActivityResult(
      contract = ActivityResultContracts.RequestPermission(),
      onResult = { isGranted ->
         canRecord.value = isGranted
      }
   )

   // Built once from alphabetList. Entries are replaced with copies rather than mutated, so the
   // snapshot list sees each change and recomposes.
   val pronunciationItemState = remember { mutableStateListOf<PronunciationItem>().also { items ->
      quiz.alphabetList.forEach { alphabet ->
         items.add(PronunciationItem(alphabet))
      }
   } }


   // Re-runs whenever the recognized text changes and rescans every item. The match ignores case
   // and is a substring test, so the letters need not be spoken in order.
   LaunchedEffect(state.value.spokenText) {
      for(i in pronunciationItemState.indices) {
         val curr = pronunciationItemState[i]

         // Ignored items are never marked, and nothing is marked after the answer is settled.
         if(!isAnswerChecked.value && !curr.isIgnore && state.value.spokenText.contains(curr.text, true)) {
            pronunciationItemState[i] = curr.copy(
               isPronounced = true
            )
         }
      }
   }

   // Ignored items count as done, and an empty list counts as all pronounced.
   val isAllPronounced = pronunciationItemState.all { curr ->
      curr.isIgnore || curr.isPronounced
   }

   LaunchedEffect(key1 = isAllPronounced,isEnd) {
      // The action button flag acts as a once-only latch, because this block sets it. The timer
      // path sets it too, so a later trigger here does nothing.
      if((isAllPronounced || isEnd) && !config.isActionButtonEnabled.value) {
         config.isActionButtonEnabled.value = true
         voiceToText.value.stopListening()
         // The result is true only when every letter was matched. Listening ending alone reports
         // false.
         config.onAnswerChecked(
            if(isAllPronounced){
               true
            }else {
               false
            }
         )
         isAnswerChecked.value = true
      }
   }



   // Stops the listener whenever voice-to-text is switched off from outside this screen.
   LaunchedEffect(config.isVoiceToTextActivated.value) {
      if(!config.isVoiceToTextActivated.value) {
         voiceToText.value.stopListening()
      }
   }

   LaunchedEffect(config.isVoiceToTextActivated.value) {
      if(!config.isVoiceToTextActivated.value) {
         voiceToText.value.stopListening()
      }
   }

   if(currentScreenIndex == screenIndex){
      // Keyed on the launcher, so the request runs once per launcher rather than on every
      // recomposition.
      LaunchedEffect(recordAudioLauncher) {
         recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
      }

      LaunchedEffect(config.isSkipBtnClicked.value) {
         if(config.isSkipBtnClicked.value) {
            // Skip-as-correct marks every item, ignored ones included. That makes isAllPronounced
            // true, so the effect above reports true if the action button is not yet enabled.
            if(config.isSkipAsCorrect.value) {
               for(i in pronunciationItemState.indices) {
                  val item = pronunciationItemState[i]

                  pronunciationItemState[i] = item.copy(
                     isPronounced = true
                  )
               }
            }else {
               voiceToText.value.incorrectAnswer()
            }
            isAnswerChecked.value = true
         }
      }

      // Example: 25 seconds means a 25000 ms wait. If nothing settled the answer by then, it is
      // reported as wrong and the parser is told so.
      LaunchedEffect(Unit) {
         delay((seconds * 1000).toLong())
         if(!isAnswerChecked.value) {
            config.isActionButtonEnabled.value = true
            voiceToText.value.stopListening()
            config.onAnswerChecked(false)
            isAnswerChecked.value = true
            voiceToText.value.incorrectAnswer()
         }
      }

      DisposableEffect(Unit ){
         // Playback runs in its own main-thread scope. It receives the same visibility,
         // permission, state and parser holders used by this screen.
         CoroutineScope(Dispatchers.Main).launch {
            AudioPlaybackCoroutine(
               player,
               quiz,
               config,
               isVisible = isVisibleState,
               canRecord = canRecord,
               state = state,
               voiceToText = voiceToText
            ).invoke(this)
         }


         // As the lambda's last expression, this value is the result Compose runs when the effect
         // leaves composition.
         AudioPlayerDisposable(player)
      }
   }

   Column(
      modifier = Modifier.fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top
   ) {
      PronunciationQuizTitle(state.value.isSpeaking,textSet)
      Spacer(modifier = Modifier.height(16.dp))
      // Top Image Section
      ImageComponent(quiz.imgURL, ContentScale.Crop, Modifier, 200)
      RoundedTopBox {
         Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
         ) {
            Spacer(modifier = Modifier.height(32.dp))
            // Word List Row
            Row(
               Modifier
                  .fillMaxWidth()
                  .padding(10.dp), horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
               verticalAlignment = Alignment.Top
            ) {
               // Each item is drawn through PronunciationAnnotatedString, so matched letters can
               // render differently from unmatched ones.
               pronunciationItemState.forEach {
                  Text(
                     text = PronunciationAnnotatedString(it),
                     fontSize = 20.sp,
                     fontFamily = FontProvider.font2,
                     fontWeight = FontWeight.Bold
                  )
               }
            }
            // Translation Text
            Text(
               text = quiz.meaning[language] ?: "",
               modifier = Modifier
                  .fillMaxWidth()
                  .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
               color = Color.Gray,
               fontSize = 16.sp,
               fontFamily = FontProvider.font2,
               fontWeight = FontWeight.Bold,
               textAlign = TextAlign.Center
            )
            // Audio and record buttons; transparent while isVisible is set
            Column(
               modifier = if(isVisible) Modifier
                  .fillMaxSize()
                  .alpha(0F) else Modifier.fillMaxSize(),
               verticalArrangement = Arrangement.Center,
               horizontalAlignment = Alignment.CenterHorizontally
            ) {
               // Only the first audio entry is used, and null is passed when the list is empty.
               // The buttons are hidden while speech is being captured.
               AudioPlayerButtons(
                  if(quiz.audio.isNotEmpty()) {quiz.audio[0]} else null, modifier = Modifier.alpha(if(state.value.isSpeaking)0F else 1F),
                  COLOR_ID_PAIR_WHITE,
                  isVisible = isVisible,
                  isSpeaking = state.value.isSpeaking,
                  isThereExplanation = !quiz.explanation[language].isNullOrEmpty(),
                  mediaPlayer = player,
                  context = context)
               Spacer(modifier = Modifier.height(16.dp))
               // The record button disappears once all letters are matched or listening has ended.
               if(!isAllPronounced && !isEnd) {
                  AnimatedButton(
                     onClick = {
                        VoiceRecognitionToggle(config, isVisibleState,canRecord,state,voiceToText).invoke()
                     },
                     colorIdPair = COLOR_ID_PAIR_BLUE,
                     contentPadding = Pair(30,20),
                     cornerPercent = Pair(50,50),
                     content = {
                        SpeechRecognitionIcon(state)
                     }
                  )
               }
            }

            // Result overlay pushed to the bottom
            Column(
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start
            ) {
               // The weighted spacer takes the remaining height, which pushes the overlay to the
               // bottom.
               Spacer(modifier = Modifier.weight(1f))
               // The overlay gets both the settled flag and the match result, so it can show the
               // outcome only after one of the paths has settled it.
               QuizResultOverlay(isAnswerChecked = isAnswerChecked.value,isAllPronounced, explanation = quiz.explanation.getOrDefault(language,""),answer = quiz.answer,textSet = textSet, isPq = true)
            }
         }
      }
   }
}
