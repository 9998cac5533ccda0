/*
 * Asks a LookupHost for an OkHttpClient; the result may be null.
 */
package net.solbeno.story

import net.solbeno.core.api.LookupHost
import okhttp3.OkHttpClient

class OkHttpClientLookup : (LookupHost) -> OkHttpClient? by { lookupHost ->
    lookupHost.lookup(OkHttpClient::class.java)
}
