package net.solbeno.config.api

import io.reactivex.rxjava3.core.Flowable

interface TermsOfService {

    fun shouldShowTosDialog(): Flowable<TosDialogData>

    /**
     * @return a flowable that emits true if a tos has been accepted
     * and false if not.
     */
    fun tosAccepted(): Flowable<Boolean>

    /**
     * Carries whether to ask for acceptance and whether an older version was accepted.
     */
    data class TosDialogData(val acceptTos: Boolean, val acceptedOldTos: Boolean)
}
