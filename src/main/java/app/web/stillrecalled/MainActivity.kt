/*
 * Hosts the app's single activity, which turns incoming intents into actions on the shared
 * AppModel and then draws a three-tab Compose scaffold from that model's tab and screen state.
 * Intents arrive through onCreate, on a fresh start only, and through onNewIntent. Both pass
 * through handle, which either opens the watch tab or starts a check from a shared image or from
 * shared text cleaned by productWords. App picks the screen from the model, badges the Watching
 * tab when a watched item has an alert not marked seen, and sends back presses to the Check tab,
 * the sharer or home, in that order.
 */
package app.web.stillrecalled

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.web.stillrecalled.ui.AboutScreen
import app.web.stillrecalled.ui.AppModel
import app.web.stillrecalled.ui.CheckScreen
import app.web.stillrecalled.ui.HomeScreen
import app.web.stillrecalled.ui.Icons
import app.web.stillrecalled.ui.Ink
import app.web.stillrecalled.ui.Mark
import app.web.stillrecalled.ui.StillRecalledTheme
import app.web.stillrecalled.ui.WatchScreen
import app.web.stillrecalled.ui.YardSaleScreen
import app.web.stillrecalled.ui.loadBitmapAsync
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * Scoped to the activity through viewModels, so the same instance survives configuration
     * changes and receives every handled intent.
     */
    private val model: AppModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // After a recreation the bundle is non-null and the model already holds the result, so
        // handling the launch intent again would start a second check.
        if (savedInstanceState == null) handle(intent)

        setContent {
            StillRecalledTheme {
                // backToSharer moves the whole task to the background rather than finishing the
                // activity, which returns the user to the app that shared into this one.
                App(
                    model = model,
                    tab = model.tab,
                    setTab = { model.selectTab(it) },
                    backToSharer = { moveTaskToBack(true) },
                )
            }
        }
    }

    /**
     * Runs when the already-open activity receives another intent, such as a second share; it is
     * handled with no savedInstanceState guard.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    /**
     * The open_watch flag wins over any share, and non-SEND intents are ignored. The MIME type
     * then picks the image or text path, and a missing type counts as text.
     */
    private fun handle(intent: Intent?) {
        if (intent == null) return

        // The open_watch extra opens the watch tab.
        if (intent.getBooleanExtra(OPEN_WATCH, false)) {
            // Index 1 is Watching in App's tab list.
            model.selectTab(1)
            return
        }

        if (intent.action != Intent.ACTION_SEND) return
        val type = intent.type.orEmpty()

        if (type.startsWith("image/")) {
            // A share with no stream Uri is dropped before the tab changes.
            val stream = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java) ?: return
            // The Check tab shows while the decode runs in lifecycleScope, which is cancelled with
            // the activity.
            model.selectTab(0)
            lifecycleScope.launch {
                val bitmap = loadBitmapAsync(this@MainActivity, stream)
                if (bitmap != null) {
                    model.check(bitmap, null)
                    // Set after the check starts, so App's BackHandler can send the next back
                    // press to the sharing app.
                    model.fromShare = true
                } else {
                    // A null bitmap is reported to the model and no check is started.
                    model.imageFailed()
                }
            }
        } else {
            // Shared text: only the product words are checked.
            val text = listOfNotNull(
                intent.getStringExtra(Intent.EXTRA_SUBJECT),
                intent.getStringExtra(Intent.EXTRA_TEXT),
            ).joinToString(" ").trim()
            // For example, "Check out this item on Marketplace: Graco high chair" followed by a
            // URL reduces to "Graco high chair".
            val words = productWords(text)
            model.selectTab(0)
            // Splits on single spaces and counts words longer than two letters. "Graco high chair"
            // gives 3 and is checked. "a toy" gives 1 and falls back to shareOnlyLink.
            if (words.split(' ').count { it.length > 2 } >= 2) {
                model.check(null, words)
                model.fromShare = true
            } else {
                // Too few product words to look anything up.
                model.shareOnlyLink()
            }
        }
    }

    companion object {
        const val OPEN_WATCH = "open_watch"

        /**
         * Strips URLs and stock share phrasing ("check out this item on
         * Marketplace", "shared via ...") from shared text, leaving the
         * product words.
         */
        fun productWords(text: String): String =
            text.replace(Regex("https?://\\S+"), " ")
                .replace(STOCK, " ")
                .replace(Regex("\\s+"), " ")
                .trim()

        /**
         * Case-insensitive, with two alternatives. The first is an opener such as "check out",
         * then optional "this", "item" and "on", then one of the listed site names and its
         * trailing punctuation. The second is "shared" or "sent" with "from" or "via" plus the
         * next token. A phrase naming no listed site, such as "check out this lamp", is kept.
         */
        private val STOCK = Regex(
            "(?i)\\b(check out|look at|see|i found)\\s+(this|what i found)?\\s*" +
                "(item|listing|post)?\\s*(on|at|from)?\\s*(facebook\\s+)?" +
                "(marketplace|offerup|ebay|mercari|craigslist|nextdoor)\\b[:!.,]*" +
                "|\\b(shared|sent)\\s+(from|via)\\s+\\S+",
        )
    }
}

