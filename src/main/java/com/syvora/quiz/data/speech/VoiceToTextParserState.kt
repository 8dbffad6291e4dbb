package com.syvora.quiz.data.speech

/**
 * Every startListening resets this to defaults, so no field carries over between sessions.
 */
data class VoiceToTextParserState(
    val isSpeaking: Boolean = false, //음성명식 실행 상태
    val spokenText: String = "", //말한 전체 문장
    val error: String? = null, //에러
    val isPause: Boolean = false, //일정시간 음성인식 중지
    val isEnd: Boolean = false, //음성인식 완전종료(새로운 결과를 기대할 수 없음)
)
