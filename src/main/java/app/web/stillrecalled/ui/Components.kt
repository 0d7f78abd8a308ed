/*
 * Shared Compose building blocks and Android system helpers for the app's screens: corner shapes,
 * the drawn mark, status chips, section cards, text styles, buttons, framed photos and small
 * layout pieces. Every colour comes from Ink. The three button composables pass their label
 * through Modifier.spoken, which uses GLYPHS and SPACES to give screen readers a cleaned
 * description. loadBitmapAsync runs loadBitmap on the IO dispatcher, and the resulting Bitmap is
 * what FramedBitmap and Thumb draw. The remaining helpers wrap clipboard, browser and share
 * intents.
 */
package app.web.stillrecalled.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Shared corner shapes: Card is used by SectionCard, Control by buttons, photo frames and
 * thumbnails, and Chip by Pill.
 */
val Card = RoundedCornerShape(10.dp)
val Control = RoundedCornerShape(8.dp)
val Chip = RoundedCornerShape(5.dp)

// The tag outline of the mark, as SVG path data on a 24-unit grid.
private val markTag = PathParser()
    .parsePathString("M3 5.5A2.5 2.5 0 0 1 5.5 3h6.1a2.5 2.5 0 0 1 1.77.73l7.4 7.4a2.5 2.5 0 0 1 0 3.54l-6.1 6.1a2.5 2.5 0 0 1-3.54 0l-7.4-7.4A2.5 2.5 0 0 1 3 11.6Z")
    .toPath()

// Glyphs and a leading "+ " that a screen reader should not speak.
private val GLYPHS = Regex("[\u2190\u2192\u2197\u21bb\u2713\u2013]|^\\+ ")
/**
 * Collapses the whitespace runs left behind once glyphs are removed, so "Next → now" becomes "Next
 * now" rather than keeping a double space.
 */
private val SPACES = Regex("\\s+")

/** The Still Recalled mark. The tag is the accent; the knockouts take the [hole] colour. */
@Composable
fun Mark(size: Dp = 22.dp, hole: Color = Ink.ground) {
    Canvas(modifier = Modifier.size(size)) {
        // Scales the 24-unit path grid to the canvas. Modifier.size makes the canvas square, so
        // width alone sets the scale. For example, 22.dp at density 2 is 44 px, which gives s ≈
        // 1.83.
        val s = this.size.width / 24f
        withTransform({ scale(s, s, Offset.Zero) }) {
            drawPath(markTag, Ink.likely)
            // The dot and the bar are painted over the tag in the hole colour, so they only look
            // like cut-outs when hole matches whatever lies behind the mark.
            drawCircle(hole, 1.6f, Offset(7.6f, 7.6f))
            drawLine(hole, Offset(11.2f, 12.8f), Offset(16.4f, 12.8f), strokeWidth = 1.8f, cap = StrokeCap.Round)
        }
    }
}

/** A small status chip coloured by [level]. */
@Composable
fun Pill(text: String, level: String) {
    // Any other level gets the raised fill with no visible border.
    val (bg, ink, line) = when (level) {
        "likely" -> Triple(Ink.likelyBg, Ink.likelyInk, Color.Transparent)
        "ok" -> Triple(Ink.okBg, Ink.ok, Color.Transparent)
        "possible" -> Triple(Ink.possibleBg, Ink.possibleInk, Ink.possibleLine)
        else -> Triple(Ink.raised, Ink.text, Color.Transparent)
    }
    // Clip comes before background so the fill takes the rounded Chip shape. Padding comes after
    // border so the text sits 9×4 dp inside the outline.
    Text(
        text,
        modifier = Modifier
            .clip(Chip)
            .background(bg)
            .border(1.dp, line, Chip)
            .padding(horizontal = 9.dp, vertical = 4.dp),
        style = MaterialTheme.typography.labelMedium,
        color = ink
    )
}

/** The single section container: flat fill, one hairline, no shadow. */
@Composable
fun SectionCard(modifier: Modifier = Modifier, color: Color = Ink.surface, content: @Composable () -> Unit) {
    // The caller's modifier is applied first, so any padding it adds lies outside the fill and
    // hairline. The trailing 16 dp padding insets the content inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(Card)
            .background(color)
            .border(1.dp, Ink.border, Card)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) { content() }
}

