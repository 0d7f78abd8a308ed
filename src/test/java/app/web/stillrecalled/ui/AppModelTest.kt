/*
 * Runs MainActivity with its AppModel and checks three things the user sees. The How it works page
 * shows the model, App Check and settings status, and its cloud switch is saved in Store. A new
 * AppModel brings back the last check's result from its files after the process dies. The Watching
 * tab lists a watched product until it is stopped.
 */
package app.web.stillrecalled.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.Screen
import app.web.stillrecalled.data.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppModelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun howItWorksShowsTheStatusAndKeepsTheCloudSwitch() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.click(a, "How it works")
        // "Built-in defaults" is shown when no remote settings were read; the wait ends only once
        // the status has loaded.
        Screen.settle(a, 30_000, until = { "Built-in defaults" in it })
        val texts = Screen.texts(a)
        assertTrue(texts.toString(), texts.containsAll(listOf("Gemini Nano", "Can be downloaded", "App Check",
            "reCAPTCHA Enterprise, through the site", "Settings from", "Built-in defaults", "Version", "0.16.1")))
        Screen.click(a, "Cloud double-check")
        // Kept in the app's settings, so a later start reads it off.
        assertFalse(Store(app).cloudCheck)
    }

    @Test
    fun theLastResultComesBackAfterTheProcessDies() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val m = ViewModelProvider(a)[AppModel::class.java]
        // Cloud off keeps the check to the local word match.
        m.store.cloudCheck = false
        m.check(null, "Dreamland Nest inclined sleeper")
        // Also waits for lastFile to exist, because a later restore reads it.
        Screen.settle(a, 30_000, until = { m.outcome != null && m.lastFile.exists() })
        val id = m.outcome!!.result.getJSONObject("recall").getString("id")

        // A new process: only the saved-state flag survives, and the model restores from its files.
        val back = AppModel(app, SavedStateHandle(mapOf("result" to true)))
        Screen.settle(a, 30_000, until = { back.outcome != null })
        assertEquals("Dreamland Nest inclined sleeper", (back.screen as AppModel.Checking).text)
        assertEquals(id, back.outcome!!.result.getJSONObject("recall").getString("id"))
    }

    @Test
    fun watchingListsWhatIsWatchedUntilItIsStopped() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val m = ViewModelProvider(a)[AppModel::class.java]
        m.store.cloudCheck = false
        m.check(null, "Bramble rocker bassinet")
        Screen.settle(a, 30_000, until = { m.outcome != null })
        m.toggleWatch(m.outcome!!)
        Screen.click(a, "Watching")
        Screen.settle(a, 30_000, until = { "Stop watching" in it })
        assertTrue(Screen.texts(a).any { it.contains("Bramble rocker bassinet") })
        Screen.click(a, "Stop watching")
        // Stopping removes the watch from the store at once, not only from the screen.
        assertTrue(m.store.watch.value.isEmpty())
        assertTrue(Screen.texts(a).none { it.contains("Bramble rocker bassinet") })
        // Adding one starts on Home, with how to do it.
        Screen.click(a, "+ Watch something you own")
        // Tab 0 is Home.
        assertEquals(0, m.tab)
        assertTrue(m.shareNote!!.startsWith("To watch something you own"))
    }
}
