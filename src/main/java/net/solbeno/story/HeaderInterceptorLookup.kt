/*
 * Asks a LookupHost for a HeaderInterceptor instance; the result is nullable.
 */
package net.solbeno.story

import net.solbeno.core.api.LookupHost
import net.solbeno.network.api.interceptor.HeaderInterceptor

class HeaderInterceptorLookup : (LookupHost) -> HeaderInterceptor? by { lookupHost ->
    lookupHost.lookup(HeaderInterceptor::class.java)
}
