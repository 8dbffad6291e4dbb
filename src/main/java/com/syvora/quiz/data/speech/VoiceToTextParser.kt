/*
 * Turns Korean speech into text with Android's SpeechRecognizer and publishes progress as
 * VoiceToTextParserState through a StateFlow. startListening resets the state and saves the ring
 * volume. It then builds the recognition intent, registers this object as the listener and arms a
 * main-looper timer that calls stopListening after timeOut milliseconds. Partial results are
 * joined into spokenText through spokenLine and tempSpokenText, while a final result overwrites
 * it. stopListening and incorrectAnswer cancel the timer, and soundRestore writes back the ring
 * volume saved by the latest startListening.
 */
package com.syvora.quiz.data.speech

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * timeOut is in milliseconds and serves both as the silence lengths in the intent and as the delay
 * before the timer stops listening.
 */
class VoiceToTextParser(
    private val app: Application,
    private val timeOut: Int = 5000
) : RecognitionListener {

    private val _state = MutableStateFlow(VoiceToTextParserState())
    val state = _state.asStateFlow()

    /**
     * The handler is bound to the main looper, so timeoutRunnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper()) //타이머 핸들러
    private val recognizer = SpeechRecognizer.createSpeechRecognizer(app) // 음성인식기 초기화
    /**
     * spokenLine keeps finished partial segments, and tempSpokenText keeps the latest partial
     * segment.
     */
    private var spokenLine = "" // 말한 전체 문장
    private var tempSpokenText = "" //말한 부분적인 문장

    fun startListening() {
        // Resetting first keeps old text, errors and flags from the previous session out of the
        // new one.
        _state.update { VoiceToTextParserState() } //실행상태 초기화
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This value is overwritten on every start, and soundRestore writes 0 if startListening
        // never ran.
        originalRingtoneVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
        // Only an error is recorded here, and the method still goes on to start the recognizer.
        if(!SpeechRecognizer.isRecognitionAvailable(app)) {
            _state.update { it.copy(error = "Speech recognition is not available") }
        }

        // 음성인식기 설정
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR") // 언어설정
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true) // 실시간 결과 반환
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, app.packageName)
            //최소 음성/무음 지속시간 설정
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, timeOut)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, timeOut)
        }

        recognizer.setRecognitionListener(this)
        recognizer.startListening(intent)
        //초기화
        spokenLine = ""
        tempSpokenText = ""
        _state.update { it.copy(isSpeaking = true, isPause = false, isEnd = false) }
        // Removing any pending callback first means repeated starts leave one timer, so with the
        // default, stopListening runs 5000 ms after the latest start unless cancelled.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeOut.toLong())
    }

    fun soundRestore() {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Flags of 0 request no volume UI or sound.
        audioManager.setStreamVolume(AudioManager.STREAM_RING, originalRingtoneVolume, 0)
    }

    //타이머 작동시 실행
    private val timeoutRunnable = Runnable {
        stopListening()
    }

    //음성인식 일시정지
    fun pauseListening() {
        // Only the flag changes, while the recognizer and the timer keep running.
        _state.update { it.copy(isPause = true) }
        Log.d("Recognizer", "음성인식 일시정지")
    }

   //불일치 판단 -> 새로운 결과를 기대하지 않아서 그냥 종료
    fun incorrectAnswer() {
        // The timer is cancelled, but the recognizer is not stopped and isSpeaking stays as it
        // was.
        _state.update { it.copy(isPause = false, isEnd = true)}
        handler.removeCallbacks(timeoutRunnable)
    }

    //음성인식 정지
    fun stopListening() {
        // Results may still arrive through onResults after the recognizer is asked to stop.
        _state.update { it.copy(isSpeaking = false)}
        recognizer.stopListening()
        Log.d("Recognizer", "정지")
        handler.removeCallbacks(timeoutRunnable)
    }

    /*
    시스템 볼륨관련 코드
     */
    private var originalRingtoneVolume: Int = 0

    /*
    음성인식 리스너 관련 코드
     */
    override fun onReadyForSpeech(bundle: Bundle?) {
        // Readiness clears any earlier error.
        _state.update { it.copy(error = null) }
    }

    override fun onBeginningOfSpeech() {

    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(buffer: ByteArray?) {

    }

    override fun onEndOfSpeech() {

    }

    override fun onError(error: Int) {
        // ERROR_CLIENT is ignored, and any other code is stored as text, so code 7 becomes "Error:
        // 7".
        if (error == SpeechRecognizer.ERROR_CLIENT) {
            return
        }
        _state.update { it.copy(error = "Error: $error") }
    }

    //완분한 결과(문장이나 단어 한번 생성이 아니라 끝날 결과)
    override fun onResults(bundle: Bundle?) {
        Log.d("w", "onResults")
        val results = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Only the first alternative is used, and it replaces the text stitched from partial
        // results.
        results?.getOrNull(0)?.let { result ->
            Log.d("w", result)
            Log.d("w", "dddd")
            _state.update { it.copy(spokenText = result) }
        }
    }

    //부분적인 결과 -> 단어나 문장 한단위로 나옴
    override fun onPartialResults(partialResults: Bundle?) {
        Log.d("w","onPartical")
        // 부분적인 결과에서 음성 인식 결과 추출
        val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        //결과가 잘 추출되었을 때
        if (!matches.isNullOrEmpty()) {
            val currentText = matches[0]

            //부분 문장이 끝나면 그전에 말한 문장과 합침
            if (tempSpokenText.isNotEmpty() && currentText.isEmpty()) {
                spokenLine += tempSpokenText
            }

            tempSpokenText = currentText

            val updatedSpokenText = spokenLine + tempSpokenText
            _state.update { it.copy(spokenText = updatedSpokenText) }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }
}
