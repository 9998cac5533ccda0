/*
 * Marker interface extending OkHttp's Interceptor without adding any members.
 */
package net.solbeno.network.api.interceptor

import okhttp3.Interceptor

interface ExperimentIdInterceptor : Interceptor
