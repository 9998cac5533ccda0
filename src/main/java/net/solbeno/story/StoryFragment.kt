/*
 * Shows one story's detail screen and lets the user move on to its episodes, tags, other stories
 * by the author, or a share sheet. In onCreate a Dagger component injects the collaborators, the
 * view model starts with the item id from the arguments, and the two adapters are built once for
 * the whole fragment. In onViewCreated the views are wired to Rx streams from the view model. The
 * story stream fills the header and sharing, then pairs the story with its episode progress to log
 * a view event; further streams feed the more-from-author pager, the episode list and the continue
 * buttons. Most subscriptions go into viewDisposable, which onDestroyView clears together with the
 * load-state listener, while a few are bound to viewLifecycleOwner instead.
 */
package net.solbeno.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.lookup
import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.core.ktx.addTo
import net.solbeno.arch.ktx.addTo
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.ProgressType
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.eventProperties
import net.solbeno.event.schema.log
import net.solbeno.event.schema.loggableValue
import net.solbeno.media.api.ImageLoader
import net.solbeno.models.service.StoryType
import net.solbeno.models.service.story.Author
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.SearchArguments
import net.solbeno.nav.api.arguments.StoryArguments
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.adapter.addDataSourceStateListener
import net.solbeno.paging.adapter.UniformPagedListAdapter
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.shortz.ui.viewholder.tag.TagViewHolder
import net.solbeno.story.StoryViewModel.StoryResult
import net.solbeno.story.button.StoryContinueButtonsBinder
import net.solbeno.story.databinding.FragmentStoryBinding
import net.solbeno.story.episodes.adapter.EpisodeListAnimator
import net.solbeno.story.episodes.adapter.EpisodesAdapter
import net.solbeno.story.episodes.model.EpisodeListItem
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.ui.core.manager.HorizontalListModuleLayoutManager
import net.solbeno.ui.core.share.ContentSharer
import net.solbeno.ui.core.share.ShareableContent
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.gone
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements EpisodeTypeChooserDialog.Callback so the chooser shown from the episode list can
 * report back to this fragment. As an OnBackPressCallback, onBackPressed returns false in every
 * case.
 */
class StoryFragment : Fragment(), EpisodeTypeChooserDialog.Callback, OnBackPressCallback {
    /**
     * Assigned in onCreate before inject(this). Every injected field depends on that step, so
     * nothing may read them earlier.
     */
    private lateinit var component: StoryComponent

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Lazy so that vmFactory is already injected at first access. The first access is
     * viewModel.init in onCreate.
     */
    private val viewModel: StoryViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(StoryViewModel::class.java)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var shareHelper: ContentSharer

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var episodeProgress: EpisodeProgress

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buttonsBinder: StoryContinueButtonsBinder

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var toaster: Toaster

    /**
     * Built once in onCreate and kept across view recreation. Each onViewCreated attaches it to
     * the new recycler.
     */
    private lateinit var moreFromAuthorAdapter: PagingDataAdapter<StoryViewItem, BindableViewHolder<StoryViewItem>>
    /**
     * Holds the listener returned by addDataSourceStateListener so that onDestroyView can remove
     * it. It is null whenever no view-bound listener is registered.
     */
    private var moreFromAuthorAdapterListener: ((CombinedLoadStates) -> Unit)? = null

    private lateinit var tagsAdapter: GenericListAdapter<String, TagViewHolder>
    private lateinit var listAnimator: EpisodeListAnimator

    /**
     * Reassigned in every onCreateView. Lambdas read this field when they run, so they always
     * reach the current view's binding.
     */
    private lateinit var binding: FragmentStoryBinding

    /**
     * Parsed lazily from the arguments bundle. requireArguments throws if the fragment was created
     * without arguments.
     */
    private val navigationArguments: StoryArguments by lazy { StoryArguments(requireArguments()) }

    /**
     * Kept so addTitleToToolbar can remove the previous listener first. The story stream may emit
     * more than once, and without the removal the listeners would pile up.
     */
    private var toolbarOffsetChangeListener: OnOffsetChangedListener? = null

