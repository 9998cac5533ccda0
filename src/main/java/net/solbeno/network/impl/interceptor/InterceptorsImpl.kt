/*
 * Supplies the OkHttp interceptors behind Interceptors. The injected signing and ZID interceptors
 * are returned as given, and the logging interceptor is built on first use and then reused.
 */
package net.solbeno.network.impl.interceptor

import net.solbeno.network.api.interceptor.Interceptors
import net.solbeno.network.api.interceptor.ZidInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterceptorsImpl
@Inject
constructor(
    private val signerV3: SignerV3Interceptor,
    private val zidInterceptor: ZidInterceptor
) : Interceptors {

    // Created on the first logging() call. BODY level logs request and response headers and full
    // bodies.
    private val logging: Interceptor by lazy {
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    override fun logging(): Interceptor {
        return logging
    }

    override fun signerV3(): Interceptor {
        return signerV3
    }

    override fun zid(): Interceptor {
        return zidInterceptor
    }
}
