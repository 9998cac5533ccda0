/*
 * OkHttp interceptor that copies each outgoing request with two headers set, sends the copy on
 * down the chain and returns its response.
 */
package net.solbeno.network.impl.interceptor

import java.util.Locale
import javax.inject.Inject
import net.solbeno.network.api.interceptor.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every backend request shares: JSON is accepted, in the device's language.
 */
class HeaderInterceptorImpl @Inject constructor() : HeaderInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The locale is read for every request, so a locale change applies from the next call on.
        // header() replaces any value set earlier.
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build()
        )
    }
}
