/*
 * Creates the Retrofit service for the API at AppInfo.apiBaseUrl. Calls go through the graph's
 * OkHttpClient, JSON is decoded with Moshi, and methods return RxJava 3 types.
 */
package net.solbeno.shortz.modules

import dagger.Module
import dagger.Provides
import dagger.Reusable

import net.solbeno.core.api.AppInfo
import net.solbeno.shortz.retrofit.ZwizzArmyKnifeRetrofitService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class NetworkModule {

    companion object {

        @Provides
        @Reusable
        fun provideZwizzArmyKnifeService(
            client: OkHttpClient,
            appInfo: AppInfo
        ): ZwizzArmyKnifeRetrofitService =
            Retrofit.Builder()
                .client(client)
                .baseUrl(appInfo.apiBaseUrl)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ZwizzArmyKnifeRetrofitService::class.java)
    }
}
