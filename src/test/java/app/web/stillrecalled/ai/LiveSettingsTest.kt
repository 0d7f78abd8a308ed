/*
 * Checks where LiveSettings.get takes its values from: the built-in defaults when the
 * stillrecalled.remoteconfig system property names no file, the same cached object on a repeat
 * call, and "remote" values read from the JSON file that property points to. forget runs before
 * and after each test. It has to clear the property, the static cached field and the Remote Config
 * instance's fetched and active fields, because all of them outlive one test and would carry
 * settings into the next.
 */
package app.web.stillrecalled.ai

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveSettingsTest {
    /** Drops LiveSettings' ten-minute cache and what Remote Config fetched, so other tests see the defaults. */
    @Before @After
    fun forget() {
        System.clearProperty("stillrecalled.remoteconfig")
        // set(null, null) works because cached is static, so no receiver is passed.
        LiveSettings::class.java.getDeclaredField("cached").apply { isAccessible = true }.set(null, null)
        val rc = Firebase.remoteConfig
        rc.javaClass.getDeclaredField("fetched").apply { isAccessible = true }.set(rc, null)
        // active is set to an empty map rather than null, so get finds no server keys.
        rc.javaClass.getDeclaredField("active").apply { isAccessible = true }.set(rc, emptyMap<String, String>())
    }

    @Test
    fun settingsFromTheServerFileElseDefaults() = runBlocking {
        // No config server: the built-in defaults.
        val d = LiveSettings.get()
        assertEquals("defaults", d.from)
        assertEquals(LiveSettings.DEFAULT_MODELS, d.models)
        assertTrue(d.cloudCheck && d.liveRecalls && d.yardSale)
        assertEquals("field-guide-v1", d.fieldGuideTemplate)
        assertEquals(listOf("us-central1", "us-east4", "us-east5"), d.yardSaleLocations)
        assertEquals(2, d.yardSaleMinutes)
        // Cached: the same values until the cache runs out.
        assertTrue(d === LiveSettings.get())

        // The first get filled the cache, so it must be dropped before the file is named;
        // otherwise the next get returns the defaults object again.
        forget()
        val file = File.createTempFile("remoteconfig", ".json").apply {
            deleteOnExit()
            writeText("""{"cloud_models":" gemini-x , foo","cloud_check":false,"field_guide_template":"Not Allowed",
                "yard_sale_location":"europe-west4, bad location","yard_sale_minutes":9}""")
        }
        System.setProperty("stillrecalled.remoteconfig", file.path)
        // Traced through the file: " gemini-x , foo" is trimmed and foo is dropped, leaving
        // [gemini-x]; "Not Allowed" becomes ""; only europe-west4 survives; 9 minutes is clamped
        // to 5.
        val s = LiveSettings.get()
        assertEquals("remote", s.from)
        assertEquals(listOf("gemini-x"), s.models)
        assertFalse(s.cloudCheck)
        // Keys the server leaves out keep their defaults; values outside the allowlists are dropped or clamped.
        assertTrue(s.liveRecalls)
        assertEquals("", s.fieldGuideTemplate)
        assertEquals(listOf("europe-west4"), s.yardSaleLocations)
        assertEquals(5, s.yardSaleMinutes)
    }
}
