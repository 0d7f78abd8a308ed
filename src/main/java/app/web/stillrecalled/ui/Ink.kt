package app.web.stillrecalled.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The live colour palette. Each colour is a getter over a Compose-observable flag,
 * so a surface that paints with one subscribes to the flag and recomposes when it
 * flips. The flag is written from `StillRecalledTheme`.
 */
object Ink {
    /**
     * This is snapshot state: reading it during composition subscribes the reader, and a write
     * recomposes every such reader.
     */
    var dark by mutableStateOf(false)

    /**
     * The flag is read on every call, so a Color kept in a field or in remember stops following
     * later flips. Arguments are light first, then dark, as opaque ARGB.
     */
    private fun c(light: Long, darkMode: Long): Color =
        Color(if (dark) darkMode else light)

    // grounds and surfaces
    val ground: Color get() = c(0xFFF8F8F8, 0xFF0E0E0F)
    val surface: Color get() = c(0xFFFFFFFF, 0xFF18181A)
    val raised: Color get() = c(0xFFEEEEEE, 0xFF252528)
    val border: Color get() = c(0xFFE6E6E6, 0xFF2E2E32)
    val rule: Color get() = c(0xFFF0F0F0, 0xFF222225)
    val control: Color get() = c(0xFFD4D4D4, 0xFF46464B)

    // ink and status
    val text: Color get() = c(0xFF0A0A0A, 0xFFEDEDED)
    val muted: Color get() = c(0xFF5E5E5E, 0xFFA8A8AD)
    val primary: Color get() = c(0xFF141414, 0xFFEDEDED)
    val onPrimary: Color get() = c(0xFFFFFFFF, 0xFF0E0E0F)
    val focus: Color get() = c(0xFF1D5FBF, 0xFF7EB0FF)
    val likely: Color get() = c(0xFFC4242A, 0xFFF0606A)
    val likelyBg: Color get() = c(0xFFFFEDEA, 0xFF3A1719)
    val likelyInk: Color get() = c(0xFF831C1E, 0xFFFFB8B2)
    val possible: Color get() = c(0xFFB45309, 0xFFE8A04A)
    val possibleBg: Color get() = c(0xFFFFFBEB, 0xFF2E2411)
    val possibleLine: Color get() = c(0xFFFDE68A, 0xFF6A4F16)
    val possibleInk: Color get() = c(0xFF92400E, 0xFFF6CD7A)
    val ok: Color get() = c(0xFF1A7F37, 0xFF5CCB7B)
    val okBg: Color get() = c(0xFFEAF6EC, 0xFF14281A)
    val cloud: Color get() = c(0xFFEEF1F6, 0xFF1C2230)
}
