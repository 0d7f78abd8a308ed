/*
 * Builds the home screen from a single AppModel: it reads the model's fields (owner, shareNote,
 * engine, model, download, recent, store) and sends every user action back through calls such as
 * chooseOwner, check, checkScreenshot and startDownload. HomeScreen lays out the share note, the
 * buying or owning hero, the image picker and the link field. It then hands off to ModelCard for
 * on-device model status and download progress, RecentList for a tappable list of recent recalls,
 * and DataLine for the notice count. A picked image reaches the model through a coroutine tied to
 * this screen's composition.
 */
package app.web.stillrecalled.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.web.stillrecalled.engine.Rules
import java.text.DateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Nothing here holds state except the typed link; every other value is read from the model on each
 * recomposition, so the layout follows whatever the model's fields hold.
 */
@Composable
fun HomeScreen(m: AppModel) {
    // Captured during composition so the picker callback, which runs later, still has a Context to
    // pass to checkScreenshot.
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // The launcher must be registered during composition. Its callback receives null when the user
    // backs out of the picker, and then nothing is checked.
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> if (uri != null) scope.launch { m.checkScreenshot(ctx, uri) } }
    // rememberSaveable keeps the typed link across rotation and process recreation. It starts
    // empty.
    var url by rememberSaveable { mutableStateOf("") }

    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // Shown only while shareNote is non-null. The polite live region makes screen readers
        // announce the note when it appears, without interrupting.
        m.shareNote?.let { note ->
            SectionCard(
                modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                color = Ink.possibleBg,
            ) {
                Text(note, color = Ink.possibleInk, style = MaterialTheme.typography.bodyMedium)
                // Opens the same picker as the main button, with the label following the owner
                // flag.
                Primary(
                    if (m.owner) "Choose a photo of it" else "Choose a screenshot",
                    onClick = {
                        picker.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                // Calls dismissShareNote, so the card disappears only when the model clears
                // shareNote.
                LinkButton("Dismiss", onClick = { m.dismissShareNote() },
                    color = Ink.possibleInk)
            }
        }

        // Hero.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The scenario selector: buying or owning.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both chips reflect the single owner flag and only call chooseOwner, so the
                // selection changes only after the model updates owner and the screen recomposes.
                FilterChip(
                    selected = !m.owner,
                    onClick = { m.chooseOwner(false) },
                    label = { Text("Buying") },
                )
                FilterChip(
                    selected = m.owner,
                    onClick = { m.chooseOwner(true) },
                    label = { Text("I own it") },
                )
            }
            // The heading semantics let screen-reader users jump straight to this title.
            Text(
                if (m.owner) "Check what you own before you sell it or pass it on"
                else "Check a secondhand listing before you buy it",
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.displaySmall,
            )
            Text(
                "Share a listing or a screenshot from Facebook Marketplace, OfferUp, eBay or any app to Still Recalled. It's checked against every CPSC recall since 1973 and the infant sleep products linked to deaths.",
                color = Ink.muted, style = MaterialTheme.typography.bodyLarge,
            )
        }

        // Photo picker, then a field for a listing link.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // ImageOnly limits the picker to images; the chosen Uri arrives in the launcher
            // callback registered above.
            Primary(
                if (m.owner) "Choose a photo of it" else "Choose a screenshot",
                onClick = {
                    picker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // The search key submits only when the text is not blank, so spaces alone do nothing.
            // Otherwise check receives null and the text exactly as typed, untrimmed.
            OutlinedTextField(
                value = url,
                onValueChange = { url = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Or paste the listing link") },
                placeholder = { Text("https://www.facebook.com/marketplace/item/…") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = { if (url.isNotBlank()) m.check(null, url) },
                ),
                shape = Control,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Ink.surface,
                    unfocusedContainerColor = Ink.surface,
                    focusedBorderColor = Ink.primary,
                ),
            )
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Runs checkExample, so a user can see a result without having a listing of their
                // own.
                LinkButton("Try it with an example photo", onClick = { m.checkExample() })
                Muted("a made-up listing", modifier = Modifier.align(Alignment.CenterVertically))
            }
            // Offered only in buy mode.
            if (!m.owner) {
                // Pairs the link with a muted note. The note is centred vertically so it lines up
                // with the taller button.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    LinkButton("Yard-sale mode", onClick = { m.yardSale() })
                    Muted("point your camera at baby gear", modifier = Modifier.align(Alignment.CenterVertically))
                }
            }
        }

        // Gemini Nano status, and a way to start its download.
        ModelCard(m)

        // engine is a status string. Any value other than "starting" or "ready" is shown verbatim
        // as a warning card.
        if (m.engine != "starting" && m.engine != "ready") {
            SectionCard(color = Ink.likelyBg) { Text(m.engine, color = Ink.likelyInk) }
        }

        RecentList(m)

        // Data provenance.
        DataLine(m)
    }
}

