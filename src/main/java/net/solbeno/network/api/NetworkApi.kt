/*
 * Exposes the network layer's shared objects: the interceptor group, header interceptor, HTTP
 * client and connectivity-state stream.
 */
package net.solbeno.network.api

import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors
import okhttp3.OkHttpClient

interface NetworkApi {

    fun interceptors(): Interceptors

    fun headerInterceptor(): HeaderInterceptor

    fun httpClient(): OkHttpClient

    fun networks(): RxNetworks
}
