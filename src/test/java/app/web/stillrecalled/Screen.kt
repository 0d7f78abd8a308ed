package app.web.stillrecalled

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and drives the Compose screen through its semantics, as the start command and the tests do. */
object Screen {
    private fun roots(v: View): List<SemanticsNode> = when {
        v is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(a: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(a.window.decorView).forEach(::walk)
        return out
    }

    private fun words(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text on the screen, top to bottom as composed. */
    fun texts(a: Activity): List<String> = nodes(a).flatMap(::words).filter { it.isNotBlank() }

    /** Clicks the innermost clickable node that holds [text] (or has it as a child's text). */
    fun click(a: Activity, text: String) {
        val all = nodes(a)
        val hit = all.filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null }
            .lastOrNull { n -> words(n).any { it.contains(text) } || n.children.any { c -> words(c).any { it.contains(text) } } }
            ?: all.firstOrNull { n -> words(n).any { it.contains(text) } }?.let { n ->
                generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            }
            ?: error("nothing clickable with \"$text\" in ${texts(a)}")
        hit.config[SemanticsActions.OnClick].action?.invoke()
        settle(a, 0)
    }

    /** Types [text] into the first text field. */
    fun type(a: Activity, text: String) {
        val field = nodes(a).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        settle(a, 0)
    }

    /**
     * Lets the main looper run, its clock keeping pace with real time for background work, until [until]
     * holds or the screen's text has stayed the same for [quietMs] (at most [maxMs]).
     */
    fun settle(a: Activity, quietMs: Long = 1500, maxMs: Long = 30_000, until: (List<String>) -> Boolean = { false }) {
        val end = System.currentTimeMillis() + maxMs
        var last = emptyList<String>()
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            step(50)
            val now = texts(a)
            if (until(now)) return
            if (now != last) { last = now; since = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - since >= quietMs) return
        }
    }

    /**
     * One turn of the main looper: pending snapshot changes are applied, its clock moves [ms] on and what is due
     * runs; background work then gets [sleepMs] of real time.
     */
    fun step(ms: Long, sleepMs: Long = ms) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(sleepMs)
    }

    /** Takes [step]s until [done], failing after [maxMs] of real time with what [why] tells. */
    fun until(maxMs: Long = 120_000, stepMs: Long = 20, sleepMs: Long = stepMs, why: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: ${why()}" }
            step(stepMs, sleepMs)
        }
    }
}
