/*
 * Registers a Firebase token with the backend by taking the first emitted Retrofit service and the
 * first zid, then posting a device record built from them. Failures are logged and swallowed, so
 * the returned Completable completes either way, and the work runs off the caller's thread.
 */
package net.solbeno.shortz.push.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId
import net.solbeno.shortz.push.R
import net.solbeno.shortz.push.service.registration.PushRegistrationRetrofitService
import net.solbeno.shortz.push.service.registration.model.Device
import net.solbeno.shortz.push.service.registration.model.RegisterDeviceRequest
import timber.log.Timber

class PushRegistrationRepository @Inject constructor(
    private val context: Context,
    private val solbenoId: SolbenoId,
    private val buildInfo: BuildInfo,
    private val schedulers: RxSchedulers,
    private val service: Flowable<PushRegistrationRetrofitService>,
) {

    /**
     * Only the first item of each Flowable is used; if either one completes empty, firstOrError
     * signals an error, which is then logged and hidden like a network failure.
     */
    fun registerPushToken(token: String): Completable =
        service.firstOrError()
            .flatMap { service ->
                solbenoId.zid().firstOrError().map { service to it }
            }
            .flatMapCompletable { (service, zid) ->
                service.registerDevice(
                    request = RegisterDeviceRequest(
                        Device(
                            zid = zid,
                            appId = buildInfo.appId,
                            firebaseToken = token,
                            senderId = context.getString(R.string.gcm_defaultSenderId),
                        )
                    )
                )
            }
            .doOnComplete {
                Timber.d("Push device registered successfully")
            }
            .doOnError {
                Timber.d(it, "Failed to register push device")
            }
            .onErrorComplete()
            .subscribeOn(schedulers.io())
}
