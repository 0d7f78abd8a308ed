/*
 * Renders two Compose screens from the shared AppModel: a watch list that shows recall alerts
 * attached to watched listings, and an about screen with a cloud-check toggle and status rows.
 * WatchScreen collects the store's watch and live flows as state, so it recomposes whenever either
 * one emits. Each WatchRow reads an alert JSON object (recall, level, badge) to choose its colors
 * and advice text. Unseen alerts are marked seen through the store once the screen shows them.
 * Removing a watch and flipping the toggle write straight back to the store.
 */
package app.web.stillrecalled.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.web.stillrecalled.BuildConfig
import app.web.stillrecalled.StillRecalledApp
import app.web.stillrecalled.data.Store
import java.text.DateFormat
import java.util.Date

@Composable
fun WatchScreen(m: AppModel, onAdd: () -> Unit) {
    // collectAsState keeps a subscription while this composable is in composition, and each new
    // list recomposes the whole screen.
    val watches by m.store.watch.collectAsState()
    val live by m.store.live.collectAsState()
    // A watch with no alert yields null and is skipped. An alert with no "seen" key reads as false
    // through optBoolean, so it counts as unseen.
    val unseen = watches.count { it.alert?.optBoolean("seen") == false }
    // The effect restarts only when the unseen count changes, for example from 2 to 0 after
    // marking. The any() check reads the current list, so a restart with nothing unseen makes no
    // store call.
    LaunchedEffect(unseen) { if (watches.any { it.alert?.optBoolean("seen") == false }) m.store.markAlertsSeen() }

    // This counts every alert, seen or not, so the headline stays after alerts are marked seen. A
    // count of 1 gives "1 watched listing matches a new recall" and 3 gives "3 watched listings
    // match a new recall".
    val alerts = watches.count { it.alert != null }
    val headline = if (alerts > 0)
        "$alerts watched ${if (alerts == 1) "listing matches" else "listings match"} a new recall" else "Watching for recalls"
    // A missing "cards" array gives 0, which hides the "added since this version" suffix below.
    val newCards = live.optJSONArray("cards")?.length() ?: 0

    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(headline, Modifier.semantics { heading() }, style = MaterialTheme.typography.displaySmall)
            // checkedAt is read as epoch milliseconds for Date. Without it the text falls back to
            // the bundled list, and getLong is only reached once has() has passed.
            Muted(buildString {
                append(
                    if (live.has("checkedAt")) "Recall list checked with CPSC " +
                            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                                .format(Date(live.getLong("checkedAt")))
                    else "Recall list from this version",
                )
                // The count follows singular and plural in the same way as the headline, for
                // example "· 2 recalls added since this version".
                if (newCards > 0) append(" · $newCards ${if (newCards == 1) "recall" else "recalls"} added since this version")
            })
        }

        if (watches.isEmpty()) {
            SectionCard {
                Muted("Nothing watched yet. Add something you own to get a heads-up the day a matching recall opens in this app.")
            }
        } else {
            Column {
                // Alerted rows sort first, then the newest addedAt comes first within each group.
                // So an alerted watch added earlier still sits above an unalerted one added later.
                watches.sortedWith(compareByDescending<Store.Watched> { it.alert != null }.thenByDescending { it.addedAt })
                    .forEach { w ->
                        HorizontalDivider(color = Ink.border)
                        WatchRow(m, w)
                    }
                // A closing divider goes under the last row so every row sits between two lines.
                HorizontalDivider(color = Ink.border)
            }
        }

        Secondary("+ Watch something you own", onAdd, Modifier.fillMaxWidth())

        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            LinkButton(
                if (m.refreshing) "Checking with CPSC…" else "↻ Check for new recalls now",
                onClick = { m.refreshNow() },
            )
            // The note shows only while no refresh is running. As a polite live region, it is
            // announced by screen readers without interrupting them.
            m.refreshNote?.takeIf { !m.refreshing }?.let {
                Muted(it, Modifier.semantics { liveRegion = LiveRegionMode.Polite })
            }
        }

        Muted(
            "New recalls are fetched from CPSC twice a day. Gemini writes each new notice's field-guide " +
                "entry once, in the cloud; from then on this phone matches your watched listings against it " +
                "on its own. A watched listing goes to the cloud only if it could match a new recall.",
        )
    }
}

