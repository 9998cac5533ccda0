/*
 * Wires the network layer into Dagger by binding each network interface to its implementation and
 * providing one shared OkHttpClient. The client uses 15-second connect, read and write timeouts
 * and runs calls on the core io executor. It caches responses on disk under the app cache
 * directory and adds the logging interceptor as a network interceptor.
 */
package net.solbeno.network.impl

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import net.solbeno.core.api.ExecutorServices
import net.solbeno.core.ktx.MB
import net.solbeno.network.api.RxNetworks
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors
import net.solbeno.network.api.interceptor.ZidInterceptor
import net.solbeno.network.impl.interceptor.HeaderInterceptorImpl
import net.solbeno.network.impl.interceptor.InterceptorsImpl
import net.solbeno.network.impl.interceptor.ZidHeaderInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

@Module
internal abstract class NetworkModule {

    @Binds
    abstract fun bindHeaderInterceptor(impl: HeaderInterceptorImpl): HeaderInterceptor

    @Binds
    abstract fun bindInterceptors(impl: InterceptorsImpl): Interceptors

    @Binds
    abstract fun bindZidInterceptor(impl: ZidHeaderInterceptor): ZidInterceptor

    @Binds
    abstract fun bindRxNetworks(impl: RxNetworksImpl): RxNetworks

    internal companion object {
        /**
         * Subdirectory of context.cacheDir that holds the 10 MB response cache.
         */
        const val CACHE_DIR_NAME = "okhttp"

        /**
         * Each timeout is applied separately: connecting may take up to 15 s, and each read or
         * write may stall up to 15 s.
         */
        const val CONNECTION_TIMEOUT = 15L // seconds
        const val READ_TIMEOUT = 15L // seconds
        const val WRITE_TIMEOUT = 15L // seconds

        /**
         * Singleton scope gives every injection point the same client, and so the same dispatcher
         * and disk cache.
         */
        @Singleton
        @Provides
        fun provideHttpClient(
            context: Context,
            executors: ExecutorServices,
            interceptors: Interceptors
        ): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .dispatcher(Dispatcher(executors.io()))
            .cache(Cache(File(context.cacheDir, CACHE_DIR_NAME), 10L.MB()))
            .addNetworkInterceptor(interceptors.logging())
            .build()
    }
}
