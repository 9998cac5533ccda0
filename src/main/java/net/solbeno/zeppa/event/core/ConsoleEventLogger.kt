/*
 * Prints events and user properties to standard output as indented JSON text.
 */
package net.solbeno.zeppa.event.core

class ConsoleEventLogger(val prefix: String = "") : EventLogger {

    override fun log(event: LoggableEvent) {
        print(event)
    }

    override fun identifyUser(properties: Properties) {
        print(properties)
    }

    private fun print(properties: Properties) {
        val json = properties.toSolbenoJson().toString(2)
        // Splitting on newlines lets the prefix mark every printed JSON line.
        json.split('\n').forEach {
            println(prefix + it)
        }
    }
}
