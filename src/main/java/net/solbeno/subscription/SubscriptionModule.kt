/*
 * Wires the subscription feature into Dagger. Its interfaces are bound to their default
 * implementations, and shared app components such as networking, Moshi, schedulers, navigation,
 * logging and config are looked up at injection time from the context. Feature-local singletons
 * are then built on top of those components. The billing HTTP service is exposed as a Flowable
 * that builds a new Retrofit service for each config emission, so a changed billing endpoint
 * produces a new service instance. RxBilling and the pending-purchase Room database are created
 * once per component.
 */
package net.solbeno.subscription

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Singleton
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.appendEndSlashIfMissing
import net.solbeno.nav.api.Navigator
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.subscription.billing.RxBilling
import net.solbeno.subscription.repository.DefaultPendingPurchaseRepository
import net.solbeno.subscription.repository.DefaultSubscriptionVerifier
import net.solbeno.subscription.repository.PendingPurchaseRepository
import net.solbeno.subscription.repository.SubscriptionService
import net.solbeno.subscription.repository.SubscriptionVerifier
import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.zeppa.event.core.EventLogger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

// Resolves a component from the first LookupHost among the context and its application context.
private inline fun <reified T : Any> Context.lookup(): T =
    requireNotNull(
        sequenceOf(this, applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(T::class.java) }
            .firstOrNull()
    ) { "No such component ${T::class}" }

@Module
abstract class SubscriptionModule {

    @Binds
    abstract fun bindSubscriptionApi(impl: SubscriptionInteractor): SubscriptionApi

    @Binds
    abstract fun bindSubscriptionRepository(impl: DefaultSubscriptionVerifier): SubscriptionVerifier

    @Binds
    abstract fun bindPendingPurchaseRepository(
        impl: DefaultPendingPurchaseRepository
    ): PendingPurchaseRepository

    companion object {
        // Common
        @Provides
        fun provideActivityProvider(context: Context): ActivityProvider = context.lookup()

        /**
         * Like every lookup-based provider here, this throws IllegalArgumentException at injection
         * time when neither context is a LookupHost that returns the requested type.
         */
        @Provides
        fun provideNavigator(context: Context): Navigator = context.lookup()

        @Provides
        fun provideToaster(context: Context): Toaster = context.lookup()

        @Provides
        fun provideOkHttpClient(context: Context): OkHttpClient = context.lookup()

        @Provides
        fun provideHeaderInterceptor(context: Context): HeaderInterceptor = context.lookup()

        @Provides
        fun provideMoshi(context: Context): Moshi = context.lookup()

        @Provides
        fun provideSchedulers(context: Context): RxSchedulers = context.lookup()

        @Provides
        @Reusable
        fun provideEventLogger(context: Context): EventLogger = context.lookup()

        @Provides
        fun providePreferenceApi(context: Context): AppPreferences = context.lookup()

        @Provides
        fun provideConfigApi(context: Context): ConfigApi = context.lookup()

        @Provides
        fun provideBuildInfo(context: Context): BuildInfo = context.lookup()

        /**
         * The singleton scope shares one Flowable, but the Retrofit building inside it still runs
         * for each config emission it receives.
         */
        @Provides
        @Singleton
        fun provideSubscriptionService(
            okHttpClient: OkHttpClient,
            interceptor: HeaderInterceptor,
            moshi: Moshi,
            configApi: ConfigApi
        ): Flowable<SubscriptionService> {
            return configApi
                .config()
                .configData()
                .flatMap {
                    // fromCallable defers Retrofit construction into the stream, so an exception
                    // from the builder reaches subscribers as onError instead of being thrown from
                    // this provider.
                    Flowable.fromCallable {
                        val billingEndpoint =  it.billingEndpoint.ifEmpty {
                            "https://willCrashIfEmpty.com/"
                        }
                        Timber.d("Providing SubscriptionService endpoint=$billingEndpoint")
                        // OkHttp's newBuilder copies the looked-up client's configuration, so the
                        // header interceptor is added only to this service's client and not to the
                        // shared one.
                        Retrofit.Builder()
                            .client(
                                okHttpClient.newBuilder().addInterceptor(interceptor).build()
                            )
                            .baseUrl(billingEndpoint.appendEndSlashIfMissing())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .build()
                            .create(SubscriptionService::class.java)
                    }
                }
        }

        @Provides
        @Singleton
        fun provideRxBilling(
            activityProvider: ActivityProvider,
            schedulers: RxSchedulers
        ): RxBilling {
            // RxBilling receives both dependencies wrapped in lambdas and obtains them by invoking
            // those functions.
            return RxBilling({ activityProvider }, { schedulers })
        }

        @Provides
        @Singleton
        fun providePendingPurchasesDatabase(context: Context): PendingPurchasesDatabase {
            // The application context keeps this singleton database from holding on to an
            // Activity, and the fixed file name means pending purchases stored by Room persist
            // across app launches.
            return Room.databaseBuilder(
                context.applicationContext,
                PendingPurchasesDatabase::class.java,
                "pending-purchases.db"
            ).build()
        }
    }
}
