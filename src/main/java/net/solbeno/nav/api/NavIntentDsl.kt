/*
 * DSL marker keeping outer builder receivers out of nested lambda scopes.
 */
package net.solbeno.nav.api

@DslMarker
annotation class NavIntentDsl
