package app.web.stillrecalled

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The app as Android starts it: Android creates the manifest's content providers (androidx.startup, which
 * starts WorkManager; the FileProvider) before Application.onCreate, and Robolectric, the host here, does not.
 * Named in src/test/resources/robolectric.properties.
 */
class TestStillRecalledApp : StillRecalledApp() {
    override fun onCreate() {
        Hosts.start()
        @Suppress("DEPRECATION")
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }
}
