/*
 * Tests the Ai wrapper's cloud paths under Robolectric, with a local App Check provider whose
 * token is valid or expired according to the valid flag. Before each test, no on-device model is
 * installed, Firebase is initialized if no app exists yet, and a fresh token is forced so that App
 * Check holds this test's token. The cases cover answers shaped by a JSON schema, a single
 * function-call round trip, refusal without a token, and a live session that calls a tool and
 * reports what it found.
 */
package app.web.stillrecalled.ai

import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ai.OnDeviceExtension
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.LiveServerContent
import com.google.firebase.ai.type.LiveServerToolCall
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.appCheck
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AiTest {
    /** Whether App Check can hand out a token (the bridge page's side, played here). */
    private var valid = true
    /**
     * Counts the provider's getToken calls, granted or refused; setup zeroes it so that each test
     * sees only its own requests.
     */
    private var asked = 0

    private val token = object : AppCheckToken() {
        override fun getToken() = "test-token"
        // Long.MAX_VALUE keeps a valid token from ever reading as expired, while 0 marks it
        // expired at once.
        override fun getExpireTimeMillis() = if (valid) Long.MAX_VALUE else 0L
    }

    @Before
    fun appCheck() = runBlocking {
        val ctx = RuntimeEnvironment.getApplication()
        // A phone without an on-device model (OnDeviceModelTest has the one with AICore).
        OnDeviceExtension.installed = null
        if (FirebaseApp.getApps(ctx).isEmpty()) {
            FirebaseApp.initializeApp(ctx, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build())
        }
        Firebase.appCheck.installAppCheckProviderFactory(object : AppCheckProviderFactory {
            override fun create(firebaseApp: FirebaseApp) = object : AppCheckProvider {
                // Both branches increment asked, so a refused fetch is counted just as a granted
                // one is.
                override fun getToken() = if (valid) Tasks.forResult<AppCheckToken>(token).also { asked++ }
                    else Tasks.forException<AppCheckToken>(IllegalStateException("App Check bridge: no token")).also { asked++ }
            }
        })
        // This token, not one kept from an earlier test, is the one App Check holds from here on.
        Firebase.appCheck.getAppCheckToken(true).await()
        // Zeroed after the forced fetch, so that fetch does not count toward the test's own tally.
        asked = 0
    }

    /**
     * Clearing valid after each test leaves the token App Check holds reading as expired.
     */
    @After
    fun expire() { valid = false }

    /**
     * Covers string, enum, boolean, integer, array and nested object properties, with only title
     * required, so the first test can check the value each type receives.
     */
    private val schema = JSONObject("""{"type":"object","properties":{
        "title":{"type":"string"},"kind":{"enum":["toy","crib","stroller"]},"baby":{"type":"boolean"},
        "year":{"type":"integer"},"codes":{"type":"array","items":{"type":"string"}},
        "where":{"type":"object","properties":{"x":{"type":"number"}}}},"required":["title"]}""")

    @Test
    fun jsonAnswersInTheSchemaFromTheWords() = runBlocking {
        val words = "Graco Pack n Play crib, blue"
        val a = Ai.json(Ai.Prompt("Read the listing.", schema), listOf(Ai.Text(words)), Ai.Mode.ON_DEVICE_FIRST, listOf("gemini-a"))
        // No on-device model on this phone: ON_DEVICE_FIRST is answered in the cloud.
        assertFalse(a.onDevice)
        assertEquals("gemini-a", a.model)
        assertEquals(words, a.json.getString("title"))
        assertEquals("crib", a.json.getString("kind"))
        assertEquals(false, a.json.getBoolean("baby"))
        // Fields the words give no ground for come back as their type's zero value: 0, an empty
        // array, and 0.0 inside the nested object.
        assertEquals(0, a.json.getInt("year"))
        assertEquals(0, a.json.getJSONArray("codes").length())
        assertEquals(0.0, a.json.getJSONObject("where").getDouble("x"), 0.0)
        // The same system text with another schema is answered in that schema.
        val other = JSONObject("""{"type":"object","properties":{"name":{"type":"string"}}}""")
        val b = Ai.json(Ai.Prompt("Read the listing.", other), listOf(Ai.Text(words)), Ai.Mode.ON_DEVICE_FIRST, listOf("gemini-a"))
        // Only name comes back, so the answer follows the schema passed with this prompt rather
        // than the one used earlier with the same system text.
        assertEquals(listOf("name"), b.json.keys().asSequence().toList())
        // DEVICE_ONLY (the label reading without the cloud) fails as on a phone without the model.
        val e = runCatching { Ai.json(Ai.Prompt("Read the label.", schema), listOf(Ai.Text(words)), Ai.Mode.DEVICE_ONLY, listOf("gemini-a")) }
        // DEVICE_ONLY cannot fall back to the cloud, so the missing model surfaces as an error
        // whose message contains "not available".
        assertTrue(e.exceptionOrNull().toString(), e.exceptionOrNull()?.message.orEmpty().contains("not available"))
        assertEquals("unavailable", Ai.deviceStatus())
        assertNull(Ai.download())
    }

    @Test
    fun jsonWithFunctionCallsItOnceAndFollowsItsResponse() = runBlocking {
        val seen = mutableListOf<JSONObject>()
        val fn = Ai.Function(JSONObject("""{"name":"lookup","description":"Look up recalls",
            "parameters":{"properties":{"product":{"description":"the product"}},"required":["product"]}}""")) { args ->
            seen += args
            JSONObject().put("kind", "stroller").put("title", "Recall 24-123: Acme stroller")
        }
        val a = Ai.jsonWithFunction(Ai.Prompt("Check the listing.", schema), listOf(Ai.Text("Acme stroller")), listOf("gemini-b"), fn)
        // single() also proves that the function ran exactly once for this call.
        assertEquals("Acme stroller", seen.single().getString("product"))
        assertEquals("stroller", a.json.getString("kind"))
        // The final title matches the one the function returned, so the answer takes its values
        // from the function's response.
        assertEquals("Recall 24-123: Acme stroller", a.json.getString("title"))
        assertEquals("gemini-b", a.model)
        // Another function with the same prompt and model is the one declared, and called with its own arguments.
        val remedy = Ai.Function(JSONObject("""{"name":"remedy","description":"The remedy of a recall",
            "parameters":{"properties":{"recall":{"description":"the recall number"}},"required":["recall"]}}""")) { args ->
            seen += args
            JSONObject().put("kind", "crib")
        }
        Ai.jsonWithFunction(Ai.Prompt("Check the listing.", schema), listOf(Ai.Text("24-123")), listOf("gemini-b"), remedy)
        // last() holds the second function's arguments, so each declaration is called with the
        // parameters it names itself.
        assertEquals("24-123", seen.last().getString("recall"))
    }

    @Test
    fun withoutAnAppCheckTokenTheCloudRefusesAtOnce() = runBlocking {
        valid = false
        // Two models are offered, so the count below can show that the second one is never tried.
        val e = runCatching { Ai.json(Ai.Prompt("Read.", schema), listOf(Ai.Text("crib")), Ai.Mode.CLOUD_ONLY, listOf("m1", "m2")) }.exceptionOrNull()
        // AppModel.check's App Check branch matches this; it isn't retryable, so m2 is never asked.
        assertTrue(e.toString(), Regex("app ?check|attestation|40[13]", RegexOption.IGNORE_CASE).containsMatchIn(e.toString()))
        // Exactly one token request means the refusal ended the call before m2 was asked.
        assertEquals(1, asked)
    }

    @Test
    fun liveSessionCallsItsToolAndSaysWhatItFound() = runBlocking {
        val tool = JSONObject("""{"name":"liveLookup","description":"Look up recalls","parameters":{"properties":
            {"brand":{"description":"brand"},"product":{"description":"product"}},"required":["product"]}}""")
        // liveSession returns the open session together with the region it connected in.
        val (live, where) = Ai.liveSession("live-model", listOf("us-central1"), "You watch a yard sale.", tool)
        assertEquals("us-central1", where)
        live.send("Fisher-Price sleeper", true)
        val said = StringBuilder()
        // The flow ends after close is called on turnComplete. A tool call in the middle is
        // answered with a FunctionResponsePart that carries the call's name and id.
        live.receive().collect { m ->
            when (m) {
                is LiveServerToolCall -> {
                    val call = m.functionCalls.single()
                    assertEquals(JsonPrimitive("Fisher-Price sleeper"), call.args["product"])
                    live.sendFunctionResponse(listOf(FunctionResponsePart(call.name, buildJsonObject { put("found", "Recall 19-094") }, call.id)))
                }
                is LiveServerContent -> {
                    said.append(m.outputTranscription?.text.orEmpty())
                    if (m.turnComplete) live.close()
                }
            }
        }
        // The transcript has to repeat the tool's finding, which shows the function response
        // reached the spoken answer.
        assertTrue(said.toString(), said.contains("Recall 19-094"))
    }
}
