/*
 * Runs the screen where the user types an email and goes on to the next step. In onCreate the
 * fragment injects its dependencies through a Dagger component and then starts the view model with
 * arguments read from its Bundle. In onViewCreated it wires the views both ways. Clicks and typed
 * text go to the view model or update the input layout. The view model's loading and view-effect
 * streams come back to show an overlay, an error, a reset-password dialog, navigation or an
 * external intent. Injection must run before viewModel is first read, because the lazy lookup
 * needs vmFactory.
 */
package net.solbeno.shortz.authentication.features.email.enter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.auth.EnterEmailArguments
import net.solbeno.shortz.authentication.di.AuthFeaturesComponent
import net.solbeno.shortz.authentication.di.DaggerAuthFeaturesComponent
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailViewModel.ViewEffect
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.shortz.authentication.impl.databinding.FragmentEnterEmailBinding
import net.solbeno.shortz.authentication.validators.EmailValidator
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.onClick
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger

class EnterEmailFragment : Fragment() {

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in onCreate when the fragment injects itself.
     */
    private val authFeaturesComponent: AuthFeaturesComponent by lazy {
        DaggerAuthFeaturesComponent.factory().create(this)
    }

    private var binding: FragmentEnterEmailBinding by viewLifecycleBinding()

    /**
     * Reading this before injection would make vmFactory throw
     * UninitializedPropertyAccessException, so onCreate reads it only after inject.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(EnterEmailViewModel::class.java)
    }

    /**
     * requireArguments throws IllegalStateException if the fragment was created without an
     * arguments Bundle.
     */
    private val navArgs: EnterEmailArguments by lazy {
        EnterEmailArguments(requireArguments())
    }

    private val inputMethodManager: InputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        authFeaturesComponent.inject(fragment = this)

        viewModel.initWith(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These run after onCreateView has assigned binding. Each subscription is passed to addTo
        // with viewLifecycleOwner rather than the fragment itself.
        observeViewEffects()
        observeLoading()
        observeClicks()
        observeInput()
        initToolbar()
    }

    private fun observeViewEffects() {
        viewModel.viewEffect
            .subscribe { effect ->
                return@subscribe when (effect) {
                    is ViewEffect.ShowError -> showError(effect.error)
                    is ViewEffect.Navigate -> navigate(effect.navArgs)
                    is ViewEffect.ShowInvalidEmailError -> showInvalidEmailError()
                    is ViewEffect.LaunchIntent -> launchIntent(effect.intent)
                    is ViewEffect.ShowResetPasswordDialog -> showResetPasswordDialog()
                }
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeInput() {
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Empty text restores the hint. Text with valid syntax clears both the helper text
                // and any error that showInvalidEmailError set. Otherwise the hint is removed and
                // the invalid message appears as helper text, which is gentler than an error.
                when {
                    editable.isNullOrEmpty() -> binding.email.hint = getString(R.string.enter_email_hint)
                    EmailValidator.isEmailSyntaxValid(editable.toString()) -> {
                        binding.emailInputLayout.helperText = null
                        binding.emailInputLayout.error = null
                    }
                    else -> {
                        binding.email.hint = null
                        binding.emailInputLayout.helperText = getString(R.string.enter_email_invalid)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun observeLoading() {
        viewModel.loading
            .subscribe { isLoading ->
                binding.progressOverlay.visible(isLoading)
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeClicks() {
        // throttleFirst lets one tap through and drops the others for 500 ms. For example, taps at
        // 0, 200 and 600 ms let only the taps at 0 and 600 through.
        binding.next.onClick()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .flatMapCompletable {
                // The keyboard is hidden before the text is read. Because flatMapCompletable
                // merges, a later accepted tap starts another onClickNext even if the previous one
                // is still running.
                inputMethodManager.hideSoftInputFromWindow(binding.email.windowToken, 0)
                viewModel.onClickNext(email = binding.email.text.toString())
            }
            .subscribe()
            .addTo(viewLifecycleOwner)

        binding.restart.onClick()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .subscribe {
                // onClickRestart is called for its effect only, and nothing comes back to
                // subscribe to.
                viewModel.onClickRestart()
            }
            .addTo(viewLifecycleOwner)
    }

    private fun initToolbar() {
        binding.toolbarView.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun showError(e: Throwable) {
        toaster.makeToast(getString(R.string.general_error_message)).show()
    }

    private fun showInvalidEmailError() {
        binding.emailInputLayout.error = getString(R.string.enter_email_invalid)
    }

    private fun showResetPasswordDialog() {
        // The OK handler reads the email field when it is tapped, not when the dialog opened, so
        // edits made in between are used.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_email_reset_password_dialog_title)
            .setMessage(R.string.enter_email_reset_password_dialog_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onClickConfirmResetPassword(
                    email = binding.email.text.toString()
                )
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun navigate(arguments: NavArguments) {
        // navigator.navigate returns a stream that only acts once subscribed, and that
        // subscription is also tied to viewLifecycleOwner.
        navigator.navigate(arguments.toIntent())
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun launchIntent(intent: Intent) {
        // If no installed activity can handle the intent, a generic toast is shown instead of
        // letting ActivityNotFoundException crash the screen.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toaster.makeToast(R.string.general_error_message).show()
        }
    }
}
