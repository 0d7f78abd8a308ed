/*
 * Holds the app's screen state as Compose state and runs the check flow. check() resets the step
 * list and starts one coroutine that starts the recall engine if needed and may wait for App
 * Check. It then runs the checker with a callback that replaces steps by key, derives the owner
 * and no-match views, and saves the result to cache files. A saved-state flag "result" ties those
 * files to the handle: persist sets it true, forgetResult and a failed restore set it false, and
 * init restores only when it is true. Further coroutines in viewModelScope handle the model
 * download, label reading, live recall refresh and store updates.
 */
package app.web.stillrecalled.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.web.stillrecalled.StillRecalledApp
import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.appcheck.Bridge
import app.web.stillrecalled.data.LiveRecalls
import app.web.stillrecalled.engine.Checker
import app.web.stillrecalled.engine.Rules
import app.web.stillrecalled.work.RecallWorker
import com.google.firebase.ai.DownloadStatus
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * Log tag used by every Log call in this class.
 */
private const val TAG = "StillRecalled"

/** App-wide state. Survives rotation and backgrounding (ViewModel). */
class AppModel(app: Application, private val saved: SavedStateHandle) : AndroidViewModel(app) {
    /**
     * Requires the Application to be a StillRecalledApp; any other Application makes this cast
     * throw while the model is built.
     */
    val store = (app as StillRecalledApp).store
    /**
     * The lambda reads store.cloudCheck each time Checker invokes it, rather than a value fixed
     * when the model is built.
     */
    private val checker = Checker { store.cloudCheck }

    /**
     * Set to "ready" or the failure's message by init (startEngine) and "ready" by restore(). The
     * check and live paths test for "ready".
     */
    var engine by mutableStateOf("starting"); internal set
    /**
     * Stays "checking" until init or startDownload assigns Ai.deviceStatus(); only the value
     * "available" triggers the model name lookup and warm-up.
     */
    var model by mutableStateOf("checking"); private set
    /**
     * Stays empty unless the model status is "available"; the init log appends it only when it is
     * non-empty.
     */
    var modelName by mutableStateOf(""); private set
    /** Active download's progress (0..1), or null when not downloading. */
    var download by mutableStateOf<Float?>(null); internal set
    /** True after a download attempt failed; cleared when one starts again. */
    var downloadFailed by mutableStateOf(false); internal set
    /**
     * Replaced by forgetLive with the engine's "recentInfant" array once the live cards change.
     */
    var recent by mutableStateOf(JSONArray()); internal set
    /**
     * Null until LiveSettings.get() returns in init.
     */
    var settings by mutableStateOf<LiveSettings.Values?>(null); private set

    /** Saved so rotation and process death keep the tab. */
    var tab by mutableStateOf(saved.get<Int>("tab") ?: 0); private set
    /** True when the current result arrived via a share. */
    var fromShare by mutableStateOf(false)

    // Check screen
    var screen by mutableStateOf<Screen>(Home)
        /**
         * Only check, restore, home and yardSale change the screen.
         */
        private set
    /**
     * Checking keeps the input that was checked, so persist can save it and refreshViews can tell
     * a photo check from a typed one.
     */
    sealed interface Screen
    data object Home : Screen
    data class Checking(val photo: Bitmap?, val text: String?, val example: Boolean) : Screen
    data object YardSale : Screen

    /**
     * Each step is found by its key; an update whose key is not in this list is dropped.
     */
    val steps = mutableStateListOf<Checker.Step>()
    /**
     * Null while a check runs, after home(), or when the checker returned null.
     */
    var outcome by mutableStateOf<Checker.Outcome?>(null); private set
    /**
     * Set only when the outcome's level is neither "likely" nor "possible"; it is null otherwise
     * or when the rules engine throws.
     */
    var noMatch by mutableStateOf<JSONObject?>(null); private set
    /** Owner mode, saved in the store. */
    var owner by mutableStateOf(store.owner); private set
    /**
     * Recomputed by refreshViews; cleared at the start of each check, so the previous result's
     * owner view is not shown during a new check.
     */
    var ownerInfo by mutableStateOf<JSONObject?>(null); private set
    var error by mutableStateOf<String?>(null); private set
    var label by mutableStateOf<Checker.LabelOutcome?>(null); private set
    var labelBusy by mutableStateOf(false); private set
    var labelError by mutableStateOf<String?>(null); private set
    var shareNote by mutableStateOf<String?>(null); private set
    var refreshing by mutableStateOf(false); private set
    var refreshNote by mutableStateOf<String?>(null); private set

