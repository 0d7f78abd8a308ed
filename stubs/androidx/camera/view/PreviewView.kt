// Stands in for CameraX's PreviewView (androidx.camera:camera-view): a view that shows the frames a Preview use
// case sends to its surfaceProvider; bitmap is the frame on screen now (null before the first).
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    enum class ScaleType(internal val shown: ImageView.ScaleType) { FILL_CENTER(ImageView.ScaleType.CENTER_CROP) }

    private val screen = ImageView(context).also { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }

    var scaleType = ScaleType.FILL_CENTER
        set(value) { field = value; screen.scaleType = value.shown }

    @Volatile var bitmap: Bitmap? = null
        private set

    val surfaceProvider = Preview.SurfaceProvider { frame ->
        if (bitmap !== frame) post { bitmap = frame; screen.setImageBitmap(frame) }
    }
}
