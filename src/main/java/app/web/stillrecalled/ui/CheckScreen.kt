/*
 * The check's screen, read from AppModel: the photo (or the listing's image), the steps as they
 * run, then the result: the verdict, the recall with its label check, the owner or no-match view,
 * the watch toggle and the way back. Every action goes back through the model.
 */
package app.web.stillrecalled.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.web.stillrecalled.engine.Checker
import java.io.File
import kotlinx.coroutines.launch

/** A small muted label over a section. */
@Composable
fun Eyebrow(text: String) = Text(text.uppercase(), style = MaterialTheme.typography.labelMedium, color = Ink.muted)

/**
 * Lays the screen out top to bottom: the back link, the picture, the step list, any error with a
 * retry, then the verdict once an outcome exists. It reads the model's outcome, steps and error
 * directly, so it always shows whatever the model holds for the current check.
 */
@Composable
fun CheckScreen(m: AppModel, s: AppModel.Checking) {
    val out = m.outcome
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        LinkButton("\u2190 Back", { m.home() }, Ink.muted)
        // org.json's optString gives "" for a missing key, and orEmpty covers a null outcome or
        // listing, so image is "" whenever there is nothing to show.
        val image = out?.listing?.optString("image").orEmpty()
        // A taken photo wins over the listing's image. The listing's "where" object, which may be
        // null, goes along with the photo.
        if (s.photo != null) FramedBitmap(s.photo, out?.listing?.optJSONObject("where"), Modifier.fillMaxWidth())
        else if (image.isNotEmpty()) FramedUrl(image, "The listing photo", Modifier.fillMaxWidth())
        if (s.example) Muted("A made-up listing, checked like any other.")

        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (st in m.steps) StepRow(st)
        }

        // Nothing shows here while error is null. The retry reruns check with the photo, text and
        // example flag kept in the Checking state, so the attempt repeats with the same input.
        m.error?.let {
            // The polite live region lets screen readers announce the error when it appears,
            // without cutting off what they are reading.
            SectionCard(Modifier.semantics { liveRegion = LiveRegionMode.Polite }, color = Ink.likelyBg) {
                Text(it, color = Ink.likelyInk, style = MaterialTheme.typography.bodyMedium)
                Primary("Try again", { m.check(s.photo, s.text, s.example) })
            }
        }
        // The verdict waits for an outcome, so while the steps run only the step list is shown.
        if (out != null) Verdict(m, out)
    }
}

@Composable
private fun StepRow(st: Checker.Step) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        // Waiting and skipped steps stay grey; the running one is amber, a finished one green.
        Dot(when (st.state) {
            Checker.State.ACTIVE -> Ink.possible
            Checker.State.DONE -> Ink.ok
            else -> Ink.control
        })
        Column {
            // Only the active step gets a trailing ellipsis, e.g. "Reading the listing…".
            Text(st.label + if (st.state == Checker.State.ACTIVE) "\u2026" else "", style = MaterialTheme.typography.titleSmall,
                color = if (st.state == Checker.State.WAITING) Ink.muted else Ink.text)
            if (st.detail.isNotEmpty()) Muted(st.detail)
        }
    }
}

/**
 * Builds the result card, the recall card, the no-match or owner card, and the watch and share
 * actions, all from the outcome's result object and the model.
 */
