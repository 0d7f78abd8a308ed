// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle) and the phone's back camera.
// The camera films a still picture: the image file that the system property stillrecalled.camera.picture names,
// else a plain generated one (a brown box on a beige ground). While use cases are bound it takes ten frames a
// second; as a phone held upright, its sensor lies turned by stillrecalled.camera.rotation (90 by default), which
// the analyzer's frames carry as rotationDegrees, while the preview shows the picture upright.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<ScheduledFuture<*>>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        val picture = System.getProperty("stillrecalled.camera.picture")?.let(BitmapFactory::decodeFile)
            ?: Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888).also {
                it.eraseColor(Color.rgb(222, 208, 182))
                Canvas(it).drawRect(240f, 420f, 720f, 980f, Paint().apply { color = Color.rgb(110, 74, 46) })
            }
        val rotation = Integer.getInteger("stillrecalled.camera.rotation", 90)
        val sensor = Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height,
            Matrix().apply { postRotate(-rotation.toFloat()) }, true)
        synchronized(bound) {
            bound += shutter.scheduleAtFixedRate({
                for (u in useCases) if (u is ImageAnalysis) u.offer(sensor, rotation) else (u as? Preview)?.show(picture)
            }, 0, 100, TimeUnit.MILLISECONDS)
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) unbindAll() })
    }

    fun unbindAll() = synchronized(bound) {
        bound.forEach { it.cancel(false) }
        bound.clear()
    }

    companion object {
        private val shutter = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera").apply { isDaemon = true } }
        private val camera by lazy { ProcessCameraProvider() }

        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(camera)
    }
}
