package app.web.stillrecalled

import android.content.ContentProvider
import android.content.pm.PackageManager
import app.web.stillrecalled.engine.Rules
import app.web.stillrecalled.stubs.CpscServer
import com.google.android.aicore.AiCoreHost
import kotlinx.coroutines.sync.Mutex
import org.robolectric.Robolectric

/**
 * The app as Android starts it: Android creates the manifest's content providers (androidx.startup, which
 * starts WorkManager; the FileProvider) before Application.onCreate, and Robolectric, the host here, does not.
 * The phone it runs on has the AICore app (stubs/com/google/android/aicore), and the CPSC servers it calls are
 * the loopback stand-in, started once per process: its base URL, once set, is the setting that points Net at it.
 * Each test's app is a new process, but the JVM's singletons outlive it: the rules engine is dropped so it starts
 * afresh, and its lock is freed from a coroutine of the last test's app, whose main looper Robolectric reset.
 * Named in src/test/resources/robolectric.properties.
 */
class TestStillRecalledApp : StillRecalledApp() {
    override fun onCreate() {
        if (System.getProperty(CpscServer.PROPERTY) == null) CpscServer.start()
        Rules::class.java.getDeclaredField("isolate").apply { isAccessible = true }.set(Rules, null)
        val lock = Rules::class.java.getDeclaredField("lock").apply { isAccessible = true }.get(Rules) as Mutex
        while (lock.isLocked) lock.unlock()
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
