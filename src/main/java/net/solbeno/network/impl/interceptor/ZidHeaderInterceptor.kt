/*
 * Adds a ZID header to each outgoing request, fetching the value once from SolbenoId and reusing
 * it afterwards. If the value cannot be obtained, the error is logged and the request proceeds
 * without the header.
 */
package net.solbeno.network.impl.interceptor

import dagger.Reusable
import net.solbeno.core.api.SolbenoId
import net.solbeno.network.api.interceptor.ZidInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ZidHeaderInterceptor @Inject constructor(
    private val solbenoIdProvider: Provider<SolbenoId>
) : ZidInterceptor {

    /**
     * This blocks the calling thread for up to 5 seconds waiting for the first zid emission. A
     * timeout or error throws here and is not cached by lazy, so the next request tries again.
     */
    private val zid : String by lazy {
        solbenoIdProvider.get().zid().timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    companion object {
        const val ZID_HEADER ="ZID"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(sign(chain.request()))
    }

    private fun sign(request: Request): Request {
        val builder = request.newBuilder()
        try {
            builder.addHeader(ZID_HEADER, zid)
        } catch (e: Exception) {
          Timber.e(e, "Unable to add zid header!")
        }
        return builder.build()
    }
}
