/*
 * Shows the login screen and connects its views to LoginViewModel through Rx streams. After
 * onCreate injects dependencies, onViewCreated sets up the toolbar and subscribes to the view
 * model's effect and loading streams and to the three login buttons. Clicks are throttled and
 * handed to the view model as completables. The view model answers with effects that become back
 * navigation, a toast, a confirmation dialog or navigation by intent, and activity results are
 * forwarded to it as well.
 */
package net.solbeno.shortz.authentication.features.login

import android.app.AlertDialog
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
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.di.AuthFeaturesComponent
import net.solbeno.shortz.authentication.di.DaggerAuthFeaturesComponent
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.shortz.authentication.impl.databinding.FragmentLoginBinding
import net.solbeno.types.SocialNetwork
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.onClick
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger

class LoginFragment : Fragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var authApi: AuthApi

    /**
     * Built lazily from this fragment through the generated Dagger factory, on first use in
     * onCreate.
     */
    private val authFeaturesComponent: AuthFeaturesComponent by lazy {
        DaggerAuthFeaturesComponent.factory().create(this)
    }

    /**
     * Lazy because the provider needs vmFactory, a lateinit set by injection, so touching this
     * before onCreate would fail.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(LoginViewModel::class.java)
    }

    /**
     * Assigned in onCreateView, and every setup method called from onViewCreated reads it, so they
     * rely on inflation having happened first.
     */
    private var binding: FragmentLoginBinding by viewLifecycleBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel or any injected field is used in later lifecycle callbacks.
        authFeaturesComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        observeViewEffects()
        observeLoading()
        observeClicks()
    }

    /**
     * Hands each result to the view model, which decides from the request and result codes what to
     * do.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun initToolbar() = with(binding) {
        toolbarView.title = ""
        toolbarView.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeViewEffects() {
        // Each effect maps to one UI action, and the trailing let makes the when an expression,
        // which Kotlin only accepts if every case is covered.
        viewModel.viewEffect
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is LoginViewModel.ViewEffect.CompleteLogin -> completeLogin(viewEffect.socialNetwork)
                    is LoginViewModel.ViewEffect.Navigate -> handleNavigate(viewEffect.navArgs)
                    is LoginViewModel.ViewEffect.ShowError -> showError()
                    is LoginViewModel.ViewEffect.ShowRecoverAccountDialog -> showRecoverAccountDialog(
                        viewEffect.email,
                        viewEffect.socialNetwork
                    )
                    is LoginViewModel.ViewEffect.ShowEnterEmailDialog -> showEnterEmailDialog(
                        viewEffect.flowId,
                        viewEffect.socialNetwork
                    )
                }.let { }
            }.addTo(viewLifecycleOwner)
    }

    private fun observeLoading() {
        viewModel.loading
            .subscribe {
                // Each emitted Boolean shows or hides the progress overlay.
                binding.progressOverlay.visible(it)
            }.addTo(viewLifecycleOwner)
    }

    private fun observeClicks() {
        with(binding) {
            // throttleFirst lets the first click through and drops others for 500 ms, so taps at
            // 0, 200 and 600 ms start logins only at 0 and 600. Each click that passes starts the
            // view model's completable.
            continueWithGoogle.onClick()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMapCompletable { viewModel.onClickLoginWithGoogle() }
                .subscribe()
                .addTo(viewLifecycleOwner)

            continueWithFacebook.onClick()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMapCompletable { viewModel.onClickLoginWithFacebook() }
                .subscribe()
                .addTo(viewLifecycleOwner)

            continueWithEmail.onClick()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext { }
                .flatMapCompletable { viewModel.onClickLoginWithEmail() }
                .subscribe()
                .addTo(viewLifecycleOwner)
        }
    }

    /**
     * Completing a login leaves this screen the same way the toolbar's back arrow does.
     */
    private fun completeLogin(network: SocialNetwork) {
        requireActivity().onBackPressed()
    }

    private fun showError() {
        toaster.makeToast(R.string.general_error_message).show()
    }

    private fun showRecoverAccountDialog(
        email: String,
        network: SocialNetwork
    ) {
        // OK starts the recovery confirmation with the email and network from the effect, tied to
        // the view lifecycle owner, and Cancel only dismisses.
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.authentication_recover_account_dialog_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onClickConfirmRecover(email, network)
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Follows the recovery dialog's pattern, but OK passes the flow id from the effect instead of
     * an email.
     */
    private fun showEnterEmailDialog(flowId: String, network: SocialNetwork) {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setTitle(R.string.login_dialog_enter_email_title)
            .setMessage(R.string.login_dialog_enter_email_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onClickConfirmEnterEmail(flowId, network)
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun handleNavigate(arguments: NavArguments) {
        // The navigation arguments become an Intent, and the navigator's returned stream is
        // subscribed and tied to the view lifecycle owner.
        navigator.navigate(arguments.toIntent())
            .subscribe()
            .addTo(viewLifecycleOwner)
    }
}
