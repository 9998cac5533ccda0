/*
 * Turns close requests from the success page into a call to Authorisation.successCloseDialog
 * through a PublishProcessor that is subscribed once, at construction.
 */
package net.solbeno.authorisation.features.success

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject
import net.solbeno.authorisation.Authorisation
import net.solbeno.core.ktx.addTo

class SuccessViewModel @Inject internal constructor(private val authorisation: Authorisation) : ViewModel() {

    sealed class SuccessPageState {
        object Close : SuccessPageState()
    }

    private val disposable = CompositeDisposable()
    private val successPageState = PublishProcessor.create<SuccessPageState>()

    init {
        successPageState
            .subscribe {
                when (it) {
                    is SuccessPageState.Close -> authorisation.successCloseDialog()
                }
            }
            .addTo(disposable)
    }

    override fun onCleared() {
        // Disposes the init subscription, so no later close request reaches authorisation.
        disposable.clear()
        super.onCleared()
    }

    fun closeDialog() {
        // PublishProcessor keeps no items, so a request offered after onCleared has no subscriber
        // and is dropped.
        successPageState.offer(SuccessPageState.Close)
    }
}
