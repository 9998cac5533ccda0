/*
 * Declares a POST to the events path that sends an already-serialized JSON string, with the build
 * as a query parameter.
 */
package net.solbeno.zeppa.event.core

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SolbenoLoggerRetrofitService {
    @Headers("Content-Type: application/json")
    @POST("events")
    fun log(@Body events: String, @Query("build") build: String): Call<String>
}
