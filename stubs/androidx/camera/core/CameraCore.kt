// Stands in for CameraX's camera-core (androidx.camera.core): the back-camera selector, the Preview and
// ImageAnalysis use cases and the frames an analyzer gets. The camera itself is ProcessCameraProvider's stand-in.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class CameraSelector private constructor() {
    companion object { val DEFAULT_BACK_CAMERA = CameraSelector() }
}

abstract class UseCase

interface ImageInfo { val rotationDegrees: Int }

interface ImageProxy : AutoCloseable {
    val imageInfo: ImageInfo
    fun toBitmap(): Bitmap
}

/** Hands the camera's frames to one analyzer; as with STRATEGY_KEEP_ONLY_LATEST, frames that come while the
 *  last one is still open are dropped. Frames are RGBA whatever the format asked. */
class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer { fun analyze(image: ImageProxy) }

    class Builder {
        fun setBackpressureStrategy(strategy: Int) = this
        fun setOutputImageFormat(format: Int) = this
        fun build() = ImageAnalysis()
    }

    private var target: Pair<Executor, Analyzer>? = null
    private val open = AtomicBoolean(false)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) { target = executor to analyzer }

    internal fun offer(frame: Bitmap, rotation: Int) {
        val (executor, analyzer) = target ?: return
        if (!open.compareAndSet(false, true)) return
        val info: ImageInfo = object : ImageInfo { override val rotationDegrees = rotation }
        executor.execute {
            analyzer.analyze(object : ImageProxy {
                override val imageInfo = info
                override fun toBitmap() = frame
                override fun close() = open.set(false)
            })
        }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2
    }
}

/** Shows the camera's frames, upright, on the surface its provider gives. */
class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider { fun show(frame: Bitmap) }

    class Builder { fun build() = Preview() }

    private var surface: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) { surface = provider }

    internal fun show(frame: Bitmap) { surface?.show(frame) }
}
