/*
 * Sends Firebase App Check token requests through Bridge, which gets its tokens from a web page,
 * and covers four outcomes: a token that sets Bridge.ready and is reused until a forced request, a
 * refusal that fails the task and drops the page, a silent page that times out, and AppModel's
 * check waiting for the first token. The stillrecalled.bridge system property picks how the page
 * answers in each test and is cleared after it. Bridge's private web and reply fields are read and
 * reset by reflection. Nothing completes until the main looper is idled, because the page's answer
 * arrives as main-looper work.
 */
package app.web.stillrecalled.appcheck

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.web.stillrecalled.engine.Checker
import app.web.stillrecalled.ui.AppModel
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App Check tokens through the bridge page, as StillRecalledApp installs it (the page is the stand-in in stubs/). */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Bridge is passed as the receiver to get and set because it is a singleton object.
     */
    private val web = Bridge::class.java.getDeclaredField("web").apply { isAccessible = true }
    private val reply = Bridge::class.java.getDeclaredField("reply").apply { isAccessible = true }

    @After
    fun page() { System.clearProperty("stillrecalled.bridge") }

    @Test
    fun tokenReachesTheProviderAndSetsReady() {
        Bridge.ready.value = false
        // true forces a new request, so a token kept by an earlier test can't answer it.
        val task = Firebase.appCheck.getAppCheckToken(true)
        looper.idle()
        assertTrue(Bridge.ready.value)
        val token = task.result
        assertTrue(token.getToken().isNotEmpty())
        assertTrue(token.getExpireTimeMillis() > System.currentTimeMillis())
        // Kept and reused while valid; a forced request asks the page again.
        assertSame(token, Firebase.appCheck.getAppCheckToken(false).result)
        val fresh = Firebase.appCheck.getAppCheckToken(true)
        looper.idle()
        // A forced request gets a new token string even though the first one is still valid.
        assertNotEquals(token.getToken(), fresh.result.getToken())
    }

    @Test
    fun refusalFailsTheRequestAndResetsThePage() {
        System.setProperty("stillrecalled.bridge", "refuse")
        val task = Firebase.appCheck.getAppCheckToken(true)
        looper.idle()
        assertEquals("App Check bridge: attestation refused", task.exception?.message)
        // The refusal leaves web null, and that is what makes the next request load a new page.
        assertNull(web.get(Bridge))
        // The next request loads a fresh page.
        System.clearProperty("stillrecalled.bridge")
        val again = Firebase.appCheck.getAppCheckToken(true)
        looper.idle()
        assertNotNull(web.get(Bridge))
        assertTrue(again.isSuccessful)
    }

    @Test
    fun silentPageTimesOut() {
        System.setProperty("stillrecalled.bridge", "silent")
        val task = Firebase.appCheck.getAppCheckToken(true)
        looper.idle()
        assertFalse(task.isComplete)
        // 25 seconds of looper time passes the bridge's timeout without waiting in real time.
        looper.idleFor(Duration.ofSeconds(25))
        assertEquals("App Check bridge: timed out", task.exception?.message)
    }

    @Test
    fun checkWaitsForTheFirstTokenAndSecureStepEndsDone() {
        // As in a fresh process: no page and no token yet; the app's warm-up is still queued.
        web.set(Bridge, null); reply.set(Bridge, null); Bridge.ready.value = false
        val m = AppModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
        m.check(null, "Hollowbrook crib")
        val secure = { m.steps.first { it.key == "secure" }.state }
        assertEquals(Checker.State.ACTIVE, secure())
        val end = System.currentTimeMillis() + 60_000
        // Each pass advances the main looper 16 ms and also sleeps 16 ms of real time, so work off
        // the main thread can progress. The loop gives up after 60 s of wall time and leaves the
        // assertion to report the state.
        while (secure() == Checker.State.ACTIVE && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(16)); Thread.sleep(16)
        }
        assertEquals(Checker.State.DONE, secure())
    }
}
