/*
 * Groups three OkHttp interceptors, each fetched through its own accessor.
 */
package net.solbeno.network.api.interceptor

import okhttp3.Interceptor

interface Interceptors {
    fun signerV3(): Interceptor
    fun zid(): Interceptor
    fun logging(): Interceptor
}
