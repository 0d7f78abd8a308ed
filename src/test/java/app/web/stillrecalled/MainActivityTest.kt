/*
 * Robolectric tests of how MainActivity starts. The first checks the header, the tabs and the
 * Check screen, then checks that back returns from another tab to Check. The second checks that
 * the OPEN_WATCH extra starts the app on the Watching tab. The current tab is read from the
 * activity's AppModel.
 */
package app.web.stillrecalled

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.web.stillrecalled.ui.AppModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() drives the activity through its full start lifecycle, and settle then waits for
     * composed text before any assertion reads the screen.
     */
    private fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { Screen.settle(it) }

    @Test
    fun startsOnTheCheckTabWithTheHeaderAndTheTabs() {
        val a = launch()
        val texts = Screen.texts(a)
        assertEquals("Still Recalled", texts.first())
        assertTrue(texts.containsAll(listOf("Check", "Watching", "How it works", "Choose a screenshot")))

        // Another tab, then back: back leaves the tab for Check before it leaves the app.
        Screen.click(a, "Watching")
        // Clicking Watching sets tab 1; the assertion after back expects 0, the Check tab.
        assertEquals(1, ViewModelProvider(a)[AppModel::class.java].tab)
        a.onBackPressedDispatcher.onBackPressed()
        // Lets the recomposition after the back press run before the screen is read again.
        Screen.settle(a)
        assertEquals(0, ViewModelProvider(a)[AppModel::class.java].tab)
        assertTrue(Screen.texts(a).contains("Choose a screenshot"))
    }

    @Test
    fun theNotificationsExtraOpensTheWatchingTab() {
        val a = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.OPEN_WATCH, true))
        assertEquals(1, ViewModelProvider(a)[AppModel::class.java].tab)
        assertTrue(Screen.texts(a).none { it == "Choose a screenshot" })
    }
}
