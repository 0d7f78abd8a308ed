/*
 * Runs the product check through MainActivity and AppModel for each way in: typed words, shared
 * text and images, screenshots, the built-in example and label photos. It checks step states,
 * result levels, recall ids and the wording of each error. Before each test the network is
 * reported online and Compose's JVM-wide UI dispatchers are bound to that test's Choreographer;
 * after each test the bridge and AI server system properties are cleared. Failures are produced by
 * those properties and by removing the active network. Pictures are copied into the cache
 * directory from test resources, or drawn as a plain grey PNG when there is no such resource.
 */
package app.web.stillrecalled.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.Screen
import app.web.stillrecalled.engine.Checker.State
import com.google.firebase.Firebase
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.appCheck
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** The check, from each way in, through MainActivity and AppModel as the app joins them. Pictures keep their pixels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val net get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /** Online, as a phone with a connection reports it. */
    @Before fun online() {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the INTERNET capability, which is how a connected phone reports
        // it.
        net.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, caps)
    }

    /**
     * Compose keeps its UI dispatchers for the whole JVM, while each test gets a new looper and
     * choreographer: point them at this test's, or no screen recomposes after the first test.
     */
    @Before fun uiDispatchers() {
        for (c in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val d = c[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(d, "choreographer", Choreographer.getInstance())
            // Both scheduled flags are cleared so no dispatch counts as already pending on the
            // previous test's choreographer.
            ReflectionHelpers.setField(d, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(d, "scheduledFrameDispatch", false)
        }
    }

    @After fun clear() { System.clearProperty("stillrecalled.bridge"); System.clearProperty("firebase.ai.server") }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): Pair<MainActivity, AppModel> {
        // setup runs the activity through create, start and resume, so the intent is handled
        // before the model is read.
        val a = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return a to ViewModelProvider(a)[AppModel::class.java]
    }

    /** Runs the main looper (its clock ahead of real time) until [done]. */
    private fun until(why: () -> Any? = { null }, done: () -> Boolean) = Screen.until(stepMs = 100, sleepMs = 10, why = why, done = done)

    /** Waits for the check's error, or its result with the views made from it. */
    private fun AppModel.done(): AppModel = apply {
        // When the level is "none", the wait also needs the noMatch view; for likely or possible,
        // ownerInfo is enough.
        until { error != null || outcome?.result?.optString("level")?.let { ownerInfo != null && (noMatch != null || it != "none") } == true }
    }

    /** Waits until the screen shows every one of [texts]. */
    private fun shows(a: MainActivity, vararg texts: String) = until({ Screen.texts(a) }) { Screen.texts(a).containsAll(texts.toList()) }

    /**
     * A map from step key to state, so the whole set of steps can be compared at once.
     */
    private fun AppModel.states() = steps.associate { it.key to it.state }

    /** A plain grey picture with no words, or the one in the test resources' pictures/ named [name]. */
    private fun picture(name: String): File = File(app.cacheDir, name).also { f ->
        val words = javaClass.getResourceAsStream("/pictures/$name")
        // The PNG quality argument is ignored because PNG is lossless.
        f.outputStream().use { out ->
            words?.use { it.copyTo(out) }
                ?: Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    }

    @Test fun typedWordsReachALikelyRecallOrNoMatch() {
        val (a, m) = start()
        m.check(null, "Dreamland Nest inclined sleeper")
        val r = m.done().outcome!!.result
        assertEquals("likely", r.getString("level"))
        assertEquals("23216", r.getJSONObject("recall").getString("id"))
        // Map equality shows that exactly these three steps ran, and all of them finished.
        assertEquals(mapOf("read" to State.DONE, "words" to State.DONE, "look" to State.DONE), m.states())
        // The closer look ran in the cloud, its lookup found the word match's notice, and it confirmed it.
        assertTrue(r.getBoolean("confirmed"))
        val how = r.getJSONObject("how")
        assertTrue(how.getBoolean("judgedInCloud"))
        assertEquals("23216", how.getJSONArray("lookups").getJSONObject(0).getJSONArray("found").getString(0))
        assertNull(m.noMatch)
        shows(a, r.getString("badge"), "Dreamland Nest Inclined Infant Sleeper", "Watch for recalls")

        m.check(null, "IKEA bookshelf")
        assertEquals("none", m.done().outcome!!.result.getString("level"))
        // With no match there is nothing to look at more closely, so that step is skipped.
        assertEquals(State.SKIPPED, m.states()["look"])
        assertEquals("No recall found", m.noMatch!!.getString("title"))
        shows(a, "No recall found")
        // Watching it from the result, and back home.
        Screen.click(a, "Watch for recalls")
        assertTrue(m.store.isWatched(m.watchKey(m.outcome!!)))
        Screen.click(a, "Back")
        assertEquals(AppModel.Home, m.screen)
    }

    @Test fun cloudOffLeavesTheWordMatchUnconfirmed() {
        val (_, m) = start()
        m.store.cloudCheck = false
        m.check(null, "Hollowbrook Tessa Ridge crib")
        val r = m.done().outcome!!.result
        assertEquals("24187", r.getJSONObject("recall").getString("id"))
        assertEquals(false, r.getBoolean("confirmed"))
        assertEquals(State.SKIPPED, m.states()["look"])
        // The skipped step's detail says the cloud check is off.
        assertTrue(m.steps.last().detail.contains("off"))
    }

    @Test fun ownerModeChangesTheViews() {
        val (a, m) = start()
        m.check(null, "IKEA bookshelf")
        m.done()
        // The view is kept as a string, so owner mode can be detected by any change to it.
        val buying = m.noMatch.toString()
        m.chooseOwner(true)
        until { buying != m.noMatch.toString() }
        m.check(null, "Dreamland Nest inclined sleeper")
        m.done()
        val title = m.ownerInfo!!.getString("title")
        shows(a, title)
        m.chooseOwner(false)
        until { title !in Screen.texts(a) }
    }

    @Test fun screenshotAndExampleRunThroughTheCheck() {
        val (_, m) = start()
        runBlocking { m.checkScreenshot(app, Uri.fromFile(picture("shot.png"))) }
        assertNotNull((m.screen as AppModel.Checking).photo)
        // A screenshot changes the label of the read step.
        assertEquals("Reading the screenshot", m.steps.first { it.key == "read" }.label)
        // The words on the screenshot name the product.
        assertEquals("24187", m.done().outcome!!.result.getJSONObject("recall").getString("id"))
        m.checkExample()
        assertTrue((m.screen as AppModel.Checking).example)
        assertEquals("24052", m.done().outcome!!.result.getJSONObject("recall").getString("id"))
        // A file that isn't a picture: the note on Home.
        runBlocking { m.checkScreenshot(app, Uri.fromFile(File(app.cacheDir, "missing.png"))) }
        assertEquals(AppModel.Home, m.screen)
        assertTrue(m.shareNote!!.startsWith("This image couldn't be opened"))
    }

    @Test fun sharedTextAndImageStartACheck() {
        val text = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Check out this item on Facebook Marketplace: Hollowbrook crib https://fb.me/x")
        val (_, m) = start(text)
        // Only the product words are kept from the share; the surrounding sentence and the link
        // are dropped.
        assertEquals("Hollowbrook crib", (m.screen as AppModel.Checking).text)
        assertTrue(m.fromShare)
        assertEquals("24187", m.done().outcome!!.result.getJSONObject("recall").getString("id"))

        val (_, m2) = start(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(app, "app.web.stillrecalled.fileprovider", picture("shared.png"))))
        // The image share is loaded before the check starts, so it has to be waited for.
        until { m2.screen is AppModel.Checking }
        assertNotNull((m2.screen as AppModel.Checking).photo)
        assertTrue(m2.fromShare)
        m2.done()

        val (_, m3) = start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://fb.me/x"))
        // With nothing but a link there are no words to check, so a note is set instead.
        assertTrue(m3.shareNote!!.startsWith("This share only had a link"))
    }

    @Test fun labelIsReadAgainstTheRecall() {
        val (a, m) = start()
        m.check(null, "Hollowbrook Tessa Ridge crib")
        assertEquals("24187", m.done().outcome!!.result.getJSONObject("recall").getString("id"))
        fun read(label: String): String {
            m.readLabel(picture(label).let { BitmapFactory.decodeFile(it.path) })
            // labelBusy is already true when readLabel returns, so the wait below has something to
            // wait for.
            assertTrue(m.labelBusy)
            until { !m.labelBusy }
            return m.label!!.copy.getString("state")
        }
        // A model number and a date on the notice; then another model, made after the recall.
        assertEquals("recalled", read("label-recalled.png"))
        // This label was judged in the cloud.
        assertEquals("in_cloud", m.label!!.source)
        shows(a, m.label!!.copy.getString("title"))
        assertEquals("clear", read("label-other.png"))
        // A photo that can't be opened.
        runBlocking { readLabelFromPick(app, Uri.fromFile(File(app.cacheDir, "none.jpg")), m) }
        assertEquals("This photo couldn't be opened. Try taking it again.", m.labelError)
    }

    @Test fun errorsAreWordedForWhatWentWrong() {
        val (_, m) = start()
        val shot = picture("err.png")
        fun fails(): String {
            runBlocking { m.checkScreenshot(app, Uri.fromFile(shot)) }
            return m.done().error!!
        }
        // With both servers answering normally, the picture itself causes this failure.
        assertTrue(fails().startsWith("No product in this image"))
        // The cases run in order, and each property is cleared before the next case so that one
        // failure doesn't hide another.
        System.setProperty("firebase.ai.server", "busy")
        assertTrue(fails().startsWith("The cloud model is busy"))
        System.setProperty("firebase.ai.server", "slow")
        assertTrue(fails().startsWith("The cloud took too long"))
        System.clearProperty("firebase.ai.server")
        // No cached token, and the bridge page refuses a new one.
        FirebaseAppCheck::class.java.getDeclaredField("token").apply { isAccessible = true }.set(Firebase.appCheck, null)
        System.setProperty("stillrecalled.bridge", "refuse")
        assertTrue(fails().startsWith("The cloud check couldn't verify this app"))
        net.setActiveNetworkInfo(null)
        // stillrecalled.bridge is still "refuse" here, so the expected wording shows that being
        // offline is reported before the App Check refusal.
        assertTrue(fails().startsWith("No internet connection"))
    }
}
