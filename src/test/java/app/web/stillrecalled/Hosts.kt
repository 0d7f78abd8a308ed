package app.web.stillrecalled

import app.web.stillrecalled.stubs.CpscServer

/** Starts, once per process, the stand-ins of the servers and hosts the app talks to (see README). */
object Hosts {
    @Volatile private var started = false

    @Synchronized
    fun start() {
        if (started) return
        started = true
        // The CPSC API and mirror: a loopback server that Net is pointed at (stillrecalled.cpsc).
        if (System.getProperty(CpscServer.PROPERTY) == null) CpscServer.start()
    }
}
