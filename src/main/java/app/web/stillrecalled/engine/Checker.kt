package app.web.stillrecalled.engine

import android.graphics.Bitmap
import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.data.Net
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
            val out = Rules.obj("labelCopy", judged, owner)
            return LabelOutcome(ai.json, source, out)
        }

        // A weaker device verdict gets a second opinion from the cloud when allowed.
        val cloud = if (useCloud) {
            try {
                Ai.json(prompt("label"), content, Ai.Mode.CLOUD_ONLY, live.models)
            } catch (failure: Throwable) {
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

}
