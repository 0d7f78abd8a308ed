package app.web.stillrecalled.engine

import android.graphics.Bitmap
import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.data.Net
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Checker(
    private val cloudAllowed: () -> Boolean,
) {

    /**
     * Reads the label in [photo] and judges the model's reading against [recall]
     * with Rules judgeLabel. [owner] is passed on to Rules labelCopy.
     *
     * If the cloud was allowed and the first model call failed, the reading is
     * retried once in the cloud only. On the device path a recalled verdict is
     * returned as-is; anything else is compared against one cloud reading via
     * Rules settleReadings when the cloud is allowed, else passed through readOnce.
     */
    @Throws(JSONException::class)
    suspend fun readLabel(photo: Bitmap, recall: JSONObject, owner: Boolean): LabelOutcome {
        val live = LiveSettings.get()
        // The cloud needs both the caller's permission and the live setting.
        val useCloud = cloudAllowed() && live.cloudCheck
        val content = listOf(
            Ai.Text("Read the label in this photo."),
            Ai.Image(Net.scaled(photo, 1280)!!),
        )

        val ai = try {
            if (useCloud) {
                Ai.json(prompt("label"), content, Ai.Mode.CLOUD_FIRST, live.models)
            } else {
                Ai.json(prompt("label"), content, Ai.Mode.DEVICE_ONLY, deviceStepModels(live.models))
            }
        } catch (failure: Throwable) {
            // Only the cloud path retries. A device-only failure reaches the caller unchanged.
            if (!useCloud) throw failure
            // The first attempt failed; try once more in the cloud only.
            val cloud = Ai.json(prompt("label"), content, Ai.Mode.CLOUD_ONLY, live.models)
            val judged = Rules.obj("judgeLabel", cloud.json, recall)
            return LabelOutcome(cloud.json, "in_cloud", Rules.obj("labelCopy", judged, owner))
        }

        val judged = Rules.obj("judgeLabel", ai.json, recall)
        // A cloud reading, or a device reading judged "recalled", is final. Only a weaker device
        // verdict goes on to a second opinion.
        if (!ai.onDevice || judged.optString("state") == "recalled") {
            // The source follows where the model actually ran, not which mode was requested.
            val source = if (ai.onDevice) "on_device" else "in_cloud"
            return LabelOutcome(ai.json, source, Rules.obj("labelCopy", judged, owner))
        }

        // A weaker device verdict gets a second opinion from the cloud when allowed.
        val cloud = if (useCloud) {
            try {
                Ai.json(prompt("label"), content, Ai.Mode.CLOUD_ONLY, live.models)
            } catch (failure: Throwable) {
                currentCoroutineContext().ensureActive()
                // A failed second opinion is not fatal; the device reading is used alone through
                // readOnce.
                null
            }
        } else {
            null
        }
        if (cloud != null) {
            // Both readings are settled together, but the outcome carries the cloud JSON as its
            // raw reading.
            val settled = Rules.obj("settleReadings", ai.json, cloud.json, recall)
            return LabelOutcome(cloud.json, "device_then_cloud", Rules.obj("labelCopy", settled, owner))
        }
        return LabelOutcome(ai.json, "on_device", Rules.obj("labelCopy", Rules.obj("readOnce", judged), owner))
    }

    /**
     * Checks a listing in three steps, each reported through [onStep]: "read" reads the listing
     * from [photo] and/or [text] with the model (on the device first where it can); "words"
     * matches its words against the recall cards on this phone (works offline); "look" has the
     * cloud look closer with the engine's lookup tool, when the cloud is allowed and the match
     * calls for it. Throws [NothingFound] when there is no product to check.
     */
    suspend fun check(photo: Bitmap?, text: String?, onStep: (Step) -> Unit): Outcome? {
        val live = LiveSettings.get()
        val useCloud = cloudAllowed() && live.cloudCheck
        val typed = text?.takeIf { it.isNotBlank() }
        val shot = Net.scaled(photo, 1280)
        val how = JSONObject()

        val reading = if (photo != null) "Reading the screenshot" else "Reading the listing"
        onStep(Step("read", reading, State.ACTIVE))
        val parts = listOfNotNull(typed?.let { Ai.Text(it) }, shot?.let { Ai.Image(it) })
        var readOnDevice: Boolean? = null
        val listing = try {
            val ai = if (useCloud) Ai.json(prompt("read"), parts, Ai.Mode.ON_DEVICE_FIRST, live.models)
                else Ai.json(prompt("read"), parts, Ai.Mode.DEVICE_ONLY, deviceStepModels(live.models))
            if (!ai.json.optBoolean("found", true)) throw NothingFound()
            readOnDevice = ai.onDevice
            how.put("device", ai.onDevice)
            Rules.obj("listing", ai.json)
        } catch (failure: Throwable) {
            currentCoroutineContext().ensureActive()
            // Typed words need no model: the engine takes them as they are, offline too. Without
            // words there is nothing else to check.
            if (typed == null) throw failure
            if (failure !is NothingFound) how.put(if (useCloud) "cloudError" else "deviceError", failure.javaClass.simpleName)
            Rules.obj("listing", typed)
        }
        if (listing.optString("title").isEmpty()) throw NothingFound()
        onStep(Step("read", reading, State.DONE, listing.optString("title") + when (readOnDevice) {
            true -> " · read on this phone"
            false -> " · read in the cloud"
            null -> ""
        }))

        onStep(Step("words", "Searching recall notices", State.ACTIVE))
        val words = Rules.obj("match", listing)
        val near = words.optJSONObject("recall")
        how.put("deviceLevel", words.optString("level"))
        onStep(Step("words", "Searching recall notices", State.DONE,
            near?.let { "Closest notice: " + it.optString("product") } ?: "No notice matches these words"))

        // A near notice or a baby product gets the closer look; anything else stands as matched.
        val needed = near != null || listing.optBoolean("baby")
        var judged: JSONObject? = null
        val lookedUp = JSONArray()
        val lookups = JSONArray()
        val remedies = JSONObject()
        if (!useCloud || !needed) {
            onStep(Step("look", "Looking closer", State.SKIPPED,
                if (!needed) "Not needed: no notice comes close and it isn't a baby product"
                else "The cloud double-check is off, so this result stays unconfirmed"))
        } else {
            onStep(Step("look", "Looking closer", State.ACTIVE))
            val lookParts = listOfNotNull(Ai.Text(Rules.str("lookText", listing, words)), shot?.let { Ai.Image(it) })
            // No notice goes to the model up front, so the near one rides along with every lookup.
            val fn = LookupTool(null, near?.optString("id").orEmpty(), lookedUp, lookups, remedies)
            val tool = Rules.obj("prompts").getJSONObject("look").getJSONObject("tool")
            try {
                val ai = Ai.jsonWithFunction(prompt("look"), lookParts, live.models, Ai.Function(tool) { fn(it) })
                judged = ai.json
                how.put("judgedInCloud", true).put("cloudModel", ai.model)
                onStep(Step("look", "Looking closer", State.DONE, "Checked against the notices by ${ai.model}"))
            } catch (failure: Throwable) {
                currentCoroutineContext().ensureActive()
                // A failed closer look leaves the words' result standing, unconfirmed.
                how.put("cloudError", failure.javaClass.simpleName)
                onStep(Step("look", "Looking closer", State.SKIPPED, "The cloud couldn't be reached, so this result stays unconfirmed"))
            }
        }
        val result = Rules.obj("finalResult", listing, words, judged, lookedUp, lookups, remedies, how)
        return Outcome(result, listing, photo, readOnDevice)
    }

    /** The engine's prompt [name] from SR.prompts(). */
    private suspend fun prompt(name: String): Ai.Prompt =
        Rules.obj("prompts").getJSONObject(name).let { Ai.Prompt(it.getString("system"), it.getJSONObject("schema")) }

    /** On the device one model answers whatever the name, so one name is enough. */
    private fun deviceStepModels(models: List<String>): List<String> =
        listOf(models.firstOrNull() ?: LiveSettings.FIELD_GUIDE_MODEL)

  data class LabelOutcome(
    val reading: JSONObject,
    val source: String,
    val copy: JSONObject
  )

  /** Thrown when no product is found in the image. */
  class NothingFound : Exception("No product in this image.")

  data class Outcome(
    val result: JSONObject,
    val listing: JSONObject,
    val photo: Bitmap?,
    val readOnDevice: Boolean?
  )

  enum class State {
    WAITING, ACTIVE, DONE, SKIPPED
  }

  /**
   * A new step starts WAITING with an empty detail.
   */
  data class Step(
    val key: String,
    val label: String,
    val state: State = State.WAITING,
    val detail: String = ""
  )
}