/** Section title. */
@Composable
fun Heading(text: String) = Text(
    text,
    style = MaterialTheme.typography.titleMedium,
    modifier = Modifier.semantics { heading() }
)

/** Small muted text. */
@Composable
fun Muted(text: String, modifier: Modifier = Modifier) = Text(
    text,
    style = MaterialTheme.typography.bodySmall,
    color = Ink.muted,
    modifier = modifier
)

/** Body-sized muted help text. */
@Composable
fun Guide(text: String, modifier: Modifier = Modifier) = Text(
    text,
    style = MaterialTheme.typography.bodyMedium,
    color = Ink.muted,
    modifier = modifier
)

/** Gives [label] a spoken description without its glyphs, when stripping them changes it. */
fun Modifier.spoken(label: String): Modifier {
    // Removes glyphs, collapses whitespace and trims. For example, "+ Add item" becomes "Add item"
    // and "Open ↗" becomes "Open". A label with only leading or trailing spaces also differs after
    // trim, so it gets a description too.
    val said = SPACES.replace(GLYPHS.replace(label, ""), " ").trim()
    // An unchanged label adds no semantics, and the Text's own string is read as usual.
    if (said == label) return this
    return semantics { contentDescription = said }
}

/**
 * Filled main action with at least 48 dp of height; the label is read aloud through spoken.
 */
@Composable
fun Primary(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) = Button(
    onClick = onClick,
    modifier = modifier
        .heightIn(min = 48.dp),
    enabled = enabled,
    shape = Control,
    colors = ButtonDefaults.buttonColors(containerColor = Ink.primary, contentColor = Ink.onPrimary),
    contentPadding = PaddingValues(horizontal = 18.dp, vertical = 12.dp)
) { Text(text, modifier = Modifier.spoken(text), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge) }

/**
 * Outlined counterpart of Primary, with the surface fill, a Control-coloured border and slightly
 * narrower horizontal padding.
 */
@Composable
fun Secondary(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 48.dp),
        enabled = enabled,
        shape = Control,
        border = BorderStroke(1.dp, Ink.control),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Ink.surface, contentColor = Ink.text),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) { Text(text, modifier = Modifier.spoken(text), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge) }

@Composable
fun LinkButton(text: String, onClick: () -> Unit, color: Color = Ink.text) {
    // Zero horizontal padding keeps the text flush with the button edges, while heightIn still
    // keeps a touch target at least 48 dp tall.
    TextButton(onClick, modifier = Modifier.heightIn(min = 48.dp), contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp)) {
        Text(text, modifier = Modifier.spoken(text), color = color, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Medium)
    }
}

/**
 * A bitmap framed exactly like [FramedUrl]: fit inside a 1:1 frame on the raised surface,
 * with an optional [where] rectangle (as fractions of the visible photo) outlined over it.
 * The overlay is positioned to the photo's actual fitted bounds, not the frame, so it
 * cannot drift off a non-square photo.
 */
