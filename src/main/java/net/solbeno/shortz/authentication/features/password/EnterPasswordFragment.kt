/*
 * Shows the password step of the sign-in flow and turns the view model's outputs into screen
 * actions. onCreate injects dependencies through a component built from the fragment itself and
 * hands the navigation arguments to the view model. onViewCreated then subscribes to view effects,
 * the loading flag and button clicks, with each subscription tied to the view lifecycle through
 * addTo. Throttled clicks go to the view model, which answers with view effects such as an error
 * toast, a dialog, navigation or an intent to launch.
 */
package net.solbeno.shortz.authentication.features.password

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.auth.EnterPasswordArguments
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.shortz.authentication.di.AuthFeaturesComponent
import net.solbeno.shortz.authentication.di.DaggerAuthFeaturesComponent
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.shortz.authentication.impl.databinding.FragmentEnterPasswordBinding
import net.solbeno.types.SocialNetwork
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.onClick
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger

class EnterPasswordFragment : Fragment() {

    /**
     * Built on first access, which happens in onCreate.
     */
    private val authFeaturesComponent: AuthFeaturesComponent by lazy { DaggerAuthFeaturesComponent.factory().create(this) }

    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    @Inject lateinit var eventLogger: EventLogger
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var toaster: Toaster

    /**
     * Must not be read before inject runs, because vmFactory is lateinit and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(EnterPasswordViewModel::class.java)
    }

    /**
     * Assigned in onCreateView, so every reader here runs from onViewCreated onward.
     */
    private var binding: FragmentEnterPasswordBinding by viewLifecycleBinding()

    /**
     * requireArguments throws IllegalStateException if the fragment was created without an
     * arguments bundle.
     */
    private val navArgs: EnterPasswordArguments by lazy { EnterPasswordArguments(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the next line, which creates the view model from the injected
        // factory.
        authFeaturesComponent.inject(this)
        viewModel.initWith(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentEnterPasswordBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, so a recreated view gets fresh subscriptions bound to its own
        // lifecycle owner.
        observeViewEffects()
        observeLoading()
        observeClicks()
        initToolbar()
    }

    private fun observeViewEffects() {
        viewModel.viewEffect
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is EnterPasswordViewModel.ViewEffect.ShowError -> showError()
                    is EnterPasswordViewModel.ViewEffect.ShowRecoverAccountDialog -> showRecoverAccountDialog(viewEffect.socialNetwork)
                    is EnterPasswordViewModel.ViewEffect.CompleteLogin -> completeLogin(viewEffect.socialNetwork)
                    is EnterPasswordViewModel.ViewEffect.Navigate -> navigate(viewEffect.navArgs)
                    is EnterPasswordViewModel.ViewEffect.ShowUnauthorisedDialog -> showUnauthorizedDialog()
                    is EnterPasswordViewModel.ViewEffect.LaunchIntent -> launchIntent(viewEffect.intent)
                }
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeLoading() {
        viewModel.loading
            .subscribe {
                binding.progressOverlay.visible(it)
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeClicks() {
        // throttleFirst lets through only the first tap in each 500 ms window, so taps at 0, 200
        // and 600 ms produce submissions at 0 and 600 ms.
        binding.next.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext {

            }
            .flatMapCompletable {
                // The password is read from the field when the click passes the throttle, and the
                // social network comes from the navigation arguments.
                viewModel.onClickNext(binding.password.text.toString(), socialNetwork = navArgs.socialNetwork)
            }
            .subscribe()
            .addTo(viewLifecycleOwner)

        binding.restart.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext {

            }
            .subscribe {
                // onClickRestart is called once for each tap that passes the throttle.
                viewModel.onClickRestart()
            }
            .addTo(viewLifecycleOwner)

        binding.forgotPassword.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext {

            }
            .flatMapCompletable {
                viewModel.onClickForgotPassword()
            }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun initToolbar() = with(binding) {
        toolbarView.setNavigationOnClickListener {
            // The toolbar's navigation icon uses the activity's normal back handling.
            requireActivity().onBackPressed()
        }
    }

    private fun showError() {
        toaster.makeToast(R.string.general_error_message).show()
    }

    /**
     * The network is kept in the positive-button handler and passed to onClickConfirmRecover. That
     * call's result is subscribed only when OK is tapped and is disposed with the view lifecycle.
     */
    private fun showRecoverAccountDialog(network: SocialNetwork?) {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.authentication_recover_account_dialog_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onClickConfirmRecover(network)
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The network parameter is ignored, so every completed login goes to the same destination.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun completeLogin(network: SocialNetwork?) {
        // Goes to the login destination with popInclusively set in the navigation options.
        navigator.navigate(
            LoginArguments.toIntent(),
            NavOptions(
                popInclusively = true
            )
        )
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    /**
     * Unlike completeLogin, this passes no NavOptions.
     */
    private fun navigate(arguments: NavArguments) {
        navigator.navigate(arguments.toIntent())
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun showUnauthorizedDialog() {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.authentication_unauthorized_dialog_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun launchIntent(intent: Intent) {
        try {
            // startActivity throws ActivityNotFoundException when no activity can handle the
            // intent. The catch turns that into the generic error toast instead of a crash.
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            toaster.makeToast(R.string.general_error_message).show()
        }
    }
}
