/*
 * Collects a six-character email verification code and exchanges it through VerifyEmailViewModel.
 * Text typed or pasted into numberInputField goes to handleCodeDisplay, which updates currentCode,
 * redraws six digit boxes and highlights the next empty one. Once six characters are held, it
 * hides the keyboard and submits the code. The view model answers on its viewEffect stream, which
 * this fragment turns into toasts, dialogs, an inline error or navigation. Injection in onCreate
 * must run before the lazily built view model is first read, and every subscription is disposed
 * with viewLifecycleOwner.
 */
package net.solbeno.shortz.authentication.features.email.verify

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.nav.api.arguments.auth.VerifyEmailArguments
import net.solbeno.shortz.authentication.di.AuthFeaturesComponent
import net.solbeno.shortz.authentication.di.DaggerAuthFeaturesComponent
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailViewModel.ViewEffect
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.shortz.authentication.impl.databinding.FragmentVerifyEmailBinding
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.onClick
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class VerifyEmailFragment : Fragment() {

    companion object

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Nullable because the service lookup may fail; a paste then falls back to an empty string.
     */
    private val clipboardManager: ClipboardManager? by lazy {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
    }

    /**
     * Built on first access from vmFactory, so nothing may touch it before inject runs in
     * onCreate.
     */
    private val viewModel: VerifyEmailViewModel by lazy {
        ViewModelProvider(this, vmFactory)[VerifyEmailViewModel::class.java]
    }

    private val navArgs: VerifyEmailArguments by lazy {
        VerifyEmailArguments(requireArguments())
    }

    private var binding by viewLifecycleBinding<FragmentVerifyEmailBinding>()

    /**
     * Holds between zero and six characters and is the only source for the digit boxes' text.
     */
    private var currentCode: String = ""

    private val digitViews = mutableListOf<TextView>()

    private val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Time of the last key event in elapsedRealtime milliseconds, used by the key listener below.
     */
    private var lastClick = 0L

    private val authFeaturesComponent: AuthFeaturesComponent by lazy {
        DaggerAuthFeaturesComponent.factory().create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the next line, because reading viewModel needs the injected vmFactory.
        authFeaturesComponent.inject(this)
        viewModel.initWith(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A long press on the input field opens the paste menu built in onCreateContextMenu.
        registerForContextMenu(binding.numberInputField)
        observeViewEffects()
        observeLoading()
        observeClicks()
        observeInput()
        initToolbar()
        initDigitList()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val inflater = MenuInflater(requireContext())
        inflater.inflate(R.menu.menu_paste, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_paste -> {
                // Takes the first clip item, keeps only digits and caps them at six, so "Code:
                // 12-34 567" becomes "123456". A missing clipboard, clip or text gives an empty
                // string.
                val textToPaste = clipboardManager?.primaryClip?.getItemAt(0)?.text
                    ?.filter { it.isDigit() }?.take(6) ?: ""
                handleCodeDisplay(textToPaste.toString(), true)
                false
            }
            else -> super.onContextItemSelected(item)
        }
    }

    private fun observeViewEffects() {
        // Each effect maps to exactly one UI action, and the subscription ends when the view is
        // destroyed.
        viewModel.viewEffect.subscribe { viewEffect ->
            when (viewEffect) {
                is ViewEffect.ShowError -> showError()
                is ViewEffect.ShowInvalidCodeError -> showInvalidCodeText()
                is ViewEffect.Navigate -> navigate(viewEffect.navArgs)
                is ViewEffect.ShowResendCodeDialog -> showResendCodeDialog()
                is ViewEffect.ShowResendCompleteDialog -> showResendCompleteDialog()
                is ViewEffect.ShowRecoverAccountDialog -> showRecoverAccountDialog(viewEffect.email)
                is ViewEffect.CompleteLogin -> completeLogin()
            }
        }.addTo(viewLifecycleOwner)
    }

    private fun observeLoading() {
        // The progress overlay is shown or hidden with each loading value.
        viewModel.loading
            .subscribe(binding.progressOverlay::visible)
            .addTo(viewLifecycleOwner)
    }

    private fun observeClicks() {
        // throttleFirst passes the first tap and drops any further taps within 500 ms, so a double
        // tap starts only one resend.
        binding.resend.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext {
            }.subscribe {
                viewModel.onClickResend()
            }.addTo(viewLifecycleOwner)

        binding.restart.onClick()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext {
            }.subscribe {
                viewModel.onClickRestart()
            }.addTo(viewLifecycleOwner)
    }

    private fun showError() {
        toaster.makeToast(R.string.general_error_message).show()
    }

    private fun navigate(navArgs: NavArguments) {
        // The navigation stream is subscribed here and tied to the view, so it is disposed if the
        // view goes away first.
        navigator.navigate(navArgs.toIntent())
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun showResendCodeDialog() {
        // Only the positive button starts the resend request, which is subscribed and tied to the
        // view lifecycle; cancel just closes the dialog.
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.verify_email_resend_code)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.clickConfirmResendCode().subscribe().addTo(viewLifecycleOwner)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showResendCompleteDialog() {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.verify_email_resend_code_complete)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun observeInput() {
        binding.numberInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each non-empty edit is passed on and then cleared, so the field never holds more
            // than the latest input. Clearing fires this callback again with empty text, which the
            // isNotEmpty check skips.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        handleCodeDisplay(it.toString())
                        it.clear()
                    }
                }
            }
        })

        // Handles only deletion, since an empty field produces no text change. Every key event
        // also clears the field.
        binding.numberInputField.setOnKeyListener { _, keyCode, _ ->
            // Ignore key events arriving within 100 ms of the previous one
            if (SystemClock.elapsedRealtime() - lastClick > 100L) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    handleCodeDisplay("del")
                }
            }
            // Updated even for skipped events, so events keep being skipped while each arrives
            // within 100 ms of the one before.
            lastClick = SystemClock.elapsedRealtime()
            binding.numberInputField.setText("")
            // Returning false leaves the event unconsumed, so the field still processes it.
            return@setOnKeyListener false
        }
    }

    /**
     * "del" removes the last character, a paste replaces the whole code, and a single character is
     * appended up to six. Any other string, such as two characters inserted at once, leaves the
     * code unchanged but still redraws. Example: "123" plus "4" gives "1234", and the fifth box is
     * highlighted.
     */
    private fun handleCodeDisplay(char: String, isFromPaste: Boolean = false) {
        when {
            char == "del" -> {
                if (currentCode.isNotEmpty()) {
                    currentCode =
                        currentCode.substring(startIndex = 0, endIndex = currentCode.length - 1)
                }
            }
            isFromPaste -> {
                // Replaces the code instead of appending, so pasting an empty clip clears every
                // box.
                currentCode = char.take(6)
            }
            char.length == 1 -> {
                currentCode = (currentCode + char).take(6)
            }
        }

        // The highlight goes to the box at index currentCode.length, which is the next empty
        // position. At length six, no box matches.
        setSelectedBorder(currentCode.length)
        // Any change to the code hides an earlier invalid-code message.
        binding.errorLine.error = null
        // A blank space stands in for each missing digit, so each box always shows some text.
        binding.digitOne.text = currentCode.getOrNull(0)?.toString() ?: " "
        binding.digitTwo.text = currentCode.getOrNull(1)?.toString() ?: " "
        binding.digitThree.text = currentCode.getOrNull(2)?.toString() ?: " "
        binding.digitFour.text = currentCode.getOrNull(3)?.toString() ?: " "
        binding.digitFive.text = currentCode.getOrNull(4)?.toString() ?: " "
        binding.digitSix.text = currentCode.getOrNull(5)?.toString() ?: " "

        // A complete code triggers submission automatically, with no separate confirm button.
        if (currentCode.length == 6) {
            inputMethodManager.hideSoftInputFromWindow(binding.numberInputField.windowToken, 0)
            viewModel.onCodeEntered(currentCode, navArgs.socialNetwork).subscribe().addTo(viewLifecycleOwner)
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. OK starts recovery for the given email, and
     * cancel restarts the flow through the view model.
     */
    private fun showRecoverAccountDialog(email: String) {
        AlertDialog.Builder(requireContext(), R.style.AuthAlertDialog)
            .setMessage(R.string.authentication_recover_account_dialog_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onClickConfirmRecover(email, navArgs.socialNetwork).subscribe().addTo(viewLifecycleOwner)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.onClickRestart()
            }
            .setCancelable(false)
            .show()
    }

    private fun completeLogin() {
        // popInclusively is passed so the navigator can remove this screen along with the
        // navigation to login.
        navigator.navigate(
                LoginArguments.toIntent(),
                NavOptions(popInclusively = true)
            )
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun initToolbar() {
        binding.toolbarView.setNavigationOnClickListener {
            // The toolbar's navigation icon behaves like the system back button.
            requireActivity().onBackPressed()
        }
    }

    private fun initDigitList() {
        // Order must match code positions 0..5, because setSelectedBorder uses the list index as
        // the digit position. digitViews lives on the fragment, so a recreated view drops the old
        // view's boxes first.
        digitViews.clear()
        digitViews += listOf(
            binding.digitOne,
            binding.digitTwo,
            binding.digitThree,
            binding.digitFour,
            binding.digitFive,
            binding.digitSix
        )
    }

    /**
     * index ranges over 0..6. Values 0 to 5 highlight one box with the selected drawable, and 6
     * leaves every box plain.
     */
    private fun setSelectedBorder(index: Int) {
        digitViews.forEachIndexed { currentIndex, i ->
            i.background = if (currentIndex == index)
                ResourcesCompat.getDrawable(resources, R.drawable.single_digit_input_box_black_selected, null)
            else
                ResourcesCompat.getDrawable(resources, R.drawable.single_digit_input_box_black, null)
        }
    }

    private fun showInvalidCodeText() {
        // The message stays until the next call to handleCodeDisplay clears it.
        binding.errorLine.error = getString(R.string.verify_email_code_invalid)
    }
}
