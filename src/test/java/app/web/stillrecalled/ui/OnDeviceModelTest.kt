package app.web.stillrecalled.ui

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.Screen
import com.google.android.aicore.AiCoreHost
import com.google.android.gms.internal.mlkit_genai_prompt.GenerativeModelImpl
import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.common.FunctionArgValue
import com.google.mlkit.genai.prompt.CreateCachedContextRequest
import com.google.mlkit.genai.prompt.FunctionDeclaration
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerativeModel
import com.google.mlkit.genai.prompt.Generation
import com.google.mlkit.genai.prompt.PromptPrefix
import com.google.mlkit.genai.prompt.content
import com.google.mlkit.genai.schema.tools.FunctionSchema
import com.google.mlkit.genai.schema.tools.FunctionType
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The on-device model (Gemini Nano), through AppModel and Ai as the app joins them to the on-device client. */
@RunWith(RobolectricTestRunner::class)
class OnDeviceModelTest {
    /**
     * This is read from RuntimeEnvironment on each access rather than held in a field, so it
     * always gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The host's state is set before buildActivity, so the AppModel's first status check already
     * sees it. With failing = 1, the retry test expects the first download to stop and the second
     * to finish.
     */
    private fun start(downloaded: Boolean, failing: Int = 0): Pair<MainActivity, AppModel> {
        AiCoreHost.install(app)
        AiCoreHost.downloaded = downloaded
        AiCoreHost.failingDownloads.set(failing)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return a to ViewModelProvider(a)[AppModel::class.java]
    }

    /** Settles until [text] is on the screen, noting each download fraction seen on the way. */
    private fun MainActivity.until(text: String, seen: MutableSet<Float> = HashSet(), m: AppModel? = null) {
        // The settle runs for up to 60 s. On each step it adds m.download to seen when a model is
        // passed, and it stops once any on-screen text contains the target. The assertion that
        // follows lists every text on the screen if the target never appeared.
        Screen.settle(this, quietMs = 60_000, maxMs = 60_000) { now -> m?.download?.let(seen::add); now.any { text in it } }
        assertTrue("no \"$text\" in ${Screen.texts(this)}", Screen.texts(this).any { text in it })
    }

    @Test fun modelCardGoesFromDownloadableThroughProgressToReady() {
        val (a, m) = start(downloaded = false)
        // The download runs at the slower value of 500, so the settle loop can record a fraction
        // strictly between 0 and 1 before the ready text shows. The value goes back to 100 once
        // the model is ready.
        AiCoreHost.partMillis = 500
        a.until("Gemini Nano can run on this phone")
        Screen.click(a, "Download Gemini Nano")
        val seen = HashSet<Float>()
        a.until("Gemini Nano is ready on this phone", seen, m)
        AiCoreHost.partMillis = 100
        assertTrue("progress seen: $seen", seen.any { it > 0f && it < 1f })
        // The model name can arrive after the ready text, so this waits up to 500 ms for it before
        // the name is asserted.
        Screen.settle(a, 500) { m.modelName.isNotEmpty() }
        assertEquals("available", m.model)
        assertEquals("nano-v4-fast", m.modelName)
        a.until("(nano-v4-fast)")
    }

