package app.web.stillrecalled.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.web.stillrecalled.R

// The Geist font, bundled as an Android font resource. The four members share one
// file and select their weight through a variation setting.
val Geist: FontFamily = FontFamily(geist(400), geist(500), geist(600), geist(700))

/**
 * All four members load the same file. Pinning the weight axis to the member's weight makes the
 * drawn strokes match the requested weight rather than the file's default axis value.
 * FontWeight(650) in the ramp has no exact member, so it resolves to one of these four.
 */
@OptIn(ExperimentalTextApi::class)
private fun geist(weight: Int) = Font(
    R.font.geist,
    FontWeight(weight),
    variationSettings = FontVariation.Settings(FontVariation.weight(weight)),
)

// The type ramp: negative tracking on the display and headline sizes, Geist throughout.
private val type = Typography(
    displaySmall = TextStyle(                 // 32sp / W650
        fontFamily = Geist, fontWeight = FontWeight(650),
        fontSize = 32.sp, letterSpacing = (-0.6).sp, lineHeight = 36.sp,
    ),
    headlineSmall = TextStyle(                // 22sp / SemiBold
        fontFamily = Geist, fontWeight = FontWeight.SemiBold,
        fontSize = 22.sp, letterSpacing = (-0.2).sp, lineHeight = 28.sp,
    ),
    titleLarge = TextStyle(                   // 18sp / SemiBold
        fontFamily = Geist, fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp, lineHeight = 24.sp,
    ),
    titleMedium = TextStyle(                  // 16sp / SemiBold
        fontFamily = Geist, fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp, lineHeight = 22.sp,
    ),
    titleSmall = TextStyle(                   // 14sp / SemiBold
        fontFamily = Geist, fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp, lineHeight = 20.sp,
    ),
    bodyLarge = TextStyle(                    // 16sp
        fontFamily = Geist, fontSize = 16.sp, lineHeight = 24.sp,
    ),
    bodyMedium = TextStyle(                   // 15sp
        fontFamily = Geist, fontSize = 15.sp, lineHeight = 22.sp,
    ),
    bodySmall = TextStyle(                    // 13sp
        fontFamily = Geist, fontSize = 13.sp, lineHeight = 19.sp,
    ),
    labelLarge = TextStyle(                   // 15sp / Medium
        fontFamily = Geist, fontWeight = FontWeight.Medium,
        fontSize = 15.sp, lineHeight = 20.sp,
    ),
    labelMedium = TextStyle(                  // 13sp / Medium
        fontFamily = Geist, fontWeight = FontWeight.Medium,
        fontSize = 13.sp, lineHeight = 16.sp,
    ),
    labelSmall = TextStyle(                   // 12sp / Medium
        fontFamily = Geist, fontWeight = FontWeight.Medium,
        fontSize = 12.sp, lineHeight = 16.sp,
    ),
)

/**
 * Material 3 colour scheme built from the [Ink] palette, with the same mapping in
 * light and dark mode.
 *
 * A composable, so it reads [Ink.dark] during composition and registers the palette
 * flag as a dependency — flipping light/dark recomposes the theme.
 */
@Composable
fun StillRecalledTheme(content: @Composable () -> Unit) {
    // The mode comes only from the system setting, read at composition time.
    val dark = isSystemInDarkTheme()
    // Point the colour source at the active palette before the scheme below reads it.
    if (Ink.dark != dark) Ink.dark = dark
    // Both branches pass the same Ink getters. They yield the active palette only because Ink.dark
    // was written just above. The dark or light builder still matters for every slot not listed
    // here, since those keep that mode's Material default. Surface takes the ground colour, while
    // the container slots take Ink.surface and Ink.raised.
    val scheme = if (dark) darkColorScheme(
        primary = Ink.primary,
        onPrimary = Ink.onPrimary,
        secondaryContainer = Ink.raised,
        onSecondaryContainer = Ink.text,
        background = Ink.ground,
        onBackground = Ink.text,
        surface = Ink.ground,
        onSurface = Ink.text,
        onSurfaceVariant = Ink.muted,
        error = Ink.likely,
        outline = Ink.control,
        outlineVariant = Ink.border,
        surfaceContainer = Ink.surface,
        surfaceContainerHigh = Ink.surface,
        surfaceContainerHighest = Ink.raised,
        surfaceContainerLow = Ink.surface,
    ) else lightColorScheme(
        primary = Ink.primary,
        onPrimary = Ink.onPrimary,
        secondaryContainer = Ink.raised,
        onSecondaryContainer = Ink.text,
        background = Ink.ground,
        onBackground = Ink.text,
        surface = Ink.ground,
        onSurface = Ink.text,
        onSurfaceVariant = Ink.muted,
        error = Ink.likely,
        outline = Ink.control,
        outlineVariant = Ink.border,
        surfaceContainer = Ink.surface,
        surfaceContainerHigh = Ink.surface,
        surfaceContainerHighest = Ink.raised,
        surfaceContainerLow = Ink.surface,
    )
    // Only the styles set in the ramp use Geist. Unlisted ones, such as displayLarge and
    // headlineMedium, keep Material's default font.
    MaterialTheme(colorScheme = scheme, typography = type, content = content)
}
