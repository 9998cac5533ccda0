/*
 * Marker interface that extends OkHttp's Interceptor and adds no members.
 */
package net.solbeno.authorisation

import okhttp3.Interceptor

interface SubscriptionTokenInterceptor : Interceptor
