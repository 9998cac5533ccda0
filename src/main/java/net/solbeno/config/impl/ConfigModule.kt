/*
 * Wires the config feature for Dagger. It binds four config interfaces to their implementations.
 * It provides singletons for the app-level objects found through the Context, a Retrofit service
 * for the remote config endpoint, the two local files that ConfigFileFlinger rotates over, and the
 * Moshi that parses config JSON. The Moshi and the header interceptor both feed the Retrofit
 * service, so a change to either changes how config requests are sent or parsed.
 */
package net.solbeno.config.impl

import android.content.Context
import androidx.core.content.ContextCompat
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.ConfigScheduler
import net.solbeno.config.api.TermsOfService
import net.solbeno.config.api.ads.ConfigAdProvider
import net.solbeno.config.api.ads.ConfigAdTrigger
import net.solbeno.config.api.ads.ConfigAdType
import net.solbeno.config.api.paywall.ConfigPaywallButtonAction
import net.solbeno.config.api.paywall.ConfigPaywallButtonStyle
import net.solbeno.config.api.paywall.ConfigPaywallType
import net.solbeno.config.impl.json.JsonAppConfig
import net.solbeno.config.impl.json.JsonConfigFetcher
import net.solbeno.config.impl.json.JsonConfigService
import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.network.api.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class ConfigModule {

    @Binds
    abstract fun bindAppConfig(impl: JsonAppConfig): AppConfig

    @Binds
    abstract fun bindFetcher(impl: JsonConfigFetcher): ConfigFetcher

    @Binds
    abstract fun bindScheduler(impl: RxConfigScheduler): ConfigScheduler

    @Binds
    abstract fun bindTermsOfService(impl: DefaultTermsOfService): TermsOfService

    companion object {

        /**
         * Checks the given Context, then its application context, and uses the first that is a
         * LookupHost returning a non-null AppInfo. The application context is consulted only if
         * the first yields nothing. If neither does, requireNotNull throws
         * IllegalArgumentException.
         */
        @Singleton
        @Provides
        fun provideAppInfo(context: Context): AppInfo = requireNotNull(
            sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(AppInfo::class.java) }
                .firstOrNull()
        ) { "No such component ${AppInfo::class}" }

        /**
         * Same lookup order and failure as provideAppInfo, here for AppPreferences.
         */
        @Singleton
        @Provides
        fun providePreferenceApi(context: Context): AppPreferences = requireNotNull(
            sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(AppPreferences::class.java) }
                .firstOrNull()
        ) { "No such component ${AppPreferences::class}" }

        /**
         * newBuilder derives a separate client, so the header interceptor applies only to config
         * requests and the injected OkHttpClient is left unchanged; the service's Rx calls are
         * subscribed on the io scheduler.
         */
        @Singleton
        @Provides
        fun provideJsonConfigService(
            okHttpClient: OkHttpClient,
            interceptor: HeaderInterceptor,
            buildInfo: BuildInfo,
            schedulers: RxSchedulers,
            moshi: Moshi
        ): JsonConfigService {
            // Retrofit requires the base URL to end in a slash, and relative paths declared in
            // JsonConfigService resolve under shortz/.
            return Retrofit.Builder()
                .client(
                    okHttpClient.newBuilder()
                        .addInterceptor(interceptor)
                        .build()
                )
                .baseUrl("${buildInfo.apiBaseUrl}/app-config/v1/app-configs/shortz/")
                .addCallAdapterFactory(
                    RxJava3CallAdapterFactory.createWithScheduler(schedulers.io())
                )
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(JsonConfigService::class.java)
        }

        /**
         * ConfigFileFlinger indexes this list by a counter modulo its size, so order matters:
         * currentFile starts at appconfig_1.json, the first nextFile read gives appconfig_2.json,
         * and the second gives appconfig_1.json again.
         */
        @Singleton
        @Provides
        fun provideConfigFilesForFlinger(context: Context): List<File> = listOf(
            File(ContextCompat.getDataDir(context), "appconfig_1.json"),
            File(ContextCompat.getDataDir(context), "appconfig_2.json")
        )

        /**
         * Each enum adapter turns a JSON string matching no constant into UNKNOWN instead of
         * failing, e.g. an ad type of "NATIVE" reads as ConfigAdType.UNKNOWN. Only ConfigAdTrigger
         * is also wrapped in nullSafe, matching the nullable trigger in AdUnitConfig.
         */
        @Singleton
        @Provides
        fun provideMoshi(): Moshi = Moshi.Builder()
            .add(
                ConfigAdType::class.java,
                EnumJsonAdapter.create(ConfigAdType::class.java)
                    .withUnknownFallback(ConfigAdType.UNKNOWN)
            )
            .add(
                ConfigAdProvider::class.java,
                EnumJsonAdapter.create(ConfigAdProvider::class.java)
                    .withUnknownFallback(ConfigAdProvider.UNKNOWN)
            )
            .add(
                ConfigAdTrigger::class.java,
                EnumJsonAdapter.create(ConfigAdTrigger::class.java)
                    .withUnknownFallback(ConfigAdTrigger.UNKNOWN)
                    .nullSafe()
            )
            .add(
                ConfigPaywallButtonAction::class.java,
                EnumJsonAdapter.create(ConfigPaywallButtonAction::class.java)
                    .withUnknownFallback(ConfigPaywallButtonAction.UNKNOWN)
            )
            .add(
                ConfigPaywallButtonStyle::class.java,
                EnumJsonAdapter.create(ConfigPaywallButtonStyle::class.java)
                    .withUnknownFallback(ConfigPaywallButtonStyle.UNKNOWN)
            )
            .add(
                ConfigPaywallType::class.java,
                EnumJsonAdapter.create(ConfigPaywallType::class.java)
                    .withUnknownFallback(ConfigPaywallType.UNKNOWN)
            )
            .build()
    }
}
