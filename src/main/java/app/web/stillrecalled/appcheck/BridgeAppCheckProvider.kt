package app.web.stillrecalled.appcheck

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckToken

/**
 * An App Check token source fetched from the invisible bridge page. See [Bridge].
 */
internal class BridgeAppCheckProvider(private val context: Context) : AppCheckProvider {
    override fun getToken(): Task<AppCheckToken> {
        // Bridge the callback-style call into the SDK's Task API.
        val source = TaskCompletionSource<AppCheckToken>()
        // trySet ignores any second completion, so the task settles once.
        Bridge.request(context) { token, expire, err ->
            if (token != null) source.trySetResult(BridgeToken(token, expire))
            else source.trySetException(IllegalStateException("App Check bridge: ${err ?: "no token"}"))
        }
        return source.task
    }
}

private class BridgeToken(private val token: String, private val expire: Long) : AppCheckToken() {
    override fun getToken() = token
    override fun getExpireTimeMillis() = expire
}
