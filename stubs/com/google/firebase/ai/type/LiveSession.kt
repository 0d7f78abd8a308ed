// Stands in for firebase-ai's Live API session (LiveSession, its server messages, liveAudioConversationConfig).
// It answers each user turn as the model would with its tool: it calls the tool once, its parameters filled
// from the turn's words (Answers.kt), waits for the function response, then says (as output transcription)
// what that response holds, and ends the turn. Messages go out through receive(), or, once
// startAudioConversation runs, through its handlers (a function-call handler's result is the response).
// - Video frames carry no words, so a frame is taken and left unanswered: on the camera path the found rows
//   come from the opening turn and from what the microphone hears.
// - The microphone is a device: what it hears is the system property `firebase.ai.live.heard` (turns split
//   by '|', one a second once the audio conversation starts); without it, it hears nothing.
// - The server ends a session after `firebase.ai.live.lifetimeMillis` (10 minutes unless set), sending
//   LiveServerGoAway at nine tenths of it.
package com.google.firebase.ai.type

import com.google.firebase.ai.callFor
import com.google.firebase.ai.say
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

interface LiveServerMessage

class Transcription(val text: String?)

class LiveServerContent(val outputTranscription: Transcription?, val turnComplete: Boolean) : LiveServerMessage

class LiveServerToolCall(val functionCalls: List<FunctionCallPart>) : LiveServerMessage

class LiveServerGoAway : LiveServerMessage

class LiveAudioConversationConfig {
    var functionCallHandler: ((FunctionCallPart) -> FunctionResponsePart)? = null
    var transcriptHandler: ((Transcription?, Transcription?) -> Unit)? = null
    var goAwayHandler: (() -> Unit)? = null
    var enableInterruptions: Boolean = false
}

fun liveAudioConversationConfig(init: LiveAudioConversationConfig.() -> Unit) = LiveAudioConversationConfig().apply(init)

class LiveSession internal constructor(private val tool: FunctionDeclaration?, private val transcribe: Boolean) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val out = Channel<LiveServerMessage>(Channel.UNLIMITED)
    private val turns = Channel<String>(Channel.UNLIMITED)
    private val responses = Channel<List<FunctionResponsePart>>(Channel.UNLIMITED)
    private val words = StringBuilder()

    @Volatile
    private var audio: LiveAudioConversationConfig? = null

    init {
        scope.launch { for (turn in turns) answer(turn) }
        scope.launch {
            val life = java.lang.Long.getLong("firebase.ai.live.lifetimeMillis", 600_000L)
            delay(life * 9 / 10)
            emit(LiveServerGoAway())
            delay(life / 10)
            close()
        }
    }

    fun receive(): Flow<LiveServerMessage> = out.receiveAsFlow()

    suspend fun send(text: String, turnComplete: Boolean) {
        check(scope.isActive) { "The Live session is closed" }
        words.append(text)
        if (turnComplete) turns.send(words.toString()).also { words.clear() }
    }

    suspend fun sendFunctionResponse(functionList: List<FunctionResponsePart>) = responses.send(functionList)

    fun sendVideoRealtime(video: InlineData) = check(scope.isActive) { "The Live session is closed" }

    fun startAudioConversation(config: LiveAudioConversationConfig) {
        audio = config
        val heard = System.getProperty("firebase.ai.live.heard")?.split('|').orEmpty()
        scope.launch { for (turn in heard) { delay(1_000); turns.send(turn) } }
    }

    fun stopAudioConversation() { audio = null }

    fun close() {
        scope.cancel()
        out.close()
    }

    private suspend fun answer(text: String) {
        if (tool != null) {
            emit(LiveServerToolCall(listOf(callFor(tool, text))))
            val said = responses.receive().joinToString(" ") { say(it.response) }
            if (transcribe) emit(LiveServerContent(Transcription(said), false))
        }
        emit(LiveServerContent(null, true))
    }

    private suspend fun emit(message: LiveServerMessage) {
        val handlers = audio ?: return out.send(message)
        when (message) {
            is LiveServerToolCall -> handlers.functionCallHandler?.let { responses.send(message.functionCalls.map(it)) }
            is LiveServerContent -> message.outputTranscription?.let { handlers.transcriptHandler?.invoke(null, it) }
            is LiveServerGoAway -> handlers.goAwayHandler?.invoke()
        }
    }
}