@Composable
private fun WatchRow(m: AppModel, w: Store.Watched) {
    val alert = w.alert
    Row(Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top) {
        val context = LocalContext.current
        // This is keyed on w.key, so photoOf runs once per watch rather than on every
        // recomposition, and runs again if this row is reused for a different key.
        val photo = remember(w.key) { m.store.photoOf(w) }
        // The remote image string is empty when the listing has none. Thumb receives it together
        // with the local photo.
        Thumb(w.listing.optString("image"), photo)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(w.listing.optString("title"), style = MaterialTheme.typography.titleSmall,
                maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (alert == null) {
                Muted("Watching since ${DateFormat.getDateInstance().format(Date(w.addedAt))} · no recall yet")
            } else {
                // getJSONObject throws if the alert lacks a "recall" object, unlike the opt reads
                // around it, which fall back to empty values.
                val recall = alert.getJSONObject("recall")
                // Any level other than "likely", including a missing one, gets the possible
                // styling and the check-the-label advice.
                val likely = alert.optString("level") == "likely"
                Column(
                    Modifier.fillMaxWidth()
                        .clip(Control)
                        .background(if (likely) Ink.likelyBg else Ink.possibleBg)
                        .border(1.dp, if (likely) Color.Transparent else Ink.possibleLine, Control)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // An empty badge falls back to "Possible recall". The raw level string goes to
                    // Pill unchanged.
                    Pill(alert.optString("badge").ifEmpty { "Possible recall" }, alert.optString("level"))
                    val accent = if (likely) Ink.likelyInk else Ink.possibleInk
                    // Missing recall fields render as empty strings through optString, and
                    // longDate receives the date exactly as stored.
                    Text(
                        "CPSC recalled the ${recall.optString("product")} on ${longDate(recall.optString("date"))}. " +
                            recall.optString("hazard"),
                        color = accent, style = MaterialTheme.typography.bodyMedium,
                    )
                    // The extra "tell" line appears only when the recall carries a non-empty one.
                    recall.optString("tell").takeIf { it.isNotEmpty() }?.let {
                        Text(it, color = Ink.text, style = MaterialTheme.typography.bodyMedium)
                    }
                    Text(
                        if (likely) "What to do: stop using it, and follow the remedy in the recall notice (often a refund, repair or replacement from the maker)."
                        else "What to do: check its label against the units the notice lists. If it matches, stop using it and follow the notice's remedy.",
                        color = Ink.text, style = MaterialTheme.typography.bodyMedium,
                    )
                    LinkButton("Read the recall notice ↗", onClick = { open(context, recall.optString("url")) }, color = accent)
                }
            }
            // The row only leaves this list when the store's watch flow emits a list without it.
            LinkButton("Stop watching", onClick = { m.store.removeWatch(w.key) }, color = Ink.muted)
        }
    }
}

@Composable
fun AboutScreen(m: AppModel) {
    val context = LocalContext.current
    // This local state is seeded once from the store. A plain remember means later changes to
    // store.cloudCheck made elsewhere are not picked up while the screen stays composed. The
    // toggle writes to both so they stay in step.
    var cloudCheck by remember { mutableStateOf(m.store.cloudCheck) }
    val s = m.settings
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Text("How it works", Modifier.semantics { heading() }, style = MaterialTheme.typography.displaySmall)

        SectionCard {
            Text("The label test", style = MaterialTheme.typography.titleMedium)
            Muted(
                "A listing shows date-only and lot-only recall clues, but the defect actually lives in the " +
                    "model and item numbers, which almost no listing prints. So this app does not pattern-match " +
                    "numbers. It matches what seller text does reliably: the product, type and brand.",
            )
        }

        SectionCard(color = Ink.cloud) {
            Eyebrow("Where each piece runs")
            Text("🔒 On your phone: Gemini Nano reads the words and flags likely recalls. The possible-recall match, the notice you tap open, and the label check all work with no connection.")
            Text("☁️ In Google Cloud: the visible gray \"sent to Firebase\" notes below. Firebase verifies the app is ours; Gemini 3 (Flash, Pro for labels) double-checks what the phone couldn't settle. On a free plan so the usage fits Google's free tier, far inside a demo's volume.")
            Text("🔒 On your phone again: your watch list, listing photos, settings and cache. Photos never leave the phone: labels are checked here and flags live in Google's faster model, both on this device.")
        }

        Row(
            Modifier.fillMaxWidth().toggleable(cloudCheck, role = Role.Switch) {
                cloudCheck = it
                m.store.cloudCheck = it
            }.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Cloud double-check", style = MaterialTheme.typography.titleSmall)
                Muted(
                    if (cloudCheck) "On: flagged and unsettled listings get Gemini's closer look in the cloud. " +
                            "Turn it off and nothing leaves the phone."
                    else "Off: nothing leaves the phone. Flags stand, marked unconfirmed, and the label check " +
                            "can only raise an alarm.",
                )
            }
            // onCheckedChange is null, so the switch only displays state. Taps reach the row's
            // toggleable, so each tap is handled once.
            Switch(
                checked = cloudCheck, onCheckedChange = null,
                colors = SwitchDefaults.colors(checkedTrackColor = Ink.primary, checkedThumbColor = Ink.onPrimary),
            )
        }

        Column {
            HorizontalDivider(color = Ink.border)
            // Each model state maps to a label, and any other value reads as not on this phone.
            // The model name is added in parentheses only when it is non-empty.
            KeyValue("Gemini Nano", when (m.model) {
                "available" -> "Ready" + if (m.modelName.isNotEmpty()) " (${m.modelName})" else ""
                "downloadable" -> "Can be downloaded"
                "downloading" -> "Downloading"
                else -> "Not on this phone"
            })
            // While settings are null this shows an ellipsis; otherwise it lists the model names
            // separated by commas.
            KeyValue("Cloud models", s?.models?.joinToString(", ") ?: "…")
            // A null settings object or an unrecognised source both show an ellipsis.
            KeyValue("Settings from", when (s?.from) {
                "remote" -> "Firebase Remote Config"
                "cached" -> "Remote Config (saved)"
                "defaults" -> "Built-in defaults"
                else -> "…"
            })
            // The cast requires the application object to be a StillRecalledApp; any other type
            // throws ClassCastException here.
            KeyValue("App Check", (context.applicationContext as StillRecalledApp).appCheckMode)
            KeyValue("Version", BuildConfig.VERSION_NAME)
            HorizontalDivider(color = Ink.border)
        }

        Muted(
            "No account, no analytics, no tracking. Removing the app removes everything it kept. It never " +
                "says a product is safe: no match only means no recall was found.",
        )
        // Both links open through the same open helper that the recall notice link uses.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
            LinkButton("Privacy ↗", onClick = { open(context, "https://app.example/privacy.html") })
            LinkButton("Source code ↗", onClick = { open(context, "https://source.example/app") })
        }
    }
}
