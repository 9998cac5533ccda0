/*
 * Hosts an episode screen: it injects its dependencies, builds a view model from the navigation
 * arguments, and swaps child pages for the chosen consumption mode through a switcher bound to the
 * child fragment manager. Streams from the view model drive the screen: controller actions are
 * routed back into view model calls, and view effects become navigation, toasts, image previews,
 * mode switches or the authorisation dialog. The controller subscription belongs to the fragment
 * itself, while the view subscriptions end when the view is destroyed. Injection in onCreate must
 * happen before either view model is read, since both delegates need vmFactory.
 */
package net.solbeno.shortz.episode.feature.episode.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.authorisation.features.authorisation.AuthorisationDialog
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel
import net.solbeno.core.ktx.addTo
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.AuthorisationArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.FragmentEpisodeParentBinding
import net.solbeno.shortz.episode.di.DaggerEpisodeComponent
import net.solbeno.shortz.episode.di.EpisodeComponent
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.episode.widget.EpisodeConsumptionModesSwitcher
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialogLauncher
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.delegateBackPressToChildren

/**
 * Implements the back-press callback so the host can ask this fragment to consume a back press.
 */
class EpisodeFragment : Fragment(), OnBackPressCallback {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var imagePreviewDialogLauncher: ImagePreviewDialogLauncher

    private lateinit var binding: FragmentEpisodeParentBinding

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    
    /**
     * Created lazily on first use in onCreate; the factory receives this fragment.
     */
    private val component: EpisodeComponent by lazy { DaggerEpisodeComponent.factory().create(this) }

    /**
     * Lazy so that vmFactory is injected before the provider is built; reading it before the
     * inject call in onCreate would throw because the lateinit factory is not yet set.
     */
    private val viewModel: EpisodeViewModel by lazy {
        ViewModelProvider(this, vmFactory)[EpisodeViewModel::class.java]
    }
    
    // Activity-scoped so the state is shared with the authorisation dialog
    private val authorisationDialogViewModel: AuthorisationDialogStateViewModel by lazy {
        ViewModelProvider(requireActivity(), vmFactory)[AuthorisationDialogStateViewModel::class.java]
    }
    
    /**
     * Parsed once from the fragment's arguments; requireArguments throws if the fragment has none.
     */
    private val navArgs: EpisodeArguments by lazy {
        EpisodeArguments(requireArguments())
    }
    
    // Subscriptions cleared when the view is destroyed
    private val viewDisposable = CompositeDisposable()

