/*
 * Binds the episode repository interface to its default implementation and provides the two
 * network service interfaces it depends on. Both services are built by serviceFromConfigData from
 * the same HTTP client, interceptors and config source. They differ only in the service interface,
 * in the config field picked as the endpoint and, for the episode service, in the JSON adapter
 * set. Each is exposed as a Flowable rather than a plain instance, so consumers receive the
 * service as a stream derived from config data.
 */
package net.solbeno.shortz.episode.di

import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Singleton
import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.config.api.ConfigApi
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors
import net.solbeno.shortz.core.data.di.serviceFromConfigData
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.shortz.core.data.service.adapters.TextFormatTypeAdapter
import net.solbeno.shortz.episode.repository.DefaultEpisodeRepository
import net.solbeno.shortz.episode.repository.EpisodeMetadataService
import net.solbeno.shortz.episode.repository.EpisodeService
import net.solbeno.zeppa.event.core.EventLogger
import okhttp3.OkHttpClient

@Module
abstract class EpisodeRepositoryModule {

    /**
     * Requests for EpisodeRepository resolve to DefaultEpisodeRepository. A Binds method has no
     * body, so the module is abstract and the providers live in the companion object.
     */
    @Binds
    abstract fun bindEpisodeRepository(impl: DefaultEpisodeRepository): EpisodeRepository

    companion object {
        /**
         * Singleton keeps one Flowable per component, so every consumer shares the same stream.
         * The trailing lambda picks shortzEndpoint from the config data as this service's
         * endpoint.
         */
        @[Provides Singleton]
        fun provideEpisodeMetaService(
            okHttpClient: OkHttpClient,
            headerInterceptor: HeaderInterceptor,
            requestTokenInterceptor: SubscriptionTokenInterceptor,
            experimentIdInterceptor: ExperimentIdInterceptor,
            interceptors: Interceptors,
            moshi: Moshi,
            configApi: ConfigApi
        ): Flowable<EpisodeMetadataService> =
            serviceFromConfigData(
                configApi,
                okHttpClient,
                headerInterceptor,
                requestTokenInterceptor,
                experimentIdInterceptor,
                interceptors,
                moshi,
                EpisodeMetadataService::class.java
            ) { it.shortzEndpoint }

        /**
         * Built the same way as the metadata service, except that the endpoint comes from
         * episodesEndpoint and decoding uses an extended Moshi.
         */
        @[Provides Singleton]
        fun provideEpisodesService(
            okHttpClient: OkHttpClient,
            headerInterceptor: HeaderInterceptor,
            requestTokenInterceptor: SubscriptionTokenInterceptor,
            experimentIdInterceptor: ExperimentIdInterceptor,
            interceptors: Interceptors,
            moshi: Moshi,
            configApi: ConfigApi,
            eventLogger: EventLogger
        ): Flowable<EpisodeService> {
            // newBuilder leaves the injected Moshi unchanged. The TextFormatTypeAdapter, given the
            // event logger, is added only to this service's copy, so other users of the shared
            // Moshi do not get it.
            val buildMoshi = moshi.newBuilder().add(TextFormatTypeAdapter(eventLogger)).build()
            return serviceFromConfigData(
                configApi,
                okHttpClient,
                headerInterceptor,
                requestTokenInterceptor,
                experimentIdInterceptor,
                interceptors,
                buildMoshi,
                EpisodeService::class.java
            ) { it.episodesEndpoint }
        }
    }
}
