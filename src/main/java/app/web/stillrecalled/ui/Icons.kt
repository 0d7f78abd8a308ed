/*
 * Turns path-data strings into stroked vector icons, built once when the object is first used.
 * Each public icon passes its strings to icon(), which parses each one into path nodes and draws
 * them on a 24-by-24 viewport.
 */
package app.web.stillrecalled.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

// A minimal set of outline icons (2-unit black stroke, round caps and joins) on a
// 24-unit grid, built on ImageVector.
object Icons {

    /** Magnifier. */
    val search: ImageVector = icon(
        "search",
        "M3 11a8 8 0 1 0 16 0a8 8 0 1 0 -16 0",
        "m21 21-4.3-4.3",
    )

    /** Bell. */
    val bell: ImageVector = icon(
        "bell",
        "M10.27 21a2 2 0 0 0 3.46 0",
        "M3.26 15.33A1 1 0 0 0 4 17h16a1 1 0 0 0 .74-1.67C19.41 13.96 18 12.5 18 8A6 6 0 0 0 6 8c0 4.5-1.41 5.96-2.74 7.33",
    )

    /** Info. */
    val info: ImageVector = icon(
        "info",
        "M2 12a10 10 0 1 0 20 0a10 10 0 1 0 -20 0",
        "M12 16v-4",
        "M12 8h.01",
    )

    /**
     * The viewport matches the 24dp default size, so one path unit draws as one dp; at other sizes
     * the whole icon scales evenly. A call with no path strings yields an empty vector.
     */
    private fun icon(name: String, vararg paths: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
            // Each string becomes its own path with the same stroke, so separate strokes need no
            // shared path.
            for (d in paths) {
                // With no fill, only outlines are painted, so closed shapes stay hollow.
                addPath(
                    pathData = PathParser().parsePathString(d).toNodes(),
                    fill = null,
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                )
            }
        }.build()
}