    /**
     * The running check coroutine; only check assigns it, and home, yardSale and the next check
     * cancel it.
     */
    private var job: Job? = null

    /**
     * Writes the "tab" key that the tab field reads at construction, so the choice survives
     * process death.
     */
    fun selectTab(t: Int) {
        tab = t
        saved.set("tab", t)
    }

    /**
     * The views are recomputed because noMatchView takes owner as an argument.
     */
    fun chooseOwner(v: Boolean) {
        owner = v
        store.owner = v
        viewModelScope.launch { refreshViews() }
    }

    /** A share with just a link: say so. */
    fun shareOnlyLink() {
        // home() runs first: it cancels any check and clears the result and its files before the
        // note appears.
        home()
        shareNote =
            "This share only had a link, and Still Recalled can't open Facebook or OfferUp links. " +
            "Take a screenshot of the listing (with its title and photo) and share the screenshot instead."
    }

    /** Dismiss the share note. */
    fun dismissShareNote() { shareNote = null }

    /** "Watch own item" hint: explains how to register an item for recall watching. */
    fun watchOwnHint() {
        home()
        shareNote =
            "To watch something you own: take a photo of it (the label too, if you can), " +
            "share a screenshot of the listing you bought it from, or type its brand and name. " +
            "Then choose Watch for recalls on the result."
    }

    /**
     * Ai.download() returning null means there is nothing to download; the method then returns
     * without touching any state.
     */
    fun startDownload() {
        val flow = Ai.download() ?: return
        viewModelScope.launch {
            // Byte total from DownloadStarted; while it is 0, progress events leave the bar alone.
            var total = 0L
            try {
                download = 0f
                downloadFailed = false
                flow.collect { status ->
                    when (status) {
                        is DownloadStatus.DownloadStarted -> total = status.bytesToDownload
                        is DownloadStatus.DownloadInProgress -> if (total > 0) {
                            // Capped at 0.99 so only DownloadCompleted shows 1: for example, 50 of
                            // 200 bytes gives 0.25, and 200 of 200 gives 0.99 until the completion
                            // event arrives.
                            download = (status.totalBytesDownloaded / total.toFloat()).coerceAtMost(0.99f)
                        }
                        is DownloadStatus.DownloadCompleted -> download = 1f
                        else -> {}
                    }
                }
            } catch (e: Throwable) {
                // Clears the progress and raises the failure flag; the status is still re-read
                // below.
                download = null
                downloadFailed = true
                // The message is cut to 160 characters.
                Log.w(TAG, "on-device model download failed: ${e.javaClass.simpleName}: ${e.message?.take(160)}")
            }
            // Runs after both a finished and a failed download, so the status reflects whatever
            // the device now has.
            model = Ai.deviceStatus()
            // Bring the engine up now, so the first typed check is fast.
            if (model == "available") { modelName = Ai.deviceModelName(); Ai.warmUp() }
            Log.i(TAG, "on-device model after download: $model")
        }
    }