@Composable
fun FramedBitmap(bitmap: Bitmap, where: JSONObject?, modifier: Modifier = Modifier,
                 description: String = "The listing photo") {
    // BoxWithConstraints supplies maxWidth, which the overlay maths below treats as the side of
    // the square frame.
    BoxWithConstraints(
        modifier = modifier
            .aspectRatio(1f)
            .clip(Control)
            .background(Ink.raised)
    ) {
        Image(bitmap.asImageBitmap(), description,
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        if (where != null) {
            val w = maxWidth
            val fit = bitmap.width.toFloat() / bitmap.height
            // ContentScale.Fit fills the frame along the photo's longer side, so fw and fh are the
            // fractions of the square the photo covers. For example, a 400×200 bitmap gives fit =
            // 2, fw = 1, fh = 0.5 and padY = 0.25. A 200×400 bitmap gives fw = 0.5 and padX =
            // 0.25.
            val fw = if (fit > 1f) 1f else fit      // visible photo extent within the square
            val fh = if (fit > 1f) 1f / fit else 1f
            val padX = (1f - fw) / 2f
            val padY = (1f - fh) / 2f
            // The where fractions are mapped into the photo's fitted area and then into dp. For
            // example, with a 300 dp frame, a 400×200 photo and x = y = 0.5, w = h = 0.2, the box
            // sits at (150 dp, 150 dp) and measures 60×30 dp. The offset has to precede size and
            // border so the outline moves with the box.
            Box(
                modifier = Modifier
                    .offset(x = w * (padX + where.optDouble("x").toFloat() * fw),
                            y = w * (padY + where.optDouble("y").toFloat() * fh))
                    .size(width = w * (where.optDouble("w").toFloat() * fw),
                          height = w * (where.optDouble("h").toFloat() * fh))
                    .border(2.5.dp, Ink.likely, RoundedCornerShape(4.dp))
            )
        }
    }
}

/** The product photo in a fixed square frame on the raised surface. */
@Composable
fun FramedUrl(url: String, description: String, modifier: Modifier = Modifier) {
    // Same square Fit frame as FramedBitmap, but Coil loads the image from the url asynchronously,
    // and no region overlay is drawn.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(Control)
            .background(Ink.raised)
    ) {
        AsyncImage(model = url, contentDescription = description,
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }
}

/** Small square thumbnail from a bitmap or, failing that, a url; nothing when neither is given. */
@Composable
fun Thumb(url: String?, bitmap: Bitmap? = null, size: Dp = 52.dp) {
    // A bitmap takes precedence over the url, and an empty url counts as absent. Unlike the framed
    // photos, both branches use Crop so the square is filled.
    if (bitmap == null && url.isNullOrEmpty()) return
    Box(
        modifier = Modifier
            .size(size)
            .clip(Control)
            .background(Ink.raised)
    ) {
        if (bitmap != null) Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        else if (!url.isNullOrEmpty()) AsyncImage(model = url, contentDescription = null,
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}

/**
 * Vertical spacing only; it adds no width.
 */
@Composable
fun Gap(h: Dp) = Spacer(Modifier.height(h))

/**
 * RoundedCornerShape(50) means 50 percent corners, which makes a circle at any size.
 */
@Composable
fun Dot(color: Color, size: Dp = 8.dp) = Box(
    Modifier.size(size).clip(RoundedCornerShape(50)).background(color)
)

@Composable
fun KeyValue(k: String, v: String) = Row(
    Modifier.fillMaxWidth().padding(vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
) {
    // The key takes a fixed 120 dp column and the value takes the remaining width through weight
    // and wraps. Top alignment keeps the key level with the value's first line.
    Text(k, style = MaterialTheme.typography.bodySmall, color = Ink.muted,
        modifier = Modifier.width(120.dp))
    Text(v, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
}

// — system actions —

fun Context.copy(label: String, text: String) {
    val cm = getSystemService(ClipboardManager::class.java)
    cm.setPrimaryClip(ClipData.newPlainText(label, text))
    // From Android 13 (TIRAMISU) the system shows its own clipboard confirmation, so the toast
    // appears only on earlier versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
}

fun open(ctx: Context, url: String) {
    // Only https URLs are opened; anything else is silently ignored. Any exception thrown while
    // starting the activity, such as when no app handles the intent, is swallowed.
    if (!url.startsWith("https://")) return
    try { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (_: Exception) {}
}

/** Shares plain text through the system chooser. */
fun Context.shareText(text: String, title: String) = startActivity(
    Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
        title
    )
)

/** Decode a bitmap off the main thread. */
suspend fun loadBitmapAsync(ctx: Context, uri: Uri): Bitmap? =
    withContext(Dispatchers.IO) { ctx.loadBitmap(uri) }

fun Context.loadBitmap(uri: Uri): Bitmap? {
    return try {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass sets inJustDecodeBounds, so only outWidth and outHeight are filled and no
        // pixels are allocated. The stream is consumed, which is why a second stream is opened
        // below.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, o) }
        var sample = 1
        // Doubles the sample size until the longest side fits within 2048 px. For example, 5000 px
        // checks 5000, then 2500, then 1250, giving sample = 4. If the bounds pass read nothing,
        // the loop does not run and sample stays 1.
        while (maxOf(o.outWidth, o.outHeight) / sample > 2048) sample *= 2
        // Decodes the real pixels at the chosen sample size. The result is null if the stream
        // cannot be opened or decoding fails, and any exception also yields null.
        contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    } catch (_: Exception) { null }
}