    @Test fun failedDownloadOffersARetryThatFinishes() {
        val (a, m) = start(downloaded = false, failing = 1)
        a.until("Gemini Nano can run on this phone")
        Screen.click(a, "Download Gemini Nano")
        a.until("The download stopped")
        assertTrue(m.downloadFailed)
        assertEquals("downloadable", m.model)
        Screen.click(a, "Try the download again")
        a.until("Gemini Nano is ready on this phone")
        assertTrue(!m.downloadFailed)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun screenshotIsReadOnTheDevice() {
        val (_, m) = start(downloaded = true)
        // The screenshot is decoded from a test resource and checked with null as the second
        // argument. The outcome or the error is set later, off this call.
        m.check(javaClass.getResourceAsStream("/pictures/shot.png").use(BitmapFactory::decodeStream), null)
        // This polls for up to 120 s. Each round idles the main looper for 100 ms and sleeps 10 ms
        // so background work can advance, and the loop ends on an outcome, an error or the
        // deadline. If only an error arrived, m.outcome!! throws and fails the test.
        val end = System.currentTimeMillis() + 120_000
        while (m.outcome == null && m.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(true, m.outcome!!.readOnDevice)
        assertEquals("24187", m.outcome!!.result.getJSONObject("recall").getString("id"))
    }

    @Test fun clientMapsAnIncompatibleDeviceAndAnUnavailableService() {
        // This returns null when the block finishes, and the GenAiException's errorCode when it
        // throws one. Any other exception propagates and fails the test.
        fun code(block: suspend () -> Unit) = try {
            runBlocking { block() }
            null
        } catch (e: GenAiException) {
            e.errorCode
        }
        // The AICore app is there but its service can't be bound: "not available".
        AiCoreHost.install(app)
        // Binding to the host's component now fails while its package is still installed, so the
        // client has to attempt the bind before it reports an error.
        shadowOf(app).declareComponentUnbindable(AiCoreHost.component)
        assertEquals(606, code { Generation.getClient().getBaseModelName() })
        // No AICore app: the client fails at once, without binding.
        shadowOf(app.packageManager).deletePackage(AiCoreHost.PACKAGE)
        assertEquals(-101, code { Generation.getClient().checkStatus() })
    }

    /** Runs [block] on a new model off the main thread, stepping the main looper (which serves the bind) till it ends. */
    private fun on(block: suspend GenerativeModel.() -> Unit) {
        AiCoreHost.install(app)
        AiCoreHost.downloaded = true
        // The block runs off the main thread, because waiting for it there would stall the looper
        // that serves the bind.
        val run = CoroutineScope(Dispatchers.IO).async { Generation.getClient().block() }
        Screen.until(60_000) { run.isCompleted }
        // Awaiting the finished job rethrows any failure from inside the block, so an assertion
        // that fails there fails the test.
        runBlocking { run.await() }
    }

    /**
     * A request holds one text part. The prefix is wrapped in PromptPrefix only when it is
     * non-null, and each null argument is passed on as null.
     */
    private fun ask(text: String, prefix: String? = null, cached: String? = null, tools: List<FunctionDeclaration>? = null) =
        GenerateContentRequest(listOf(content { text(text) }), promptPrefix = prefix?.let(::PromptPrefix), dynamicTools = tools, cachedContextName = cached)

    @Test fun tokenCountGrowsWithTheWords() = on {
        val short = countTokens(ask("Dreamland sleeper")).totalTokens
        assertTrue(short > 0 && countTokens(ask("Dreamland Nest inclined sleeper, recalled.")).totalTokens > short)
    }

    @Test fun requestsStartedTogetherShareOneInstance() = on {
        // Reflection reads the model's private client field, so that two instance() calls can be
        // started before either one is awaited.
        val client = javaClass.getDeclaredField("client").apply { isAccessible = true }.get(this) as GenerativeModelImpl.Client
        val (one, two) = List(2) { client.instance() }
        assertSame(one.await(), two.await())
    }

    @Test fun availableFeaturesAreTheServices() = on {
        // The features must equal the host's served features in the same order.
        assertEquals(AiCoreHost.servedFeatures.toList(), getAvailableFeatures())
        assertTrue(isSystemPromptAvailable() && !isThinkingModeAvailable())
    }

    @Test fun declaredFunctionIsCalled() = on {
        val product = FunctionSchema(FunctionType.OBJECT, properties = mapOf("product" to FunctionSchema(FunctionType.STRING)))
        val r = generateContent(ask("Dreamland sleeper", tools = listOf(FunctionDeclaration("findRecall", null, product, null))))
        // single() fails the test unless the first candidate carries exactly one function call.
        val call = r.candidates[0].functionCalls.single()
        assertEquals("findRecall" to mapOf("product" to FunctionArgValue.StringValue("Dreamland sleeper")), call.name to call.arguments)
    }

    @Test fun cachedContextIsCreatedNamedListedAndDeleted() = on {
        caches.create(CreateCachedContextRequest("notice", PromptPrefix("Recall notice:")))
        // A request that names the cache gets the cached prefix back in its text.
        assertTrue("Recall notice:" in generateContent(ask("Dreamland sleeper", cached = "notice")).candidates[0].text)
        assertEquals(listOf("notice"), caches.list().map { it.name })
        // delete must return true, and the list must be empty afterwards.
        assertTrue(caches.delete("notice") && caches.list().isEmpty())
    }

    @Test fun prefixedRequestMakesImplicitEntriesThatClearingRemoves() = on {
        assertTrue("Recall notice:" in generateContent(ask("Dreamland sleeper", prefix = "Recall notice: ")).candidates[0].text)
        val dir = File(app.filesDir, "genai_prompt_caches")
        // Each check pairs the number of entries in implicit.json with the number of .cache files
        // in the folder. With the prompt above, a single prefixed request must give 1 to 1, and
        // clearing must give 0 to 0.
        fun entries() = JSONArray(File(dir, "implicit.json").readText()).length() to dir.list()!!.count { it.endsWith(".cache") }
        assertEquals(1 to 1, entries())
        clearImplicitCaches()
        assertEquals(0 to 0, entries())
    }
}
