/*
 * Shows the subscription verification screen and mirrors the view model's verification and network
 * states onto a retry button with a progress spinner. The parent fragment supplies the dependency
 * component. onCreate injects the fields before anything reads them, and the view model is created
 * lazily from the injected factory, so it must not be touched before injection. onViewCreated
 * wires the toolbar, retry and support-contact clicks and subscribes to two streams. Their
 * subscriptions live in viewDisposable until onDestroyView clears them. On success the screen
 * closes after a 500 ms pause, and while the network is down the retry button is dimmed and
 * disabled.
 */
package net.solbeno.authorisation.features.verification

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.authorisation.R
import net.solbeno.authorisation.di.AuthorisationComponent
import net.solbeno.authorisation.di.HasAuthorisationComponent
import net.solbeno.authorisation.features.verification.VerificationViewModel.VerificationStates
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.capitalizeIgnoreLocale
import net.solbeno.network.api.RxNetworks
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.gone
import net.solbeno.ui.ktx.goneWithFadeOut
import net.solbeno.ui.ktx.showWithFadeIn

class VerificationFragment : Fragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var toaster: Toaster

    /**
     * Taken from the parent in onCreate, so this fragment must be hosted by a fragment
     * implementing HasAuthorisationComponent; any other parent, or none, fails the cast.
     */
    private lateinit var component: AuthorisationComponent

    /**
     * Lazy, because vmFactory is only set by component.inject in onCreate; the first access must
     * come after that.
     */
    private val viewModel: VerificationViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(VerificationViewModel::class.java)
    }

    /**
     * Holds only subscriptions tied to the current view; clear() rather than dispose() keeps it
     * usable if the view is recreated.
     */
    private val viewDisposable = CompositeDisposable()
    private var userCanceled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = (parentFragment as HasAuthorisationComponent).authorisationComponent
        component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verification_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
                .findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener {
                    userCanceled = true
                    viewModel.cancelDialog()
                }

        // Unlike the network stream there is no observeOn here, so the view updates below rely on
        // the view model emitting these states on the main thread.
        viewModel.verificationStates()
                .subscribe {
                    when (it) {
                        VerificationStates.Success -> {
                            // The delay timer joins viewDisposable, so if the view is destroyed
                            // within the 500 ms, closeWithSuccess is never called.
                            hideProgress()
                            // Short delay before closing
                            Completable.timer(500L, TimeUnit.MILLISECONDS)
                                    .subscribe { viewModel.closeWithSuccess() }
                                    .addTo(viewDisposable)
                        }
                        is VerificationStates.Failure -> {
                            hideProgress()
                        }
                        is VerificationStates.InProgress -> {
                            // Swaps the button label for the spinner and disables the button until
                            // a Success or Failure state arrives.
                            showProgress()
                        }
                    }
                }
                .addTo(viewDisposable)

        requireView()
                .findViewById<FrameLayout>(R.id.retryButton)
                .setOnClickListener { viewModel.handleRetryVerificationClick() }

        requireView()
                .findViewById<TextView>(R.id.contactSupport)
                .setOnClickListener { startEmailIntent() }

        // Listen for network changes and disable the Retry button while network is unavailable.
        viewModel.networkState()
                .observeOn(schedulers.main())
                .subscribe {
                    // The when is exhaustive over the two network states, so any other state added
                    // to RxNetworks.State would need a branch here.
                    when (it) {
                        RxNetworks.State.Available -> updateNetworkAvailableState()
                        RxNetworks.State.Unavailable -> updateNetworkNotAvailableState()
                    }
                }
                .addTo(viewDisposable)
    }

    override fun onDestroyView() {
        // Clearing before super stops every callback that calls requireView while the view still
        // exists, since requireView would throw once it is gone.
        viewDisposable.clear()
        super.onDestroyView()
    }

    /**
     * ACTION_SENDTO with a mailto: URI targets apps that handle email; if none resolves, the tap
     * does nothing instead of throwing ActivityNotFoundException.
     */
    private fun startEmailIntent() {
        Intent(Intent.ACTION_SENDTO)
                .apply {
                    data = Uri.parse("mailto:$SUPPORT_EMAIL")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
                    putExtra(Intent.EXTRA_SUBJECT, SUPPORT_SUBJECT)
                    putExtra(Intent.EXTRA_TEXT, getMessageTemplate())
                }.also {
                    if (it.resolveActivity(requireContext().packageManager) != null) {
                        startActivity(it)
                    }
                }
    }

    private fun updateNetworkAvailableState() {
        // Hides the offline hint over 200 ms and restores the retry button to full opacity and
        // enabled.
        requireView().findViewById<View>(R.id.noNetworkActionLabel).goneWithFadeOut(200L)
        requireView().findViewById<View>(R.id.noNetworkActionIcon).goneWithFadeOut(200L)
        requireView().findViewById<FrameLayout>(R.id.retryButton).alpha = 1F
        requireView().findViewById<FrameLayout>(R.id.retryButton).isEnabled = true
    }

    private fun updateNetworkNotAvailableState() {
        requireView().findViewById<View>(R.id.noNetworkActionLabel).showWithFadeIn(200L)
        requireView().findViewById<View>(R.id.noNetworkActionIcon).showWithFadeIn(200L)
        // Half opacity signals the disabled state, and isEnabled false blocks clicks.
        requireView().findViewById<FrameLayout>(R.id.retryButton).alpha = 0.5F
        requireView().findViewById<FrameLayout>(R.id.retryButton).isEnabled = false
    }

    private fun showProgress() {
        // The label disappears at once while the spinner fades in over 100 ms; hideProgress
        // reverses both steps.
        requireView().findViewById<FrameLayout>(R.id.retryButton).isEnabled = false
        requireView().findViewById<View>(R.id.retryButtonText).gone()
        requireView().findViewById<View>(R.id.retryButtonProgress).showWithFadeIn(100L)
    }

    private fun hideProgress() {
        requireView().findViewById<FrameLayout>(R.id.retryButton).isEnabled = true
        requireView().findViewById<View>(R.id.retryButtonText).showWithFadeIn(100L)
        requireView().findViewById<View>(R.id.retryButtonProgress).gone()
    }

    /**
     * trimIndent drops the blank first and last lines and the shared indent, which leaves three
     * empty lines above the --- separator for the user's message, with version and device details
     * below it.
     */
    private fun getMessageTemplate() =
            """



            ---
            App version: ${buildInfo.versionName} (${buildInfo.versionCode})
            Android system: ${Build.VERSION.RELEASE}, API: ${Build.VERSION.SDK_INT}
            Subscription verification.
            Device brand and model: ${Build.BRAND.capitalizeIgnoreLocale()} ${Build.MODEL}

            """.trimIndent()

    companion object {
        const val SUPPORT_EMAIL = "support@helpdesk.example"
        const val SUPPORT_SUBJECT = "Problem verifying subscription"
    }
}