@Composable
fun ModelCard(m: AppModel) {
    SectionCard {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The dot colour follows the model state. It is ok for "available", possible for
            // "downloading" and "downloadable", and control for anything else, including
            // "checking".
            val light = when (m.model) {
                "available" -> Ink.ok
                "downloading", "downloadable" -> Ink.possible
                else -> Ink.control
            }
            Dot(light)
            // Any state not listed falls to the else branch and reads as having no on-device
            // model.
            Text(
                when (m.model) {
                    "available" -> "Gemini Nano is ready on this phone"
                    "downloading" -> "Gemini Nano is downloading"
                    "downloadable" -> "Gemini Nano can run on this phone"
                    "checking" -> "Checking for Gemini Nano\u2026"
                    else -> "This phone has no on-device model"
                },
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // "checking" yields an empty string, so the muted line shows no text. modelName is
        // appended in parentheses only when it is non-empty.
        Muted(
            when (m.model) {
                "available" -> "Screenshots and listings are read and looked at on this phone" +
                    (if (m.modelName.isNotEmpty()) " (${m.modelName})" else "") +
                    ". A baby product, or a possible match, then goes to the cloud for a closer look, with the recall notice."
                "downloading", "downloadable" ->
                    "Download it once and screenshots are read on this phone, privately and at no cost. Until then they're read by Gemini in the cloud."
                "checking" -> ""
                else -> "Firebase AI Logic runs the same check on Gemini in the cloud instead. On a phone with Gemini Nano, it runs here."
            },
        )
        // A failed download is only reported when no download is running.
        if (m.downloadFailed && m.download == null) {
            Text("The download stopped. Check the connection and free space, then try again.",
                color = Ink.possibleInk,
                style = MaterialTheme.typography.bodyMedium)
        }
        // A null download means no download is running. The button appears only then and only in
        // the "downloadable" state, and after a failure its label changes to a retry.
        if (m.model == "downloadable" && m.download == null) {
            Secondary(
                if (m.downloadFailed) "Try the download again" else "Download Gemini Nano",
                onClick = { m.startDownload() },
            )
        }
        // The percentage treats p as a fraction. For example, 0.456 shows "Downloading 45%",
        // because toInt truncates rather than rounds.
        m.download?.let { p ->
            LinearProgressIndicator(
                progress = { p },
                modifier = Modifier.fillMaxWidth(),
                color = Ink.text,
                trackColor = Ink.raised,
            )
            Muted("Downloading " + (p * 100).toInt() + "%")
        }
    }
}

/**
 * Renders the recent array as rows. Each row opens its "url" when tapped and shows a thumbnail,
 * the product name, the recall date and a "Just added" tag.
 */
@Composable
private fun RecentList(m: AppModel) {
    val ctx = LocalContext.current
    // An empty array renders nothing, not even the heading.
    if (m.recent.length() == 0) return
    Column {
        Text(
            "Recently recalled baby products",
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(bottom = 8.dp),
        )
        for (i in 0 until m.recent.length()) {
            // getJSONObject throws if an entry is not an object. The optString calls below return
            // an empty string for a missing key, so a row with no "url" still calls open.
            val o = m.recent.getJSONObject(i)
            // One divider goes above each row, and a closing divider after the loop finishes the
            // list.
            HorizontalDivider(color = Ink.border)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { open(ctx, o.optString("url")) }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Thumb(o.optString("image"))
                // weight(1f) gives the text the width left over after the thumbnail. Long names
                // therefore wrap to two lines and end with an ellipsis.
                Column(modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(o.optString("product"), maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Muted("Recalled " + longDate(o.optString("date")))
                        // optBoolean is false when "live" is missing, so the tag appears only when
                        // that key is true.
                        if (o.optBoolean("live")) {
                            Text(
                                "Just added",
                                style = MaterialTheme.typography.labelSmall,
                                color = Ink.likelyInk,
                                modifier = Modifier
                                    .background(Ink.likelyBg, Chip)
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                            )
                        }
                    }
                }
            }
        }
        HorizontalDivider(color = Ink.border)
    }
}

/**
 * Writes one provenance line. The bundled count plus the number of live cards is the total, and
 * the line adds the last check time and how many notices were added.
 */
@Composable
private fun DataLine(m: AppModel) {
    // Collecting the store's live flow recomposes this line whenever a new JSON object is emitted.
    val live = m.store.live.collectAsState().value
    // Falls back to a fixed count when Rules.cardCount is zero or negative.
    val bundled = Rules.cardCount.let { if (it > 0) it else 10089 }
    val arr = live.optJSONArray("cards")
    // A missing or non-array "cards" counts as zero.
    val count = arr?.length() ?: 0
    val sb = StringBuilder()
    // "%,d" groups digits using the default locale. For example, 10089 plus 12 live cards prints
    // "10,101" in an English locale.
    sb.append("Recall data: U.S. Consumer Product Safety Commission, " +
        "%,d".format(bundled + count) + " notices since 1973")
    // checkedAt is read as epoch milliseconds and formatted in the default locale's date style.
    // getLong throws if the value is not numeric.
    if (live.has("checkedAt")) {
        sb.append(", checked with CPSC " +
            DateFormat.getDateInstance().format(Date(live.getLong("checkedAt"))))
    }
    // The note appears only when live cards exist. With 12 cards it reads "(12 added since this
    // version)".
    if (count > 0) sb.append(" ($count added since this version)")
    sb.append(".")
    Muted(sb.toString())
}

/**
 * Formats an ISO yyyy-MM-dd date as the full month name, the day without padding and a four-digit
 * year, with the month named in the default locale.
 */
fun longDate(iso: String): String = try {
    LocalDate.parse(iso).format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
} catch (_: Exception) {
    // Any string that fails to parse is returned unchanged, so a bad date shows as raw text
    // instead of breaking the row.
    iso
}
