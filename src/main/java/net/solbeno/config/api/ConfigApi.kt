package net.solbeno.config.api

/** A service bag interface for config components. */
interface ConfigApi {

    /**
     * Gives access to config components without depending on their implementations.
     */
    fun config(): AppConfig

    fun termsOfService(): TermsOfService

    fun scheduler(): ConfigScheduler
}