    /**
     * Cleared, not disposed, in onDestroyView. Clearing keeps the same container usable when a new
     * view is created.
     */
    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment, activity and context are passed in directly, and the network, build and
        // scheduler dependencies come from lookup(). The component must exist before inject(this)
        // on the next step.
        component =
            DaggerStoryComponent.factory()
                .create(
                    fragment = this,
                    activity = requireActivity(),
                    context = requireContext(),
                    okHttpClient = lookup(),
                    headerInterceptor = lookup(),
                    buildInfo = lookup(),
                    schedulers = lookup()
                )
        component.inject(this)

        // Runs once per fragment instance, not once per view, so a recreated view observes the
        // same view model state.
        viewModel.init(navigationArguments.itemId)

        // Adapters are created before any view exists, and onViewCreated later attaches them to
        // recyclers.
        initMoreFromAuthorAdapter()
        initTagsAdapter()
    }

    private fun initMoreFromAuthorAdapter() {
        // The view holder factory captures imageLoader, which injection has already set by this
        // point.
        moreFromAuthorAdapter =
            UniformPagedListAdapter(
                diffCallback = StableIdDiffCallback(),
                layoutRes = StoryViewHolder.LAYOUT,
                vhFactory = { view -> StoryViewHolder(view, imageLoader) },
                vhBinder = { viewHolder, viewModel, _ ->
                    viewHolder.bind(viewModel)
                }
            )
    }

    private fun initTagsAdapter() {
        // Tags are compared by plain string equality for both identity and contents, so two equal
        // tag strings count as the same item.
        tagsAdapter =
            GenericListAdapter(
                diffCallback = object : DiffUtil.ItemCallback<String>() {
                    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
                        oldItem == newItem

                    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                        oldItem == newItem
                },
                layoutRes = TagViewHolder.LAYOUT,
                vhFactory = ::TagViewHolder,
                vhBinder = { viewHolder, item, _, _ ->
                    viewHolder.bind(item)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding =
            FragmentStoryBinding.inflate(inflater, container, /* attachToParent= */ false)
        // Bound to this view's episode recycler, so a new animator is made for every view.
        listAnimator = EpisodeListAnimator(binding.episodesRecycler)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ad preload has no result handlers. Its place in viewDisposable ends it when the view
        // is destroyed.
        viewModel.preloadUnlockEpisodeVideoAd()
            .subscribe()
            .addTo(viewDisposable)

        // The recyclers are set up before the view model streams subscribe, so adapters are in
        // place when the first data arrives.
        initTagsRecycler()
        initEpisodesRecycler()
        initMoreFromThisAuthorRecyclerView()

        // Failure results are shown in the first doOnNext and then filtered out, so only Success
        // reaches the rest. Because a Failure does not end the stream, a later Success can still
        // fill the screen.
        viewModel.story
            .doOnNext {
                if (it is StoryResult.Failure) {
                    binding.progressBar.gone()
                    binding.emptyView.show()
                    Timber.d("Failed to get story: $it")
                }
            }
            .filter { it is StoryResult.Success }
            .cast(StoryResult.Success::class.java)
            .map { it.story }
            .doOnNext { story ->
                binding.progressBar.gone()
                binding.emptyView.gone()
                // The gradient and the share button are only shown once a story has loaded.
                binding.storyFeatureImageGradient.show()
                binding.shareButton.show()
                binding.storyTitle.text = story.title
                // Called on every story emission, and each call replaces the toolbar listener from
                // the previous one.
                addTitleToToolbar(story.title)
                // The audio badge is visible only when the story's types include AUDIO.
                binding.audioBadge.visible(story.types.contains(StoryType.AUDIO))
                binding.storyDescription.text = story.description
                setAuthors(story.authors)
                tagsAdapter.submitList(story.tags)
                imageLoader.load(story.imageUrl)
                    .tinyThumb(story.imageMicrothumb)
                    .centerCrop()
                    .withAlwaysCrossFade()
                    .into(binding.storyFeatureImage)
            }
            .doOnNext { story ->
                setupStorySharing(story)
            }
            .flatMapSingle { story ->
                episodeProgress.episodeProgressByStory(story.uuid)
                    .map { story to it }
            }
            .doOnNext { storyAndProgress ->
                val story = storyAndProgress.first
                // The progress list comes from episodeProgressByStory, which runs once for each
                // story emission.
                val progresses = storyAndProgress.second
                // The view event is logged after progress has loaded. startedConsumingContent is
                // true when any progress exists, so an empty list logs false.
                eventLogger.log(Event.VIEW_CONTENT, navigationArguments.eventContext) {
                    origin(getOriginAndReset())
                    contentName(story.title)
                    contentTags(story.tags)
                    authors(story.authors.loggableValue())
                    startedConsumingContent(progresses.isNotEmpty())
                    userProperties {
                        contentViewed(story.title)
                    }
                }
            }
            .doOnError {
                // This handles errors of the stream itself, as opposed to Failure results. The
                // empty error handler in subscribe then consumes the error, and the stream ends.
                binding.progressBar.gone()
                binding.emptyView.show()
                Timber.d("Failed to get story: $it")
            }
            .subscribe({ }, { })
            .addTo(viewDisposable)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The description starts collapsed at READ_MORE_MAX_LINES.
        binding.storyDescription.maxLines = READ_MORE_MAX_LINES
        binding.storyDescription.setOnClickListener {
            // Each tap toggles the limit, for example 5 to 30 and back to 5. Any value other than
            // READ_MORE_MAX_LINES goes back to it.
            binding.storyDescription.maxLines =
                if (binding.storyDescription.maxLines == READ_MORE_MAX_LINES) {
                    30
                } else {
                    READ_MORE_MAX_LINES
                }
        }

        // The adapter listener is added last, after the recycler has its adapter and the pager
        // stream is subscribed.
        observeMoreFromAuthorState()
        observeEpisodes()
        observeContinueButtons()
        addMoreFromAuthorAdapterListener()
    }

    private fun initTagsRecycler() {
        binding.tagsRecycler.adapter = tagsAdapter

        // Taps are mapped to view holders, and only TagViewHolder instances pass. Each tap opens a
        // search for that tag, with NavOptions that allow duplicate back-stack entries.
        binding.tagsRecycler.onItemClick()
            .map { itemView -> binding.tagsRecycler.getChildViewHolder(itemView) }
            .filter { viewHolder -> viewHolder is TagViewHolder }
            .cast(TagViewHolder::class.java)
            .observeOn(schedulers.main())
            .flatMapMaybe { viewHolder ->

                navigator.navigate(
                    SearchArguments(viewHolder.contentItem, origin = "Content Info Screen")
                        .toIntent(),
                    navOptions = NavOptions(allowBackstackDuplicates = true)
                )
            }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    override fun onEpisodeTypeSelected(
        episodeType: ProgressType,
        episodeId: String,
        storyId: String,
        resetEndState: Boolean
    ) {
        // Logs the chosen type before opening the episode. AUDIO opens with hasAudio true, and any
        // other type opens with false.
        eventLogger.log(Event.ACT_ON_CONSUMPTION_ACTION_SHEET, block = EpisodeTypeSelectedLogger(episodeType))
        openEpisode(episodeId, episodeType == ProgressType.AUDIO, resetEndState)
    }

    override fun onEpisodeTypeCancelled(
        episodeType: ProgressType,
        episodeId: String,
        storyId: String
    ) {
        // Cancelling only logs an event and never navigates.
        eventLogger.log(Event.ACT_ON_CONSUMPTION_ACTION_SHEET, block = CancelActionLogger)
    }

    private fun initEpisodesRecycler() {
        // The episode recycler takes no part in nested scrolling with its scrolling parent.
        binding.episodesRecycler.isNestedScrollingEnabled = false
    }

    private fun initMoreFromThisAuthorRecyclerView() {
        val layoutManager = HorizontalListModuleLayoutManager(context)
        layoutManager.visibleViewHolderCount = 3.4f
        binding.moreByThisAuthorRecycler.adapter = moreFromAuthorAdapter
        binding.moreByThisAuthorRecycler.layoutManager = layoutManager
        val moduleItemMargin =
            requireContext().resources.getDimensionPixelSize(
                net.solbeno.ui.core.R.dimen.module_item_decoration
            )
        // The module margin is passed as the first and third offsets, and zero is passed for the
        // other two.
        binding.moreByThisAuthorRecycler.addItemDecoration(
            OffsetItemDecoration(moduleItemMargin, 0, moduleItemMargin, 0)
        )

        // Only taps on StoryViewHolder items navigate. The subscription lives in viewDisposable,
        // unlike the tag taps.
        binding.moreByThisAuthorRecycler.onItemClick()
            .map { itemView -> binding.moreByThisAuthorRecycler.getChildViewHolder(itemView) }
            .filter { viewHolder -> viewHolder is StoryViewHolder }
            .cast(StoryViewHolder::class.java)
            .observeOn(schedulers.main())
            .flatMapMaybe { viewHolder ->
                val moduleTitle = getString(net.solbeno.story.R.string.module_title_more_from_author)
                // adapterPosition is passed on for event logging.
                navigateToStory(moduleTitle, viewHolder.contentItem, viewHolder.adapterPosition)
            }
            .subscribe()
            .addTo(viewDisposable)
    }

    private fun observeMoreFromAuthorState() {
        // Pages are submitted against the fragment lifecycle, while the subscription itself is
        // bound to viewLifecycleOwner.
        viewModel.moreFromAuthor()
            .subscribe { moreByThisAuthorPagedList ->
                moreFromAuthorAdapter.submitData(lifecycle, moreByThisAuthorPagedList)
            }
            .addTo(viewLifecycleOwner)
    }

    private fun addMoreFromAuthorAdapterListener() {
        // The title and the recycler are shown only while the state is Success, and any other
        // state hides both.
        moreFromAuthorAdapterListener =
            moreFromAuthorAdapter.addDataSourceStateListener { dataSourceState ->
                binding.moreByThisAuthorTitle.visible(dataSourceState is DataSourceState.Success)
                binding.moreByThisAuthorRecycler.visible(
                    dataSourceState is DataSourceState.Success
                )
            }
    }

    private fun removeMoreFromAuthorAdapterListener() {
        // The null check and the reset make a second call do nothing.
        moreFromAuthorAdapterListener?.let {
            moreFromAuthorAdapter.removeLoadStateListener(it)
            moreFromAuthorAdapterListener = null
        }
    }

    /**
     * The floating menu shows only when there are buttons, and at most the first two get bound.
     * getOrNull passes null for a missing slot, so with one button continueButton1 receives null.
     * viewDisposable is handed to the binder so that its work ends with the view.
     */
    private fun observeContinueButtons(): Disposable =
        viewModel.continueButtons()
            .subscribe { buttons ->
                binding.floatingMenu.root.visible(buttons.isNotEmpty())
                buttonsBinder.bindButton(
                    binding.floatingMenu.continueButton0,
                    buttons.getOrNull(0),
                    viewDisposable
                )
                buttonsBinder.bindButton(
                    binding.floatingMenu.continueButton1,
                    buttons.getOrNull(1),
                    viewDisposable
                )
            }
            .addTo(viewDisposable)

    /**
     * Every episode list emission builds a new adapter. switchMap drops the expand-state
     * subscription of the previous adapter, so only the newest adapter receives toggles.
     */
    private fun observeEpisodes(): Disposable =
        viewModel.episodes()
            .map(::updateEpisodes)
            .switchMap { adapter ->
                viewModel.areEpisodesExpanded
                    .map { isToggleUp -> adapter to isToggleUp }
            }
            .observeOn(schedulers.main())
            .subscribe { (adapter, isToggleUp) ->
                adapter.isToggleUp = isToggleUp
                // The adapter's notify call runs inside the animator callback, after the expand or
                // collapse is triggered.
                if (isToggleUp) {
                    listAnimator.expand { adapter.notifyExpanded() }
                } else {
                    listAnimator.collapse { adapter.notifyCollapsed() }
                }
            }
            .addTo(viewDisposable)

    private fun setupStorySharing(story: Story) {
        // The listener is replaced on each story emission, so a tap always shares the most recent
        // story.
        binding.shareButton.setOnClickListener {
            shareHelper.share(ShareableContent.fromStory(story), "Content Info Screen")
        }
    }

    private fun setAuthors(authors: List<Author>) {
        // joinToString uses ", " by default, so two authors A and B give "A, B". An empty list
        // gives an empty string, and the view is not shown.
        val authorsText = authors.joinToString { it.name }
        binding.author.text = authorsText
        if (authors.isNotEmpty()) {
            binding.author.show()
        }
    }

    override fun onDestroyView() {
        // The listener is removed and the subscriptions cleared before super, while binding still
        // refers to this view.
        removeMoreFromAuthorAdapterListener()
        viewDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Shows the episode section and swaps in a fresh adapter. A header tap toggles the expanded
     * state in the view model. An episode with audio opens the type chooser; any other episode
     * opens directly with resetEndState true.
     */
    private fun updateEpisodes(episodes: List<EpisodeListItem>): EpisodesAdapter {
        binding.episodesTitle.show()
        binding.episodesRecycler.show()
        val adapter =
            EpisodesAdapter(
                episodes = episodes,
                imageLoader = imageLoader,
                headerClickListener = viewModel::toggleEpisodesExpanded,
                episodeClickListener = { item ->
                    if (item.hasAudio) {
                        // The dialog is shown in childFragmentManager, and this fragment
                        // implements its Callback.
                        EpisodeTypeChooserDialog.newInstance(item.episodeId, item.storyId, true)
                            .show(childFragmentManager, "EpisodeTypeChooserDialog")
                    } else {
                        openEpisode(item.episodeId, item.hasAudio, true)
                    }
                }
            )
        binding.episodesRecycler.adapter = adapter
        return adapter
    }

    private fun addTitleToToolbar(title: String) {
        toolbarOffsetChangeListener?.let {
            binding.appBarLayout.removeOnOffsetChangedListener(it)
        }
        // scrollRange is read on the first callback and then kept. The title appears only when the
        // bar is fully collapsed: with a range of 600, an offset of -600 sums to 0. isShow makes
        // the blank title get set only once per expand.
        val listener =
            object : OnOffsetChangedListener {
                var isShow = true
                var scrollRange = -1
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    if (scrollRange + verticalOffset == 0) {
                        binding.toolbarLayout.title = title
                        isShow = true
                    } else if (isShow) {
                        binding.toolbarLayout.title = " "
                        isShow = false
                    }
                }
            }
        toolbarOffsetChangeListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    /**
     * Reads only the first story value. Success just logs, and an error shows the empty view.
     */
    override fun onBackPressed(): Boolean {
        viewModel.story
            .firstElement()
            .filter { it is StoryResult.Success }
            .cast(StoryResult.Success::class.java)
            .map { it.story }
            .subscribe(
                {
                    Timber.d("Close story")
                },
                {
                    binding.progressBar.gone()
                    binding.emptyView.show()
                    Timber.d("Failed to get story: $it")
                }
            )
            .addTo(viewDisposable)
        return false
    }

    /**
     * The event context carries the module title, the position and the item so the next screen's
     * view event can include them. The Maybe returned by the navigator goes back to the caller's
     * flatMapMaybe.
     */
    private fun navigateToStory(
        title: String,
        item: StoryViewItem,
        position: Int,
    ): Maybe<NavDestination> {

        return navigator.navigate(
            StoryArguments(
                item.id,
                eventContext = eventProperties(NavigateToStoryLogger(title, position, item)),
                origin = title
            ).toIntent()
        )
    }

    /**
     * Episode arguments come from the view model, and navigation follows once they arrive. The
     * subscription is kept in viewDisposable.
     */
    private fun openEpisode(
        episodeId: String,
        hasAudio: Boolean,
        resetEndState: Boolean
    ): Disposable =
        viewModel.episodeArguments(episodeId, hasAudio, resetEndState)
            .flatMap { navArgs -> navigator.navigate(navArgs.toIntent()) }
            .subscribe()
            .addTo(viewDisposable)

    companion object {
        // The collapsed line count for the description, which taps toggle against 30.
        const val READ_MORE_MAX_LINES = 5
    }
}
