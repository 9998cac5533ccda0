/*
 * Runtime-retained Dagger qualifier that tells apart bindings tagged ErrorLogger.
 */
package net.solbeno.navigator

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ErrorLogger
