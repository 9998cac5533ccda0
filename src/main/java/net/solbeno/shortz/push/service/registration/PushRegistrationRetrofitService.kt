/*
 * Retrofit interface whose single call posts a RegisterDeviceRequest body to the v1/device path,
 * relative to the base URL.
 */
package net.solbeno.shortz.push.service.registration

import io.reactivex.rxjava3.core.Completable
import net.solbeno.shortz.push.service.registration.model.RegisterDeviceRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PushRegistrationRetrofitService {

    @POST("v1/device")
    fun registerDevice(
        @Body request: RegisterDeviceRequest
    ): Completable
}
