/*
 * Names the property scopes, gives each a readable name for messages, and marks Envelope and
 * Internal as sacred.
 */
package net.solbeno.zeppa.event.core

enum class Scope {
    Event,
    User,
    Envelope,
    Internal;

    val fullName: String
        get() = when (this) {
            Event -> "an event property"
            Envelope -> "an envelope property"
            User -> "a user property"
            Internal -> "an internal property"
        }

    /**
     * Event may only be followed by Event, while the other three accept any scope but Event; for
     * example, User then Internal is allowed.
     */
    fun isScopeAllowed(nextScope: Scope): Boolean =
        when (this) {
            Event -> nextScope == Event
            User, Envelope, Internal -> nextScope != Event
        }

    fun isSacred() = when (this) {
        Envelope -> true
        Internal -> true
        else -> false
    }
}
