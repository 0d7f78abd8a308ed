/*
 * Streams the back camera and microphone to a Gemini Live session and answers the model's lookup
 * calls on the phone with Rules.obj("lookup"), listing each result. YardSaleScreen keeps its state
 * in remembered MutableState objects. start() launches one job that checks settings, binds the
 * camera, opens the session and then ticks once a second to count down and to replace the session
 * when the server says it is ending. stopYardSale tears this down through the same state objects,
 * and FoundRow draws one lookup result.
 */
package app.web.stillrecalled.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.engine.Rules
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.InlineData
import com.google.firebase.ai.type.LiveSession
import com.google.firebase.ai.type.liveAudioConversationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Yard-sale mode: the phone camera streams to a Gemini Live session while Gemini watches
 * and listens, and the lookups it asks for are answered by the recall engine on this phone.
 *
 * Mechanics: CameraX ImageAnalysis frames go out as JPEG at about one per second;
 * startAudioConversation owns the microphone, playback and interruptions.
 */
@Composable
fun YardSaleScreen(m: AppModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Work that start() and stop() launch runs in this scope.
    val scope = rememberCoroutineScope()

    // The MutableState objects are kept alongside the delegated vars because stopYardSale and
    // YardSaleTestSession take the objects themselves and write through them.
    val statusState = remember {
        mutableStateOf(
            "Point the camera at the baby gear. Gemini says what it sees; " +
                "this phone checks it against the recall list.",
        )
    }
    var status by statusState
    val activeState = remember { mutableStateOf(false) }
    var active by activeState
    val remainingState = remember { mutableStateOf("") }
    var remainingLabel by remainingState
    // One entry per stretch of model speech; streamed text chunks are appended to the entry at
    // lastLine.
    val transcript = remember { mutableStateListOf<String>() }
    // Each lookup result in full, added on the main thread so the snapshot list and FoundRow stay
    // consistent.
    val found = remember { mutableStateListOf<JSONObject>() }
    // Created once and reused by the AndroidView factory, so the camera surface survives
    // recomposition; its bitmap also feeds "Check this one closely".
    val preview = remember { PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER } }
    // The session frames go to; null while connecting or stopped, and the analyzer only sends
    // frames while it is set.
    val sessionState = remember { mutableStateOf<LiveSession?>(null) }
    var sessionHolder by sessionState
    val runJobState = remember { mutableStateOf<Job?>(null) }
    var runJob by runJobState
    // Held so stop() can unbind the camera's use cases.
    val providerState = remember { mutableStateOf<ProcessCameraProvider?>(null) }
    var providerHolder by providerState

    fun stop(reason: String? = null) =
        stopYardSale(scope, runJobState, providerState, sessionState, activeState, remainingState, statusState, reason)
    // Leaving the composition releases the camera and session with no status change.
    DisposableEffect(Unit) { onDispose { stop() } }

    // Reruns whenever m.yardSaleDevText changes; a null value does nothing.
    LaunchedEffect(m.yardSaleDevText) {
        val text = m.yardSaleDevText ?: return@LaunchedEffect
        YardSaleTestSession(
            text, sessionState, statusState, transcript, found, scope, runJobState, providerState, activeState, remainingState,
        ).run(this)
    }

    // active is set first so the stop buttons show at once; found is not cleared, so earlier
    // lookups stay listed.
    fun start() {
        active = true
        transcript.clear()
        status = "Starting the camera…"
        // Kept in runJob so stop() can cancel this whole run, loop included.
        runJob = scope.launch {
            try {
                val settings = LiveSettings.get()
                // The mode switch and both cloud-check switches must all be on.
                if (!settings.yardSale || !m.store.cloudCheck || !settings.cloudCheck) {
                    stop("Yard-sale mode needs the cloud check, and it's off. Choose a screenshot instead.")
                    return@launch
                }
                // Supplies the "system", "tool" and "opening" values read below.
                val spec = Rules.obj("liveSpec")
                // Turns the provider's ListenableFuture into a suspension: the listener runs on
                // the main executor and resumes with its result.
                val provider = ProcessCameraProvider.getInstance(context).let { future ->
                    suspendCancellableCoroutine<ProcessCameraProvider> { cont ->
                        future.addListener({ cont.resume(future.get()) }, ContextCompat.getMainExecutor(context))
                    }
                }
                // Stored before binding so stop() can unbind even if a later step throws.
                providerHolder = provider
                // At most one frame a second goes out, scaled down to 512 px on the long side.
                var lastVideo = 0L
                // KEEP_ONLY_LATEST drops frames that arrive while one is held; RGBA output lets
                // frame.toBitmap() produce the bitmap directly.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                    .build()
                // Runs on the main executor, so lastVideo is only touched from the main thread;
                // until a session exists each frame is just closed.
                analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { frame ->
                    val live = sessionHolder
                    val now = System.currentTimeMillis()
                    // At 30 fps, only the first frame at least 1000 ms after the last one sent
                    // passes; the others are skipped.
                    if (live != null && now - lastVideo >= 1000L) {
                        lastVideo = now
                        val full = frame.toBitmap()
                        // A 1280x720 frame gives 512/1280 = 0.4 and becomes 512x288; a 480x360
                        // frame gives a scale above 1 and is kept as is.
                        val scale = 512f / maxOf(full.width, full.height)
                        var small = if (scale < 1f) {
                            Bitmap.createScaledBitmap(
                                full, (full.width * scale).toInt(), (full.height * scale).toInt(), true,
                            )
                        } else {
                            full
                        }
                        // Rotation runs after scaling, so fewer pixels are rotated; 90 degrees
                        // turns 512x288 into 288x512.
                        if (frame.imageInfo.rotationDegrees != 0) {
                            val matrix = Matrix().apply { postRotate(frame.imageInfo.rotationDegrees.toFloat()) }
                            small = Bitmap.createBitmap(small, 0, 0, small.width, small.height, matrix, true)
                        }
                        val bytes = ByteArrayOutputStream()
                        small.compress(Bitmap.CompressFormat.JPEG, 70, bytes)
                        val jpeg = bytes.toByteArray()
                        // live was captured when the frame was taken, so a frame goes to that
                        // session even if it has since been replaced; send failures are swallowed,
                        // which keeps the analyzer running.
                        scope.launch(Dispatchers.IO) {
                            runCatching { live.sendVideoRealtime(InlineData(jpeg, "image/jpeg")) }
                        }
                    }
                    // Every frame must be closed, skipped ones too, or CameraX stops delivering
                    // new frames.
                    frame.close()
                }
                val shown = Preview.Builder().build().also { it.setSurfaceProvider(preview.surfaceProvider) }
                // Clears use cases bound by an earlier run before binding the preview and analysis
                // to the screen's lifecycle owner.
                provider.unbindAll()
                provider.bindToLifecycle(
                    lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, shown, analysis,
                )

                status = "Connecting to Gemini…"
                // Index of the transcript line Gemini is still speaking into, or -1.
                var lastLine = -1
                // Set from goAwayHandler, which may run on another thread, and read and cleared by
                // the loop below.
                val goingAway = AtomicBoolean(false)

                // Publishes the new session to sessionHolder before starting audio, so the
                // analyzer switches to it and stop() can close it even if startAudioConversation
                // throws.
                suspend fun open(): LiveSession {
                    val (live, where) = Ai.liveSession(
                        settings.yardSaleModel, settings.yardSaleLocations,
                        spec.getString("system"), spec.getJSONObject("tool"),
                    )
                    sessionHolder = live
                    Log.i("StillRecalled", "yard sale: Live session open (${settings.yardSaleModel}, $where)")
                    live.startAudioConversation(
                        liveAudioConversationConfig {
                            // Lookups are answered on this phone; only the response goes back.
                            functionCallHandler = { call ->
                                val args = JSONObject()
                                for ((key, value) in call.args) {
                                    // Primitives give their bare content, so the string Acme goes
                                    // in as Acme and not as "Acme" with quotes; objects and arrays
                                    // go in as JSON text.
                                    args.put(key, (value as? JsonPrimitive)?.content ?: value.toString())
                                }
                                val out = runBlocking(Dispatchers.Default) { Rules.obj("lookup", args) }
                                scope.launch(Dispatchers.Main) { found.add(out) }
                                Log.i(
                                    "StillRecalled",
                                    "yard sale: lookup answered on this phone (" +
                                        out.getJSONObject("shown").getJSONArray("recalls").length() + " recalls)",
                                )
                                FunctionResponsePart(
                                    call.name,
                                    Json.parseToJsonElement(out.getJSONObject("response").toString()).jsonObject,
                                    call.id,
                                )
                            }
                            // Only the model's output transcript is shown; the user's input
                            // transcript is ignored.
                            transcriptHandler = { _, output ->
                                val text = output?.text
                                if (!text.isNullOrEmpty()) {
                                    scope.launch(Dispatchers.Main) {
                                        if (lastLine >= 0 && lastLine < transcript.size) {
                                            transcript[lastLine] = transcript[lastLine] + text
                                        } else {
                                            transcript.add(text)
                                            lastLine = transcript.lastIndex
                                        }
                                    }
                                }
                            }
                            goAwayHandler = { goingAway.set(true) }
                            enableInterruptions = true
                        },
                    )
                    return live
                }

                // If the first open fails, the outer catch stops with the "couldn't start"
                // message.
                val handle = open()
                // The spec's opening text prompts the model to begin before the user says
                // anything.
                handle.send(spec.getString("opening"), true)
                status = "Listening and watching. Ask about anything, or just point."
                // For example, yardSaleMinutes = 5 sets the deadline 300,000 ms from now.
                val deadline = System.currentTimeMillis() + settings.yardSaleMinutes * 60_000L
                while (true) {
                    // Whole seconds left, never below zero; 125 s shows as "2:05 left".
                    val left = ((deadline - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
                    remainingLabel = "${left / 60}:${(left % 60).toString().padStart(2, '0')} left"
                    // stop() cancels runJob, which is this coroutine, so break leaves the loop at
                    // once.
                    if (left == 0L) {
                        stop("Stopped after ${settings.yardSaleMinutes} minutes. Start again for more.")
                        break
                    }
                    // The server warned that it is ending this session: open the next one, then close the old.
                    if (goingAway.getAndSet(false)) {
                        // Captured before open() overwrites sessionHolder with the new session.
                        val old = sessionHolder
                        Log.i("StillRecalled", "yard sale: the server is ending this session; opening the next")
                        try {
                            open()
                        } catch (e: CancellationException) {
                            // Cancellation from stop() must not be treated as a failed reopen.
                            throw e
                        } catch (e: Exception) {
                            // open() may have replaced sessionHolder before failing, so stop() won't reach the old one.
                            if (old != null && old !== sessionHolder) scope.launch(Dispatchers.IO) { YardSaleOldSessionCloser(old).close() }
                            stop("Gemini Live ended the session. Start again, or choose a screenshot.")
                            return@launch
                        }
                        if (old != null) {
                            // The old session is closed only once the new one is open, off the
                            // main thread.
                            scope.launch(Dispatchers.IO) { YardSaleOldSessionCloser(old).close() }
                        }
                    }
                    // This one-second tick drives both the countdown label and the go-away check.
                    delay(1000)
                    // Keeps lastLine only while it still points at the last entry of a non-empty
                    // transcript; otherwise the next chunk starts a new line.
                    lastLine = if (transcript.isNotEmpty() && lastLine == transcript.size - 1) lastLine else -1
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("StillRecalled", "yard sale: ${e.javaClass.simpleName}: ${e.message?.take(200)}")
                stop("Gemini Live couldn't start just now. Choose a screenshot instead.")
            }
        }
    }

    // start() runs only if both camera and microphone were granted; otherwise active stays false
    // and only the status changes.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { grants ->
        if (grants[Manifest.permission.CAMERA] == true && grants[Manifest.permission.RECORD_AUDIO] == true) {
            start()
        } else {
            status = "Yard-sale mode needs the camera and the microphone. " +
                "You can allow them in Settings, or choose a screenshot instead."
        }
    }

    fun allowed(p: String) =
        ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED

    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // Stops first so the camera and session are released before leaving the screen.
        LinkButton("\u2190 Back", { stop(); m.home() }, Ink.muted)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,) {
            Text(
                "Yard-sale mode",
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.headlineSmall,
            )
            // Empty while idle, because stop() clears it.
            if (remainingLabel.isNotEmpty()) Muted(remainingLabel)
        }

        AndroidView(
            factory = { preview },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3f / 4f)
                .heightIn(max = 520.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Ink.raised),
        )

        // Polite live region, so screen readers announce each status change.
        Text(status, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.semantics {
            liveRegion = LiveRegionMode.Polite
        })

        transcript.forEach { line -> SectionCard { Text(line, style = MaterialTheme.typography.bodyLarge) } }

        // "Start the camera" shows only before any transcript line or lookup exists.
        if (!active) {
            Primary(
                if (transcript.isEmpty() && found.isEmpty()) "Start the camera" else "Start again",
                {
                    // If either permission is missing, both are requested together.
                    if (allowed(Manifest.permission.CAMERA) && allowed(Manifest.permission.RECORD_AUDIO)) {
                        start()
                    } else {
                        permissionLauncher.launch(
                            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Secondary("Check this one closely", {
                    // The full check on the current frame.
                    val current = preview.bitmap
                    stop()
                    if (current != null) m.check(current, null)
                }, modifier = Modifier.weight(1f))
                // Unlike Back, this sets a status message.
                Secondary("Done", { stop("Stopped.") })
            }
        }

        // Every lookup the model made.
        found.forEach { f -> FoundRow(f) }

        Muted(
            "While it runs, the camera and microphone go to Gemini in the cloud. " +
                "The recall list stays on this phone and answers every lookup. " +
                "It never says something is safe: no match only means no recall was found.",
        )
    }
}

/** The screen's stop(), also run by YardSaleDisposer and YardSaleTestSession on the screen's state. */
internal fun stopYardSale(
    scope: CoroutineScope,
    jobState: MutableState<Job?>,
    cameraState: MutableState<ProcessCameraProvider?>,
    sessionState: MutableState<LiveSession?>,
    runningState: MutableState<Boolean>,
    leftState: MutableState<String>,
    statusState: MutableState<String>,
    reason: String? = null,
) {
    // Delegated vars over the passed states, so every write reaches the screen that owns them.
    var runJob by jobState
    var providerHolder by cameraState
    var sessionHolder by sessionState
    var active by runningState
    var remainingLabel by leftState
    var status by statusState
    // The job is cancelled first so its loop cannot open a replacement session during teardown.
    runJob?.cancel()
    runJob = null
    providerHolder?.unbindAll()
    // sessionHolder is cleared before the async close, so the analyzer stops sending and a second
    // stop() finds nothing to close.
    sessionHolder?.let { live ->
        sessionHolder = null
        scope.launch(Dispatchers.IO) {
            // Audio stops before the session closes, both on IO, and errors from either are
            // swallowed.
            runCatching {
                live.stopAudioConversation()
                live.close()
            }
        }
    }
    active = false
    remainingLabel = ""
    // A null reason keeps the current status, as when the screen is disposed.
    if (reason != null) status = reason
}

/** One lookup the model made: what it asked about, the recalls and product types it matched,
 *  and the sleep note. */
@Composable
private fun FoundRow(f: JSONObject) {
    // Missing objects become empty ones, so the opt reads below fall back to their defaults.
    val asked = f.optJSONObject("asked") ?: JSONObject()
    val shown = f.optJSONObject("shown") ?: JSONObject()
    // Brand and product are joined with blanks dropped; if both are blank the row reads "unnamed
    // product".
    Muted(
        "Looked up: " + listOf(asked.optString("brand"), asked.optString("product"))
            .filter { it.isNotBlank() }.joinToString(" ").ifEmpty { "unnamed product" },
        Modifier.padding(top = 6.dp),
    )
    val recalls = shown.optJSONArray("recalls")
    val types = shown.optJSONArray("types")
    // The !! is reached only when the length is above zero, which requires recalls to be non-null.
    for (i in 0 until (recalls?.length() ?: 0)) {
        // Each recall entry must hold a "card" object, or getJSONObject throws.
        val card = recalls!!.getJSONObject(i).getJSONObject("card")
        // Every unit recalled, and not just a warning.
        val likely = card.optBoolean("all") && !card.optBoolean("warning")
        SectionCard(color = if (likely) Ink.likelyBg else Ink.surface) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // A warning always shows "CPSC warning"; a card with "all" set and no warning
                // shows "Don't buy it"; any other card shows "Possible recall".
                Pill(
                    if (card.optBoolean("warning")) "CPSC warning" else if (likely) "Don't buy it" else "Possible recall",
                    if (likely) "likely" else "possible",
                )
                // The product name is preferred and the title is the fallback.
                var title = card.optString("product").ifEmpty { card.optString("title") }
                if (likely) title = "If this is the $title: every unit is recalled."
                Text(
                    title,
                    color = if (likely) Ink.likelyInk else Color.Unspecified,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Only the first ten characters of "date" are shown.
                Muted(
                    (if (card.optBoolean("warning")) "Warning" else "Recall") + " " + card.optString("id") +
                        ", " + card.optString("date").take(10) + ". " +
                        if (likely) "Check the brand on it; other makers sell look-alikes."
                        else "Check the label for the model number.",
                )
            }
        }
    }
    // Each matched product type is drawn as a likely card, with no recall id or date.
    for (i in 0 until (types?.length() ?: 0)) {
        val type = types!!.getJSONObject(i)
        SectionCard(color = Ink.likelyBg) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Pill("Don't buy it", "likely")
                Text(
                    type.optString("say").ifEmpty { type.optString("label") },
                    color = Ink.likelyInk,
                    style = MaterialTheme.typography.titleSmall,
                )
                Muted("Gemini described what it saw; tap \"Check this one closely\" for the full check.")
            }
        }
    }
    // The sleep note shows only when it is non-empty.
    shown.optString("sleep").takeIf { it.isNotEmpty() }?.let { Muted(it) }
    // The no-match card appears only when both lists are absent or empty.
    if ((recalls?.length() ?: 0) == 0 && (types?.length() ?: 0) == 0) {
        SectionCard {
            Text("No recall was found for this one.", style = MaterialTheme.typography.bodyLarge)
        }
    }
}
