/*
 * Adds an "Experiment-ID" header to each outgoing OkHttp request, taking its value from the latest
 * config data. The constructor subscribes to the config stream once and stores each emitted
 * experiment id in an atomic reference, which intercept reads on every request. Until config first
 * emits, the stored id is empty and requests go out unchanged.
 */
package net.solbeno.authorisation.interceptors

import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.ktx.addTo
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class DefaultExperimentIdInterceptor @Inject constructor(configApi: ConfigApi) :
    ExperimentIdInterceptor {

    private val disposable = CompositeDisposable()
    private var _experimentId = AtomicReference("")

    init {
        configApi.config()
            .configData()
            .map { it.experimentId }
            .doOnNext { _experimentId.set(it) }
            .subscribe()
            .addTo(disposable)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val experimentId = _experimentId.get()
        val request = chain.request()
        // An empty id means no header is added, and the request is rebuilt as it came.
        val builder = if (experimentId.isNotEmpty()) {
            request.newBuilder().addHeader("Experiment-ID", experimentId)
        } else {
            request.newBuilder()
        }
        return chain.proceed(builder.build())
    }
}
