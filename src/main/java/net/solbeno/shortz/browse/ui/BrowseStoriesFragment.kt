/*
 * Shows a paged, three-column grid of stories chosen by the fragment's arguments, with a toolbar
 * title, a loading indicator and navigation on item click. onCreate injects dependencies, hands
 * the arguments to the view model and builds the adapter once per fragment instance. onViewCreated
 * attaches that adapter to the new view and starts Rx subscriptions that are disposed with the
 * view lifecycle. Paging data flows from the view model's state into the adapter, clicks go back
 * to the view model, and its navigation requests are passed to the navigator.
 */
package net.solbeno.shortz.browse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.BrowseStoriesArguments
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.adapter.UniformPagedListAdapter
import net.solbeno.paging.adapter.addDataSourceStateListener
import net.solbeno.shortz.browse.databinding.FragmentBrowseStoriesBinding
import net.solbeno.shortz.browse.di.DaggerBrowseComponent
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.ui.core.R
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger

class BrowseStoriesFragment : Fragment() {

    private val component by lazy { DaggerBrowseComponent.factory().create(this) }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject lateinit var eventLogger: EventLogger

    private var binding by viewLifecycleBinding<FragmentBrowseStoriesBinding>()

    /**
     * Lazy so that vmFactory is read only after component.inject in onCreate; touching viewModel
     * earlier would hit an uninitialized lateinit.
     */
    private val viewModel by lazy { ViewModelProvider(this, vmFactory)[BrowseStoriesViewModel::class.java] }

    /**
     * Built in onCreate, so it outlives view recreation and is attached again to each new
     * RecyclerView.
     */
    private lateinit var adapter: PagingDataAdapter<StoryViewItem, BindableViewHolder<StoryViewItem>>
    /**
     * The load-state listener now registered on the adapter, kept so it can be removed; null when
     * none is registered.
     */
    private var adapterListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Must run before viewModel is first used on the next lines, since the view model is built
        // from the injected factory.
        component.inject(this)
        val arguments = requireArguments()
        viewModel.initWith(BrowseStoriesArguments(arguments))
        setupAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowseStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()

        logView()
        observeTitle()
        observeState()
        observeNavigationRequests()

        binding.toolbarView.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Removes the listener before the view goes away, because it writes to
        // binding.progressBar, which belongs to the destroyed view.
        removeAdapterListener()
        super.onDestroyView()
    }

    private fun setupAdapter() {
        adapter = UniformPagedListAdapter(
            diffCallback = StableIdDiffCallback(),
            layoutRes = StoryViewHolder.LAYOUT,
            vhFactory = { view -> StoryViewHolder(view, imageLoader) },
            vhBinder = { vh: BindableViewHolder<StoryViewItem>, item, _ -> vh.bind(item) }
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = this.adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        val itemDecorationOffset = resources.getDimensionPixelSize(R.dimen.module_item_decoration)
        binding.recyclerView.addItemDecoration(OffsetItemDecoration.allOf(itemDecorationOffset))

        // Maps each clicked child to its view holder, keeps only story holders, switches to the
        // main thread, and passes the holder's item and adapter position to the view model.
        binding.recyclerView
            .onItemClick()
            .map(binding.recyclerView::getChildViewHolder)
            .filter { viewHolder -> viewHolder is StoryViewHolder }
            .cast(StoryViewHolder::class.java)
            .observeOn(schedulers.main())
            .flatMapCompletable { viewHolder ->
                viewModel.onStoryItemClick(viewHolder.contentItem, viewHolder.adapterPosition)
            }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun observeTitle() =
        viewModel.title
            .subscribe { title ->
                binding.toolbarView.title = title
            }
            .addTo(viewLifecycleOwner)

    private fun observeState() =
        viewModel.state
            .subscribe { pagingData ->
                adapter.submitData(lifecycle, pagingData)
                // Removing before adding keeps at most one listener registered, however many
                // paging data emissions arrive.
                removeAdapterListener()
                addAdapterListener()
            }
            .addTo(viewLifecycleOwner)

    /**
     * Each request becomes an intent for the navigator; flatMapMaybe lets a new navigation start
     * before an earlier one completes.
     */
    private fun observeNavigationRequests() =
        viewModel.navigationRequests
            .flatMapMaybe { args -> navigator.navigate(args.toIntent()) }
            .subscribe()
            .addTo(viewLifecycleOwner)

    /**
     * firstElement limits logging to one view event for each view creation, using the first title
     * emitted.
     */
    private fun logView() =
        viewModel.title
            .firstElement()
            .subscribe(::logView)
            .addTo(viewLifecycleOwner)

    private fun logView(title: String) {
        // Reading and resetting the origin keeps a later view from reporting the same origin
        // again.
        val origin = getOriginAndReset()
        eventLogger.log(Event.VIEW_ALL) {
            origin(origin)
            // For an origin of "Back" the list name is left out of the event.
            if (origin != "Back") {
                listName(title)
            }
        }
    }

    private fun addAdapterListener() {
        // The progress bar is shown only while the adapter reports the Loading state and hidden
        // for every other state.
        adapterListener = adapter.addDataSourceStateListener { state ->
            binding.progressBar.visible(state is DataSourceState.Loading)
        }
    }

    private fun removeAdapterListener() {
        // Does nothing when no listener is registered, as on the first state emission.
        adapterListener?.let {
            adapter.removeLoadStateListener(it)
            adapterListener = null
        }
    }

    companion object
}
