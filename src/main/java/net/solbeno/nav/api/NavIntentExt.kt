/*
 * Runs the block on a new NavIntentBuilder and returns the built Intent.
 */
package net.solbeno.nav.api

fun navIntent(block: NavIntentBuilder.() -> Unit) = NavIntentBuilder().apply(block).build()
