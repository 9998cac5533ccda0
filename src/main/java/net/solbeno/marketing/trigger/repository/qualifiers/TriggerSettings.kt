/*
 * Dagger qualifier annotation, kept at runtime, that tells apart injected bindings of the same
 * type.
 */
package net.solbeno.marketing.trigger.repository.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TriggerSettings
