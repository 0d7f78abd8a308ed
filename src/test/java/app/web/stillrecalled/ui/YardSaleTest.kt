package app.web.stillrecalled.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.Screen
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class YardSaleTest {
    private lateinit var run: ActivityController<MainActivity>
    private val activity get() = run.get()
    private lateinit var m: AppModel
    private val props = mapOf(
        // What the microphone hears, one turn a second; each Live session lives 5 s, its go-away at 4.5 s.
        "firebase.ai.live.heard" to "Strollwise Breeze Lite travel stroller|a wooden rocking horse",
        "firebase.ai.live.lifetimeMillis" to "5000",
        "stillrecalled.remoteconfig" to File.createTempFile("config", ".json").apply { writeText("""{"yard_sale_minutes": 1}""") }.path,
    )

    @Before fun setUp() = props.forEach { (k, v) -> System.setProperty(k, v) }

    @After fun tearDown() {
        // Leaving the screen releases the camera and the session; what that posts runs before the next test.
        run.destroy()
        var n = 0
        until { ++n > 25 }
        props.keys.forEach { System.clearProperty(it) }
    }

    /** Opens the app on the yard-sale screen, with camera and microphone allowed if [allow]. */
    private fun open(allow: Boolean = true) {
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        run = Robolectric.buildActivity(MainActivity::class.java).setup()
        m = ViewModelProvider(activity)[AppModel::class.java]
        until { m.engine == "ready" }
        m.yardSale()
        until { "Start the camera" in texts() }
    }

    /** Runs the main looper at about real speed until [done], for at most [seconds]. */
    private fun until(seconds: Long = 60, done: () -> Boolean) =
        Screen.until(seconds * 1000, why = { "on ${m.screen}: ${texts()}" }, done = done)

    private fun texts() = Screen.texts(activity)

    private fun click(label: String) = Screen.click(activity, label)

    private fun opened() = ShadowLog.getLogsForTag("StillRecalled").count { "Live session open" in it.msg }

    @Test fun cameraSessionFindsRowsRenewsAndIsDone() {
        open()
        click("Start the camera")
        until { "Listening and watching. Ask about anything, or just point." in texts() }
        until { texts().any { Regex("""\d:\d\d left""").matches(it) } }
        // The microphone's turns: lookups answered on this phone, said back through the transcript.
        until { "If this is the Strollwise Breeze Lite Travel Stroller: every unit is recalled." in texts() }
        until { texts().any { "Don't buy it: every unit of Strollwise Breeze Lite Travel Stroller." in it } }
        until { "No recall was found for this one." in texts() }
        // The server's go-away: the next session opens and hears the same words again.
        until { opened() >= 2 }
        assertTrue(ShadowLog.getLogsForTag("StillRecalled").any { "opening the next" in it.msg })
        until { texts().count { it == "No recall was found for this one." } >= 2 }
        click("Done")
        until { "Stopped." in texts() }
        assertTrue(texts().none { it.endsWith(" left") } && "Start again" in texts())
        click("\u2190 Back")
        until { m.screen == AppModel.Home }
    }

    @Test fun checkThisOneCloselyChecksThePreviewsFrame() {
        open()
        click("Start the camera")
        // By the opening turn's lookup the preview shows the camera's frames.
        until { texts().any { it.startsWith("Looked up:") } }
        click("Check this one closely")
        val checking = m.screen as AppModel.Checking
        // The preview shows the camera's picture upright (960 × 1280), as the camera's sensor frames rotated back.
        assertEquals(960 to 1280, checking.photo!!.width to checking.photo!!.height)
    }

    @Test fun timerStopsTheSession() {
        open()
        click("Start the camera")
        until { "Listening and watching. Ask about anything, or just point." in texts() }
        // One minute from the remote config, or the two of an earlier test's cached settings.
        until(200) { texts().any { Regex("Stopped after [12] minutes. Start again for more.").matches(it) } }
        assertTrue(texts().none { it.endsWith(" left") } && "Start again" in texts())
    }

    @Test fun wordsOnlyTestSessionAnswersAndFinishes() {
        open()
        m.yardSaleDevText = "Pebble & Pine Cozy Haven mini crib"
        until { "Test: words in place of the camera." in texts() }
        until { "Pebble & Pine Cozy Haven Mini Crib" in texts() }
        assertTrue(texts().contains("Possible recall"))
        // The spoken answer follows the found row.
        until { texts().any { "Possible recall: check the label of Pebble & Pine Cozy Haven Mini Crib." in it } }
        // The session's end ends the reader, and the test stops.
        until { "Test finished." in texts() }
    }

    @Test fun refusals() {
        open(allow = false)
        click("Start the camera")
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(CAMERA, RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        until { texts().any { it.startsWith("Yard-sale mode needs the camera and the microphone.") } }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        m.store.cloudCheck = false
        click("Start the camera")
        until { "Yard-sale mode needs the cloud check, and it's off. Choose a screenshot instead." in texts() }
        assertEquals(0, opened())
    }
}
