/*
 * Passes the dialog's outcome events to observers as UnlockState values. Observers receive only
 * events sent after they subscribe, and buffering keeps a slow observer from failing with
 * MissingBackpressureException.
 */
package net.solbeno.authorisation.features.authorisation

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject
import net.solbeno.authorisation.features.authorisation.model.UnlockState
import net.solbeno.nav.api.arguments.AuthorisationArguments

class AuthorisationDialogStateViewModel @Inject constructor() : ViewModel() {

    /**
     * toSerialized lets onNext be called from several threads at once; PublishProcessor keeps no
     * past events.
     */
    private val unlockState = PublishProcessor.create<UnlockState>().toSerialized()

    //region internal api
    fun unlockState(): Flowable<UnlockState> = unlockState.onBackpressureBuffer()
    //endregion

    //region auth dialog events
    internal fun dialogError() {
        unlockState.onNext(UnlockState.Error)
    }

    internal fun cancelUnlock(origin: AuthorisationArguments.Origin?) {
        // The origin is passed on unchanged, including when it is null.
        unlockState.onNext(UnlockState.Cancel(origin))
    }

    internal fun adLoadError() {
        unlockState.onNext(UnlockState.AdLoadError)
    }

    internal fun noAdFill() {
        unlockState.onNext(UnlockState.NoAdFillError)
    }

    internal fun unlockImage(messageId: String, imageUrl: String) {
        unlockState.onNext(UnlockState.ImageUnlock(messageId, imageUrl))
    }

    internal fun unlockEpisode(adViewId: String) {
        unlockState.onNext(UnlockState.EpisodeUnlock(adViewId))
    }
    //endregion
}
