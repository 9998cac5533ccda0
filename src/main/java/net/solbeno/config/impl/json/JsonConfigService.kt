/*
 * Retrofit endpoint that POSTs a ConfigRequest as the body to the android path and emits the
 * parsed config.
 */
package net.solbeno.config.impl.json

import io.reactivex.rxjava3.core.Single
import net.solbeno.config.impl.ConfigRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface JsonConfigService {

    @POST("android")
    fun appconfig(
        @Body body: ConfigRequest
    ): Single<JsonConfigData>
}
