/*
 * Shows a screen for a purchase that is still pending, and lets the user retry it or email
 * support. In onCreate the fragment takes its dependencies from the parent fragment's component.
 * In onViewCreated it subscribes to the view model's purchase-state and network-state streams and
 * turns each emission into a look for the retry button. Both subscriptions go into one
 * CompositeDisposable, which is cleared in onDestroyView, so they live only as long as the view.
 * The support link opens an email app with a prefilled message that carries app and device
 * details.
 */
package net.solbeno.authorisation.features.pendingpurchase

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
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.authorisation.R
import net.solbeno.authorisation.di.AuthorisationComponent
import net.solbeno.authorisation.di.HasAuthorisationComponent
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.capitalizeIgnoreLocale
import net.solbeno.network.api.RxNetworks
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.goneWithFadeOut
import net.solbeno.ui.ktx.gone
import net.solbeno.ui.ktx.showWithFadeIn

class PendingPurchaseFragment : Fragment() {

    companion object {
        const val SUPPORT_EMAIL = "support@company.example"
        const val SUPPORT_SUBJECT = "Problem subscribing"
    }

    @Inject
    lateinit var buildInfo: BuildInfo

    private lateinit var component: AuthorisationComponent

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var toaster: Toaster

    /**
     * Set to true when the toolbar's navigation is tapped, just before the view model is asked to
     * cancel.
     */
    private var userCanceled: Boolean = false

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Lazy, so vmFactory is first read only after injection has run in onCreate. A provider scoped
     * to this fragment returns the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(PendingPurchaseViewModel::class.java)
    }

    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws unless the parent fragment implements HasAuthorisationComponent. This must run
        // before any injected field or the view model is touched.
        component = (parentFragment as HasAuthorisationComponent).authorisationComponent
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pending_purchase_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                userCanceled = true
                viewModel.cancelDialog()
            }

        // Unlike the network stream, this one has no observeOn, so its view updates run on
        // whatever thread the view model emits on.
        viewModel.pendingPurchaseStates()
            .subscribe {
                // Failure and Success both restore the button; only InProgress shows the spinner.
                when(it) {
                    is PendingPurchaseViewModel.PendingPurchaseStates.InProgress -> {
                        showProgress()
                    }
                    is PendingPurchaseViewModel.PendingPurchaseStates.Failure -> {
                        hideProgress()
                    }
                    PendingPurchaseViewModel.PendingPurchaseStates.Success -> {
                        hideProgress()
                    }
                }
            }
            .addTo(viewDisposable)

        view.findViewById<FrameLayout>(R.id.retryButton).setOnClickListener {
            viewModel.handleRetryPendingPurchaseClick()
        }

        view.findViewById<TextView>(R.id.contactSupport).setOnClickListener {
            startEmailIntent()
        }

        // Moved to the main scheduler because both handlers change views.
        viewModel.networkState()
            .observeOn(schedulers.main())
            .subscribe {
                when(it) {
                    RxNetworks.State.Available -> updateNetworkAvailableState()
                    RxNetworks.State.Unavailable -> updateNetworkNotAvailableState()
                }
            }
            .addTo(viewDisposable)
    }

    override fun onDestroyView() {
        // clear keeps the container usable after disposing its contents. This matters because the
        // fragment, and so this field, outlives its view and will subscribe again when the view is
        // recreated.
        viewDisposable.clear()
        super.onDestroyView()
    }

    private fun startEmailIntent() {

        // ACTION_SENDTO with a mailto: URI limits the matching apps to email clients.
        val intent = Intent(Intent.ACTION_SENDTO)

        intent.data = Uri.parse("mailto:$SUPPORT_EMAIL")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
        intent.putExtra(Intent.EXTRA_SUBJECT, SUPPORT_SUBJECT)
        intent.putExtra(Intent.EXTRA_TEXT, getMessageTemplate())

        val packageManager = requireContext().packageManager
        // When no app can handle the intent, the tap does nothing rather than throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Reverses updateNetworkNotAvailableState: the warning label and icon fade out over 200 ms,
     * and the button returns to full opacity and is enabled again.
     */
    private fun updateNetworkAvailableState() {
        requireView().findViewById<View>(R.id.noNetworkActionLabel)
            .goneWithFadeOut(200L)
        requireView().findViewById<View>(R.id.noNetworkActionIcon)
            .goneWithFadeOut(200L)
        requireView().findViewById<FrameLayout>(R.id.retryButton)
            .alpha = 1f
        requireView().findViewById<FrameLayout>(R.id.retryButton)
            .isEnabled = true
    }

    private fun updateNetworkNotAvailableState() {
        requireView().findViewById<View>(R.id.noNetworkActionLabel)
            .showWithFadeIn(200L)
        requireView().findViewById<View>(R.id.noNetworkActionIcon)
            .showWithFadeIn(200L)
        // A half-transparent, disabled button shows that a retry cannot run while offline.
        requireView().findViewById<FrameLayout>(R.id.retryButton)
            .alpha = 0.5f
        requireView().findViewById<FrameLayout>(R.id.retryButton)
            .isEnabled = false
    }

    private fun showProgress() {
        // Disabled while in progress, so repeated taps cannot start another retry.
        requireView().findViewById<FrameLayout>(R.id.retryButton).isEnabled = false
        requireView().findViewById<View>(R.id.retryButtonText).gone()
        requireView().findViewById<View>(R.id.retryButtonProgress).showWithFadeIn(100L)
    }

    private fun hideProgress() {
        requireView().findViewById<FrameLayout>(R.id.retryButton).isEnabled = true
        requireView().findViewById<View>(R.id.retryButtonText).showWithFadeIn(100L)
        requireView().findViewById<View>(R.id.retryButtonProgress).gone()
    }

    // Pre-filled support mail body: blank lines for the user's text, then device details
    private fun getMessageTemplate(): String {
        val appVersion = buildInfo.versionName
        val versionCode = buildInfo.versionCode
        val androidSystemVersion = Build.VERSION.RELEASE
        val apiVersion = Build.VERSION.SDK_INT
        val deviceBrand = Build.BRAND
        // trimIndent drops the blank first and last lines and the shared indentation. For example,
        // versionName 1.2.0 with versionCode 45 gives the line "App version: 1.2.0 (45)".
        return """
            


            ---
            App version: $appVersion ($versionCode)
            Android system: $androidSystemVersion, API: $apiVersion
            Pending purchase.
            Device brand and model: ${deviceBrand.capitalizeIgnoreLocale()} ${Build.MODEL}
            
            """.trimIndent()
    }
}
