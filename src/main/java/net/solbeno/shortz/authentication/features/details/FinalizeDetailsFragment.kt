/*
 * Drives the screen that finishes a sign-up: it collects a username, an optional password, consent
 * checkboxes and an avatar, and sends each edit to FinalizeDetailsViewModel. The fragment draws
 * every FinalizeDetailsUiState it receives and handles one-off view effects such as dialogs,
 * toasts and navigation. Avatar choice lives in a separate AvatarPickerViewModel, whose latest
 * state is read when Finish is pressed. Dependencies must be injected in onCreate before any lazy
 * view model is touched. Every Rx subscription is registered with the view lifecycle owner through
 * addTo.
 */
package net.solbeno.shortz.authentication.features.details

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.auth.FinalizeDetailsArguments
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.shortz.authentication.components.UiState
import net.solbeno.shortz.authentication.di.DaggerAuthFeaturesComponent
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.shortz.authentication.impl.databinding.FragmentFinalizeDetailsBinding
import net.solbeno.shortz.authentication.validators.PasswordValidator.PasswordErrorState
import net.solbeno.shortz.authentication.validators.UsernameValidator.UsernameErrorState
import net.solbeno.types.SocialNetwork
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment
import net.solbeno.ui.core.avatar.AvatarPickerViewModel
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.onClick
import net.solbeno.ui.ktx.setOnlyError
import net.solbeno.ui.ktx.setOnlyHelperText
import net.solbeno.ui.ktx.setTextIfDifferent
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class FinalizeDetailsFragment : Fragment(), OnBackPressCallback {

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Created on first use with this fragment as the factory argument; onCreate forces it, and so
     * injection, before anything else reads the injected fields.
     */
    private val authFeaturesComponent by
        lazy {
            DaggerAuthFeaturesComponent.factory().create(this)
        }

    private var binding: FragmentFinalizeDetailsBinding by viewLifecycleBinding()

    /**
     * Lazy, and it reads the lateinit vmFactory, so touching it before inject() in onCreate would
     * throw UninitializedPropertyAccessException.
     */
    private val viewModel: FinalizeDetailsViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(FinalizeDetailsViewModel::class.java)
    }

    /**
     * Uses the same owner and factory as viewModel; observeState draws its Ready state, and
     * observeClicks takes a one-time snapshot of it when Finish is tapped.
     */
    private val avatarPickerViewModel: AvatarPickerViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(AvatarPickerViewModel::class.java)
    }

    /**
     * requireArguments() throws IllegalStateException if the fragment was created without an
     * arguments bundle.
     */
    private val navArgs: FinalizeDetailsArguments by lazy {
        FinalizeDetailsArguments(requireArguments())
    }

    /**
     * Puts the link text into the agreement template, then finds its first occurrence and links
     * only that range. For example, a 14-character link text found at index 20 gives a span over
     * 20 to 34. The template must contain the link text: if indexOf returns -1, setSpan gets a
     * negative start and throws.
     */
    private fun initPrivacyPolicyLink(privacyPolicyUrl: String) {
        val privacyPolicyLinkText = getString(R.string.privacy_policy)
        val finalizeDetailsString = getString(R.string.finalize_details_tos_agreement, privacyPolicyLinkText)
        val startIndex = finalizeDetailsString.indexOf(privacyPolicyLinkText)

        // Add a [ClickableSpan] to open the link when clicked on
        val finalizeDetailsAgreement =
            SpannableStringBuilder(finalizeDetailsString).apply {
                setSpan(
                    URLSpan(privacyPolicyUrl),
                    startIndex,
                    startIndex + privacyPolicyLinkText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }

        binding.tosAgreement.text = SpannableString.valueOf(finalizeDetailsAgreement)
        // Needed for the [URLSpan] to react to clicks
        binding.tosAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because viewModel and navArgs below are lazy and depend on
        // the injected factory.
        authFeaturesComponent.inject(this)
        // Runs on every onCreate, including when the fragment is recreated, so the view model gets
        // the navigation arguments again each time.
        viewModel.initWith(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFinalizeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each completed edit starts a new completable from the view model and subscribes to it. The
     * before and on callbacks are empty lambdas, needed only to use the named afterTextChanged
     * argument.
     */
    private fun observeInputFields() {
        binding.username.addTextChangedListener(
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = {
                viewModel.onUsernameChange(it.toString())
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
        )

        // Assigning the array replaces any filters from the layout, so the length limit from the
        // view model becomes the only filter. It also truncates pasted text that is longer than
        // the limit.
        binding.username.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(viewModel.getMaxUsernameLength())
            )

        binding.password.addTextChangedListener(
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = {
                viewModel.onPasswordChange(it.toString())
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
        )

        binding.password.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(viewModel.getMaxPasswordLength())
            )
    }

    /**
     * The state, effect and loading observers subscribe before initUserDetails and
     * initPrivacyPolicy start their view model work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeViewEffects()
        observeLoading()
        observeClicks()
        observeInputFields()
        initToolbar()
        initUserDetails()
        initPasswordContainer()
        initPrivacyPolicy()
    }

    /**
     * Always returns true, so the back press is consumed. The screen is left only through the
     * dialog's OK button, which calls onClickRestart; Cancel just closes the dialog.
     */
    override fun onBackPressed(): Boolean {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.finalize_details_start_again)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.onClickRestart() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
        return true
    }

    private fun initToolbar() {
        // Sends the toolbar's navigation tap through the activity's back handling instead of
        // navigating from here.
        binding.toolbarView.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initUserDetails() {
        viewModel.initUserDetails()
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun initPrivacyPolicy() {
        viewModel.privacyPolicyUrl()
            .subscribe(::initPrivacyPolicyLink)
            .addTo(viewLifecycleOwner)
    }

    private fun initPasswordContainer() = with(binding.passwordContainer) {
        // The password field only shows for SOLBENO sign-up or when no social network was given;
        // other social logins carry no password here.
        visible(navArgs.socialNetwork == SocialNetwork.SOLBENO || navArgs.socialNetwork == null)
    }

    private fun observeState() {
        // Only Ready states reach the avatar view. CENTER_CROP makes the picked image fill the
        // avatar bounds.
        avatarPickerViewModel.state
            .filter { it is AvatarPickerViewModel.State.Ready }
            .cast(AvatarPickerViewModel.State.Ready::class.java)
            .subscribe {
                binding.avatar.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageURI(it.uri)
                }
            }
            .addTo(viewLifecycleOwner)

        // distinctUntilChanged compares with equals, so a state equal to the previous one causes
        // no redraw.
        viewModel.state
            .distinctUntilChanged()
            .subscribe { updateUi(it) }
            .addTo(viewLifecycleOwner)
    }

    private fun updateUi(state: FinalizeDetailsUiState) {
        updateUsernameField(state)
        updatePasswordField(state)
        updateTosField(state)
    }

    /**
     * A validation error replaces the helper text. With no error, the warnings are joined one per
     * line; an empty warning list gives an empty helper string.
     */
    private fun updateUsernameField(state: FinalizeDetailsUiState) {
        binding.username.setTextIfDifferent(state.username)
        binding.usernameContainer.apply {
            val usernameErrorText = state.usernameValidationError?.let { usernameError ->
                when (usernameError) {
                    UiState.FieldError.MISSING -> getString(R.string.authentication_validation_error_text_username_missing)
                    UiState.FieldError.INVALID -> getString(R.string.authentication_validation_error_text_username_invalid)
                }
            }
            if (usernameErrorText == null) {
                setOnlyHelperText(getUsernameHelperText(state.usernameValidationWarnings))
            } else {
                setOnlyError(usernameErrorText)
            }
        }
    }

    private fun updatePasswordField(state: FinalizeDetailsUiState) {
        // A null password in state is shown as an empty field.
        binding.password.setTextIfDifferent(state.password.orEmpty())
        binding.passwordContainer.apply {
            val passwordErrorText = state.passwordValidationError?.let { passwordError ->
                when (passwordError) {
                    UiState.FieldError.MISSING -> getString(R.string.authentication_validation_error_text_password_missing)
                    UiState.FieldError.INVALID -> getString(R.string.authentication_validation_error_text_password_invalid)
                }
            }
            if (passwordErrorText == null) {
                setOnlyHelperText(getPasswordHelperText(state.passwordValidationWarnings))
            } else {
                setOnlyError(passwordErrorText)
            }
        }
    }

    private fun updateTosField(state: FinalizeDetailsUiState) {
        // Writing isChecked can trigger the checked-change listener set in observeClicks, which
        // calls onTosChange, so the box is only written when it differs from state.
        if (binding.tosAgreement.isChecked != state.tosConsent) {
            binding.tosAgreement.isChecked = state.tosConsent
        }
        // A missing consent error clears the background. Any error shows the rounded error
        // drawable around the checkbox.
        if (state.tosConsentValidationError == null) {
            binding.tosAgreement.background = null
        } else {
            binding.tosAgreement.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_error_tos)
        }
    }

    /**
     * Maps each one-off effect to its handler. The when covers every listed effect type, and the
     * data each effect carries is passed on unchanged.
     */
    private fun observeViewEffects() {
        viewModel.viewEffect
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is FinalizeDetailsViewModel.ViewEffect.ShowError -> showError()
                    is FinalizeDetailsViewModel.ViewEffect.CompleteLogin -> completeLogin()
                    is FinalizeDetailsViewModel.ViewEffect.Navigate -> handleNavigate(viewEffect.navArgs)
                    is FinalizeDetailsViewModel.ViewEffect.UpdateUserDetails ->
                        updateUserDetails(viewEffect.email, viewEffect.avatarImageUrl)
                    is FinalizeDetailsViewModel.ViewEffect.ShowUsernameTakenDialog -> showUsernameTakenDialog()
                    is FinalizeDetailsViewModel.ViewEffect.ShowAvatarChooserDialog ->
                        showAvatarChooserDialog()
                    is FinalizeDetailsViewModel.ViewEffect.ShowUsernameContainsBlockedWordDialog ->
                        showUsernameContainsBlockedWordDialog()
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

    /**
     * throttleFirst lets through the first tap in each 500 ms window and drops the rest, which
     * guards against double submission. firstOrError takes the avatar state at tap time; any state
     * other than Ready gives a null file. If the state stream completes without emitting, the
     * error ends this click chain.
     */
    private fun observeClicks() {
        binding.finish.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .flatMapSingle { avatarPickerViewModel.state.firstOrError() }
            .flatMapCompletable { state ->
                val file = (state as? AvatarPickerViewModel.State.Ready)?.file
                viewModel.onClickFinish(file, navArgs.socialNetwork)
            }
            .subscribe()
            .addTo(viewLifecycleOwner)

        // Repeat taps within 500 ms are dropped here too, so the view model gets one avatar-change
        // request per burst of taps.
        binding.avatarContainer.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.onClickChangeAvatar() }
            .addTo(viewLifecycleOwner)

        // Each toggle, including one caused by updateTosField, starts a new completable that
        // reports the value to the view model.
        binding.tosAgreement.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onTosChange(isChecked)
                .subscribe()
                .addTo(viewLifecycleOwner)
        }

        binding.marketingAgreement.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onMarketingConsentChange(isChecked)
                .subscribe()
                .addTo(viewLifecycleOwner)
        }
    }

    private fun completeLogin() {
        // LoginArguments is used as an object with no fields to fill. popInclusively is passed to
        // the navigator along with its intent.
        val completeLoginArguments = LoginArguments

        navigator.navigate(completeLoginArguments.toIntent(), NavOptions(popInclusively = true))
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun showError() {
        toaster.makeToast(R.string.general_error_message).show()
    }

    /**
     * Unlike completeLogin, this navigation passes no NavOptions.
     */
    private fun handleNavigate(arguments: NavArguments) {
        navigator.navigate(arguments.toIntent())
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun updateUserDetails(email: String?, avatarImageUrl: String?) {
        // A null email is handed to setText as is.
        binding.email.setText(email)

        // A null URL leaves the avatar view as it was, which may be an image already picked
        // locally.
        if (avatarImageUrl != null) {
            imageLoader.load(avatarImageUrl)
                .into(binding.avatar)
        }
    }

    private fun showUsernameTakenDialog() {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.authentication_username_taken_dialog_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showUsernameContainsBlockedWordDialog() {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.authentication_username_contains_blocked_word_dialog_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showAvatarChooserDialog() {
        // Committing a dialog fragment after state has been saved throws IllegalStateException, so
        // in that case the request is silently dropped.
        if (!childFragmentManager.isStateSaved) {
            AvatarPickerBottomSheetFragment()
                .show(childFragmentManager, "avatar_picker_bottom_sheet")
        }
    }

    /**
     * Each warning becomes one line. For example, [TOO_SHORT, MISSING_ALPHA_CHARACTER] gives the
     * too-short text, a newline, then the must-contain-letter text.
     */
    private fun getUsernameHelperText(errorStates: List<UsernameErrorState>): String {
        return errorStates.joinToString("\n") { errorState ->
            getUsernameHelperText(errorState)
        }
    }

    private fun getPasswordHelperText(errorStates: List<PasswordErrorState>): String {
        return errorStates.joinToString("\n") { passwordErrorState ->
            getPasswordHelperText(passwordErrorState)
        }
    }

    private fun getUsernameHelperText(errorState: UsernameErrorState): String {
        return when (errorState) {
            // The minimum length is read from the view model each time and passed to the format as
            // a string.
            UsernameErrorState.TOO_SHORT ->
                getString(
                    R.string.authentication_validation_helper_text_username_too_short,
                    viewModel.getMinUsernameLength().toString()
                )
            UsernameErrorState.MISSING_ALPHA_CHARACTER ->
                getString(R.string.authentication_validation_helper_text_username_must_contain_letter)
            UsernameErrorState.CONTAINS_ILLEGAL_CHARACTER ->
                getString(R.string.authentication_validation_helper_text_username_contains_illegal_character)
            // An absent username shows the generic required text rather than a username-specific
            // message.
            UsernameErrorState.NO_USERNAME -> getString(R.string.required)
        }
    }

    private fun getPasswordHelperText(errorState: PasswordErrorState): String {
        return when (errorState) {
            PasswordErrorState.MISSING_LOWERCASE ->
                getString(R.string.authentication_validation_helper_text_password_missing_lowercase)
            PasswordErrorState.MISSING_UPPERCASE ->
                getString(R.string.authentication_validation_helper_text_password_missing_uppercase)
            PasswordErrorState.MISSING_NUMBER ->
                getString(R.string.authentication_validation_helper_text_password_missing_number)
            PasswordErrorState.MISSING_SPECIAL_CHARACTERS ->
                getString(R.string.authentication_validation_helper_text_password_missing_special_character)
            // As for usernames, the minimum password length is read from the view model and
            // formatted in as a string.
            PasswordErrorState.TOO_SHORT ->
                getString(
                    R.string.authentication_validation_helper_text_password_too_short,
                    viewModel.getMinPasswordLength().toString()
                )
            PasswordErrorState.NO_PASSWORD -> getString(R.string.required)
        }
    }
}
