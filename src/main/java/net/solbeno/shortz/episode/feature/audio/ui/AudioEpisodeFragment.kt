/*
 * Plays an audio episode and, once playback reaches the end, shows a ranking widget and a
 * horizontal list of similar stories. Dependencies are injected in onCreate; the fragment then
 * wires Rx streams from its own AudioEpisodeViewModel and from the EpisodeViewModel of its parent
 * fragment. Player states become controller commands for the parent, and controller actions from
 * the parent go through this view model, which can send commands back. Subscriptions are tied to
 * the fragment, to the view's lifecycle, or to the current playback. Lifecycle callbacks report
 * screen visibility to the view model, and a back press turns the next stop into Gone.
 */
package net.solbeno.shortz.episode.feature.audio.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.adjustZeroBasedPosition
import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.PlayerState
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.adapter.UniformPagedListAdapter
import net.solbeno.paging.adapter.addDataSourceStateListener
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.FragmentAudioEpisodeBinding
import net.solbeno.shortz.episode.di.DaggerEpisodeComponent
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel
import net.solbeno.shortz.episode.model.ScreenVisibility
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.types.ConsumeMethod
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.ui.core.manager.HorizontalListModuleLayoutManager
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

class AudioEpisodeFragment : Fragment(), OnBackPressCallback {

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var configApi: ConfigApi

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var toaster: Toaster

    /**
     * Requires this fragment to be nested in a parent fragment, because requireParentFragment
     * throws otherwise. Being lazy, it can only be read after component.inject has set vmFactory.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireParentFragment(), vmFactory).get(EpisodeViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it survives view recreation. Like the parent model, it relies on
     * vmFactory being injected before first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(AudioEpisodeViewModel::class.java)
    }

    private val component by lazy { DaggerEpisodeComponent.factory().create(this) }

    /**
     * Cleared in onDestroyView, so it holds subscriptions that touch the binding or the current
     * view.
     */
    private val viewDisposable = CompositeDisposable()
    /**
     * Cleared in onDestroy; it only holds the logging setup subscription.
     */
    private val fragmentDisposable = CompositeDisposable()
    /**
     * Holds the current playback's state subscription, so a new audio item can drop the old one
     * without clearing other view subscriptions.
     */
    private val playDisposable = CompositeDisposable()

    /**
     * Read in onStop to choose between Gone and Background; only onBackPressed sets it.
     */
    private var backPressHandled = false

    /**
     * Latest progress emitted by the view model, used as the seek target when playback is set up;
     * it stays 0 if nothing was emitted yet.
     */
    private val initialAudioProgressMs = AtomicLong(0L)

    private lateinit var binding: FragmentAudioEpisodeBinding
    /**
     * Created in onCreate rather than per view, so loaded pages outlive a destroyed view.
     */
    private lateinit var similarStoriesAdapter: PagingDataAdapter<StoryViewItem, BindableViewHolder<StoryViewItem>>

    /**
     * Kept so the same listener instance can be removed in onDestroyView.
     */
    private var similarStoriesAdapterListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any view model access, since both lazy view models need the injected
        // vmFactory.
        component.inject(this)
        // Runs before the other view model calls, which depend on the episode arguments.
        viewModel.initWith(EpisodeArguments(requireArguments()))
        // Subscribed in onCreate, before initInitialAudioItem runs in onViewCreated, so a stored
        // progress can be in place by the time the seek happens.
        setupInitialAudioProgress()
        setupSimilarStoriesAdapter()
        setupLogging()
        // Each command the view model derives from player state is passed to the parent's
        // controller.
        observeAudioPlayerState { parentViewModel.submitControllerCommand(it) }
        observeParentViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAudioEpisodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        observeViewEffects()
        observeAppearanceViewState()
        observeEpisodeEndViewState()
        observeRankingActions()
        observeControllerActions()
        observeSimilarStoriesState()

