package net.solbeno.config.api

interface EventLoggerConfig {
    interface FilterConfig {
        fun getAction(): String
        fun getNames(): List<String>
    }

    /**
     * Each logger pairs a backend with its own event and property filters.
     */
    fun getBackend(): String
    fun getDisabled(): Boolean
    fun getEventFilter(): FilterConfig
    fun getPropertyFilter(): FilterConfig
}
