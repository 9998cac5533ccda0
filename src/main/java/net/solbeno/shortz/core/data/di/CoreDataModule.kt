/*
 * Wires the core data layer for dependency injection by binding three repository interfaces to
 * their implementations and providing landing, story and modules services as Flowables. Each
 * provider passes its dependencies to serviceFromConfigData, which builds a new Retrofit service
 * from the endpoint in each config emission, so consumers should use the latest emitted instance.
 * Only the landing service gets a customised Moshi.
 */
package net.solbeno.shortz.core.data.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Singleton

import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.config.api.ConfigApi
import net.solbeno.models.service.ContinueReadingModule
import net.solbeno.models.service.ItemListModule
import net.solbeno.models.service.PromoItemModule
import net.solbeno.models.service.PromoListModule
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors
import net.solbeno.shortz.core.data.repository.CachedFirstPageLandingRepository
import net.solbeno.shortz.core.data.repository.CachedFirstPageSearchRepository
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.core.data.repository.DefaultCoreDataRepository
import net.solbeno.shortz.core.data.repository.LandingRepository
import net.solbeno.shortz.core.data.repository.SearchRepository
import net.solbeno.shortz.core.data.service.LandingService
import net.solbeno.shortz.core.data.service.ModulesService
import net.solbeno.shortz.core.data.service.StoryService

import okhttp3.OkHttpClient

@Module
internal abstract class CoreDataModule {

    @Binds
    abstract fun bindCoreDataRepository(
        impl: DefaultCoreDataRepository
    ): CoreDataRepository

    /**
     * Landing and search repositories resolve to the cached-first-page implementations, so every
     * injection of either interface gets the caching variant.
     */
    @Binds
    abstract fun bindLandingRepository(
        impl: CachedFirstPageLandingRepository
    ): LandingRepository

    @Binds
    abstract fun bindSearchRepository(
        impl: CachedFirstPageSearchRepository
    ): SearchRepository

    companion object {
        @Provides
        @Reusable
        fun provideLandingRetrofitService(
            okHttpClient: OkHttpClient,
            headerInterceptor: HeaderInterceptor,
            requestTokenInterceptor: SubscriptionTokenInterceptor,
            experimentIdInterceptor: ExperimentIdInterceptor,
            interceptors: Interceptors,
            moshi: Moshi,
            configApi: ConfigApi
        ): Flowable<LandingService> {
            // Decodes each Module by its "type" field, so an object with "type":"PROMO_LIST"
            // becomes PromoListModule. Because no fallback is set, an unregistered label makes
            // Moshi throw while parsing. newBuilder copies the injected Moshi, which keeps the
            // other services unaffected.
            val customisedMoshi = moshi.newBuilder()
                .add(
                    PolymorphicJsonAdapterFactory.of(net.solbeno.models.service.Module::class.java, "type")
                        .withSubtype(ItemListModule::class.java, "ITEM_LIST")
                        .withSubtype(PromoItemModule::class.java, "PROMO_ITEM")
                        .withSubtype(PromoListModule::class.java, "PROMO_LIST")
                        .withSubtype(ContinueReadingModule::class.java, "CONTINUE_READING")
                ).build()
            // The lambda reads landingEndpoint from each ConfigData emission. An empty value is
            // replaced by a fixed placeholder URL, and a trailing slash is added because Retrofit
            // requires base URLs to end with one.
            return serviceFromConfigData(
                configApi,
                okHttpClient,
                headerInterceptor,
                requestTokenInterceptor,
                experimentIdInterceptor,
                interceptors,
                customisedMoshi,
                LandingService::class.java
            ) { it.landingEndpoint }
        }

        /**
         * Singleton scope keeps one Flowable per component, and it emits a new StoryService
         * whenever config data changes.
         */
        @Provides
        @Singleton
        fun provideStoriesService(
            okHttpClient: OkHttpClient,
            headerInterceptor: HeaderInterceptor,
            requestTokenInterceptor: SubscriptionTokenInterceptor,
            experimentIdInterceptor: ExperimentIdInterceptor,
            interceptors: Interceptors,
            moshi: Moshi,
            configApi: ConfigApi
        ): Flowable<StoryService> {
            // The injected Moshi is used unchanged, so no polymorphic Module adapter is added for
            // this service.
            return serviceFromConfigData(
                configApi,
                okHttpClient,
                headerInterceptor,
                requestTokenInterceptor,
                experimentIdInterceptor,
                interceptors,
                moshi,
                StoryService::class.java
            ) { it.storiesEndpoint }
        }

        @Provides
        @Singleton
        fun provideModulesService(
            okHttpClient: OkHttpClient,
            headerInterceptor: HeaderInterceptor,
            requestTokenInterceptor: SubscriptionTokenInterceptor,
            experimentIdInterceptor: ExperimentIdInterceptor,
            interceptors: Interceptors,
            moshi: Moshi,
            configApi: ConfigApi
        ): Flowable<ModulesService> {
            // For each emission, a copy of the shared OkHttpClient adds interceptors in this
            // order: header, experiment id, subscription token, then interceptors.zid().
            return serviceFromConfigData(
                configApi,
                okHttpClient,
                headerInterceptor,
                requestTokenInterceptor,
                experimentIdInterceptor,
                interceptors,
                moshi,
                ModulesService::class.java
            ) { it.modulesEndpoint }
        }
    }
}
