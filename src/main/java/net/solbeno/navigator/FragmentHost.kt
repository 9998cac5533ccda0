/*
 * Runtime-retained Dagger qualifier that tells apart bindings tagged FragmentHost.
 */
package net.solbeno.navigator

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentHost
