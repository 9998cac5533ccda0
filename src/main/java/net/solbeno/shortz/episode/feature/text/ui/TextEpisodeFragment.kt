/*
 * Abstract base fragment that shows a text episode as a scrolling message list and connects a
 * per-episode view model, supplied by the subclass's dependenciesProvider, to a parent
 * EpisodeViewModel. Subclasses provide the animation strategy, the dependency provider that
 * injects and exposes the view model, and the input handler. onCreate injects dependencies and
 * subscribes to the parent. onViewCreated builds the adapters and list, then subscribes to the
 * view model's streams. onStart starts narration, and onStop logs the end of reading, stops
 * autoplay, stores progress and saves the scroll state. Three CompositeDisposables set how long
 * subscriptions live: until the view is destroyed, until the next onStop, or until the message
 * stream is rebuilt after a reset.
 */
package net.solbeno.shortz.episode.feature.text.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.injectParentViewModel
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.adjustZeroBasedPosition
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.event.schema.eventProperties
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.AuthorisationArguments
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.nav.api.arguments.StoryArguments
import net.solbeno.paging.adapter.UniformPagedListAdapter
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.FragmentTextEpisodeBinding
import net.solbeno.shortz.episode.di.DaggerEpisodeComponent
import net.solbeno.shortz.episode.di.EpisodeComponent
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialogLauncher
import net.solbeno.shortz.episode.feature.text.ktx.immediateScrollCloseToPosition
import net.solbeno.shortz.episode.feature.text.ktx.smoothScrollToBottom
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.model.MessagesPadding
import net.solbeno.shortz.episode.feature.text.model.OnboardingState
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.shortz.episode.feature.text.widget.animator.EpisodeItemAnimator
import net.solbeno.shortz.ui.ext.badgesForLogging
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.types.ConsumeMethod
import net.solbeno.types.EventPropertyAction
import net.solbeno.ui.core.adapter.GenericMultiTypeListAdapter
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.listener.OnItemClickListener
import net.solbeno.ui.core.util.ScreenLockSwitcher
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