    /** Start a check of a screenshot or typed text; cancels any running check. */
    fun check(photo: Bitmap?, text: String?, example: Boolean = false) {
        // Needs a photo or non-blank text; otherwise nothing changes and the current screen stays.
        if (photo == null && text.isNullOrBlank()) return
        shareNote = null
        // The previous check's coroutine is cancelled before the shared state is reset below.
        job?.cancel()
        screen = Checking(photo, text, example)
        steps.clear()
        // With cloud checking on and App Check not ready yet, show a
        // connecting step first.
        val showToken = store.cloudCheck && !Bridge.ready.value
        // The secure step starts ACTIVE; the later steps use the Step's default state.
        if (showToken) {
            steps += Checker.Step("secure", "Connecting securely (first launch only, up to a minute)", Checker.State.ACTIVE)
        }
        steps += Checker.Step("read", if (photo != null) "Reading the screenshot" else "Reading the listing")
        steps += Checker.Step("words", "Searching recall notices")
        steps += Checker.Step("look", "Looking closer")
        outcome = null
        error = null
        label = null
        labelError = null
        // Step updates, the outcome and error all land on this model's state; the job is kept so
        // it can be cancelled.
        job = viewModelScope.launch {
            try {
                // Make sure the recall engine is up.
                if (engine != "ready") { Rules.start(getApplication<Application>(), store.liveCards()); engine = "ready" }
                if (showToken) {
                    // Wait up to a minute for App Check; the step says so
                    // if it still isn't ready.
                    val ready = withTimeoutOrNull(60_000) { Bridge.ready.first { it } }
                    // The guard keeps the update safe if the secure step is no longer in the list.
                    val i = steps.indexOfFirst { it.key == "secure" }
                    if (i >= 0) steps[i] = if (ready == true) steps[i].copy(state = Checker.State.DONE)
                        else steps[i].copy(state = Checker.State.SKIPPED, detail = "Not connected yet: the cloud steps may not run")
                }
                // Each step update replaces the step with the same key.
                val started = System.currentTimeMillis()
                ownerInfo = null
                // The callback replaces the step with the same key in place, so the list keeps its
                // order.
                val out = checker.check(photo, text) { step ->
                    val i = steps.indexOfFirst { it.key == step.key }
                    if (i >= 0) steps[i] = step
                }
                outcome = out
                // Runs even when out is null, which clears the owner and no-match views.
                refreshViews()
                if (out != null) {
                    val ms = System.currentTimeMillis() - started
                    val level = out.result.optString("level")
                    val badge = out.result.optString("badge")
                    // Log without titles or brands: which path decided this check.
                    Log.i(TAG, "check done in $ms ms: $level / $badge; read on device: ${out.readOnDevice}; how: ${logHow(out.result)}")
                }
                // The label was reset above, so this save never carries a label; readLabel saves
                // again once a label is read.
                outcome?.let { persist(it, Checking(photo, text, example)) }
            } catch (e: Checker.NothingFound) {
                // Any step still ACTIVE is marked SKIPPED, so no spinner is left running under the
                // error.
                stopSteps()
                error = "No product in this image. Try a screenshot that shows the listing's title and photo, or type what it is."
            } catch (e: CancellationException) {
                // Rethrown so a cancelled check ends quietly instead of showing an error.
                throw e
            } catch (e: Throwable) {
                stopSteps()
                // Log only the exception class, never its message.
                Log.e(TAG, "check failed: ${e.javaClass.simpleName}")
                // The text is used only for matching and is never logged or shown.
                val msg = e.toString()
                // Checks run in order, and the first match wins. Offline comes first, then App
                // Check. A message with "403" gets the verification text, one with "HTTP 429" the
                // busy text, and one with both "timeout" and "503" the timeout text.
                error = when {
                    !online() ->
                        "No internet connection. Connect and try again, or type the brand and product name: matching the words against every recall works offline."
                    // App Check / attestation failures.
                    Regex("app ?check|attestation|40[13]", RegexOption.IGNORE_CASE).containsMatchIn(msg) ->
                        "The cloud check couldn't verify this app just now, so this listing couldn't be checked. Try again in a moment."
                    Regex("timed? ?out|timeout", RegexOption.IGNORE_CASE).containsMatchIn(msg) ->
                        "The cloud took too long to answer. Try again in a moment, or type the brand and product name."
                    Regex("\\b(429|503)\\b|quota|overloaded|RESOURCE_EXHAUSTED", RegexOption.IGNORE_CASE).containsMatchIn(msg) ->
                        "The cloud model is busy right now. Try again in a minute."
                    else -> "Something went wrong while checking. Try again in a moment, or type the brand and product name."
                }
            }
        }
    }