        initRanking()
        initInitialAudioItem()
        initSimilarStoriesRecyclerView()
        addSimilarStoriesAdapterListener()
    }

    /**
     * Each emission overwrites the stored progress; only the most recent value is used at seek
     * time.
     */
    private fun setupInitialAudioProgress() = viewModel.audioEpisodeProgress()
        .subscribe { initialAudioProgressMs.set(it) }
        .addTo(this)

    private fun setupSimilarStoriesAdapter() {
        similarStoriesAdapter = UniformPagedListAdapter(
            diffCallback = StableIdDiffCallback(),
            layoutRes = StoryViewHolder.LAYOUT,
            vhFactory = { view -> StoryViewHolder(view, imageLoader) },
            vhBinder = { holder, item, _ -> holder.bind(item) }
        )
    }

    private fun observeAudioPlayerState(submitCommand: (ConsumptionControllerCommand) -> Unit) {
        viewModel.observeAudioPlayerState(submitCommand).subscribe().addTo(this)
    }

    private fun setupLogging() {
        viewModel.setupLogging().subscribe().addTo(fragmentDisposable)
    }

    private fun observeParentViewModel() {
        parentViewModel.episodeValidationState().subscribe {
            viewModel.updateEpisodeValidationState(it)
        }.addTo(this)
    }

    private fun observeViewEffects() {
        // Bound to the view lifecycle, because these effects show toasts, navigate or go back.
        viewModel.viewEffect.subscribe {
            when (it) {
                is AudioEpisodeViewModel.ViewEffect.NavigateBack -> navigateBack()
                is AudioEpisodeViewModel.ViewEffect.ShowAdFillError -> showAdFillError()
                is AudioEpisodeViewModel.ViewEffect.ShowGenericError -> showGenericError()
                is AudioEpisodeViewModel.ViewEffect.ShowAuthorisationDialog -> parentViewModel
                    .showAuthorisationDialog(it.episodeId)
                is AudioEpisodeViewModel.ViewEffect.Navigate -> navigate(it.args)
            }
        }.addTo(viewLifecycleOwner)
    }

    private fun observeAppearanceViewState() {
        viewModel.appearanceViewState.subscribe {
            binding.toolbarTitle.text = it.toolbarTitle
            binding.toolbarSubtitle.text = it.toolbarSubtitle

            // An empty image value skips loading and leaves whatever image is already shown.
            if (it.image.value.isNotEmpty()) {
                imageLoader.load(it.image.value)
                    .tinyThumb(it.imageTinyThumb.value)
                    .withAlwaysCrossFade()
                    .into(binding.storyImage)
            }
        }.addTo(viewDisposable)
    }

    private fun observeEpisodeEndViewState() {
        // The first step sets visibility and ranking state before the second scrolls, because the
        // scroll target depends on both.
        viewModel.episodeEndViewState
            .doOnNext {
                binding.episodeEndContainer.visible(it.episodeEndVisible)
                binding.ranking.setState(it.rankingState)
            }
            .doOnNext {
                scrollToFitEndOfEpisode(it)
            }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun observeRankingActions() {
        // Ranking actions are mapped on the main thread, and each one runs as a Completable
        // through the view model.
        binding.ranking.actions
            .observeOn(schedulers.main())
            .flatMapCompletable {
                viewModel.applyRankingAction(it)
            }.subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun observeControllerActions() {
        // The view model handles each parent controller action on the main thread and may answer
        // through the callback with commands for the parent.
        parentViewModel.controllerActions().observeOn(schedulers.main()).flatMapCompletable {
            viewModel.handleControllerAction(it) { command ->
                parentViewModel.submitControllerCommand(command)
            }
        }.subscribe().addTo(viewLifecycleOwner)
    }

    private fun observeSimilarStoriesState() {
        parentViewModel.similarStories.subscribe {
            // Uses the fragment's lifecycle, not the view's, matching the adapter's fragment
            // lifetime.
            similarStoriesAdapter.submitData(lifecycle, it)
        }.addTo(viewLifecycleOwner)
    }

    private fun initRanking() {
        binding.ranking.setRateUsLayoutEnabled(viewModel.shouldAllowToRateApp())
    }

    private fun initInitialAudioItem() {
        viewModel.initialAudioItem()
            .subscribe {
                setupAndPlayAudio(it)
                logConsumeContent()
            }
            .addTo(viewDisposable)
    }

    private fun initSimilarStoriesRecyclerView() {
        val horizontalListModuleLayoutManager = HorizontalListModuleLayoutManager(context)
        // Sized so that three items plus part of a fourth are visible at once.
        horizontalListModuleLayoutManager.visibleViewHolderCount = 3.4f

        binding.similarStoriesRecyclerView.adapter = similarStoriesAdapter
        binding.similarStoriesRecyclerView.layoutManager = horizontalListModuleLayoutManager

        val offset = requireContext().resources
            .getDimensionPixelSize(net.solbeno.ui.core.R.dimen.module_item_decoration)
        // Adds horizontal spacing on the left and right only, with zero top and bottom offset.
        binding.similarStoriesRecyclerView.addItemDecoration(OffsetItemDecoration(offset, 0, offset, 0))

        // Clicks are mapped to their view holders, and any holder that is not a StoryViewHolder is
        // dropped.
        binding.similarStoriesRecyclerView.onItemClick()
            .map(binding.similarStoriesRecyclerView::getChildViewHolder)
            .filter { it is StoryViewHolder }
            .cast(StoryViewHolder::class.java)
            .observeOn(schedulers.main())
            .subscribe {
                viewModel.onSimilarStoryClick(
                    it.contentItem,
                    getString(R.string.module_title_similar_stories),
                    requireNotNull(it.adapterPosition.adjustZeroBasedPosition())
                )
            }
            .addTo(viewDisposable)
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Each navigation makes a new subscription, which is disposed with the view lifecycle.
     */
    private fun navigate(arguments: NavArguments) =
        navigator.navigate(arguments.toIntent()).subscribe().addTo(viewLifecycleOwner)

    private fun showAdFillError() {
        val message = getString(R.string.paywall_no_fill)
        toaster.makeToast(message = message).show()
    }

    private fun showGenericError() {
        val message = getString(R.string.general_error_message)
        toaster.makeToast(message = message).show()
    }

    private fun setupAndPlayAudio(item: AudioItem) {
        // Drops the previous item's state subscription, so only the newest item's player states
        // reach the handler below.
        playDisposable.clear()
        // Only the first setup emission is used: it seeks to the stored progress, then switches to
        // the player state stream. For example, a stored 42000 ms resumes playback 42 s in.
        viewModel.setupAudioPlay(item).firstElement()
            .doOnSuccess {
                viewModel.seekToPosition(initialAudioProgressMs.get())
            }
            .flatMapPublisher {
                viewModel.audioState()
            }.subscribe {
                // An Error state shows a snackbar and an Ended state logs completion; every state
                // is also written to the debug log.
                if (it is PlayerState.Error) {
                    showPlaybackError()
                } else if (it is PlayerState.Ended) {
                    logPlaybackEnded(it.item)
                }
                Timber.d("Player state is $it")
            }.addTo(viewDisposable).addTo(playDisposable)
    }

    private fun showPlaybackError() {
        // The view can be null after onDestroyView, and in that case no snackbar is shown.
        view?.also {
            val message = getString(R.string.general_error_message)
            toaster.makeSnackbar(view = it, message = message).show()
        }
    }

    private fun logPlaybackEnded(item: AudioItem) {
        // Logs completion as a listen and adds one to the user's completed sub-content count.
        eventLogger.log(Event.CONTENT_COMPLETED) {
            episodeProperties(item.episodeContext)
            consumingMethod(ConsumeMethod.LISTEN)
            userProperties {
                incrementTotalSubContentCompleted(1)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment is started but not yet resumed, so it is foreground but not interactive.
        viewModel.setScreenVisibility(ScreenVisibility.Foreground(false))
    }

    override fun onResume() {
        super.onResume()
        // Only the resumed state reports Foreground(true).
        viewModel.setScreenVisibility(ScreenVisibility.Foreground(true))
    }

    override fun onPause() {
        super.onPause()
        viewModel.setScreenVisibility(ScreenVisibility.Foreground(false))
    }

    override fun onStop() {
        // Leaving via back press means the screen is gone rather than just backgrounded
        viewModel.setScreenVisibility(
            if (backPressHandled) ScreenVisibility.Gone else ScreenVisibility.Background
        )
        // Visibility is reported before super.onStop runs.
        super.onStop()
    }

    override fun onDestroyView() {
        // Removed before the view goes away, because the listener writes to the binding.
        removeSimilarStoriesAdapterListener()
        // clear rather than dispose, so the same composite can be reused when the view is
        // recreated.
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        fragmentDisposable.clear()
        // The player is released only when the fragment is destroyed, so playback survives view
        // recreation.
        viewModel.releaseAudioPlayer()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Returns false so the press is not consumed and normal back handling continues. The flag
        // makes the following onStop report Gone.
        backPressHandled = true
        return false
    }

    private fun addSimilarStoriesAdapterListener() {
        // All three similar-stories views are shown only in the Success state; any other state
        // hides them all.
        similarStoriesAdapterListener = similarStoriesAdapter.addDataSourceStateListener {
            binding.decoration.visible(it is DataSourceState.Success)
            binding.similarStoriesTitle.visible(it is DataSourceState.Success)
            binding.similarStoriesRecyclerView.visible(it is DataSourceState.Success)
        }
    }

    private fun removeSimilarStoriesAdapterListener() {
        similarStoriesAdapterListener?.also {
            similarStoriesAdapter.removeLoadStateListener(it)
            similarStoriesAdapterListener = null
        }
    }

    private fun scrollToFitEndOfEpisode(viewState: AudioEpisodeViewModel.ViewState.EpisodeEnd) {
        // Nothing to scroll to while the end section is hidden.
        if (!viewState.episodeEndVisible) {
            return
        }

        // When the episode is disliked, the scroll target is the top of the end container, for
        // example 1200 if its y is 1200. Otherwise the target is the scroll view's own height.
        val scrollViewPos =
            if (viewState.rankingState is RankingState.Disliked) {
                binding.episodeEndContainer.y.toInt()
            } else {
                binding.contentScrollView.height
            }

        // Animates the scroll view's scrollY property to the target over 300 ms.
        ObjectAnimator.ofInt(binding.contentScrollView, "scrollY", scrollViewPos).setDuration(300)
            .start()
    }

    private fun logConsumeContent() {
        // Logged as a listen, with the origin from getOriginAndReset. The subscription is disposed
        // with the view.
        viewModel.logConsumeContent(getOriginAndReset(), ConsumeMethod.LISTEN).subscribe()
            .addTo(viewDisposable)
    }
}