/** Root scaffold: three tabs, adaptive navigation, centred readable width. */
@Composable
fun App(model: AppModel, tab: Int, setTab: (Int) -> Unit, backToSharer: () -> Unit) {
    // collectAsState recomposes App whenever the store's watch list changes, so the badge follows
    // new alerts.
    val watch by model.store.watch.collectAsState()
    // optBoolean gives false when "seen" is absent, so such an alert counts as new. Items with no
    // alert give null and are not counted.
    val newAlert = watch.any { it.alert?.optBoolean("seen") == false }
    // Back is intercepted everywhere except the Check tab's home screen, where the system default
    // applies.
    val inBack = tab != 0 || model.screen != AppModel.Home
    BackHandler(inBack) {
        // The flag is cleared before returning to the sharer, so a later back press within this
        // app goes home instead.
        when {
            tab != 0 -> setTab(0)
            model.fromShare -> {
                model.fromShare = false
                backToSharer()
            }
            else -> model.home()
        }
    }
    // Below 600dp a bottom NavigationBar is shown, otherwise a side NavigationRail. Both are built
    // from the same tabs list with the same colours.
    val compact = LocalConfiguration.current.screenWidthDp < 600
    // Each Triple is label, icon and badge flag. A tab's list position is the index passed to
    // setTab and matched in the when below.
    val tabs = listOf(
        Triple("Check", Icons.search, false),
        Triple("Watching", Icons.bell, newAlert),
        Triple("How it works", Icons.info, false),
    )
    Scaffold(
        containerColor = Ink.ground,
        bottomBar = {
            if (compact) {
                NavigationBar(containerColor = Ink.surface, tonalElevation = 0.dp) {
                    tabs.forEachIndexed { i, (t, _, _) ->
                        NavigationBarItem(
                            selected = tab == i, onClick = { setTab(i) },
                            icon = { TabIcon(tabs, i) }, label = { Text(t) },
                            colors = NavigationBarItemDefaults.colors(
                                selectedIconColor = Ink.onPrimary, selectedTextColor = Ink.text,
                                indicatorColor = Ink.primary, unselectedIconColor = Ink.muted,
                                unselectedTextColor = Ink.muted,
                            ),
                        )
                    }
                }
            }
        },
    ) { padding ->
        Row(Modifier.fillMaxSize().padding(padding)) {
            if (!compact) {
                NavigationRail(Modifier.fillMaxHeight(), containerColor = Ink.surface) {
                    Spacer(Modifier.height(12.dp))
                    tabs.forEachIndexed { i, (t, _, _) ->
                        NavigationRailItem(
                            selected = tab == i, onClick = { setTab(i) },
                            icon = { TabIcon(tabs, i) }, label = { Text(t) },
                            colors = NavigationRailItemDefaults.colors(
                                selectedIconColor = Ink.onPrimary, selectedTextColor = Ink.text,
                                indicatorColor = Ink.primary, unselectedIconColor = Ink.muted,
                                unselectedTextColor = Ink.muted,
                            ),
                        )
                    }
                }
            }
            // weight(1f) gives the content the width left beside the rail.
            Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.TopCenter) {
                // A fresh scroll position for every tab and screen.
                val scroll = key(tab, model.screen) { rememberScrollState() }
                // widthIn(max = 640.dp) with fillMaxWidth spans the full width up to 640dp. The
                // Box's TopCenter alignment centres it on wider screens.
                Column(
                    Modifier.widthIn(max = 640.dp).fillMaxWidth()
                        .verticalScroll(scroll)
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // App header: the brand wordmark sits above every screen.
                    Row(
                        Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Mark(size = 22.dp)
                        Text("Still Recalled", style = MaterialTheme.typography.titleMedium)
                    }
                    // Tab 0 and any unknown index take the else branch. There the model's screen
                    // chooses: Checking shows CheckScreen with its state, YardSale shows its
                    // screen, and anything else shows HomeScreen.
                    when (tab) {
                        // The Watch screen's callback records watchOwnHint on the model and then
                        // switches to the Check tab.
                        1 -> WatchScreen(model) { model.watchOwnHint(); setTab(0) }
                        2 -> AboutScreen(model)
                        else -> when (val s = model.screen) {
                            is AppModel.Checking -> CheckScreen(model, s)
                            AppModel.YardSale -> YardSaleScreen(model)
                            else -> HomeScreen(model)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TabIcon(tabs: List<Triple<String, ImageVector, Boolean>>, i: Int) {
    // The icon has no content description because its label names the tab. The badge carries its
    // own description so screen readers announce a new match.
    val (_, icon, dot) = tabs[i]
    BadgedBox(badge = { if (dot) Badge(containerColor = Ink.likely, modifier = Modifier.semantics { contentDescription = "New recall match" }) }) {
        Icon(icon, null)
    }
}