    /** Recompute the owner and no-match views for the current outcome. */
    private suspend fun refreshViews() {
        // Reads the current outcome; with none, both views are cleared.
        val out = outcome
        if (out == null) { ownerInfo = null; noMatch = null; return }
        // A rules engine failure leaves the owner view null instead of failing the check.
        ownerInfo = runCatching { Rules.obj("ownerView", out.result) }.getOrNull()
        val level = out.result.optString("level")
        // A likely or possible match shows no no-match view.
        if (level == "likely" || level == "possible") { noMatch = null; return }
        // Reads the Checking screen so a photo check passes "listing" and a typed one passes
        // "typed"; restore sets the screen first so this holds after a restart.
        val entry = screen as? Checking
        val fromPhoto = entry?.photo != null
        noMatch = runCatching {
            Rules.obj("noMatchView", out.result, out.listing, if (fromPhoto) "listing" else "typed", owner)
        }.getOrNull()
    }

    /** Trace of how the check was decided, for the log. */
    private fun logHow(result: JSONObject): JSONObject {
        // Keeps only flags, levels, the model name and each lookup's found array. A missing "how"
        // object gives false and empty strings.
        val how = result.optJSONObject("how") ?: JSONObject()
        val lookups = JSONArray()
        val arr = how.optJSONArray("lookups")
        if (arr != null) {
            for (i in 0 until arr.length()) {
                val l = arr.optJSONObject(i)
                // A null lookup still adds an entry with an empty array, so the lookup count is
                // kept.
                lookups.put(JSONObject().put("found", l?.optJSONArray("found") ?: JSONArray()))
            }
        }
        return JSONObject()
            .put("device", how.optBoolean("device"))
            .put("deviceLevel", how.optString("deviceLevel"))
            .put("candidate", how.optString("candidate"))
            .put("judgedInCloud", how.optBoolean("judgedInCloud"))
            .put("cloudModel", how.optString("cloudModel"))
            .put("cloudFailed", how.optString("cloudError").isNotEmpty())
            .put("deviceFailed", how.optString("deviceError").isNotEmpty())
            .put("lookups", lookups)
    }

    /**
     * Both files live in the cache directory; restore treats a missing or unreadable file as no
     * saved result.
     */
    internal val lastFile get() = File(getApplication<Application>().cacheDir, "last-result.json")
    internal val lastPhoto get() = File(getApplication<Application>().cacheDir, "last-result.jpg")

