package net.solbeno.network.impl.interceptor

import dagger.Reusable
import net.solbeno.core.api.BuildInfo
import net.solbeno.network.impl.Signer
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Reusable
class SignerV3Interceptor @Inject constructor(private val buildInfo: BuildInfo) : Interceptor {

    companion object {
        const val SIG_VERSION = 3
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(sign(chain.request()))
    }

    /**
     * Order of the signed payload must match the server's check: path with query, version,
     * timestamp, body.
     */
    private fun sign(request: Request): Request {
        val url = request.url
            .newBuilder()
            .addQueryParameter("appid", buildInfo.appId)
            .build()

        // Timestamp in whole seconds; the same value is signed and sent in the Solbeno-SigT header,
        // so both must stay equal.
        val sigT = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        // Signed payload: path with query, signature version, timestamp, then the request body
        val buffer = Buffer().apply {
            // Uses the url after appid is added, so the signature covers that parameter; a url
            // without a query still writes "?null".
            writeUtf8("${url.encodedPath}?${url.query}")
            writeUtf8(SIG_VERSION.toString())
            writeUtf8(sigT.toString())
            // The body is written into the buffer only to sign it; a request without a body signs
            // the prefix alone.
            request.body?.writeTo(this)
        }

        val signature = Signer.sign(buffer)

        return request.newBuilder()
            .addHeader("Solbeno-SigT", sigT.toString())
            .addHeader("Solbeno-SigV", SIG_VERSION.toString())
            .addHeader("Solbeno-Sig", signature)
            .url(url)
            .build()
    }
}
