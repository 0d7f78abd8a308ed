/*
 * Tests the Rules engine through call, obj, arr and str and through LookupTool. It covers word
 * matches graded likely, possible or none against the 12 bundled cards, lookups of banned product
 * types answered from the warnings, label codes and dates judged against a recall, and new notices
 * becoming live cards, the recent list and watch hits. setUp starts the engine for the current app
 * and clears the live cards, because the engine is shared across tests and the setLive in one test
 * would change counts in another. The last test launches MainActivity and waits for Home to show
 * the recent list and the notice count once the engine is ready.
 */
package app.web.stillrecalled.engine

import androidx.lifecycle.ViewModelProvider
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.Screen
import app.web.stillrecalled.StillRecalledApp
import app.web.stillrecalled.ui.AppModel
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as StillRecalledApp

    /** The word search, as the check runs it on typed words. */
    private fun match(text: String) = runBlocking { Rules.obj("match", Rules.obj("listing", text)) }

    @Before fun setUp() = runBlocking {
        Rules.start(app)
        // The engine outlives each test's app: clear the live cards an earlier test published.
        Rules.call("setLive", JSONArray())
        // The block has to end in Unit so that setUp returns void, as JUnit requires.
        Unit
    }

    @Test fun wordsMatchLikelyPossibleOrNothing() {
        // The number of bundled notices before any live cards are added.
        assertEquals(12, Rules.cardCount)
        // Brand and type, but not the model line: only some units are recalled, so the label decides.
        val crib = match("Hollowbrook crib")
        assertEquals("possible", crib.getString("level"))
        val r = crib.getJSONObject("recall")
        assertEquals("24187", r.getString("id"))
        assertEquals(20210301, r.getInt("from"))
        assertEquals(listOf("04530-361", "04530-362", "04530-368"), (0 until 3).map { r.getJSONArray("codes").getString(it) })
        // Every unit recalled, and the type itself is banned.
        val sleeper = match("Dreamland Nest inclined sleeper")
        assertEquals("likely", sleeper.getString("level"))
        assertEquals("23216", sleeper.getJSONObject("recall").getString("id"))
        assertEquals("W0003", sleeper.getJSONArray("types").getJSONObject(0).getString("id"))
        val shelf = match("IKEA bookshelf")
        assertEquals("none", shelf.getString("level"))
        assertNull(shelf.optJSONObject("recall"))
    }

    @Test fun lookupOfABannedTypeGivesAWarningWithItsNotice() = runBlocking {
        val lookedUp = JSONArray()
        val lookups = JSONArray()
        val remedies = JSONObject()
        // LookupTool fills the three containers it is given as it runs: lookedUp with the notices
        // it found, lookups with each query's found ids, and remedies keyed by notice id.
        val response = LookupTool(null, "", lookedUp, lookups, remedies)(JSONObject().put("product", "padded crib bumper set"))
        assertEquals("W0002", lookups.getJSONObject(0).getJSONArray("found").getString(0))
        assertEquals("W0002", lookedUp.getJSONObject(0).getString("id"))
        // W ids are answered from warnings.json.
        assertTrue(remedies.getString("W0002").startsWith("Remove bumpers"))
        assertEquals("Padded Crib Bumpers Are Banned", response.getJSONArray("notices").getJSONObject(0).getString("title"))
        // The same lookup from the yard sale shows the type as never safe.
        val live = Rules.obj("liveLookup", JSONObject().put("brand", "").put("product", "crib bumper"))
        assertEquals(0, live.getJSONObject("shown").getJSONArray("recalls").length())
        assertEquals(1, live.getJSONObject("shown").getJSONArray("types").length())
    }

    @Test fun labelCodeAndDateAreJudgedAgainstTheRecall() = runBlocking {
        // Built as AppModel.readLabel builds it from the result's recall.
        val r = match("Hollowbrook Tessa Ridge crib").getJSONObject("recall")
        // optInt and optBoolean give 0 and false when the recall lacks to or more.
        val recall = JSONObject().put("codes", r.getJSONArray("codes")).put("from", r.optInt("from"))
            .put("to", r.optInt("to")).put("more", r.optBoolean("more"))
        suspend fun judge(code: String, made: String) =
            Rules.obj("judgeLabel", JSONObject().put("readable", true).put("codes", JSONArray().put(code)).put("made", made), recall)
        // The code is on the recall's list and July 2021 falls after its start of 20210301, so the
        // state is recalled. A later date, or a code that isn't listed, gives clear.
        val inside = judge("04530-362", "07/2021")
        assertEquals("recalled", inside.getString("state"))
        assertEquals("likely", Rules.obj("labelCopy", inside, true).getString("level"))
        assertEquals("clear", judge("04530-362", "2023-01-15").getString("state"))
        assertEquals("clear", judge("04530-999", "07/2021").getString("state"))
        // On this phone alone the check can only raise an alarm.
        assertEquals("unclear", Rules.obj("readOnce", judge("04530-999", "07/2021")).getString("state"))
    }

    @Test fun newNoticesBecomeLiveCardsRecentAndWatchHits() = runBlocking {
        val recalls = JSONArray(
            """[{"RecallNumber":" 27101 ","RecallDate":"2027-01-05T00:00:00","Title":"Bramble Rocker Bassinets Recalled",
            "Products":[{"Name":"Bramble Rocker Bassinet","Model":"BR-1","Type":"Bassinets"}],"Manufacturers":[{"Name":"Bramble Baby Inc."}]},
            {"RecallNumber":"24187","RecallDate":"2024-06-13T00:00:00"},{"Title":"no number"},{"RecallNumber":"27101"}]""",
        )
        // Of the four entries, " 27101 " is trimmed and kept, 24187 is already bundled, the one
        // with no number is skipped and the repeated 27101 collapses into the first, which leaves
        // one unknown.
        val unknown = Rules.arr("unknown", recalls)
        assertEquals(1, unknown.length())
        val cards = Rules.arr("liveCards", unknown, JSONObject())
        assertEquals("27101", cards.getJSONObject(0).getString("id"))
        Rules.call("setLive", cards)
        // Once 27101 is published as live, it is no longer unknown.
        assertEquals(0, Rules.arr("unknown", recalls).length())
        // newest is the date of the newest card, now the live notice's.
        assertEquals("2027-01-05", Rules.str("newest"))

        // Six rows, newest date first, with the live notice at the top and no banned-type entries.
        val recent = Rules.arr("recentInfant", 6)
        val rows = (0 until recent.length()).map { recent.getJSONObject(it) }
        assertEquals(6, rows.size)
        assertEquals("27101", rows[0].getString("id"))
        assertTrue(rows[0].getBoolean("live"))
        assertEquals(rows.map { it.getString("date") }.sortedDescending(), rows.map { it.getString("date") })
        assertFalse(rows.any { it.getString("id").startsWith("W") })

        val listings = JSONArray().put(JSONObject().put("id", "a1").put("title", "Bramble rocker bassinet, like new"))
            .put(JSONObject().put("id", "a2").put("title", "Hollowbrook crib"))
        // The keys of the result are the ids of the listings that match the live ids given; the
        // crib listing matches no live notice.
        val hits = Rules.obj("watchHits", listings, JSONArray().put("27101"))
        assertEquals(listOf("a1"), hits.keys().asSequence().toList())
    }

    @Test fun homeShowsTheRecentListAndNoticeCountOnceTheEngineIsReady() {
        // As in a new process (TestStillRecalledApp): the engine starts while Home is already collecting the live cards.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val m = ViewModelProvider(activity)[AppModel::class.java]
        // Waits up to 60 s, since the engine may become ready only after Home is already showing.
        Screen.settle(activity, quietMs = 60_000, maxMs = 60_000) { "Recently recalled baby products" in it }
        assertEquals("ready", m.engine)
        assertEquals(6, m.recent.length())
        val shown = Screen.texts(activity)
        assertTrue("Pebble & Pine Cozy Haven Mini Crib" in shown)
        // The footer count equals Rules.cardCount.
        assertTrue(shown.any { it.startsWith("Recall data: U.S. Consumer Product Safety Commission, 12 notices") })
    }
}
