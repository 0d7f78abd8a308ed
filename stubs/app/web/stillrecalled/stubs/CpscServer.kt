// Stands in for the CPSC recall REST API (RestWebServices/Recall) and the recall mirror's recalls.json,
// which can't be reached from here: a loopback HTTP server over the notices in stubs/cpsc-recalls.json.
package app.web.stillrecalled.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object CpscServer {
    /** The setting that points data/Net.kt at this server: its base URL. */
    const val PROPERTY = "stillrecalled.cpsc"

    /** Path prefixes answered 503, as when that front is down. */
    val down: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private var server: HttpServer? = null

    /** Serves the notices in [data] (a JSON array; by default stubs/cpsc-recalls.json from the class path) on
     *  loopback at [port] (0: a free one), points Net at it, and returns the base URL. */
    @JvmStatic @JvmOverloads
    fun start(port: Int = 0, data: String = CpscServer::class.java.getResource("/cpsc-recalls.json")!!.readText()): String {
        val recalls = Json.parseToJsonElement(data).jsonArray
        fun field(o: JsonElement, k: String) = o.jsonObject[k]?.jsonPrimitive?.content.orEmpty()
        stop()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex ->
            val path = ex.requestURI.path
            val q = ex.requestURI.rawQuery.orEmpty().split('&').map { it.split('=', limit = 2) }
                .filter { it.size == 2 }.associate { it[0] to URLDecoder.decode(it[1], "UTF-8") }
            val off = down.any { path.startsWith(it) }
            val body = when {
                off -> null
                path.endsWith("/recalls.json") -> recalls
                path != "/RestWebServices/Recall" -> null
                q["RecallNumber"] != null -> JsonArray(recalls.filter { field(it, "RecallNumber") == q["RecallNumber"] })
                // Dates compare as ISO text on their first ten characters, both bounds inclusive.
                else -> JsonArray(recalls.filter {
                    field(it, "RecallDate").take(10) in q["RecallDateStart"].orEmpty()..(q["RecallDateEnd"] ?: "9999")
                })
            }
            val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (body != null) 200 else if (off) 503 else 404, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return "http://${s.address.hostString}:${s.address.port}".also { System.setProperty(PROPERTY, it) }
    }

    fun stop() { server?.stop(0); server = null }

    /** `CpscServer [port] [data file]`: runs until the process ends and prints the base URL for -Dstillrecalled.cpsc. */
    @JvmStatic fun main(args: Array<String>) {
        val port = args.getOrNull(0)?.toInt() ?: 8765
        println(if (args.size > 1) start(port, File(args[1]).readText()) else start(port))
    }
}