@Composable
private fun Verdict(m: AppModel, out: Checker.Outcome) {
    val ctx = LocalContext.current
    val r = out.result
    val level = r.optString("level")
    val recall = r.optJSONObject("recall")
    SectionCard(Modifier.semantics { liveRegion = LiveRegionMode.Polite },
        color = when (level) { "likely" -> Ink.likelyBg; "possible" -> Ink.possibleBg; else -> Ink.surface }) {
        Pill(r.optString("badge"), level)
        Text(r.optString("verdict"), style = MaterialTheme.typography.titleMedium)
        // optBoolean defaults to false, so a recall with no "confirmed" key also shows this
        // warning.
        if (recall != null && !r.optBoolean("confirmed")) Muted("Unconfirmed: check the label against the notice.")
        val types = r.optJSONArray("types")
        // Each type shows its "say" text, or its "label" when "say" is empty. Entries that are not
        // objects are skipped, and a missing array gives zero rows.
        for (i in 0 until (types?.length() ?: 0)) types!!.optJSONObject(i)?.let { Text(it.optString("say").ifEmpty { it.optString("label") }) }
        r.optString("sleep").takeIf { it.isNotEmpty() }?.let { Guide(it) }
    }

    // The recall card appears only when the result holds a "recall" object, so the label check
    // below is offered only then.
    if (recall != null) SectionCard {
        Eyebrow("The recall")
        Heading(recall.optString("product"))
        Muted("Recalled " + longDate(recall.optString("date")) + " \u00b7 Recall " + recall.optString("id"))
        Text(recall.optString("hazard"), style = MaterialTheme.typography.bodyMedium)
        recall.optString("tell").takeIf { it.isNotEmpty() }?.let { Text("How to tell: $it", style = MaterialTheme.typography.bodyMedium) }
        // The remedy is read from the result, not from the recall object.
        r.optString("remedy").takeIf { it.isNotEmpty() }?.let { Guide(it) }
        LinkButton("Read the recall notice \u2197", { open(ctx, recall.optString("url")) })
        LinkButton("Copy the notice link", { ctx.copy("Recall notice", recall.optString("url")) }, Ink.muted)
        Gap(4.dp)
        // LabelCheck is placed inside the recall card.
        LabelCheck(m)
    }

    // What no match means, else (owning it) what to do about this result.
    (m.noMatch ?: m.ownerInfo?.takeIf { m.owner })?.let { v -> SectionCard {
        Heading(v.optString("title"))
        Guide(v.optString("body"))
        // Either a "tips" or a "steps" array works. An object with neither shows only its title
        // and body.
        val tips = v.optJSONArray("tips") ?: v.optJSONArray("steps")
        for (i in 0 until (tips?.length() ?: 0)) Text("\u2022 " + tips!!.optString(i), style = MaterialTheme.typography.bodyMedium)
    } }

    // Reading the watch flow recomposes the toggle when it flips.
    val watches by m.store.watch.collectAsState()
    // With an empty watch list, isWatched is not called and the button reads "Watch for recalls".
    val watched = watches.isNotEmpty() && m.store.isWatched(m.watchKey(out))
    Secondary(if (watched) "Stop watching" else "Watch for recalls", { m.toggleWatch(out) }, Modifier.fillMaxWidth())
    LinkButton("Share this result", {
        // Empty parts are dropped before joining. With no recall, the text is just the badge and
        // the verdict on two lines.
        ctx.shareText(listOf(r.optString("badge"), r.optString("verdict"), recall?.optString("url").orEmpty())
            .filter { it.isNotEmpty() }.joinToString("\n"), "Share the result")
    })
}

/** The label check: a photo of the label, taken or picked, read against the recall's units. */
@Composable
private fun LabelCheck(m: AppModel) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the target Uri across activity recreation while the camera is in
    // front. The TakePicture callback only reports success, so it reads the file from shot.
    var shot by rememberSaveable { mutableStateOf<Uri?>(null) }
    // A cancelled or failed capture (ok is false) does nothing.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        if (ok) scope.launch { readLabelFromCamera(ctx, shot, m) }
    }
    // The picker hands back null when the user backs out, and then nothing is read.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) scope.launch { readLabelFromPick(ctx, uri, m) }
    }
    Eyebrow("Check the label")
    m.label?.copy?.let { c ->
        Pill(c.optString("badge"), c.optString("level"))
        Text(c.optString("title"), style = MaterialTheme.typography.titleSmall)
        Guide(c.optString("body"))
    }
    m.labelError?.let { Text(it, color = Ink.likelyInk, style = MaterialTheme.typography.bodyMedium) }
    // While a read is running the buttons are hidden, so a second read cannot start from here.
    if (m.labelBusy) Muted("Reading the label\u2026")
    else {
        Guide("Photograph the label with the model number and date: it's compared with the units the notice lists.")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Primary("Take a photo", {
                // The camera writes into a cache file that the app's FileProvider shares.
                val f = File(ctx.cacheDir, "label.jpg")
                // Every shot reuses the same label.jpg, so a new photo overwrites the previous
                // one.
                shot = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", f)
                camera.launch(shot!!)
            })
            Secondary("Choose a photo", {
                picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            })
        }
    }
}
