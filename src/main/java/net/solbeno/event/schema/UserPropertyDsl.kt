/*
 * Declares UserPropertyDsl as a Kotlin DSL marker, which limits implicit receiver access inside
 * nested lambdas.
 */
package net.solbeno.event.schema

@DslMarker
annotation class UserPropertyDsl
