package app.web.stillrecalled

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.android.aicore.AiCoreHost
import org.robolectric.Robolectric

/**
 * The app as Android starts it: Android creates the manifest's content providers (androidx.startup, which
 * starts WorkManager; the FileProvider) before Application.onCreate, and Robolectric, the host here, does not.
 * The phone it runs on has the AICore app (stubs/com/google/android/aicore).
 * Named in src/test/resources/robolectric.properties.
 */
class TestStillRecalledApp : StillRecalledApp() {
    override fun onCreate() {
        Hosts.start()
        // The phone's AICore app, which serves the on-device model.
        AiCoreHost.install(this)
        @Suppress("DEPRECATION")
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }
}