    /**
     * Assigned in onViewCreated and read again whenever a SwitchMode view effect arrives.
     */
    private lateinit var modesSwitcher: EpisodeConsumptionModesSwitcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because the viewModel delegate reads the injected vmFactory.
        component.inject(this)
        viewModel.initWith(EpisodeArguments(requireArguments()))
        // Bound to the fragment rather than its view, so the controller keeps running while the
        // view is destroyed and recreated.
        setupController()
    }
    
    private fun setupController() {
        viewModel.setupController()
            .subscribe()
            .addTo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEpisodeParentBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupBackgroundColor()
        // The switcher is created before view effects are observed, so a SwitchMode effect always
        // finds modesSwitcher initialised.
        setupConsumptionModeSwitcher()
        observeAuthorisationDialog()
        observeControllerActions()
        observeViewEffects()
    }
    
    override fun onDestroyView() {
        // clear() rather than dispose() keeps the composite usable, so a recreated view can add
        // new subscriptions to it.
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Forward back press event to our child fragments.
        return delegateBackPressToChildren()
    }

    private fun setupBackgroundColor() {
        // Chat and scroll share one background colour and audio has its own; the when covers these
        // three modes with no else branch.
        val backgroundColor = when (navArgs.consumptionMode) {
            ConsumptionMode.CHAT, ConsumptionMode.SCROLL -> R.color.text_episode_background
            ConsumptionMode.AUDIO -> R.color.audio_episode_background
        }
        binding.parentContainer.setBackgroundColor(
            ContextCompat.getColor(requireContext(), backgroundColor)
        )
    }
    
    private fun setupConsumptionModeSwitcher() {
        modesSwitcher = EpisodeConsumptionModesSwitcher(
            pageContainer = binding.pageContainer, 
            fragmentManager = childFragmentManager
        )
        
        // Only the first emitted mode selects the initial page; later changes arrive through the
        // SwitchMode view effect.
        viewModel.consumptionMode()
            .firstElement()
            .subscribe { newMode ->
                modesSwitcher.switchMode(newMode, requireArguments())
            }
            .addTo(viewDisposable)
    }
    
    private fun observeAuthorisationDialog() {
        // Passes the activity-scoped unlock stream into this view model, so a result from the
        // authorisation dialog reaches this screen.
        viewModel.observeUnlockState(authorisationDialogViewModel.unlockState())
            .subscribe()
            .addTo(viewDisposable)
    }
    
    private fun observeControllerActions() {
        // Relay consumption controller actions to the view model
        viewModel.controllerActions()
            .flatMapCompletable { action ->
                when (action) {
                    is ConsumptionControllerAction.SwitchConsumptionMode -> viewModel.switchMode(action.newMode)
                    is ConsumptionControllerAction.RequestNextEpisode -> viewModel.requestNextEpisode()
                    is ConsumptionControllerAction.RequestMoreStories -> viewModel.requestMoreStories("End of Content")
                    else -> Completable.complete()
                }
            }
            .subscribe()
            .addTo(viewDisposable)
    }
    
    private fun observeViewEffects() {
        // View effects are handled only while the view lifecycle is alive.
        viewModel.viewEffects()
            .flatMapCompletable { effect ->
                when (effect) {
                    is EpisodeViewModel.ViewEffect.NavigateBack ->
                        Completable.fromCallable { requireActivity().onBackPressed() }

                    is EpisodeViewModel.ViewEffect.Navigate -> navigate(effect.navArgs, effect.flags)

                    is EpisodeViewModel.ViewEffect.ShowGenericError ->
                        Completable.fromCallable {
                            toaster.makeToast(getString(R.string.general_error_message)).show()
                        }

                    is EpisodeViewModel.ViewEffect.ShowAdFillError ->
                        Completable.fromCallable {
                            toaster.makeToast(getString(R.string.paywall_no_fill)).show()
                        }

                    is EpisodeViewModel.ViewEffect.ShowFullscreenImageDialog ->
                        Completable.fromCallable {
                            imagePreviewDialogLauncher.launch(effect.imageUrl, childFragmentManager)
                        }

                    is EpisodeViewModel.ViewEffect.SwitchMode ->
                        Completable.fromCallable {
                            modesSwitcher.switchMode(effect.mode, requireArguments())
                        }

                    is EpisodeViewModel.ViewEffect.ShowAuthorisationDialog ->
                        Completable.fromCallable {
                            showAuthorisationDialog(
                                episodeId = effect.episodeId
                            )
                        }
                }
            }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }
    
    private fun showAuthorisationDialog(episodeId: String) {
        // Show the dialog only once, and only while the fragment is started
        val existingDialog = childFragmentManager.findFragmentByTag("authorisation_dialog")
        // The tag lookup stops a second dialog when the effect repeats; if the fragment is below
        // STARTED the request is dropped, not deferred.
        if (existingDialog == null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AuthorisationDialog().apply {
                // The episode id is passed as the chapter id of an UnlockEpisode origin.
                arguments = AuthorisationArguments(
                    origin = AuthorisationArguments.Origin.UnlockEpisode(chapterId = episodeId)
                ).toBundle()
            }.show(childFragmentManager, "authorisation_dialog")
        }
    }

    private fun navigate(arguments: NavArguments, flags: Int): Completable {
        // The effect's flags are added to the intent built from the arguments, and ignoreElement
        // discards the navigator's result so only completion or an error is forwarded.
        return navigator
            .navigate(arguments.toIntent().addFlags(flags))
            .ignoreElement()
    }
}
