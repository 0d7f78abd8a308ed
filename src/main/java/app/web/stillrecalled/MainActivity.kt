package app.web.stillrecalled

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.web.stillrecalled.ui.AppModel
import app.web.stillrecalled.ui.StillRecalledTheme
import app.web.stillrecalled.ui.loadBitmapAsync
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    private val model: AppModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Only on first creation, so a rotation or other recreation doesn't re-run the same share
        // or re-select the tab.
        if (savedInstanceState == null) handle(intent)

        setContent {
            StillRecalledTheme {
                App(
                    model = model,
                    tab = model.tab,
                    onTab = { model.selectTab(it) },
                    onBack = { moveTaskToBack(true) },
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        if (intent == null) return

        // The open_watch extra opens the watch tab.
        if (intent.getBooleanExtra(OPEN_WATCH, false)) {
            // Return early so an open_watch intent is never also treated as a share.
            model.selectTab(1)
            return
        }

        if (intent.action != Intent.ACTION_SEND) return
        val type = intent.type.orEmpty()

        if (type.startsWith("image/")) {
            // A share with no stream changes nothing, not even the tab.
            val stream = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java) ?: return
            model.selectTab(0)
            // The bitmap loads in the activity's scope, so the load is cancelled if the activity
            // is destroyed.
            lifecycleScope.launch {
                val bitmap = loadBitmapAsync(this@MainActivity, stream)
                if (bitmap != null) {
                    model.check(bitmap, null)
                    model.setFromShare(true)
                } else {
                    model.imageFailed()
                }
            }
        } else {
            // Shared text: only the product words are checked.
            val text = listOfNotNull(
                intent.getStringExtra(Intent.EXTRA_SUBJECT),
                intent.getStringExtra(Intent.EXTRA_TEXT),
            ).joinToString(" ").trim()
            // "Check out this item on Facebook Marketplace: Graco crib" plus a URL becomes "Graco
            // crib".
            val words = productWords(text)
            model.selectTab(0)
            // Needs at least two words longer than two characters, so "Graco crib" passes but "a
            // crib" does not.
            if (words.split(' ').count { it.length > 2 } >= 2) {
                model.check(null, words)
                model.setFromShare(true)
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
         * Case-insensitive; the second alternative also removes the one token after "shared via"
         * or "sent from".
         */
        private val STOCK = Regex(
            "(?i)\\b(check out|look at|see|i found)\\s+(this|what i found)?\\s*" +
                "(item|listing|post)?\\s*(on|at|from)?\\s*(facebook\\s+)?" +
                "(marketplace|offerup|ebay|mercari|craigslist|nextdoor)\\b[:!.,]*" +
                "|\\b(shared|sent)\\s+(from|via)\\s+\\S+",
        )
    }
}
