/*
 * Retrofit service issuing a GET whose relative path is the ad view id, as a Completable.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.GET
import retrofit2.http.Path

interface AdViewVerifierService {

    @GET("{adViewId}")
    fun verifyAdView(@Path("adViewId") adViewId: String): Completable
}
