/*
 * Runs the test session's receive loop. Each spoken transcription piece is appended to one entry
 * of said per turn, and each tool-call batch is answered by Rules.obj, prepended to found and sent
 * back as a single reply. t0 is a start time, used only for elapsed-millisecond logs.
 * YardSaleReader wraps the loop as a block that takes a CoroutineScope.
 */
package app.web.stillrecalled.ui

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.web.stillrecalled.engine.Rules
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.LiveServerContent
import com.google.firebase.ai.type.LiveServerGoAway
import com.google.firebase.ai.type.LiveServerToolCall
import com.google.firebase.ai.type.LiveSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Reads the yard-sale test session. Gemini's spoken output transcription is collected into
 * [said], one entry per turn, and each `liveLookup` tool call is answered through [Rules]; the
 * lookup results are put at the front of [found] and sent back to the session.
 */
internal suspend fun readYardSaleSession(
    live: LiveSession,
    said: SnapshotStateList<String>,
    t0: Long,
    found: SnapshotStateList<JSONObject>,
) {
    try {
        // Index into said of the current turn's entry, or -1 when no piece has arrived since the
        // last turn ended.
        var cur = -1
        live.receive().collect { message ->
            when (message) {
                is LiveServerContent -> {
                    message.outputTranscription?.text?.let { piece ->
                        if (piece.isNotEmpty()) {
                            // An entry is opened only on the first non-empty piece, so a turn
                            // without transcription adds nothing; pieces "Hel" and "lo" give one
                            // entry "Hello".
                            if (cur < 0) {
                                said.add("")
                                cur = said.size - 1
                            }
                            said[cur] = said[cur] + piece
                        }
                    }
                    if (message.turnComplete) {
                        if (cur >= 0) {
                            Log.i("StillRecalled", "yard sale: Gemini said after ${System.currentTimeMillis() - t0} ms: ${said[cur].take(400)}")
                        }
                        // Resetting makes the next turn's first piece open a fresh entry.
                        cur = -1
                    }
                }
                is LiveServerToolCall -> {
                    val replies = message.functionCalls.map { call ->
                        // Answered on this phone by the rules engine.
                        val args = JSONObject()
                        // Primitive arguments are stored by raw content, so strings arrive without
                        // JSON quotes, while objects and arrays keep their JSON text.
                        for ((name, value) in call.args) {
                            args.put(name, (value as? JsonPrimitive)?.content ?: value.toString())
                        }
                        val answer = Rules.obj("liveLookup", args)
                        // Index 0 keeps the newest lookup first in found.
                        found.add(0, answer)
                        Log.i(
                            "StillRecalled",
                            "yard sale: lookup answered on this phone after ${System.currentTimeMillis() - t0} ms " +
                                "(${answer.getJSONObject("shown").getJSONArray("recalls").length()} recalls, " +
                                "${answer.getJSONObject("shown").getJSONArray("types").length()} banned types)",
                        )
                        // The answer's "response" object is reparsed into a kotlinx JsonObject,
                        // and call.id pairs each reply with its call.
                        FunctionResponsePart(
                            call.name,
                            Json.parseToJsonElement(answer.getJSONObject("response").toString()).jsonObject,
                            call.id,
                        )
                    }
                    // All replies for one tool-call message go back in a single send.
                    live.sendFunctionResponse(replies)
                }
                is LiveServerGoAway -> Log.i("StillRecalled", "yard sale (test): the server is ending the session")
                else -> Unit
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation of the reader propagate instead of being logged as a
        // session end.
        throw e
    } catch (e: Exception) {
        // Any other failure ends the loop, and the function then returns normally.
        Log.w("StillRecalled", "yard sale (test): session ended: ${e.javaClass.simpleName}: ${e.message?.take(160)}")
    }
}

/** The test session's reader job: [readYardSaleSession] as a launch block. */
internal class YardSaleReader(
    private val live: LiveSession,
    private val said: SnapshotStateList<String>,
    private val t0: Long,
    private val found: SnapshotStateList<JSONObject>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = readYardSaleSession(live, said, t0, found)
}
