/*
 * Wires the marketing core into Dagger. It binds interfaces to their implementations and obtains
 * Moshi, OkHttp, schedulers and the activity provider from a LookupHost reached through the
 * Context. From those it builds the Retrofit CampaignService and a MarketingAutomation facade,
 * which forwards event, in-app message and config-sync calls to the processor, launcher and sync
 * manager. Host-supplied components must be available through the context or its application
 * context, or provisioning throws.
 */
package net.solbeno.marketing.core

import android.content.Context

import com.squareup.moshi.Moshi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.marketing.MarketingAutomation
import net.solbeno.marketing.campaign.CampaignService
import net.solbeno.marketing.config.MarketingConfig
import net.solbeno.marketing.config.MarketingConfigSyncManager
import net.solbeno.marketing.config.PeriodicConfigSyncManager
import net.solbeno.marketing.config.repository.CampaignsConfigRepository
import net.solbeno.marketing.config.repository.MarketingConfigRepository
import net.solbeno.marketing.core.launcher.InAppMessageTriggerLauncher
import net.solbeno.marketing.core.launcher.MarketingInAppMessageLauncher
import net.solbeno.marketing.core.processor.MarketingEventProcessor
import net.solbeno.marketing.core.processor.MarketingTriggerEventProcessor
import net.solbeno.marketing.inapp.InAppMessageListener
import net.solbeno.marketing.inapp.view.InAppMessagePresenter
import net.solbeno.marketing.navigator.MarketingDeeplinkNavigator
import net.solbeno.marketing.navigator.MarketingNavigator

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Abstract bindings map each interface to its implementation without a provider body, and the
 * companion holds the providers that need code.
 */
@Module
internal abstract class MarketingCoreModule {

    /**
     * Adds the campaigns repository to the Set of MarketingConfigRepository rather than binding it
     * alone, so other modules can contribute more repositories to the same set.
     */
    @Binds
    @IntoSet
    abstract fun bindCampaignsConfig(impl: CampaignsConfigRepository): MarketingConfigRepository

    @Binds
    abstract fun bindConfigSynchronizer(impl: PeriodicConfigSyncManager): MarketingConfigSyncManager

    @Binds
    abstract fun bindInAppMessageLauncher(impl: InAppMessageTriggerLauncher): MarketingInAppMessageLauncher

    @Binds
    abstract fun bindNavigator(impl: MarketingDeeplinkNavigator): MarketingNavigator

    /**
     * Sync timestamps reach SharedPreferences through this binding.
     */
    @Binds
    abstract fun bindSyncRepository(impl: MarketingSyncPreferencesRepository): MarketingSyncRepository

    @Binds
    abstract fun bindEventProcessor(impl: MarketingTriggerEventProcessor): MarketingEventProcessor

    companion object {
        /**
         * Each of these four providers obtains its instance from the host's LookupHost instead of
         * building one here. A component that neither context supplies fails at injection time
         * with IllegalArgumentException.
         */
        @Provides
        @Reusable
        fun provideActivityProvider(context: Context): ActivityProvider =
            lookupComponent(context) { lookup(ActivityProvider::class.java) }

        @Provides
        @Reusable
        fun provideMoshi(context: Context): Moshi =
            lookupComponent(context) { lookup(Moshi::class.java) }

        @Provides
        @Reusable
        fun provideOkHttp(context: Context): OkHttpClient =
            lookupComponent(context) { lookup(OkHttpClient::class.java) }

        @Provides
        @Reusable
        fun provideSchedulers(context: Context): RxSchedulers =
            lookupComponent(context) { lookup(RxSchedulers::class.java) }

        @Provides
        @Reusable
        fun provideCampaignService(
            moshi: Moshi,
            schedulers: RxSchedulers,
            okHttpClient: OkHttpClient
        ): CampaignService {
            // Retrofit rejects a builder with no base URL, so one is set here. The call adapter
            // subscribes every created Rx call on the io scheduler, so callers need no subscribeOn
            // of their own.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://www.thiswillbeoverridden.com/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(schedulers.io()))
                .build()
                .create(CampaignService::class.java)
        }

        @Provides
        @Reusable
        fun provideMarketingAutomation(
            marketingEventProcessor: MarketingEventProcessor,
            marketingInAppMessageLauncher: MarketingInAppMessageLauncher,
            marketingConfigSyncManager: MarketingConfigSyncManager
        ): MarketingAutomation {
            // The facade adds no logic of its own: event calls go to the event processor, in-app
            // message launches to the launcher, and sync and configuration calls to the sync
            // manager, so behaviour changes belong in those classes.
            return object : MarketingAutomation {
                override fun startEventProcessor() {
                    marketingEventProcessor.startProcessor()
                }

                override fun stopEventProcessor() {
                    marketingEventProcessor.stopProcessor()
                }

                override fun enqueue(event: String) {
                    marketingEventProcessor.enqueue(event)
                }

                override fun launchInAppMessage(
                    event: String,
                    presenter: InAppMessagePresenter,
                    listener: InAppMessageListener
                ): Completable {
                    return marketingInAppMessageLauncher.launch(event, presenter, listener)
                }

                override fun sync(): Completable {
                    return marketingConfigSyncManager.sync()
                }

                override fun shouldSync(): Single<Boolean> {
                    return marketingConfigSyncManager.shouldSync()
                }

                override fun isSynced(): Flowable<Boolean> {
                    return marketingConfigSyncManager.isSynced()
                }

                /**
                 * The configuration is handed to the sync manager through offerMarketingAppConfig,
                 * and nothing is returned, so whether it is accepted is up to that manager.
                 */
                override fun updateAppConfiguration(config: MarketingConfig) {
                    marketingConfigSyncManager.offerMarketingAppConfig(config)
                }
            }
        }

        // Resolves a component from the first LookupHost among the context and its application context.
        private inline fun <reified T : Any> lookupComponent(
            context: Context,
            noinline lookup: LookupHost.() -> T?
        ): T = sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull(lookup)
            .firstOrNull() ?: throw IllegalArgumentException("No such component ${T::class}")
    }
}
