/*
 * Checks that FieldGuide.share stores a JSON entry under a cell key and that FieldGuide.read
 * returns only the cells that have an entry, with the JSON unchanged. It also checks that a later
 * share replaces the earlier one and that an empty key list gives an empty map.
 */
package app.web.stillrecalled.data

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FieldGuideTest {
    @Test
    fun sharedGuideIsReadBackAndReplaced() = runBlocking {
        // A string, an array, a number and a nested object, so comparing toString shows that the
        // whole entry comes back intact.
        val spot = JSONObject("""{"brand":"Acme","codes":["A1","B2"],"year":2019,"at":{"x":1.5}}""")
        assertTrue(FieldGuide.share("cell-a", spot, "gemini-x"))
        val read = FieldGuide.read(listOf("cell-a", "cell-none"))
        // A cell nobody shared is left out.
        assertEquals(setOf("cell-a"), read.keys)
        assertEquals(spot.toString(), read.getValue("cell-a").toString())
        // The last share wins.
        assertTrue(FieldGuide.share("cell-a", JSONObject("""{"brand":"Other"}"""), "gemini-y"))
        assertEquals("""{"brand":"Other"}""", FieldGuide.read(listOf("cell-a")).getValue("cell-a").toString())
        assertEquals(emptyMap<String, JSONObject>(), FieldGuide.read(emptyList()))
    }
}
