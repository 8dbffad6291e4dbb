package com.syvora.quiz.ui.view

import kotlinx.coroutines.CoroutineScope

// Job body that does nothing.
internal val idleAudioJob: suspend CoroutineScope.() -> Unit = {}