abstract class TextEpisodeFragment :
    Fragment(),
    OnItemClickListener<MessageViewItem>,
    OnBackPressCallback {
    /**
     * Built lazily from this fragment on first access, which is the inject call in onCreate.
     */
    private val component: EpisodeComponent by lazy {
        DaggerEpisodeComponent.factory()
            .create(this)
    }

    private val parentViewModel: EpisodeViewModel by injectParentViewModel()

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configApi: ConfigApi

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var imagePreviewDialogLauncher: ImagePreviewDialogLauncher

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var buildInfo: BuildInfo

    private lateinit var binding: FragmentTextEpisodeBinding

    /**
     * Holds subscriptions tied to the view; cleared in onDestroyView.
     */
    private val viewDisposable = CompositeDisposable()
    /**
     * Holds the narration subscription made in onStart; cleared in every onStop, so each
     * start/stop pair keeps one narration subscription.
     */
    private val foregroundDisposable = CompositeDisposable()
    /**
     * Holds the user-input and message subscriptions; observeMessages clears it before
     * resubscribing, so a reset replaces them instead of adding to them.
     */
    private val messagesDisposable = CompositeDisposable()
    /**
     * Set to false only by a back press or a SwitchConsumptionMode controller action, so onStop
     * then skips the App_Close log and only stops autoplay; nothing here sets it back to true.
     */
    private var shouldLogOnStop = true

    /**
     * Created before the message adapter, because EpisodeMessagesAdapter receives it as a
     * constructor argument.
     */
    private lateinit var similarStoriesAdapter:
        PagingDataAdapter<StoryViewItem, BindableViewHolder<StoryViewItem>>

    private lateinit var adapter: GenericMultiTypeListAdapter<MessageViewItem, BindableViewHolder<*>>

    private lateinit var screenLockSwitcher: ScreenLockSwitcher

    /**
     * Used in onCreate, so subclasses must be able to return these before the view exists.
     */
    internal abstract val animationStrategy: TextEpisodeAnimationStrategy
    internal abstract val dependenciesProvider: TextEpisodeUiDependenciesProvider
    internal abstract val inputHandler: TextEpisodeUiInputHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first, so the steps that follow find their dependencies set; then the
        // view model is initialised from the fragment arguments.
        dependenciesProvider.inject(component)
        dependenciesProvider.viewModel.initWith(EpisodeArguments(requireArguments()))
        // Subscribed in onCreate with addTo(this), not per view, so these relays to the child view
        // model are set up once for each fragment instance.
        observeParentViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTextEpisodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: the similar-stories adapter must exist before setupAdapter passes it on, the
     * adapter before initRecyclerView installs it, and the screen lock switcher before
     * observeAutoPlayState uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSimilarStoriesAdapter()
        setupAdapter()
        initToolbar()
        initRecyclerView()
        initScreenLockManager()
        observeViewEffects()
        observeViewState()
        observeSimilarStoriesState()
        observeMessages()
        observeAutoPlayState()
        setupViewModel()
        bindController()
    }

    override fun onStart() {
        super.onStart()
        setupNarration()
    }

    /**
     * Logs a Back stop-reading event and turns off the App_Close log in onStop; returning false
     * leaves the back press unconsumed.
     */
    override fun onBackPressed(): Boolean {
        shouldLogOnStop = false
        logStopReadingInProgressState(
            actions = EventPropertyAction.ReadingActions.Back
        )
        return false
    }

    /**
     * After a back press, Back was already logged and autoplay is only stopped here. When the app
     * is closed, the App_Close event is logged first and stopAutoPlay runs only after that log
     * completes.
     */
    override fun onStop() {
        if (shouldLogOnStop) {
            logStopReadingInProgressState(
                actions = EventPropertyAction.ReadingActions.App_Close,
                afterLogAction = {
                    dependenciesProvider.viewModel.stopAutoPlay()
                }
            )
        } else {
            dependenciesProvider.viewModel
                .stopAutoPlay()
                .subscribe()
                .addTo(viewDisposable)
        }
        storeReadingProgress()
        // The scroll state is kept on the view model, which outlives this view, and
        // initRecyclerView restores it when the view is created again.
        dependenciesProvider.viewModel.layoutManagerState =
            binding.recyclerView.layoutManager?.onSaveInstanceState()

        foregroundDisposable.clear()
        // Pairs with setupNarration in onStart.
        dependenciesProvider.viewModel.disposeNarration()
        super.onStop()
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        messagesDisposable.clear()
        // Release the view holders of the list
        binding.recyclerView.swapAdapter(null, true)
        // Allows the screen to lock again, so a lock disabled during autoplay does not stay in
        // effect after the view is gone.
        screenLockSwitcher.setScreenLockAllowed(true)

        super.onDestroyView()
    }

    override fun onItemClick(view: View, item: MessageViewItem, position: Int) {
        // Only clicks on an image item's imageContainer are handled; every other click is ignored.
        when {
            view.id == R.id.imageContainer && item is MessageViewItem.Image -> onImageClick(item)
        }
    }

    /**
     * Replaces only the bottom padding; the left, top and right padding are kept as they are.
     */
    private fun updatePadding(padding: TextEpisodeViewEffect.UpdatePadding) {
        binding.recyclerView.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                padding.padding
            )
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            itemAnimator = EpisodeItemAnimator()
            // The list stays invisible until the first dataViewState emission sets alpha back to
            // 1.
            alpha = 0f
            swapAdapter(this@TextEpisodeFragment.adapter, false)
            addItemDecoration(
                OffsetItemDecoration.allOf(
                    resources.getDimensionPixelSize(
                        R.dimen.chat_ui_default_list_item_decoration
                    )
                )
            )
            // The adapter is installed before the layout manager; the restore call below applies
            // the state saved in onStop, and none has been stored on the first creation.
            layoutManager = LinearLayoutManager(requireContext()).apply {
                supportsPredictiveItemAnimations()
            }
            (layoutManager as LinearLayoutManager)
                .onRestoreInstanceState(dependenciesProvider.viewModel.layoutManagerState)
        }
    }

    /**
     * Called from onViewCreated and again from resetAdapter; each call builds a new adapter bound
     * to the current recyclerView and the current similar-stories adapter.
     */
    private fun setupAdapter() {
        adapter = EpisodeMessagesAdapter(
            imageLoader,
            dependenciesProvider.viewModel,
            binding.recyclerView,
            schedulers,
            similarStoriesAdapter,
            animationStrategy.messageAnimator,
            this,
            ::navigateToStory
        )
    }

    private fun setupSimilarStoriesAdapter() {
        similarStoriesAdapter = UniformPagedListAdapter(
            StableIdDiffCallback(),
            StoryViewHolder.LAYOUT,
            { view -> StoryViewHolder(view, imageLoader) },
            { viewHolder, item, _ -> viewHolder.bind(item) }
        )
    }

    private fun initScreenLockManager() {
        screenLockSwitcher = ScreenLockSwitcher(requireActivity())
    }

    private fun observeParentViewModel() {
        parentViewModel.episodeValidationState()
            .subscribe { dependenciesProvider.viewModel.updateEpisodeValidationState(it) }
            .addTo(this)

        parentViewModel.unlockedMessagesIds()
            .subscribe { dependenciesProvider.viewModel.updateUnlockedMessagesIds(it) }
            .addTo(this)
    }

    private fun observeViewState() {
        // Only the first view state triggers ad preloading. logConsumeContent and
        // getOriginAndReset are called right away while this chain is built, but the returned
        // Completable is subscribed only after preloading completes, and it is not subscribed at
        // all if preloading fails.
        dependenciesProvider.viewModel.viewState
            .firstElement()
            .flatMapCompletable {
                dependenciesProvider.viewModel
                    .preloadAds()
            }
            .andThen(
                dependenciesProvider.viewModel
                    .logConsumeContent(getOriginAndReset(), ConsumeMethod.READ, parentViewModel.muteStatus())
            )
            .subscribe()
            .addTo(viewDisposable)

        dependenciesProvider.viewModel.appearanceViewState
            .subscribe {
                binding.toolbarTitle.text = it.toolbarTitle
                binding.toolbarSubtitle.text = it.toolbarSubtitle

                // A blank background leaves whatever image was last loaded into the view.
                if (it.background.value.isNotBlank()) {
                    imageLoader.load(it.background.value)
                        .tinyThumb(it.backgroundTinyThumb.value)
                        .withAlwaysCrossFade()
                        .centerCrop()
                        .into(binding.episodeBackground)
                }
            }.addTo(viewDisposable)

        dependenciesProvider.viewModel.onboardingViewState
            .subscribe {
                when (val state = it.state) {
                    is OnboardingState.Completed -> hideOnboarding()
                    is OnboardingState.Initial -> showOnboarding(state.topLabelRes)
                    is OnboardingState.Continue -> showOnboarding(state.topLabelRes)
                }
            }.addTo(viewDisposable)

        dependenciesProvider.viewModel.dataViewState
            .subscribe {
                // The list is submitted before the input handler sees the same messages, and only
                // then is the list made visible.
                adapter.submitList(it.messages)
                inputHandler.onNewMessageList(it.messages)
                binding.recyclerView.alpha = 1f
            }
            .addTo(viewDisposable)
    }

    private fun showOnboarding(@StringRes labelRes: Int) {
        binding.episodeOnboarding.run {
            lottieAnimationView.setAnimation(animationStrategy.onboardingAnimationRes)
            onboardingTextTop.setText(labelRes)
            root.visible(true)
        }
    }

    private fun hideOnboarding() {
        binding.episodeOnboarding.run {
            root.visible(false)
        }
    }

    private fun observeViewEffects() {
        // Bound with addTo(viewLifecycleOwner) rather than viewDisposable; each effect is logged
        // at debug level before it is handled.
        dependenciesProvider.viewModel.viewEffect
            .doOnNext { Timber.d("Received view effect: ${it.javaClass.name}") }
            .subscribe {
                when (it) {
                    is TextEpisodeViewEffect.ShowAuthorisationDialog ->
                        parentViewModel.showAuthorisationDialog(it.episodeId)
                    is TextEpisodeViewEffect.NavigateBack -> navigateBack()
                    is TextEpisodeViewEffect.ShowGenericError -> showGenericError()
                    is TextEpisodeViewEffect.ShowNarrationError -> showNarrationError()
                    is TextEpisodeViewEffect.UpdatePadding -> updatePadding(it)
                    is TextEpisodeViewEffect.ScrollMessages -> scrollMessages(it)
                    is TextEpisodeViewEffect.ResetMessages -> resetAdapter()
                }
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeSimilarStoriesState() {
        parentViewModel.similarStories
            .subscribe { pagingData ->
                similarStoriesAdapter.submitData(lifecycle, pagingData)
            }.addTo(viewLifecycleOwner)
    }

    private fun bindController() {
        // Controller actions reach the view model through this chain; a SwitchConsumptionMode
        // action passing through disables the App_Close log in onStop.
        dependenciesProvider.viewModel
            .bindController(
                parentViewModel.controllerActions()
                    .doOnNext { action ->
                        if (action is ConsumptionControllerAction.SwitchConsumptionMode) {
                            shouldLogOnStop = false
                        }
                    },
                messagesPadding(),
                parentViewModel.muteStatus(),
                parentViewModel::submitControllerCommand
            )
            .subscribe()
            .addTo(viewDisposable)
    }

    private fun observeAutoPlayState() {
        dependenciesProvider.viewModel
            .autoPlayState
            .subscribe { state ->
                screenLockSwitcher.setScreenLockAllowed(state !is AutoPlayState.Playing)
            }.addTo(viewDisposable)
    }

    private fun setupViewModel() {
        dependenciesProvider.viewModel
            .observeAutoPlayer(parentViewModel.muteStatus())
            .subscribe()
            .addTo(viewDisposable)

        dependenciesProvider.viewModel
            .setupLogging(parentViewModel.muteStatus())
            .subscribe()
            .addTo(viewDisposable)
    }

    private fun setupNarration() {
        dependenciesProvider.viewModel
            .setupNarration(
                parentViewModel.controllerActions(),
                parentViewModel.muteStatus(),
                parentViewModel::submitControllerCommand
            )
            .subscribe()
            .addTo(foregroundDisposable)
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    private fun showGenericError() {
        toaster.makeToast(getString(R.string.general_error_message))
            .show()
    }

    private fun showNarrationError() {
        toaster.makeToast(getString(R.string.narration_error_message))
            .show()
    }

    private fun scrollMessages(effect: TextEpisodeViewEffect.ScrollMessages) {
        // When moveCloseToEnd is set, the list first jumps near the last item, so the smooth
        // scroll that follows starts near the end.
        if (effect.moveCloseToEnd) {
            binding.recyclerView.immediateScrollCloseToPosition(adapter.itemCount)
        }
        binding.recyclerView.smoothScrollToBottom(animationStrategy.scrollThroughPadding)
    }

    /**
     * The input handler is reset first. Then a new adapter is built and its message stream
     * rebuilt, and swapAdapter with true removes and recycles the old adapter's views.
     */
    private fun resetAdapter() {
        inputHandler.onReset()
        setupAdapter()
        observeMessages()
        binding.recyclerView.swapAdapter(adapter, true)
    }

    private fun observeMessages() {
        // Clearing first keeps repeated calls from resetAdapter from stacking input and message
        // subscriptions.
        messagesDisposable.clear()

        with(inputHandler) {
            setupUserInput(binding)
                .subscribe()
                .addTo(messagesDisposable)
        }

        dependenciesProvider.viewModel
            .observeMessages(
                messagesPadding(),
                parentViewModel.muteStatus(),
                parentViewModel::submitControllerCommand
            )
            .subscribe()
            .addTo(messagesDisposable)
    }

    private fun storeReadingProgress() {
        // Fired from onStop; the subscription is not added to any of the composite disposables.
        dependenciesProvider.viewModel
            .storeReadingProgress()
            .subscribe()
    }

    private fun onImageClick(image: MessageViewItem.Image) {
        // Only the first emitted feature flag value is used. If restrictions are on and the image
        // is restricted, authorisation opens with an UnlockImage origin; otherwise the preview
        // dialog opens. For example, flag off and restricted true gives the preview. onImageView
        // runs after either branch, and onErrorComplete drops any error silently, which also skips
        // onImageView.
        configApi.config().featureFlags().firstOrError()
            .map { flags -> flags.isImagePreviewRestrictionsEnabled }
            .flatMapCompletable { restrictionsEnabled ->
                when {
                    restrictionsEnabled && image.restricted -> {
                        navigator.navigate(
                            AuthorisationArguments(
                                AuthorisationArguments.Origin.UnlockImage(
                                    image.id,
                                    image.imageUrl
                                )
                            ).toIntent()
                        ).ignoreElement()
                    }
                    else -> {
                        Completable.fromCallable {
                            imagePreviewDialogLauncher.launch(
                                image.imageUrl,
                                childFragmentManager
                            )
                        }
                    }
                }
            }
            .andThen(
                dependenciesProvider.viewModel.onImageView()
            )
            .onErrorComplete()
            .subscribe()
            .addTo(viewDisposable)
    }

    /**
     * The zero-based adapter position goes through adjustZeroBasedPosition before logging, and
     * startedConsumingContent is true exactly when the story has a non-null progress.
     */
    private fun navigateToStory(origin: String, storyViewItem: StoryViewItem, position: Int) =
        navigator.navigate(
            StoryArguments(
                itemId = storyViewItem.id,
                origin = origin,
                eventContext = eventProperties {
                    listName(origin)
                    position(position.adjustZeroBasedPosition())
                    badgesVisible(storyViewItem.badgesForLogging())
                    startedConsumingContent(storyViewItem.progress != null)
                }
            ).toIntent()
        ).subscribe()
            .addTo(viewDisposable)

    /**
     * afterLogAction is called while the chain is built, but its Completable is subscribed only
     * after the stop-reading log completes; the default completes immediately.
     */
    private fun logStopReadingInProgressState(
        actions: EventPropertyAction.ReadingActions,
        afterLogAction: () -> Completable = { Completable.complete() }
    ) {
        dependenciesProvider.viewModel
            .logStopReadingInProgressState(actions, parentViewModel.muteStatus())
            .andThen(afterLogAction())
            .subscribe()
            .addTo(viewDisposable)
    }

    /**
     * Both bindController and observeMessages take their padding from here, with the middle value
     * fixed at 0 and the other two read from dimension resources.
     */
    internal fun messagesPadding() =
        MessagesPadding(
            resources.getDimensionPixelSize(
                R.dimen.chat_ui_bottom_padding
            ),
            0,
            resources.getDimensionPixelSize(
                R.dimen.chat_ui_bottom_middle_episode_end_padding
            )
        )
}
