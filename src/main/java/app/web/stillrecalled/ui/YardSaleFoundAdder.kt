/*
 * Inserts one result at index 0 of the shared found list, so newest comes first.
 */
package app.web.stillrecalled.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import org.json.JSONObject

internal class YardSaleFoundAdder(
    private val found: SnapshotStateList<JSONObject>,
    private val out: JSONObject
) {
    fun add() { found.add(0, out) }
}
