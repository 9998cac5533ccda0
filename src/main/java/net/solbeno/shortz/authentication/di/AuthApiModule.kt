/*
 * Wires the authentication layer for Dagger. It binds the auth API, repository, bearer
 * authenticator and account URI provider interfaces to their implementations. It also builds a
 * stream of Retrofit services that follows the configured auth endpoint. The HTTP client behind
 * that stream is a named copy of the shared client with the bearer authenticator attached.
 */
package net.solbeno.shortz.authentication.di

import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Named
import net.solbeno.config.api.AppConfig
import net.solbeno.core.ktx.toSafeRetrofitEndpoint
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.BearerAuthenticator
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.api.AuthV2Api
import net.solbeno.shortz.authentication.authenticator.BearerRefreshTokenAuthenticator
import net.solbeno.shortz.authentication.provider.AuthAccountManagementUriProvider
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.AuthV2Repository
import net.solbeno.shortz.authentication.service.AuthRetrofitService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
abstract class AuthApiModule {
    @Binds
    internal abstract fun bindAuthApi(impl: AuthV2Api): AuthApi

    @Binds
    internal abstract fun bindAuthRepositoryApi(impl: AuthV2Repository): AuthRepository

    @Binds
    internal abstract fun bindBearerAuthenticator(impl: BearerRefreshTokenAuthenticator):  BearerAuthenticator

    @Binds
    internal abstract fun bindAccountManagementUriProvider(impl: AuthAccountManagementUriProvider):  AccountManagementUriProvider

    companion object {
        @Provides
        @Reusable
        internal fun provideAuthRetrofitService(
            appConfig: AppConfig,
            @Named(AuthApi.BEARER_AUTHENTICATOR) client: Lazy<OkHttpClient>,
            moshi: Moshi,
        ): Flowable<AuthRetrofitService> {
            // Each config emission is reduced to its endpoint. Repeats are filtered out, so a new
            // service is built only when the URL really changes. switchMap then drops the service
            // built for the previous endpoint.
            return appConfig.configData()
                .map { it.authV2Endpoint.toSafeRetrofitEndpoint() }
                .distinctUntilChanged()
                .switchMap { endpoint ->
                    Flowable.fromCallable {
                        Timber.d("Using items service endpoint=$endpoint")

                        // client is a dagger Lazy. The authenticated client is created on first
                        // use inside this callable, not when the stream is provided.
                        Retrofit.Builder()
                            .client(client.get())
                            .baseUrl(endpoint)
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                            .create(AuthRetrofitService::class.java)
                    }
                }
        }

        /**
         * newBuilder derives from the injected client and keeps its settings. OkHttp calls the
         * attached authenticator when a response asks for authentication, so a failed request can
         * be retried with fresh credentials.
         */
        @Provides
        @Reusable
        @Named("bearer_authenticator")
        fun provideOkHttpClientWithAuthenticator(
            client: OkHttpClient,
            authenticator: BearerAuthenticator
        ): OkHttpClient = client
            .newBuilder()
            .authenticator(authenticator)
            .build()
    }
}
