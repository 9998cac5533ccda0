/*
 * Hosts the interests picker as a full-screen dialog whose content is a Compose view. Dagger
 * injects the view model factory in onCreate, and the view model is created lazily on first use.
 * The contract object connects the UI callbacks to the view model and to dismissal. A confirmed
 * submit dismisses the dialog, and pending submit subscriptions are disposed when the view is
 * destroyed.
 */
package net.solbeno.shortz.profile.features.interest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.ktx.addTo
import net.solbeno.models.service.story.Interest
import net.solbeno.nav.api.arguments.InterestsArguments
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.di.DaggerProfileComponent
import net.solbeno.ui.core.dialog.FullscreenDialog

class InterestsDialog : FullscreenDialog() {

    /**
     * Set by inject() in onCreate; reading viewModel before that throws because this is still
     * uninitialised.
     */
    @Inject lateinit var vmFactory: ViewModelFactory

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so the same instance survives
     * view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(InterestsViewModel::class.java)
    }

    private val viewDisposable = CompositeDisposable()

    /**
     * Becomes true only after the submit stream emits.
     */
    private var resultSaved = false

    private val contract = object : InterestsPickerUiContract {
        override val stepInfo: String
            get() = InterestsArguments(requireArguments()).stepInfo

        override val submitButtonTextRes: Int
            get() = R.string.continue_click

        override val cancelButtonTextRes: Int
            get() = R.string.maybe_later

        @get:Composable
        override val topPadding: Dp
            get() = dimensionResource(R.dimen.onboarding_step_padding_top)

        override fun onInterestClick(interest: Interest) {
            viewModel.onInterestClick(interest)
        }

        override fun onSubmit() {
            viewModel.onSubmit()
                .subscribe {
                    resultSaved = true
                    dismiss()
                }.addTo(viewDisposable)
        }

        override fun onCancel() {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so vmFactory is ready when setContent first reads viewModel.
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                InterestsUi(
                    state = viewModel.state,
                    contract = contract,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including after the view is recreated.
        viewModel.observeState()
    }

    override fun onDestroyView() {
        // clear() disposes pending subscriptions but keeps the container usable for a later view.
        viewDisposable.clear()
        super.onDestroyView()
    }

    private fun inject() {
        DaggerProfileComponent.factory()
            .create(this)
            .inject(this)
    }

    companion object {
        const val TAG = "interests_picker"
    }
}
