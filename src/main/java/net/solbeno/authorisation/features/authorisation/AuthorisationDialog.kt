/*
 * Runs an authorisation flow inside a fullscreen dialog. On attach it builds its own dependency
 * component and injects itself, and on create it starts the auth process for the origin in the
 * navigation arguments. While started, it listens to the authorisation state stream on the main
 * scheduler. Terminal states mark the close as handled, pass the outcome to an activity-scoped
 * view model, and dismiss; Loading and None only toggle a progress overlay. Any other dismissal is
 * reported as a cancelled unlock for the same origin.
 */
package net.solbeno.authorisation.features.authorisation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.authorisation.Authorisation
import net.solbeno.authorisation.Authorisation.AuthorisationState
import net.solbeno.authorisation.databinding.AuthorisationDialogBinding
import net.solbeno.authorisation.di.AuthorisationComponent
import net.solbeno.authorisation.di.DaggerAuthorisationComponent
import net.solbeno.authorisation.di.HasAuthorisationComponent
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.nav.api.arguments.AuthorisationArguments
import net.solbeno.ui.core.dialog.FullscreenDialog
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.delegateContainerDialogDismissToChildren
import net.solbeno.ui.ktx.hide
import net.solbeno.ui.ktx.show
import timber.log.Timber

class AuthorisationDialog : FullscreenDialog(), HasAuthorisationComponent {

    companion object {
        const val TAG = "authorisation_dialog"
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var authorisation: Authorisation
    @Inject
    lateinit var schedulers: RxSchedulers
    @Inject
    lateinit var toaster: Toaster
    /**
     * Assigned in onAttach just before injection; reading it earlier throws because it is
     * lateinit.
     */
    override lateinit var authorisationComponent: AuthorisationComponent
    
    private lateinit var navArgs: AuthorisationArguments
    /**
     * Holds the state subscription made in onStart and is cleared in onStop, so each start/stop
     * pair keeps one live subscription.
     */
    private val viewDisposable = CompositeDisposable()
    private val fragmentDisposable = CompositeDisposable()
    /**
     * Scoped to the activity rather than the dialog, so outcomes posted here outlive the dismissed
     * dialog; first access needs vmFactory injected and the fragment attached.
     */
    private val stateViewModel by lazy { 
        ViewModelProvider(requireActivity(), vmFactory).get(AuthorisationDialogStateViewModel::class.java)
    }
    /**
     * Stays false unless a handled state closed the dialog; onDismiss then treats the close, such
     * as a back press, as a cancel.
     */
    private var hasBeenCorrectlyDismissed = false
    private var binding by viewLifecycleBinding<AuthorisationDialogBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish here because onCreate already uses authorisation.
        authorisationComponent = DaggerAuthorisationComponent.factory().create(requireContext())
        authorisationComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was shown without an arguments bundle.
        navArgs = AuthorisationArguments(requireArguments())
        // Runs on every fragment creation, so a recreated dialog starts the process again with the
        // same origin.
        authorisation.startAuthProcess(lifecycle, childFragmentManager, navArgs.origin)
    }

    override fun onStart() {
        // Paired with viewDisposable.clear() in onStop, so no state is handled while the dialog is
        // stopped.
        observeAuthorisationState()
        super.onStart()
    }

    override fun onStop() {
        viewDisposable.clear()
        super.onStop()
    }

    override fun onDestroy() {
        fragmentDisposable.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!hasBeenCorrectlyDismissed) {
            Timber.d("Dismiss Authorisation Dialog: Incorrect Cleanup")
            // Same call the Cancel branch makes, so an unhandled close reports the origin as
            // cancelled.
            stateViewModel.cancelUnlock(navArgs.origin)
        }
        // Child dialogs are told about the dismissal before the fragment itself is torn down.
        delegateContainerDialogDismissToChildren()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = AuthorisationDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    private fun observeAuthorisationState() {
        authorisation
            .state
            .observeOn(schedulers.main())
            .subscribe(
                { state ->
                    when (state) {
                        AuthorisationState.Success -> {
                            // Each terminal branch sets the flag before dismiss() so onDismiss
                            // does not also report a cancel; Success posts nothing to the view
                            // model.
                            hasBeenCorrectlyDismissed = true
                            dismiss()
                        }
                        AuthorisationState.Cancel -> {
                            hasBeenCorrectlyDismissed = true
                            stateViewModel.cancelUnlock(navArgs.origin)
                            dismiss()
                        }
                        AuthorisationState.Error -> {
                            hasBeenCorrectlyDismissed = true
                            stateViewModel.dialogError()
                            dismiss()
                        }
                        is AuthorisationState.ImageUnlock -> {
                            hasBeenCorrectlyDismissed = true
                            stateViewModel.unlockImage(state.messageId, state.imageUrl)
                            dismiss()
                        }
                        AuthorisationState.NoAdFill -> {
                            hasBeenCorrectlyDismissed = true
                            stateViewModel.noAdFill()
                            dismiss()
                        }
                        AuthorisationState.AdLoadError -> {
                            hasBeenCorrectlyDismissed = true
                            stateViewModel.adLoadError()
                            dismiss()
                        }
                        is AuthorisationState.EpisodeUnlock -> {
                            hasBeenCorrectlyDismissed = true
                            stateViewModel.unlockEpisode(state.adViewId)
                            dismiss()
                        }
                        AuthorisationState.Loading -> {
                            // Non-terminal: only the overlay changes and the dialog stays open.
                            binding.progressOverlay.show()
                        }
                        AuthorisationState.None -> {
                            binding.progressOverlay.hide()
                        }
                    }
                },
                {
                    // A stream error is handled like the Error state, but the flag stays false, so
                    // onDismiss also calls cancelUnlock.
                    stateViewModel.dialogError()
                    dismiss()
                }
            )
            .addTo(viewDisposable)
    }
}
