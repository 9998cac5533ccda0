package net.solbeno.shortz.core.data.di

import com.squareup.moshi.Moshi

import io.reactivex.rxjava3.core.Flowable

import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigData
import net.solbeno.core.ktx.appendEndSlashIfMissing
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

/**
 * Helper function to create a retrofitted REST service from config data. Note that config data
 * can change if new config values are pushed from server. This means that the returned Flowable
 * won't complete, or change if config data changes. This might cause service function call to fail
 * until the new one has been emitted.
 * @param moshi You can customise a moshi object and pass it to this function with
 *              moshi.newBuilder()...build()-pattern.
 * @param serviceClass Class that represents the REST service.
 * @param endpoint Returns the endpoint String given the ConfigData object.
 */
fun <T : Any> serviceFromConfigData(
    configApi: ConfigApi,
    okHttpClient: OkHttpClient,
    headerInterceptor: HeaderInterceptor,
    requestTokenInterceptor: SubscriptionTokenInterceptor,
    experimentIdInterceptor: ExperimentIdInterceptor,
    interceptors: Interceptors,
    moshi: Moshi,
    serviceClass: Class<T>,
    endpoint: (ConfigData) -> String
): Flowable<T> {
    // This stream never completes. Each new ConfigData builds a fresh client and service, so
    // subscribers should switch to the latest emitted service.
    return configApi.config()
        .configData()
        .flatMap { configData ->
            Flowable.fromCallable {
                // Retrofit rejects an empty base URL. A placeholder keeps the stream alive, and
                // calls made through it fail until a config with a real endpoint arrives.
                val endpointString = endpoint(configData).let {
                    if (it.isEmpty()) {
                        "https://willCrashIfEmpty.com/"
                    } else it
                }
                // This logs which endpoint each service type is rebuilt with.
                Timber.d("Providing ${serviceClass.simpleName} endpoint=$endpointString")

                // Interceptors are added to a copy of the shared client, so the shared
                // OkHttpClient gets none of them. They run in the order they are added here.
                val retrofit = Retrofit.Builder()
                    .client(okHttpClient
                        .newBuilder()
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(experimentIdInterceptor)
                        .addInterceptor(requestTokenInterceptor)
                        .addInterceptor(interceptors.zid())
                        .build()
                    )
                    .baseUrl(endpointString.appendEndSlashIfMissing())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()

                // The service is created lazily inside fromCallable. A Retrofit build error, such
                // as a malformed URL, becomes an error signal on the stream.
                retrofit.create(serviceClass)
            }
        }
}
