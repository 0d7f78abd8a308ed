// Stand-in for the app's bridge page (the attestation / sign-in service's page) running in the
// off-screen WebView. It plays the page's side of the app's message protocol: {"type":"ready"} once
// loaded, then for each {"type":"get","id":n} a {"type":"token","id":n,"token":..,"expireTimeMillis":..}
// with a freshly signed token valid one hour, or {"type":"token","id":n,"error":..} when refused.
// System property `stillrecalled.bridge`: "refuse" refuses every request, "silent" answers none.
package androidx.webkit

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

internal class BridgePage(
    private val view: WebView,
    private val origin: String,
    private val listener: WebViewCompat.WebMessageListener,
) : JavaScriptReplyProxy() {
    private val main = Handler(Looper.getMainLooper())
    private val random = SecureRandom()
    private val key = ByteArray(32).also { random.nextBytes(it) }

    fun load() = say(JSONObject().put("type", "ready"))

    /** The app writes to the page; the page reads the message on its own turn. */
    override fun postMessage(message: String) {
        main.post { receive(message) }
    }

    private fun receive(message: String) {
        val msg = try { JSONObject(message) } catch (_: Exception) { return }
        if (msg.optString("type") != "get") return
        val out = JSONObject().put("type", "token").put("id", msg.optInt("id"))
        when (System.getProperty("stillrecalled.bridge")) {
            "silent" -> return
            "refuse" -> out.put("error", "attestation refused")
            else -> {
                val exp = System.currentTimeMillis() + 3_600_000
                out.put("token", mint(exp)).put("expireTimeMillis", exp)
            }
        }
        say(out)
    }

    /** A JWT-shaped token for this origin, signed with the page's own key. */
    private fun mint(exp: Long): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val body = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(JSONObject().put("sub", origin).put("exp", exp / 1000)
                .put("iat", System.currentTimeMillis() / 1000).put("jti", b64.encodeToString(nonce))
                .toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return body + "." + b64.encodeToString(mac.doFinal(body.toByteArray()))
    }

    private fun say(o: JSONObject) =
        listener.onPostMessage(view, WebMessageCompat(o.toString()), Uri.parse(origin), true, this)
}
