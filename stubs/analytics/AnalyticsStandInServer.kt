// Stands in for the app maker's analytics server (not available): the four calls of api.AnalyticsApi, on 127.0.0.1.
package analytics

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps in memory what the app sends: user ids from each registration, saved codes and payments
 * (their form fields). The update check answers true when [version] is newer than the app's.
 * Port 0 picks a free port; [url] is the base URL to give the app as `milador.api.url`.
 */
class AnalyticsStandInServer(private val port: Int, @Volatile var version: String) {

    val users = CopyOnWriteArrayList<String>()
    val codes = CopyOnWriteArrayList<Map<String, String>>()
    val payments = CopyOnWriteArrayList<Map<String, String>>()
    private lateinit var server: HttpServer

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): AnalyticsStandInServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val fields = form(exchange.requestURI.rawQuery) + form(exchange.requestBody.readBytes().decodeToString())
            val answer = when (exchange.requestURI.path) {
                "/users" -> "".also { users += fields["userId"].orEmpty() }
                "/codes" -> "".also { codes += fields }
                "/payments" -> "".also { payments += fields }
                "/update" -> isNewer(version, fields["version"].orEmpty()).toString()
                else -> null
            }
            val bytes = answer.orEmpty().toByteArray()
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    companion object {
        /** Compares dotted versions number by number; a missing part counts as 0. */
        fun isNewer(server: String, app: String): Boolean {
            val a = server.split('.').map { it.toIntOrNull() ?: 0 }
            val b = app.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (d != 0) return d > 0
            }
            return false
        }

        private fun form(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }

        /** Arguments: port (default 8089) and the version it offers (default 1.0). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AnalyticsStandInServer(args.getOrNull(0)?.toInt() ?: 8089, args.getOrNull(1) ?: "1.0").start()
            println("Analytics stand-in at ${server.url}, offering version ${server.version}")
        }
    }
}
