/*
 * Shows the interests picker as a Compose screen. Injection in onCreate has to happen before the
 * lazy view model is first used. Each new view starts state observation and renders InterestsUi
 * with an anonymous contract. That contract forwards clicks, submit and cancel to the view model
 * or to the activity's back handling. Subscriptions made for the view are cleared when the view is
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.ktx.addTo
import net.solbeno.models.service.story.Interest
import net.solbeno.nav.api.arguments.InterestsArguments
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.di.DaggerProfileComponent

class InterestsFragment : Fragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * Lazy because vmFactory is set only by inject() in onCreate; reading this earlier throws for
     * the uninitialized lateinit field.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(InterestsViewModel::class.java)
    }

    private var resultSaved = false

    private val uiContract = object : InterestsPickerUiContract {
        override val stepInfo: String
            get() = InterestsArguments(requireArguments()).stepInfo
        override val submitButtonTextRes: Int
            get() = R.string.save
        override val cancelButtonTextRes: Int
            get() = R.string.cancel
        override val topPadding: Dp
            @Composable
            get() = 24.dp

        override fun onInterestClick(interest: Interest) {
            viewModel.onInterestClick(interest)
        }

        override fun onSubmit() {
            // If the state is not Ready, the returned Completable completes without saving, and
            // this block still runs and navigates back.
            viewModel.onSubmit()
                .subscribe {
                    resultSaved = true
                    requireActivity().onBackPressed()
                }
                .addTo(viewDisposable)
        }

        override fun onCancel() {
            requireActivity().onBackPressed()
        }
    }

    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            InterestsUi(state = viewModel.state, contract = uiContract)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on each view creation; repeated calls reuse the view model's already connected
        // stream.
        viewModel.observeState()
    }

    override fun onDestroyView() {
        // Disposes a save still in flight, so it cannot navigate after the view is gone; clear
        // keeps the container usable for a recreated view.
        viewDisposable.clear()
        super.onDestroyView()
    }

    private fun inject() {
        DaggerProfileComponent.factory()
            .create(this)
            .inject(this)
    }
}
