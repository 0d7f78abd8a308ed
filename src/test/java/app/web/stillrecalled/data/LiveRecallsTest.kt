/*
 * Runs the live-recall refresh end to end against CpscServer. AppModel.refreshNow turns new
 * notices into live cards in the store and alerts only the watches they match. The tests also
 * cover the fallback when the REST path is down and the message when every path is down, and
 * RecallWorker posting a notification whose tap opens MainActivity on the Watching tab. Watches
 * are made as the result screen makes them: Checker runs on a background thread, then toggleWatch.
 * setUp restarts Rules and clears its live cards, and tearDown empties CpscServer.down, because
 * both outlast a single test.
 */
package app.web.stillrecalled.data

import android.app.NotificationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.Screen
import app.web.stillrecalled.StillRecalledApp
import app.web.stillrecalled.engine.Checker
import app.web.stillrecalled.engine.Rules
import app.web.stillrecalled.stubs.CpscServer
import app.web.stillrecalled.ui.AppModel
import app.web.stillrecalled.work.RecallWorker
import com.google.common.util.concurrent.Futures
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveRecallsTest {
    private val app get() = RuntimeEnvironment.getApplication() as StillRecalledApp

    /** Runs the main looper (at about real speed) until [done], for at most two minutes. */
    private fun until(done: () -> Boolean) = Screen.until(stepMs = 16, done = done)

    /**
     * Runs the suspend block on a common-pool thread while this thread drives the main looper, so
     * a block that posts to the main thread can still finish. get returns the value, or throws the
     * block's failure wrapped in an ExecutionException.
     */
    private fun <T> bg(block: suspend () -> T): T =
        CompletableFuture.supplyAsync { runBlocking { block() } }.also { f -> until { f.isDone } }.get()

    /**
     * Returns the note AppModel leaves once refreshing turns false, such as the count sentence the
     * tests compare.
     */
    private fun refresh(m: AppModel): String? { m.refreshNow(); until { !m.refreshing }; return m.refreshNote }

    /** Watches what [text] names, the way the result screen's Watch button does. */
    private fun watch(m: AppModel, text: String) = m.toggleWatch(bg { Checker { false }.check(null, text) {} }!!)

    /**
     * single fails unless exactly one watch title contains the text, ignoring case; alert is null
     * for a watch nothing has matched.
     */
    private fun alert(title: String) = app.store.watch.value.single { it.listing.optString("title").contains(title, true) }.alert

    @Before fun setUp() {
        // The app's start serves the CPSC stand-in. The engine outlives each test's app: clear
        // the live cards an earlier test published.
        bg { Rules.start(app); Rules.call("setLive", JSONArray()) }
    }

    @After fun tearDown() = CpscServer.down.clear()

    @Test fun refreshAddsNewRecallsAndAlertsOnlyTheMatchingWatch() {
        // With the cloud off, a refresh writes no field-guide entries.
        app.store.cloudCheck = false
        val m = AppModel(app, SavedStateHandle())
        watch(m, "Cradlewood 4-in-1 convertible crib")
        watch(m, "Roamwell jogging stroller")

        // 25014 comes back in the week of overlap but is bundled already.
        assertEquals("5 new recalls added, 1 matching what you watch", refresh(m))
        val live = app.store.live.value
        val ids = live.getJSONArray("cards").let { c -> (0 until c.length()).map { c.getJSONObject(it).getString("id") } }
        assertEquals(setOf("27031", "27026", "27018", "27012", "27005"), ids.toSet())
        // Cloud off: a card for every new notice, no field-guide entry written.
        assertEquals(0, live.getInt("written"))
        val crib = alert("Cradlewood")!!
        assertEquals("27031", crib.getJSONObject("recall").getString("id"))
        assertTrue(crib.getString("level") in setOf("likely", "possible"))
        assertNull(alert("Roamwell"))

        // Right after the first refresh, a second one finds nothing beyond the cards it already
        // added.
        assertEquals("No new recalls since the last check", refresh(m))
    }

    @Test fun apiDownReadsTheMirrorAndBothDownSaysSo() {
        val m = AppModel(app, SavedStateHandle())
        watch(m, "Cradlewood 4-in-1 convertible crib")

        // Listing "/" makes every request fail, so no live cards are stored and the note reports
        // the failure.
        CpscServer.down += "/"
        assertEquals("Couldn't reach CPSC. Try again later", refresh(m))
        assertEquals(0, app.store.liveCards().length())

        CpscServer.down.clear()
        // Only the REST API path is refused, so the same five notices have to come from the other
        // source.
        CpscServer.down += "/RestWebServices"
        assertEquals("5 new recalls added, 1 matching what you watch", refresh(m))
        // Cloud on: each new notice got its field-guide entry (Ai.unknownCard), which names the product.
        assertEquals(5, app.store.live.value.getInt("written"))
        assertEquals("Cradlewood 4-in-1 Convertible Crib", alert("Cradlewood")!!.getJSONObject("recall").getString("product"))
    }

    @Test fun workerNotifiesAndTheTapOpensTheWatchingTab() {
        // The app's start enqueues the unique periodic work "recall-check", and it should be
        // waiting rather than running.
        assertEquals(WorkInfo.State.ENQUEUED,
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("recall-check").get().single().state)
        app.store.cloudCheck = false
        watch(AppModel(app, SavedStateHandle()), "Cradlewood convertible crib")

        // The periodic work waits for its period: run the worker class directly.
        val ex = Executors.newSingleThreadExecutor()
        // WorkerParameters built by hand, in this order: a random id, no input or tags, run
        // attempt 1, generation 0, one single-thread executor used as both the background and the
        // task executor, and progress and foreground updaters that return already-finished
        // futures.
        val run = RecallWorker(app, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            1, 0, ex, Dispatchers.Default, WorkManagerTaskExecutor(ex), Configuration.Builder().build().workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })).startWork()
        until { run.isDone }
        assertEquals(ListenableWorker.Result.success(), run.get())

        // Exactly one notification, for the single watched crib, titled with that watch's listing
        // title.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val title = app.store.watch.value.single().listing.optString("title")
        assertEquals(title, n.extras.getCharSequence("android.title").toString())
        assertTrue(n.extras.getCharSequence("android.text").toString().contains("Cradlewood"))
        // savedIntent is the Intent the notification's PendingIntent wraps, so launching it
        // repeats the user's tap.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        assertEquals(false, alert("Cradlewood")!!.getBoolean("seen"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // Tab 1 is Watching.
        assertEquals(1, ViewModelProvider(activity)[AppModel::class.java].tab)
        // The Watching tab marks the alert seen once shown, which clears the tab's dot.
        until { alert("Cradlewood")!!.getBoolean("seen") }
    }
}
