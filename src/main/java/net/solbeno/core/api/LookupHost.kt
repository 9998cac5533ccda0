/*
 * Returns an instance of the requested class, or null when this host has none.
 */
package net.solbeno.core.api

interface LookupHost {
    fun <T> lookup(klass: Class<T>): T?
}
