/*
 * Supplies the push-messaging feature's dependencies to Dagger. Most providers fetch shared
 * objects from the host context through lookup. The ConfigApi, OkHttpClient and Moshi obtained
 * that way feed the registration-service provider. That provider returns a Flowable that emits a
 * newly built Retrofit service each time the configured registration endpoint changes.
 */
package net.solbeno.shortz.push.di

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId
import net.solbeno.core.ktx.toSafeRetrofitEndpoint
import net.solbeno.shortz.push.service.registration.PushRegistrationRetrofitService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

// Finds a component on the context or its application context, whichever is a LookupHost first.
private inline fun <reified T : Any> Context.lookup(): T {
    // The sequence is lazy and checks the context before its application context, stopping at the
    // first hit. If neither yields the component, requireNotNull throws IllegalArgumentException
    // with the message below.
    return requireNotNull(
        sequenceOf(this, applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(T::class.java) }
            .firstOrNull()
    ) { "No such component ${T::class}" }
}

@Module
abstract class PushMessagesModule {

    companion object {

        @Provides
        @Reusable
        internal fun providePushRegistrationRetrofitService(
            configApi: ConfigApi,
            client: OkHttpClient,
            moshi: Moshi,
        ): Flowable<PushRegistrationRetrofitService> {
            // distinctUntilChanged stops a config re-emission with the same endpoint from
            // rebuilding Retrofit. switchMap drops the previous inner stream when the endpoint
            // changes.
            return configApi.config()
                .configData()
                .map { it.pushRegistrationEndpoint.toSafeRetrofitEndpoint() }
                .distinctUntilChanged()
                .switchMap { endpoint ->
                    Flowable.fromCallable {
                        // fromCallable defers building until subscription. If building throws, for
                        // example when Retrofit rejects the base URL, the error is emitted
                        // downstream and ends the whole stream.
                        Timber.d("Using push registration service endpoint=$endpoint")
                        Retrofit.Builder()
                            .client(client)
                            .baseUrl(endpoint)
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                            .create(PushRegistrationRetrofitService::class.java)
                    }
                }
        }

        /**
         * These providers are unscoped, so the lookup runs again on every injection.
         */
        @Provides
        fun provideSchedulers(context: Context): RxSchedulers {
            return context.lookup<RxSchedulers>()
        }

        @Provides
        fun provideConfigApi(context: Context): ConfigApi {
            return context.lookup<ConfigApi>()
        }

        @Provides
        fun provideMoshi(context: Context): Moshi {
            return context.lookup<Moshi>()
        }

        @Provides
        fun provideBuildInfo(context: Context): BuildInfo {
            return context.lookup<BuildInfo>()
        }

        @Provides
        fun provideSolbenoId(context: Context): SolbenoId {
            return context.lookup<SolbenoId>()
        }

        @Provides
        fun provideTermsOfService(context: Context): TermsOfService {
            return context.lookup<TermsOfService>()
        }

        @Provides
        fun provideOkHttpClient(context: Context): OkHttpClient {
            return context.lookup<OkHttpClient>()
        }
    }
}
