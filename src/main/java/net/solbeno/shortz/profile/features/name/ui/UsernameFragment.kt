/*
 * Shows the username editor as a Compose view and connects it to UsernameViewModel. Dagger injects
 * the fragment in onCreate. The view then renders the view model's Compose state and sends UI
 * callbacks back as text input, submit and cancel calls. Once the view exists, the fragment
 * subscribes to the state pipeline and to one-shot effects, and turns effects into toasts, dialogs
 * or a back press. Both subscriptions live in viewDisposable and end with the view.
 */
package net.solbeno.shortz.profile.features.name.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.ktx.addTo
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.di.DaggerProfileComponent
import net.solbeno.shortz.profile.features.name.model.UsernameViewEffect
import net.solbeno.ui.core.dialog.Toaster

class UsernameFragment : Fragment() {

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * The view model is created on first access with this fragment as owner, so vmFactory must
     * already be injected. The provider returns the same instance across configuration changes.
     */
    private val viewModel: UsernameViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(UsernameViewModel::class.java)
    }

    /**
     * This container is cleared, not disposed, in onDestroyView, so it can hold new subscriptions
     * when the view is recreated.
     */
    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reading the State's value inside composition makes this content recompose
                // whenever the view model replaces the state.
                UsernameUi(state = viewModel.state().value, contract = uiContract())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribing here ties the state pipeline to the view's lifetime, so a save still running
        // is cancelled when onDestroyView clears the disposables.
        observeState()
        observeViewEffects()
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

    private fun uiContract() = object : UsernameUiContract {
        override fun onUsernameInput(newUsername: String) {
            viewModel.onTextInput(newUsername)
        }

        override fun onSubmit() {
            viewModel.onSubmit()
        }

        override fun onCancel() {
            viewModel.onCancel()
        }
    }

    private fun inject() {
        DaggerProfileComponent.factory().create(fragment = this).inject(fragment = this)
    }

    private fun observeState() =
        viewModel.observeState().subscribe().addTo(viewDisposable)

    /**
     * Effects arrive on the main thread, so toasts, dialogs and the back press all run there.
     */
    private fun observeViewEffects() =
        viewModel.viewEffects()
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is UsernameViewEffect.ShowError -> {
                        showToast(R.string.error)
                    }
                    is UsernameViewEffect.ShowSuccess -> {
                        showToast(R.string.user_profile_username_updated)
                    }
                    is UsernameViewEffect.ShowUsernameTaken -> {
                        showDialog(R.string.user_profile_username_taken)
                    }
                    is UsernameViewEffect.ShowUsernameCensored -> {
                        showDialog(R.string.user_profile_username_censored)
                    }
                    is UsernameViewEffect.ExitScreen -> {
                        // The screen closes by triggering the activity's back handling rather than
                        // by navigating directly.
                        requireActivity().onBackPressed()
                    }
                }
            }.addTo(viewDisposable)

    private fun showToast(@StringRes msg: Int) = toaster.makeToast(msg).show()

    private fun showDialog(@StringRes msg: Int) = AlertDialog.Builder(requireContext())
        .setMessage(msg)
        .show()
}