    /** Remember the result, and the photo it was checked from, so reopening
     *  the app brings it back. */
    private fun persist(out: Checker.Outcome, entry: Checking) {
        // The flag is set before the files are written in the background; if the read later fails,
        // restore clears the flag.
        saved.set("result", true)
        // JSONObject.NULL stands for a missing text or readOnDevice value, so restore can tell
        // null apart with isNull.
        val blob = JSONObject()
            .put("result", out.result)
            .put("listing", out.listing)
            .put("text", entry.text ?: JSONObject.NULL)
            .put("example", entry.example)
            .put("readOnDevice", out.readOnDevice ?: JSONObject.NULL)
        // Present only after readLabel has stored a label for this outcome.
        label?.let { lb ->
            blob.put("label", JSONObject().put("reading", lb.reading).put("source", lb.source).put("copy", lb.copy))
        }
        val photo = entry.photo
        // Runs on the IO dispatcher without being awaited; any write error is swallowed by
        // runCatching.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                lastFile.writeText(blob.toString())
                // JPEG at quality 85; with no photo, the old photo file is deleted so a later
                // restore does not pair it with a typed result.
                if (photo != null) lastPhoto.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 85, it) }
                else lastPhoto.delete()
            }
        }
    }

    /**
     * Reads both files on the IO dispatcher; any read or parse error makes restored null.
     */
    private suspend fun restore() {
        val restored = withContext(Dispatchers.IO) {
            runCatching {
                val blob = JSONObject(lastFile.readText())
                val photo = if (lastPhoto.exists()) BitmapFactory.decodeFile(lastPhoto.path) else null
                blob to photo
            }.getOrNull()
        }
        // With nothing to restore, the flag is cleared and the screen stays Home.
        if (restored == null) { saved.set("result", false); return }
        val (blob, photo) = restored
        screen = Checking(photo, if (blob.isNull("text")) null else blob.optString("text"), blob.optBoolean("example"))
        steps.clear()
        // Rebuilt from the saved blob with the decoded photo; readOnDevice returns to null when it
        // was saved as JSONObject.NULL.
        outcome = Checker.Outcome(
            blob.getJSONObject("result"), blob.getJSONObject("listing"), photo,
            if (blob.isNull("readOnDevice")) null else blob.optBoolean("readOnDevice"),
        )
        blob.optJSONObject("label")?.let { lb ->
            label = Checker.LabelOutcome(lb.getJSONObject("reading"), lb.optString("source"), lb.getJSONObject("copy"))
        }
        // Bring the recall engine up for the restored result.
        if (engine != "ready") runCatching { Rules.start(getApplication<Application>(), store.liveCards()); engine = "ready" }
        refreshViews()
        Log.i(TAG, "result restored after the app was closed")
    }

    /** The result is gone: drop the recovery state with it. */
    private fun forgetResult() {
        // Clears the flag at once; the file deletes run later on the IO dispatcher.
        saved.set("result", false)
        viewModelScope.launch(Dispatchers.IO) { lastFile.delete(); lastPhoto.delete() }
    }

    private fun stopSteps() {
        // Only ACTIVE steps change; DONE and not-yet-started steps keep their state.
        for (i in steps.indices) if (steps[i].state == Checker.State.ACTIVE) {
            steps[i] = steps[i].copy(state = Checker.State.SKIPPED)
        }
    }

    private fun online(): Boolean {
        val cm = getApplication<Application>().getSystemService(ConnectivityManager::class.java)
            ?: return true // can't tell: assume online
        // No active network, or no capabilities for it, counts as offline.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Couldn't open or decode what was shared. */
    fun imageFailed() {
        home()
        shareNote =
            "This image couldn't be opened. Try another screenshot, or type the brand and product name."
    }

    /** A photo of a label that couldn't be decoded. */
    fun labelImageFailed() {
        labelError = "This photo couldn't be opened. Try taking it again."
    }

    /** Run the bundled example listing through the real pipeline. */
    fun checkExample() {
        // Decodes the bundled asset on the calling thread; example = true is saved with the
        // result.
        val bmp = getApplication<Application>().assets.open("example.jpg").use { BitmapFactory.decodeStream(it) }
        check(bmp, null, example = true)
    }

    /**
     * Cancels the check but keeps its outcome and files.
     */
    fun yardSale() { job?.cancel(); screen = YardSale }

    /**
     * Cancels any check, clears the result, error and share origin, and drops the saved result
     * files.
     */
    fun home() {
        job?.cancel()
        screen = Home
        outcome = null
        error = null
        noMatch = null
        fromShare = false
        forgetResult()
    }

    /** Read the label photo against the recall's codes. */
    fun readLabel(photo: Bitmap) {
        // Needs an outcome whose result has a "recall" object; otherwise it returns and labelBusy
        // stays false.
        val out = outcome ?: return
        val recall = out.result.optJSONObject("recall") ?: return
        // Missing fields fall back to an empty codes array, 0 for from and to, and false for more.
        val card = JSONObject()
            .put("codes", recall.optJSONArray("codes") ?: JSONArray())
            .put("from", recall.optInt("from")).put("to", recall.optInt("to"))
            .put("more", recall.optBoolean("more"))
        // Stays true until the coroutine ends, whether the read succeeds or fails.
        labelBusy = true
        labelError = null
        viewModelScope.launch {
            runCatching {
                // The result is saved again only while the Checking screen is current.
                label = checker.readLabel(photo, card, owner)
                // Save the label read with the result.
                outcome?.let { o -> (screen as? Checking)?.let { persist(o, it) } }
            }
                .onFailure {
                    // The error text depends on whether the phone is online when the read fails.
                    labelError = if (!online())
                        "No internet connection, and this phone can't read the label on its own. Connect and try again."
                    else "The label couldn't be read right now. Try again in a moment."
                }
            labelBusy = false
        }
    }

    /** Watch key for a listing: a hash of the lowercased title. */
    fun watchKey(outcome: Checker.Outcome): String {
        // Lowercasing makes titles that differ only in case share a key. For example, "ab" hashes
        // to 97*31+98 = 3105, hex "c21", giving "ac21"; a negative hash gives eight hex digits.
        val title = outcome.listing.optString("title").lowercase()
        return "a" + Integer.toHexString(title.hashCode())
    }

    fun toggleWatch(outcome: Checker.Outcome) {
        val key = watchKey(outcome)
        // Toggles the watch: removes the key if it is present, otherwise adds the listing with its
        // photo.
        if (store.isWatched(key)) store.removeWatch(key)
        else store.addWatch(key, outcome.listing, outcome.photo)
    }

    fun forgetLive() {
        // The store is cleared first; if the engine is not ready, a later Rules.start reads the
        // already-cleared live cards.
        store.forgetLive()
        viewModelScope.launch {
            if (engine != "ready") return@launch
            Rules.call("setLive", store.liveCards())
            // Refreshed from the engine once the live cards have been replaced.
            recent = Rules.arr("recentInfant", 6)
        }
    }

    fun refreshNow() {
        // Ignores taps while a refresh is running.
        if (refreshing) return
        refreshing = true
        refreshNote = "Checking with CPSC…"
        viewModelScope.launch {
            // The note takes the value of the try or the catch. For example, 1 new recall with 2
            // matches reads "1 new recall added, 2 matching what you watch".
            refreshNote = try {
                val result = LiveRecalls.refresh(getApplication<Application>(), store)
                // Notify for each watched item that matches a new recall.
                for ((w, rec) in result.hits) RecallWorker.notify(getApplication<Application>(), w.key, w.listing.optString("title"), rec.getJSONObject("recall"))
                if (result.added == 0) "No new recalls since the last check"
                else "${result.added} new recall${if (result.added == 1) "" else "s"} added" +
                    (if (result.hits.isNotEmpty()) ", ${result.hits.size} matching what you watch" else "")
            } catch (e: Throwable) {
                "Couldn't reach CPSC. Try again later"
            }
            // Cleared after either outcome, so the next refreshNow can run.
            refreshing = false
        }
    }

    /**
     * Starts separate coroutines with no set order of completion; check and restore may also start
     * the engine if startEngine has not set "ready".
     */
    init {
        // Start the recall engine.
        viewModelScope.launch { startEngine(app, this@AppModel) }
        // On-device model: report status, and warm it up if available.
        viewModelScope.launch {
            model = Ai.deviceStatus()
            if (model == "available") { modelName = Ai.deviceModelName(); Ai.warmUp() }
            // Log which on-device model serves this device.
            Log.i(TAG, "on-device model: $model" + (if (modelName.isNotEmpty()) " ($modelName)" else "") +
                "; device ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}")
        }
        viewModelScope.launch { settings = LiveSettings.get() }
        // A result was on screen when the app was last closed: bring it back.
        if (saved.get<Boolean>("result") == true) viewModelScope.launch { restore() }
        viewModelScope.launch {
            // Collects store.live for the life of viewModelScope, passing each value to
            // AppModelLiveCollector.
            store.live.collect(AppModelLiveCollector(this@AppModel))
        }
    }

    var yardSaleDevText by mutableStateOf<String?>(null)
}
