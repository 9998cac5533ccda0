/*
 * Retrofit call that fetches a string body from any caller-given URL as a Single.
 */
package net.solbeno.shortz.retrofit

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ZwizzArmyKnifeRetrofitService {

    @GET
    fun getErrorMessage(@Url url: String): Single<String>
}
