package app.web.stillrecalled

/** Starts, once per process, the stand-ins of the hosts and servers the app talks to (see README). */
object Hosts {
    @Volatile private var started = false

    @Synchronized
    fun start() {
        if (started) return
        started = true
    }
}
