/*
 * Adds a "solbeno-subscription" header to each outgoing OkHttp request, carrying the current
 * subscription token. At construction it watches terms-of-service acceptance, and each true
 * emission starts a fresh token fetch. The result is stored in an atomic reference that intercept
 * reads on every request. Until a token arrives, or after a fetch fails or returns no Success, the
 * stored value is empty and requests go out unchanged.
 */
package net.solbeno.authorisation.interceptors

import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.ktx.addTo
import net.solbeno.subscription.SubscriptionApi
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class DefaultSubscriptionTokenInterceptor @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    configApi: ConfigApi
) :
    SubscriptionTokenInterceptor {

    private val disposable = CompositeDisposable()
    private var _token = AtomicReference("")

    init {
        configApi.termsOfService()
            .tosAccepted()
            .filter { it }
            .switchMap {
                subscriptionApi.subscriptionToken()
                    .onErrorReturn { SubscriptionApi.Token.None }
            }
            .map {
                when (it) {
                    is SubscriptionApi.Token.Success -> it.token
                    else -> ""
                }
            }
            .doOnNext { _token.set(it) }
            .subscribe()
            .addTo(disposable)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = _token.get()
        val request = chain.request()
        val builder = if (token.isNotEmpty()) {
            request.newBuilder().addHeader("solbeno-subscription", token)
        } else {
            request.newBuilder()
        }
        return chain.proceed(builder.build())
    }
}
