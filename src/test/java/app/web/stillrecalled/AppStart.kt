package app.web.stillrecalled

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): boots StillRecalledApp and MainActivity under Robolectric as Android would,
 * optionally with what a user's share sends (-Dstart.text=..., -Dstart.image=FILE as a content stream) or the
 * open_watch extra (-Dstart.watch=true), lets the main looper run until the app's work is done, prints the
 * text on the screen and writes a PNG of it (-Dstart.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
        System.getProperty("start.text")?.let {
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
        }
        System.getProperty("start.image")?.let {
            val shared = File(app.cacheDir, "shared-" + File(it).name)
            File(it).copyTo(shared, overwrite = true)
            val uri = FileProvider.getUriForFile(app, "app.web.stillrecalled.fileprovider", shared)
            intent.setAction(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        }
        if (System.getProperty("start.watch") == "true") intent.putExtra(MainActivity.OPEN_WATCH, true)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Screen.settle(activity, quietMs = 3000, maxMs = System.getProperty("start.seconds", "60").toLong() * 1000)
        println("---- screen ----")
        Screen.texts(activity).forEach(::println)

        val root = activity.window.decorView
        val png = File(System.getProperty("start.png", "target/start.png"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot: ${png.absolutePath} ----")
    }
}
